package com.solvito.eliquidrecipes.ui.dialog.flavorconfig

import com.arellomobile.mvp.b.a_2
import com.arellomobile.mvp.b.b_2
import com.solvito.eliquidrecipes.model.RecipeBase

/**
 * Each setter records a command, forwards it to every attached view, then marks it applied; with
 * no views it stays queued for later replay.
 */
class `FlavorConfigDialogView$$State` : a_2<FlavorConfigDialogView>(), FlavorConfigDialogView {

    override fun setFlavorName(flavorName: String) {
        val command = SetFlavorNameCommand(flavorName)
        // Recording happens before delivery, so a view attaching later still receives the latest
        // value.
        a.a(command)
        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.setFlavorName(flavorName)
            }
            // Only marked as applied once at least one view received it.
            a.b(command)
        }
    }

    override fun setTasteImage(tasteImageUrl: String) {
        val command = SetTasteImageCommand(tasteImageUrl)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.setTasteImage(tasteImageUrl)
            }
            a.b(command)
        }
    }

    override fun setManufacturerImage(manufacturerImageUrl: String) {
        val command = SetManufacturerImageCommand(manufacturerImageUrl)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.setManufacturerImage(manufacturerImageUrl)
            }
            a.b(command)
        }
    }

    override fun setManufacturerName(manufacturerName: String) {
        val command = SetManufacturerNameCommand(manufacturerName)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.setManufacturerName(manufacturerName)
            }
            a.b(command)
        }
    }

    override fun setBase(base: RecipeBase) {
        val command = SetBaseCommand(base)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.setBase(base)
            }
            a.b(command)
        }
    }

    override fun setAmount(amount: Double) {
        val command = SetAmountCommand(amount)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.setAmount(amount)
            }
            a.b(command)
        }
    }

    inner class SetFlavorNameCommand(
        val flavorName: String
    ) : b_2<FlavorConfigDialogView>("setFlavorName", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorConfigDialogView) = view.setFlavorName(flavorName)
    }

    inner class SetTasteImageCommand(
        val tasteImageUrl: String
    ) : b_2<FlavorConfigDialogView>("setFlavorTasteImage", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorConfigDialogView) = view.setTasteImage(tasteImageUrl)
    }

    inner class SetManufacturerImageCommand(
        val manufacturerImageUrl: String
    ) : b_2<FlavorConfigDialogView>("setFlavorManufacturerImage", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorConfigDialogView) = view.setManufacturerImage(manufacturerImageUrl)
    }

    inner class SetManufacturerNameCommand(
        val manufacturerName: String
    ) : b_2<FlavorConfigDialogView>("setManufacturerName", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorConfigDialogView) = view.setManufacturerName(manufacturerName)
    }

    inner class SetBaseCommand(
        val base: RecipeBase
    ) : b_2<FlavorConfigDialogView>("setBase", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorConfigDialogView) = view.setBase(base)
    }

    /**
     * Holds the raw double; truncation to an integer happens only in the view.
     */
    inner class SetAmountCommand(
        val amount: Double
    ) : b_2<FlavorConfigDialogView>("setAmount", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: FlavorConfigDialogView) = view.setAmount(amount)
    }

}
