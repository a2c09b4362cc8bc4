/*
 * Loads active manufacturers sorted by name through a DBFlow async query. It hands the resulting
 * list to the view state, which forwards it to attached views.
 */
package com.solvito.eliquidrecipes.ui.manufacturer.list;

import com.arellomobile.mvp.MvpPresenter;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;
import com.solvito.eliquidrecipes.model.entity.Manufacturer;
import com.solvito.eliquidrecipes.model.entity.Manufacturer_Table;

import java.util.List;

public class ManufacturersFragmentPresenter extends MvpPresenter<ManufacturersFragmentView> {

	public void loadManufacturers() {
		queryActiveManufacturers();
	}

	protected void queryActiveManufacturers() {
		// orderBy(name, true) sorts ascending by name, and only rows whose active flag equals true
		// are returned.
		SQLite.select()
				.from(Manufacturer.class)
				.where(Manufacturer_Table.active.eq(true))
				.orderBy(Manufacturer_Table.name, true)
				.async()
				.queryListResultCallback((transaction, tResult) -> onManufacturersLoaded(transaction, tResult))
				.execute();
	}

	private void onManufacturersLoaded(QueryTransaction transaction, List tResult) {
		getViewState().setManufacturers((List<Manufacturer>) tResult);
	}
}
