package com.beldenix.lifesimulator.Converters

import app.data.Vehicle
import io.objectbox.converter.PropertyConverter

class TransportConverter : PropertyConverter<List<Vehicle>, String> {
    /**
     * Each name gets a trailing comma, so X and Y are stored as "X,Y,".
     */
    override fun convertToDatabaseValue(entityList: List<Vehicle>): String {
        var result = ""
        entityList.forEach {
            result += "${it.name},"
        }

        return result
    }

    /**
     * A stored name no longer in the enum makes valueOf throw.
     */
    override fun convertToEntityProperty(databaseValue: String?): List<Vehicle> {
        if (databaseValue == null) {
            return mutableListOf()
        }

        // The stored value ends with a separator, so the last split part is dropped
        return databaseValue.split(',').dropLast(1).map { Vehicle.valueOf(it) }.toMutableList()
    }
}
