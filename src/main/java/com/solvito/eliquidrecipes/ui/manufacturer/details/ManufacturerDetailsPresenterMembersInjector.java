/*
 * Fills the two injectable fields of a ManufacturerDetailsActivityPresenter from Dagger providers.
 * create only wraps the constructor. Each injectMembers call pulls a fresh value from each
 * provider and assigns it, so the presenter must already exist and must not be null.
 */
package com.solvito.eliquidrecipes.ui.manufacturer.details;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.solvito.eliquidrecipes.model.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManufacturerDetailsPresenterMembersInjector
		implements MembersInjector<ManufacturerDetailsActivityPresenter> {
	private final Provider<ApiService> modelProvider;

	private final Provider<DatabaseDefinition> databaseProvider;

	public ManufacturerDetailsPresenterMembersInjector(
			Provider<ApiService> modelProvider, Provider<DatabaseDefinition> databaseProvider) {
		// These asserts reject null providers only when Java assertions are enabled; otherwise a
		// null provider fails later, inside injectMembers.
		assert modelProvider != null;
		this.modelProvider = modelProvider;
		assert databaseProvider != null;
		this.databaseProvider = databaseProvider;
	}

	public static MembersInjector<ManufacturerDetailsActivityPresenter> create(
			Provider<ApiService> modelProvider, Provider<DatabaseDefinition> databaseProvider) {
		return new ManufacturerDetailsPresenterMembersInjector(modelProvider, databaseProvider);
	}

	@Override
	public void injectMembers(ManufacturerDetailsActivityPresenter instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.apiService = modelProvider.get();
		instance.database = databaseProvider.get();
	}
}
