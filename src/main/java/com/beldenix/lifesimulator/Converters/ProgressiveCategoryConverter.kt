/*
 * Stores a single Skill as its constant name and reads it back by name; a missing stored value
 * raises an error instead of giving a default.
 */
package com.beldenix.lifesimulator.Converters

import app.data.Skill
import io.objectbox.converter.PropertyConverter

class ProgressiveCategoryConverter : PropertyConverter<Skill, String> {
    override fun convertToDatabaseValue(entity: Skill): String {
        return entity.name
    }

    override fun convertToEntityProperty(databaseValue: String?): Skill {
        return if (databaseValue == null)  {
            throw Throwable("ProgressiveCategoryConverter value null!!!")
        } else {
            // valueOf throws if the stored name matches no Skill constant.
            Skill.valueOf(databaseValue)
        }
    }
}
