/*
 * Declares the one call a category row view takes: set the shown name.
 */
package com.solvito.eliquidrecipes.ui.support.faq.categories.adapter.holder.recipe;

import com.arellomobile.mvp.MvpView;

public interface CategoriesListAdapterHolderView extends MvpView {

  void setName(String name);

}
