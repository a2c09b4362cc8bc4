/*
 * Computes the base-liquid side of a recipe (nicotine shot, water, and the VG and PG fills) from a
 * preset base and an already computed flavor result. calculate first derives the nicotine and
 * water parts, then passes their percents, along with the flavor PG and VG shares, into the VG and
 * PG calculations. Each part is a BaseAmount holding a value scaled by a per-ml factor from the
 * injected UserSettings, an unscaled amount, and a percent. FlavorsCalculator.calculate must run
 * first, since its result supplies the flavor percent and the flavor PG/VG shares.
 */
package com.solvito.eliquidrecipes.calculation

import com.solvito.eliquidrecipes.amount.BaseAmount
import com.solvito.eliquidrecipes.amount.Ratio
import com.solvito.eliquidrecipes.model.entity.PresetBase
import com.solvito.eliquidrecipes.model.entity.UserSettings
import com.solvito.eliquidrecipes.utils.calc.AmountCalculator
import com.solvito.eliquidrecipes.utils.calc.RecipeCalculator

class BaseCalculator(private val settings: UserSettings) {
    fun calculate(preset: PresetBase,
                  flavorsCalculationResult: FlavorsCalculator.FlavorsCalculationResult): BaseCalculationResult {
        // Nicotine and water are computed up front because their percents feed both calculateVg
        // and calculatePg.
        val nicotineAmount = calculateNicotine(preset)
        val waterAmount = calculateWater(preset)

        return BaseCalculationResult(
                preset.strengthMg,
                Ratio(preset.pgPercent, preset.vgPercent),
                calculateByFlavorPercent(preset, flavorsCalculationResult.totalAmount.percent),
                nicotineAmount,
                waterAmount,
                calculateVg(preset, nicotineAmount.percent, waterAmount.percent, flavorsCalculationResult.vgAmount),
                calculatePg(preset, nicotineAmount.percent, waterAmount.percent, flavorsCalculationResult.pgAmount)
        )
    }

    private fun calculateByFlavorPercent(base: PresetBase, flavorPercent: Double): BaseAmount {
        // The base fills whatever the flavors leave; for example, a flavor percent of 15 gives a
        // base percent of 85.
        val percent = 100 - flavorPercent
        val mg = AmountCalculator.instance.mul(base.amount, percent)
        return BaseAmount(AmountCalculator.instance.mul(mg), mg, percent)
    }

    private fun calculateNicotine(base: PresetBase): BaseAmount {
        // The nicotine shot share depends on the shot strength, the preset target strength and the
        // amount, as computed by scaledPercent.
        val percent = RecipeCalculator.instance.scaledPercent(base.nicotineStrengthMg, base.strengthMg, base.amount)
        val mgSum = AmountCalculator.instance.mul(base.amount, percent)
        // Dividing by 100 lets a PG or VG percent of the shot turn straight into a part of mgSum;
        // for example, mgSum 10 with 70 PG gives 7 PG and 3 VG.
        val factor = mgSum.div(100)
        // The shot is a PG/VG mix, so each part is scaled by its own per-ml setting and the
        // results are added.
        val mg =
                AmountCalculator.instance.mul(base.nicotinePgPercent * factor, settings.pgPerMl) +
                        AmountCalculator.instance.mul(factor * base.nicotineVgPercent, settings.vgPerMl)
        return BaseAmount(mg, mgSum, percent)
    }

    private fun calculateWater(base: PresetBase): BaseAmount {
        // Water is a plain preset percent, with no dependence on strength.
        val percent = base.waterPercent.toDouble()
        val mgSum = AmountCalculator.instance.mul(base.amount, percent)
        val mg = AmountCalculator.instance.mul(mgSum, settings.waterPerMl)
        return BaseAmount(mg, mgSum, percent)
    }

    private fun calculateVg(base: PresetBase,
                            nicotinePercent: Double,
                            waterPercent: Double,
                            flavorsAmount: Double): BaseAmount {
        // The VG percent is what remains of the preset VG ratio after the VG coming from flavors,
        // the nicotine shot's VG share at its percent, and water.
        val percent = RecipeCalculator.instance.remainingPercent(
                base.vgPercent.toDouble(), flavorsAmount,
                base.nicotineVgPercent.toDouble(), nicotinePercent,
                waterPercent
        )

        val mgSum = AmountCalculator.instance.mul(base.amount, percent)
        val mg = AmountCalculator.instance.mul(mgSum, settings.vgPerMl)
        return BaseAmount(mg, mgSum, percent)
    }

    private fun calculatePg(base: PresetBase,
                            nicotinePercent: Double,
                            waterPercent: Double,
                            flavorsAmount: Double): BaseAmount {
        // Mirrors calculateVg for PG, using the shot's PG share and pgPerMl.
        val percent = RecipeCalculator.instance.remainingPercent(
                base.pgPercent.toDouble(), flavorsAmount,
                base.nicotinePgPercent.toDouble(), nicotinePercent,
                waterPercent
        )

        val mgSum = AmountCalculator.instance.mul(base.amount, percent)
        val mg = AmountCalculator.instance.mul(mgSum, settings.pgPerMl)
        return BaseAmount(mg, mgSum, percent)
    }

    /**
     * The defaults describe an empty result: a 50/50 ratio and zero amounts.
     */
    data class BaseCalculationResult(
            val strength: Double = 0.0,
            val ratio: Ratio = Ratio(50, 50),
            val totalAmount: BaseAmount = BaseAmount(),
            val nicotineAmount: BaseAmount = BaseAmount(),
            val waterAmount: BaseAmount = BaseAmount(),
            val vgAmount: BaseAmount = BaseAmount(),
            val pgAmount: BaseAmount = BaseAmount()
    )
}
