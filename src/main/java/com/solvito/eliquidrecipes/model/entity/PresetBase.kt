/*
 * Models a mixing preset that Gson serializes under the SerializedName keys; getDefault builds a
 * starting preset, and no field is range-checked.
 */
package com.solvito.eliquidrecipes.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PresetBase(
    var id: Long = 0,
    var name: String = "",
    var amount: Int = 0,
    @SerializedName("desired_strength") var strengthMg: Double = 0.0,
    @SerializedName("water") var waterPercent: Int = 0,
    @SerializedName("pg") var pgPercent: Int = 0,
    @SerializedName("vg") var vgPercent: Int = 0,
    @SerializedName("nicotine_strength") var nicotineStrengthMg: Int = 0,
    @SerializedName("nicotine_pg") var nicotinePgPercent: Int = 0,
    @SerializedName("nicotine_vg") var nicotineVgPercent: Int = 0,
    var updated: Date = Date()
) {
    companion object {
        @JvmStatic
        fun getDefault(): PresetBase {
            val preset = PresetBase()
            preset.pgPercent = 50
            preset.vgPercent = 50
            preset.strengthMg = 3.0
            preset.nicotinePgPercent = 100
            preset.nicotineVgPercent = 0
            preset.nicotineStrengthMg = 100
            preset.waterPercent = 0
            preset.amount = 30
            return preset
        }
    }
}
