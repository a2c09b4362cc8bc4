/*
 * Turns a category into a view command by sending only its name to the view state as a setName
 * call.
 */
package com.solvito.eliquidrecipes.ui.support.faq.categories.adapter.holder.recipe;

import com.arellomobile.mvp.MvpPresenter;
import com.solvito.eliquidrecipes.model.entity.FaqCategory;

public class CategoriesListAdapterHolderPresenter extends MvpPresenter<CategoriesListAdapterHolderView> {
  public void showCategory(FaqCategory category) {
    getViewState().setName(category.getName());
  }
}
