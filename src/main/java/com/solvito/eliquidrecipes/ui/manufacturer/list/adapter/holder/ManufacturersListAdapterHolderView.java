/*
 * Calls the presenter makes on one manufacturer row: set the name and image URL.
 */
package com.solvito.eliquidrecipes.ui.manufacturer.list.adapter.holder;

import com.arellomobile.mvp.MvpView;

public interface ManufacturersListAdapterHolderView extends MvpView {

    void setManufacturerName(String manufacturerName);

    void setManufacturerImage(String imageUrl);
}
