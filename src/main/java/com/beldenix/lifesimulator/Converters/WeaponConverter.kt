package com.beldenix.lifesimulator.Converters

import app.data.Weapon
import io.objectbox.converter.PropertyConverter

class WeaponConverter : PropertyConverter<List<Weapon>, String> {
    /**
     * Each name gets a trailing comma, so X and Y are stored as "X,Y,".
     */
    override fun convertToDatabaseValue(entityList: List<Weapon>): String {
        var result = ""
        entityList.forEach {
            result += "${it.name},"
        }

        return result
    }

    /**
     * A stored name no longer in the enum makes valueOf throw.
     */
    override fun convertToEntityProperty(databaseValue: String?): List<Weapon> {
        if (databaseValue == null) {
            return mutableListOf()
        }

        // The stored value ends with a separator, so the last split part is dropped
        return databaseValue.split(',').dropLast(1).map { Weapon.valueOf(it) }.toMutableList()
    }
}
