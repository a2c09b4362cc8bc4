/*
 * Combines a flavor calculation and a base calculation into one recipe result for a preset. The
 * flavor step runs first, and its result is an input to the base step, so the two calls cannot be
 * reordered. Each call creates fresh calculators from the same settings.
 */
package com.solvito.eliquidrecipes.calculation

import com.solvito.eliquidrecipes.model.PresetKind
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.PresetBase
import com.solvito.eliquidrecipes.model.entity.UserSettings

/**
 * Калькулятор рецепта: объединяет расчёт ароматизаторов
 * и расчёт основы в один результат.
 */
class RecipeCalculator(private val settings: UserSettings) {

    /**
     * Вычислить рецепт по настройкам пользователя
     */
    fun calculate(preset: PresetBase, flavors: List<Flavor>, normalizer: PresetKind): RecipeCalculationResult {
        // The preset's amount is the only preset value the flavor step receives.
        val flavorsResult = FlavorsCalculator(settings).calculate(flavors, preset.amount, normalizer)
        // Receives the whole preset together with the flavor result.
        val baseResult = BaseCalculator(settings).calculate(preset, flavorsResult)

        return RecipeCalculationResult(flavorsResult, baseResult)
    }

    data class RecipeCalculationResult(
        val flavorsCalculationResult: FlavorsCalculator.FlavorsCalculationResult,
        val baseCalculationResult: BaseCalculator.BaseCalculationResult

    )
}
