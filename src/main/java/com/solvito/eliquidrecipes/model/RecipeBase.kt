/*
 * Through SerializedName, Gson reads and writes these constants as "pg", "vg" and "pgvg" instead
 * of their constant names.
 */
package com.solvito.eliquidrecipes.model

import com.google.gson.annotations.SerializedName

enum class RecipeBase {
    @SerializedName("pg") PG,
    @SerializedName("vg") VG,
    @SerializedName("pgvg") BOTH
}
