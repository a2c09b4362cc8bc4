/*
 * Holds one user's preferences for units, stash checking, liquid densities and presets, with each
 * SerializedName mapping a field to its snake_case JSON key. Manufacturer ids are stored as one
 * comma-separated string and parsed into numbers on demand.
 */
package com.solvito.eliquidrecipes.model.entity

import com.google.gson.annotations.SerializedName

data class UserSettings (
        var id: Long = 0,
        @SerializedName("user_id") var userId: Long = 0,
        @SerializedName("unit_ml") var isUnitMl: Boolean = false,
        @SerializedName("unit_g") var isUnitG: Boolean = false,
        @SerializedName("unit_drops") var isUnitDrops: Boolean = false,
        @SerializedName("check_stash") var isCheckStash: Boolean = false,
        @SerializedName("drops_per_ml") var dropsPerMl: Int = 35,
        @SerializedName("nicotine_gr_per_ml") var nicotinePerMl: Double = 1.0363,
        @SerializedName("pg_gr_per_ml") var pgPerMl: Double = 1.0363,
        @SerializedName("vg_gr_per_ml") var vgPerMl: Double = 1.261,
        @SerializedName("water_gr_per_ml") var waterPerMl: Double = 1.0,
        @SerializedName("flavor_gr_per_ml") var flavorPerMl: Double = 1.0,
        @SerializedName("norm_amount") var normalizerAmount: Int = 0,
        @SerializedName("auto_norm") var isAutoNormalizer: Boolean = false,
        @SerializedName("auto_preset") var isAutoPreset: Boolean = false,
        var manufacturers: String = "",
        var language: String = "en",
        var isTos: Boolean = false,
        @SerializedName("default_preset") var defaultPreset: Long = 0
) {

    /**
     * Recomputed from manufacturers on every read, so changes to that string show up at once.
     */
    val manufacturerIds: List<Long>
        get() {
            // For example, "3,7,," splits into ["3", "7", "", ""].
            val list = manufacturers.split(",".toRegex())

            // Trailing empty entries are ignored
            for (i in list.size - 1 downTo 0) {
                if (list[i].isNotEmpty()) {
                    // Keeps entries up to the last non-empty one, so "3,7,," gives [3, 7]; any
                    // non-numeric entry before that throws NumberFormatException from toLong.
                    return list.subList(0, i + 1).map { it.toLong() }
                }
            }

            // Reached when manufacturers is empty or only commas, since "" splits into [""].
            return emptyList<Long>()
        }
}
