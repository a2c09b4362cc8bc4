/*
 * Contract for the manufacturer list screen: the presenter sends it the full list to display.
 */
package com.solvito.eliquidrecipes.ui.manufacturer.list;

import com.arellomobile.mvp.MvpView;
import com.solvito.eliquidrecipes.model.entity.Manufacturer;

import java.util.List;

public interface ManufacturersFragmentView extends MvpView {

	void setManufacturers(List<Manufacturer> manufacturerList);
}
