/*
 * Contract through which the presenter hands the loaded taste categories to the dialog.
 */
package com.solvito.eliquidrecipes.ui.dialog.categories;

import com.arellomobile.mvp.MvpView;
import com.solvito.eliquidrecipes.model.entity.TasteCategory;

import java.util.List;

public interface CategoriesDialogView extends MvpView {

    void setCategories(List<TasteCategory> categories);
}
