package com.solvito.eliquidrecipes.ui.manufacturer.details

import com.arellomobile.mvp.b.a.a_2
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.solvito.eliquidrecipes.model.entity.Flavor

/**
 * Wraps each view call in a command that holds its arguments, so the call can be applied later to
 * a view that was not attached when it was made.
 */
class `ManufacturerDetailsActivityView$$State` : MvpViewState<ManufacturerDetailsActivityView>(), ManufacturerDetailsActivityView {

    /**
     * Every command here uses the same strategy class passed to ViewCommand.
     */
    inner class SetNameCommand(val name: String) : ViewCommand<ManufacturerDetailsActivityView>("setManufacturerName", a_2::class.java) {
        override fun apply(view: ManufacturerDetailsActivityView) {
            view.setManufacturerName(name)
        }
    }

    inner class SetImageCommand(val imageUrl: String) : ViewCommand<ManufacturerDetailsActivityView>("setManufacturerImage", a_2::class.java) {
        override fun apply(view: ManufacturerDetailsActivityView) {
            view.setManufacturerImage(imageUrl)
        }
    }

    inner class SetFlavorsCommand(val flavors: List<Flavor>) : ViewCommand<ManufacturerDetailsActivityView>("setFlavors", a_2::class.java) {
        override fun apply(view: ManufacturerDetailsActivityView) {
            view.setFlavors(flavors)
        }
    }

    inner class SetSiteCommand(val site: String) : ViewCommand<ManufacturerDetailsActivityView>("setManufacturerSite", a_2::class.java) {
        override fun apply(view: ManufacturerDetailsActivityView) {
            view.setManufacturerSite(site)
        }
    }

    inner class SetCountryCommand(val countryResId: Int) : ViewCommand<ManufacturerDetailsActivityView>("setManufacturerCountry", a_2::class.java) {
        override fun apply(view: ManufacturerDetailsActivityView) {
            view.setManufacturerCountry(countryResId)
        }
    }

    inner class ShowAddFlavorDialogCommand(val name: String) : ViewCommand<ManufacturerDetailsActivityView>("showAddFlavorDialog", a_2::class.java) {
        override fun apply(view: ManufacturerDetailsActivityView) {
            view.showAddFlavorDialog(name)
        }
    }

    override fun setManufacturerName(name: String) {
        val setNameCommand = SetNameCommand(name)
        a.a(setNameCommand)
        // The view is called directly only when the collection is non-empty. Otherwise only the
        // command registered above exists for later application.
        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.setManufacturerName(name)
            }
            a.b(setNameCommand)
        }
    }

    override fun setManufacturerImage(imageUrl: String) {
        val setImageCommand = SetImageCommand(imageUrl)
        a.a(setImageCommand)
        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.setManufacturerImage(imageUrl)
            }
            a.b(setImageCommand)
        }
    }

    /**
     * The list is stored by reference, so a replayed command sees its current contents, not a
     * snapshot.
     */
    override fun setFlavors(flavors: List<Flavor>) {
        val setFlavorsCommand = SetFlavorsCommand(flavors)
        a.a(setFlavorsCommand)
        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.setFlavors(flavors)
            }
            a.b(setFlavorsCommand)
        }
    }

    override fun setManufacturerSite(site: String) {
        val setSiteCommand = SetSiteCommand(site)
        a.a(setSiteCommand)
        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.setManufacturerSite(site)
            }
            a.b(setSiteCommand)
        }
    }

    override fun setManufacturerCountry(countryResId: Int) {
        val setCountryCommand = SetCountryCommand(countryResId)
        a.a(setCountryCommand)
        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.setManufacturerCountry(countryResId)
            }
            a.b(setCountryCommand)
        }
    }

    override fun showAddFlavorDialog(name: String) {
        val showAddFlavorDialogCommand = ShowAddFlavorDialogCommand(name)
        a.a(showAddFlavorDialogCommand)
        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.showAddFlavorDialog(name)
            }
            a.b(showAddFlavorDialogCommand)
        }
    }
}
