package com.beldenix.lifesimulator.Converters

import app.data.Course
import io.objectbox.converter.PropertyConverter

class SpecialSkillConverter : PropertyConverter<List<Course>, String> {
    /**
     * Each name gets a trailing comma, so X and Y are stored as "X,Y,".
     */
    override fun convertToDatabaseValue(entityList: List<Course>): String {
        var result = ""
        entityList.forEach {
            result += "${it.name},"
        }

        return result
    }

    /**
     * A stored name no longer in the enum makes valueOf throw.
     */
    override fun convertToEntityProperty(databaseValue: String?): List<Course> {
        if (databaseValue == null) {
            return mutableListOf()
        }

        // The stored value ends with a separator, so the last split part is dropped
        return databaseValue.split(',').dropLast(1).map { Course.valueOf(it) }.toMutableList()
    }
}
