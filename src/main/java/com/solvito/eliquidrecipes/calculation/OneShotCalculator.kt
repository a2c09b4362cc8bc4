/*
 * Builds a one-shot concentrate breakdown from a flavor list, user settings and a normalizer kind.
 * Every public call starts from the mixing percentage: the summed flavor percent, or a
 * NormalizationUtils result when the normalizer is PresetKind.USER. From that percentage it
 * derives the finished-liquid amount, the mixing-base amount, the PG/VG percentages and the
 * per-flavor amounts. The two public methods differ only in how the incoming amount becomes the
 * mixing amount. The constructor values are only read, so repeated calls with the same argument
 * give equal results.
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
import com.solvito.eliquidrecipes.utils.calc.RecipeCalculator as PercentCalculator

class OneShotCalculator(
    private val settings: UserSettings,
    private val flavors: List<Flavor>,
    private val normalizer: PresetKind
) {
    /**
     * All fields default to zero or empty. Callers can tell an unfilled result from a computed one
     * only by the values.
     */
    data class OneShotCalculationResult(
        val amount: Int = 0,
        val mixingPercentage: Double = 0.0,
        val flavors: List<FlavorAmount> = arrayListOf(),
        val mixingPgAmount: Double = 0.0,
        val mixingVgAmount: Double = 0.0,
        val factor: Double = 0.0,
        val finishedLiquidAmount: BaseAmount = BaseAmount(),
        val mixingBaseAmount: BaseAmount = BaseAmount()
    )

    /**
     * Uses the argument directly as the mixing amount. Because factor is a Double division, a
     * fullAmount of 0.0 gives Infinity instead of throwing.
     */
    fun calculate(amount: Int): OneShotCalculationResult {

        /**
         * The false and true flags ask for two different normalized figures. When the normalizer
         * is not USER, both are just the summed flavor percent.
         */
        val normalizedAmount = calculateNormalizedAmount(false, normalizer, flavors)
        val fullAmount = calculateNormalizedAmount(true, normalizer, flavors)
        val mixingRatio = calculateMixingRatio(normalizedAmount, flavors)
        val finishedLiquidAmount = createFinishedLiquidAmount(amount.toDouble(), normalizedAmount)
        /**
         * The base ml is the finished ml minus the mixing amount, so this needs
         * finishedLiquidAmount to be built first.
         */
        val mixingBaseAmount = createMixingBaseAmount(finishedLiquidAmount.ml, amount, normalizedAmount)

        return OneShotCalculationResult(
            amount = amount,
            mixingPercentage = normalizedAmount,
            flavors = calculateFlavorAmounts(amount, flavors, normalizer),
            mixingPgAmount = PercentCalculator.basePercent(mixingRatio, flavors, RecipeBase.PG),
            mixingVgAmount = PercentCalculator.basePercent(mixingRatio, flavors, RecipeBase.VG),
            factor = 100 / fullAmount,
            finishedLiquidAmount = finishedLiquidAmount,
            mixingBaseAmount = mixingBaseAmount
        )
    }

    /**
     * First converts the argument with PercentCalculator.mixingAmount, and derives factor through
     * percentOfTotal instead of 100 / fullAmount.
     */
    fun calculateForAmount(amount: Int) : OneShotCalculationResult {
        val normalizedAmount = calculateNormalizedAmount(false, normalizer, flavors)
        val fullAmount = calculateNormalizedAmount(true, normalizer, flavors)
        val mixingAmount = PercentCalculator.mixingAmount(amount, normalizedAmount)
        val mixingRatio = calculateMixingRatio(normalizedAmount, flavors)
        val finishedLiquidAmount = createFinishedLiquidAmount(mixingAmount, normalizedAmount)
        // toInt truncates toward zero, so 12.9 becomes 12. The finished liquid uses the
        // untruncated value, but the base and flavor amounts use the truncated one.
        val prettyMixingAmount = mixingAmount.toInt()
        val mixingBaseAmount = createMixingBaseAmount(finishedLiquidAmount.ml, prettyMixingAmount, normalizedAmount)

        return OneShotCalculationResult(
            amount = prettyMixingAmount,
            mixingPercentage = normalizedAmount,
            flavors = calculateFlavorAmounts(prettyMixingAmount, flavors, normalizer),
            mixingPgAmount = PercentCalculator.basePercent(mixingRatio, flavors, RecipeBase.PG),
            mixingVgAmount = PercentCalculator.basePercent(mixingRatio, flavors, RecipeBase.VG),
            factor = PercentCalculator.percentOfTotal(fullAmount, 100.0) / 100,
            finishedLiquidAmount = finishedLiquidAmount,
            mixingBaseAmount = mixingBaseAmount
        )
    }

    /**
     * The mg figure always uses pgPerMl for the whole liquid, and percent is fixed at 100.
     */
    private fun createFinishedLiquidAmount(mixingAmount: Double, normalizedAmount: Double): BaseAmount {
        val finishedLiquidMlAmount = PercentCalculator.percentOfTotal(normalizedAmount, mixingAmount)
        return BaseAmount(
            mg = AmountCalculator.product(finishedLiquidMlAmount, settings.pgPerMl),
            ml = finishedLiquidMlAmount,
            percent = 100.0
        )
    }

    /**
     * The ml can come out negative if amount exceeds the finished ml, because nothing clamps it.
     * The percent is the remainder of the mixing percentage, so a mixing percentage of 20 gives
     * 80.
     */
    private fun createMixingBaseAmount(finishedLiquidMlAmount: Double, amount: Int, normalizedAmount: Double): BaseAmount {
        val mixingBaseMlAmount = finishedLiquidMlAmount - amount
        return BaseAmount(
            mg = AmountCalculator.product(mixingBaseMlAmount, settings.pgPerMl),
            ml = mixingBaseMlAmount,
            percent = 100.0 - normalizedAmount
        )
    }

    private fun calculateFlavorAmounts(amount: Int, flavors: List<Flavor>, normalizer: PresetKind): List<FlavorAmount> {
        // Rescales each flavor share against the full amount. For example, with a non-USER
        // normalizer and flavors at 6% and 4%, the factor is 100 / 10 = 10, so the shares become
        // 60% and 40%.
        val factor = 100.0 / calculateNormalizedAmount(true, normalizer, flavors)
        return flavors
            .sortedWith(FlavorAmountComparator)
            .map {
                val flavorPercentage = it.amountPercent * factor
                val mlAmount = AmountCalculator.scaleByPercent(amount, flavorPercentage)

                // Only PG flavors are weighed with pgPerMl, and every other base uses vgPerMl.
                // Drops are rounded to the nearest whole number, so 20 drops/ml × 1.23 ml = 24.6
                // becomes 25.
                FlavorAmount(
                    flavor = it,
                    mg = AmountCalculator.product(mlAmount, if (it.base == RecipeBase.PG) settings.pgPerMl else settings.vgPerMl),
                    ml = mlAmount,
                    percent = flavorPercentage,
                    drops = Math.round(settings.dropsPerMl * mlAmount).toInt()
                )
            }
    }

    /**
     * Сортирует ароматизаторы по убыванию их доли
     */
    private object FlavorAmountComparator : Comparator<Flavor> {
        override fun compare(o1: Flavor, o2: Flavor) = compareAmountDescending(o1, o2)

        /**
         * The arguments are swapped relative to compare, so a larger amountPercent sorts first.
         */
        private fun compareAmountDescending(o1: Flavor, o2: Flavor): Int {
            // Equal shares keep their relative order because the sort is stable.
            return o2.amountPercent.compareTo(o1.amountPercent)
        }
    }

    /**
     * Combines the summed flavor percent with the normalized amount. The result is passed to
     * basePercent for both PG and VG.
     */
    private fun calculateMixingRatio(normalizedAmount: Double, flavors: List<Flavor>): Double {
        val totalFlavorsPercentage = PercentCalculator.totalPercent(flavors)
        return PercentCalculator.percentOfTotal(totalFlavorsPercentage, normalizedAmount)
    }

    private fun calculateNormalizedAmount(isFullAmount: Boolean, normalizer: PresetKind, flavors: List<Flavor>): Double {
        val recipeAroma = PercentCalculator.totalPercent(flavors)

        // An identity check on an enum constant behaves the same as ==.
        if (normalizer === PresetKind.USER) {
            return NormalizationUtils.normalize(isFullAmount, recipeAroma, settings.normalizerAmount)
        }

        return recipeAroma
    }
}
