/*
 * Loads all tastes from the DBFlow database off the main thread and passes them to the view state.
 */
package com.solvito.eliquidrecipes.ui.taste.list

import com.arellomobile.mvp.MvpPresenter
import com.raizlabs.android.dbflow.sql.language.OrderBy
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.solvito.eliquidrecipes.model.entity.Taste
import com.solvito.eliquidrecipes.model.entity.Taste_Table

class TastesFragmentPresenter : MvpPresenter<TastesFragmentView>() {

    fun loadTastes() {
        queryTastes()
    }

    private fun queryTastes() {
        SQLite
                .select()
                .from(Taste::class.java)
                .orderBy(OrderBy.fromString("length(name)"))
                .orderBy(Taste_Table.name, true)
                .async()
                .queryListResultCallback { _, tastes -> viewState.showTastes(tastes.toMutableList()) }
                .execute()
    }
}
