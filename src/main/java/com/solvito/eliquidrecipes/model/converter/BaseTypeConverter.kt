/*
 * Maps RecipeBase values to lowercase strings for the database and back again, upper-casing the
 * stored text so it matches the enum constant names.
 */
package com.solvito.eliquidrecipes.model.converter

import com.raizlabs.android.dbflow.converter.TypeConverter
import com.solvito.eliquidrecipes.model.RecipeBase

@com.raizlabs.android.dbflow.annotation.TypeConverter
class BaseTypeConverter : TypeConverter<String, RecipeBase>() {

    fun enumToString(value: RecipeBase?): String? {
        return value?.name?.toLowerCase()
    }

    fun stringToEnum(value: String?): RecipeBase {
        // A null column falls back to PG, and text that names no constant makes valueOf throw
        // IllegalArgumentException.
        return (RecipeBase::valueOf)(
            value?.toUpperCase() ?: RecipeBase.PG.name
        )
    }

    override fun getDBValue(model: RecipeBase?): String? {
        return enumToString(model)
    }

    override fun getModelValue(data: String?): RecipeBase? {
        return stringToEnum(data)
    }
}
