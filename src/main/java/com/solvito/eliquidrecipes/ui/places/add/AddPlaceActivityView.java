package com.solvito.eliquidrecipes.ui.places.add;

import com.arellomobile.mvp.MvpView;
import com.solvito.eliquidrecipes.model.entity.PlaceCategory;

import java.util.List;

/**
 * Screen contract for adding a place; its calls are replayed through the generated state class.
 */
public interface AddPlaceActivityView extends MvpView {

    void loadMap();

    void showCategories(List<PlaceCategory> categories);

    void showPermissionRequired();

    void refreshAddresses();

    void setAddressText(String address);

    void showSaveError();

    void showValidationError();

    void showSaveSuccess();
}
