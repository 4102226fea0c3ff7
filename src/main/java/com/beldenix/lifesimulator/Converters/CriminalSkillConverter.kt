package com.beldenix.lifesimulator.Converters

import app.data.Gear
import io.objectbox.converter.PropertyConverter

class CriminalSkillConverter : PropertyConverter<List<Gear>, String> {
    /**
     * Each name gets a trailing comma, so X and Y are stored as "X,Y,".
     */
    override fun convertToDatabaseValue(entityList: List<Gear>): String {
        var result = ""
        entityList.forEach {
            result += "${it.name},"
        }

        return result
    }

    /**
     * A stored name no longer in the enum makes valueOf throw.
     */
    override fun convertToEntityProperty(databaseValue: String?): List<Gear> {
        if (databaseValue == null) {
            return mutableListOf()
        }

        // The stored value ends with a separator, so the last split part is dropped
        return databaseValue.split(',').dropLast(1).map { Gear.valueOf(it) }.toMutableList()
    }
}
