/*
 * Loads the dialog's categories. Each call injects the presenter's dependencies, reads every
 * TasteCategory row from the DBFlow database on the calling thread, and passes the list to the
 * view state, which forwards it to the dialog.
 */
package com.solvito.eliquidrecipes.ui.dialog.categories;

import android.content.SharedPreferences;

import com.arellomobile.mvp.MvpPresenter;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.solvito.eliquidrecipes.ELPApp;
import com.solvito.eliquidrecipes.model.entity.TasteCategory;

import java.util.List;

import javax.inject.Inject;

public class CategoriesDialogPresenter extends MvpPresenter<CategoriesDialogView> {

    @Inject
    SharedPreferences preferences;

    public void loadCategories() {
        ELPApp.getComponent().inject(this);
        List<TasteCategory> categories = SQLite.select().from(TasteCategory.class).queryList();

        getViewState().setCategories(categories);
    }
}
