/*
 * Turns a list of flavors and a target amount into a flavor total, per-flavor amounts, and the PG
 * and VG shares that the base calculation consumes. Flavor percents are normalized against
 * settings.normalizerAmount only for PresetKind.USER; for every other kind, the raw sum of flavor
 * percents is used. Each flavor's percent is rescaled by the ratio of the normalized total to the
 * raw total, so the per-flavor amounts add up to the normalized total. The per-flavor list comes
 * back ordered by descending percent, with PG or VG per-ml factors and drop counts taken from the
 * injected UserSettings.
 */
package com.solvito.eliquidrecipes.calculation

import com.solvito.eliquidrecipes.amount.BaseAmount
import com.solvito.eliquidrecipes.amount.FlavorAmount
import com.solvito.eliquidrecipes.model.PresetKind
import com.solvito.eliquidrecipes.model.RecipeBase
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.UserSettings
import com.solvito.eliquidrecipes.utils.NormalizationUtils
import com.solvito.eliquidrecipes.utils.calc.AmountCalculator
import com.solvito.eliquidrecipes.utils.calc.RecipeCalculator

class FlavorsCalculator(private val settings: UserSettings) {
    fun calculate(flavors: List<Flavor>, targetAmount: Int, normalizer: PresetKind): FlavorsCalculationResult {
        val flavorTotalAmount = calculateFlavorsTotal(targetAmount, flavors, normalizer)
        // This is the share, computed by percentOfTotal, that the normalized total represents of
        // the raw flavor sum; it drives the PG/VG split and the factor.
        val flavorsPercent = calculateFlavorPercent(flavorTotalAmount.percent, flavors)
        val flavorAmounts = calculateFlavorAmounts(targetAmount, flavors, normalizer)
        val pgPercent = RecipeCalculator.instance.basePercent(flavorsPercent, flavors, RecipeBase.PG)
        val vgPercent = RecipeCalculator.instance.basePercent(flavorsPercent, flavors, RecipeBase.VG)
        // The factor is flavorsPercent as a fraction; for example, 80 becomes 0.8.
        return FlavorsCalculationResult(
                flavorTotalAmount,
                flavorAmounts,
                pgPercent,
                vgPercent,
                flavorsPercent / 100
        )
    }

    // Orders flavors by descending amount percent
    private object FlavorAmountComparator : Comparator<Flavor> {
        override fun compare(o1: Flavor, o2: Flavor) = compareAmountPercent(o1, o2)

        /**
         * Negative when o1 has the larger percent, positive when it has the smaller one, 0 when
         * they are equal, so flavors with a larger percent move ahead.
         */
        private fun compareAmountPercent(o1: Flavor, o2: Flavor): Int {
            return o2.amountPercent.compareTo(o1.amountPercent)
        }
    }

    data class FlavorsCalculationResult(
            val totalAmount: BaseAmount = BaseAmount(),
            val flavors: List<FlavorAmount> = mutableListOf(),
            val pgAmount: Double = 0.0,
            val vgAmount: Double = 0.0,
            val factor: Double = 0.0
    )

    private fun calculateFlavorsTotal(targetAmount: Int, flavors: List<Flavor>, normalizer: PresetKind): BaseAmount {
        /**
         * Passing false asks for the normalized target percent rather than the source one.
         */
        val percents = calculateNormalizedAmount(false, normalizer, flavors)

        val main = AmountCalculator.instance.mul(targetAmount, percents)

        return BaseAmount(AmountCalculator.instance.mul(main), main, percents)
    }

    private fun calculateFlavorAmounts(targetAmount: Int,
                                       flavors: List<Flavor>,
                                       normalizer: PresetKind): List<FlavorAmount> {

        // With normalized 10 and source 20, currentFactor is 0.5, so a flavor at 8 becomes 4. For
        // non-USER kinds, both calls return the raw sum, so the factor is 1.
        val sourceNormalizedAmountPercent = calculateNormalizedAmount(true, normalizer, flavors)
        val currentFactor = calculateNormalizedAmount(false, normalizer, flavors) / sourceNormalizedAmountPercent

        val result = ArrayList<FlavorAmount>()

        // sortedWith returns a new list and leaves the input order unchanged. map is used only to
        // add to result, so result follows the descending-percent order.
        flavors.sortedWith(FlavorAmountComparator)
                .map { current ->
                    result.add(calculateFlavorAmount(current, targetAmount, currentFactor))
                }

        return result
    }

    private fun calculateFlavorPercent(realTargetPercent: Double, flavors: List<Flavor>): Double {
        val totalPercent = RecipeCalculator.instance.totalPercent(flavors)
        return RecipeCalculator.instance.percentOfTotal(totalPercent, realTargetPercent)
    }

    private fun calculateFlavorAmount(flavor: Flavor, targetAmount: Int, currentFactor: Double): FlavorAmount {
        // The scaled percent keeps this flavor's share of the normalized total.
        val percent = flavor.amountPercent * currentFactor
        val amount = AmountCalculator.instance.mul(targetAmount, percent)
        val baseAmount = AmountCalculator.instance.mul(amount,
                if (flavor.base == RecipeBase.PG) settings.pgPerMl else settings.vgPerMl)
        // Drops are rounded to the nearest whole number; for example, 20 drops per ml times 1.23
        // is 24.6, which becomes 25.
        val dropAmount = Math.round(settings.dropsPerMl * amount).toInt()

        return FlavorAmount(flavor, baseAmount, amount, percent, dropAmount)
    }

    private fun calculateNormalizedAmount(toSource: Boolean, normalizer: PresetKind, flavors: List<Flavor>): Double {
        val sourceAmountPercent = RecipeCalculator.instance.totalPercent(flavors)

        // Only USER presets are normalized; the flag chooses between the source and target side of
        // normalize.
        return if (normalizer == PresetKind.USER) {
            NormalizationUtils.instance.normalize(toSource, sourceAmountPercent, settings.normalizerAmount)
        } else {
            sourceAmountPercent
        }
    }
}
