/*
 * Turns a manufacturer into display text and an image URL and sends both through the view state to
 * the row.
 */
package com.solvito.eliquidrecipes.ui.manufacturer.list.adapter.holder;

import com.arellomobile.mvp.MvpPresenter;
import com.solvito.eliquidrecipes.model.entity.Manufacturer;
import com.solvito.eliquidrecipes.utils.ImageUrls;

public class ManufacturersListAdapterHolderPresenter extends MvpPresenter<ManufacturersListAdapterHolderView> {

    public void showManufacturer(Manufacturer manufacturer) {
        getViewState().setManufacturerName(manufacturer.getName() + getNameSuffix(manufacturer));
        getViewState().setManufacturerImage(ImageUrls.getManufacturerImageUrl(manufacturer.getId()));
    }

    private String getNameSuffix(Manufacturer manufacturer) {
        // The case-insensitive check drops duplicates: name Foo with short name FOO shows Foo, but
        // short name FL shows Foo (FL).
        return manufacturer.getName().toLowerCase().equals(manufacturer.getShortName().toLowerCase()) ? "" : " (" + manufacturer.getShortName() + ")";
    }
}
