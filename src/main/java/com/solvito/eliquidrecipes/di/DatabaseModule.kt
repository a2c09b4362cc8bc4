/*
 * Provides two catalog repositories as singletons, one wrapping ApiService and one wrapping the
 * DBFlow DatabaseDefinition. Neither dependency is bound here, so other modules in the component
 * must supply both.
 */
package com.solvito.eliquidrecipes.di

import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.repository.catalog.ApiCatalogRepository
import com.solvito.eliquidrecipes.model.repository.catalog.DbCatalogRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {
    @Singleton
    @Provides
    fun provideRemoteDataSource(datasource: ApiService) = ApiCatalogRepository(datasource)

    @Singleton
    @Provides
    fun provideLocalDataSource(datasource: DatabaseDefinition) = DbCatalogRepository(datasource)
}
