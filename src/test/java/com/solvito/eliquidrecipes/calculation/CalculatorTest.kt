package com.solvito.eliquidrecipes.calculation

import com.solvito.eliquidrecipes.model.PresetKind
import com.solvito.eliquidrecipes.model.RecipeBase
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.PresetBase
import com.solvito.eliquidrecipes.model.entity.UserSettings
import org.junit.Assert.assertEquals
import org.junit.Test

/** Hand-computed mixes; densities are the UserSettings defaults (PG 1.0363, VG 1.261 g/ml, 35 drops/ml). */
class CalculatorTest {
    private val eps = 1e-6
    private fun flavor(id: Long, percent: Double) = Flavor(id = id, base = RecipeBase.PG).apply { amountPercent = percent }
    // Listed smallest first to check that results come out largest first.
    private val flavors = listOf(flavor(2, 3.0), flavor(1, 5.0))

    // 100 ml, 3 mg from a 20 mg all-PG nicotine base, 70 VG / 30 PG, 10% water.
    private val preset = PresetBase(amount = 100, strengthMg = 3.0, waterPercent = 10, pgPercent = 30, vgPercent = 70,
            nicotineStrengthMg = 20, nicotinePgPercent = 100, nicotineVgPercent = 0)

    @Test
    fun mixWithoutNormalizer() {
        val r = RecipeCalculator(UserSettings()).calculate(preset, flavors, PresetKind.NONE)
        val f = r.flavorsCalculationResult
        val b = r.baseCalculationResult
        assertEquals(8.0, f.totalAmount.ml, eps)
        assertEquals(listOf(1L, 2L), f.flavors.map { it.flavor.id })
        assertEquals(5.0, f.flavors[0].ml, eps)
        assertEquals(5.0 * 1.0363, f.flavors[0].mg, eps)
        assertEquals(175, f.flavors[0].drops)
        assertEquals(3.0, f.flavors[1].ml, eps)
        assertEquals(92.0, b.totalAmount.ml, eps)
        // 3 / 20 mg = 15% nicotine base, all PG.
        assertEquals(15.0, b.nicotineAmount.ml, eps)
        assertEquals(15.0 * 1.0363, b.nicotineAmount.mg, eps)
        assertEquals(10.0, b.waterAmount.ml, eps)
        // Water is taken from VG and PG by their 70/30 share: VG 70 - 7; PG 30 - 8 flavors - 15 nicotine - 3.
        assertEquals(63.0, b.vgAmount.ml, eps)
        assertEquals(63.0 * 1.261, b.vgAmount.mg, eps)
        assertEquals(4.0, b.pgAmount.ml, eps)
        assertEquals(100.0, f.totalAmount.ml + b.nicotineAmount.ml + b.waterAmount.ml + b.vgAmount.ml + b.pgAmount.ml, eps)
    }

    @Test
    fun normalizerScalesFlavorsToPreferredConcentration() {
        val settings = UserSettings(normalizerAmount = 12)
        val r = RecipeCalculator(settings).calculate(preset, flavors, PresetKind.USER)
        // 8% of flavors become 12%: each flavor times 1.5.
        assertEquals(12.0, r.flavorsCalculationResult.totalAmount.percent, eps)
        assertEquals(7.5, r.flavorsCalculationResult.flavors[0].ml, eps)
        assertEquals(4.5, r.flavorsCalculationResult.flavors[1].ml, eps)
        assertEquals(0.0, r.baseCalculationResult.pgAmount.ml, eps)
        assertEquals(88.0, r.baseCalculationResult.totalAmount.ml, eps)
        // Without a preferred amount set, the USER kind leaves the recipe as it is.
        val plain = RecipeCalculator(UserSettings()).calculate(preset, flavors, PresetKind.USER)
        assertEquals(8.0, plain.flavorsCalculationResult.totalAmount.ml, eps)
    }

    @Test
    fun oneShot() {
        val plain = OneShotCalculator(UserSettings(), flavors, PresetKind.NONE).calculate(10)
        // 10 ml of an 8% one-shot makes 125 ml; the flavors fill the one-shot 5:3.
        assertEquals(125.0, plain.finishedLiquidAmount.ml, eps)
        assertEquals(115.0, plain.mixingBaseAmount.ml, eps)
        assertEquals(92.0, plain.mixingBaseAmount.percent, eps)
        assertEquals(6.25, plain.flavors[0].ml, eps)
        assertEquals(62.5, plain.flavors[0].percent, eps)
        assertEquals(3.75, plain.flavors[1].ml, eps)
        assertEquals(12.5, plain.factor, eps)

        // Normalized to 20%, 100 ml of finished liquid needs 20 ml of one-shot.
        val norm = OneShotCalculator(UserSettings(normalizerAmount = 20), flavors, PresetKind.USER).calculateForAmount(100)
        assertEquals(20, norm.amount)
        assertEquals(100.0, norm.finishedLiquidAmount.ml, eps)
        assertEquals(80.0, norm.mixingBaseAmount.ml, eps)
        assertEquals(12.5, norm.flavors[0].ml, eps)
        assertEquals(20.0, norm.mixingPgAmount, eps)
    }
}
