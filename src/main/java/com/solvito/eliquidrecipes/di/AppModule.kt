/*
 * Supplies app-wide bindings from the ELPApp passed to the constructor: its application Context,
 * plus the Resources and private "main" SharedPreferences derived from it. It also supplies the
 * database definition, a SessionManager over those preferences, a CatalogNavigator, a theme style
 * id and a string. Every provider is @Singleton, so each value is created once per component on
 * first request and then reused.
 */
package com.solvito.eliquidrecipes.di

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources

import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.config.FlowManager
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.model.CatalogNavigator
import com.solvito.eliquidrecipes.model.database.AppDatabase
import com.solvito.eliquidrecipes.utils.SessionManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule(private val application: ELPApp) {
    private var context: Context = application.applicationContext

    @Provides
    @Singleton
    fun provideApplication() = application

    @Provides
    @Singleton
    fun provideContext() = context

    @Provides
    @Singleton
    fun provideResources(context: Context): Resources = context.resources

    @Provides
    @Singleton
    fun provideDatabase(): DatabaseDefinition = FlowManager.getDatabase(AppDatabase::class.java)

    @Provides
    @Singleton
    fun provideSettings(preferences: SharedPreferences) = SessionManager(preferences)

    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context): SharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun provideTheme(preferences: SharedPreferences): Int {
        // A missing key reads as 0 and gives LightTheme; any other stored value gives DarkTheme.
        // The binding is an unqualified Int, so any injected Int receives this style id.
        val currentTheme = preferences.getInt("theme", 0)
        return if (currentTheme == 0) R.style.LightTheme else R.style.DarkTheme
    }

    @Provides
    @Singleton
    fun provideModel() = CatalogNavigator()

    /**
     * This is an unqualified binding, so every injected String in the graph receives this value.
     */
    @Provides
    @Singleton
    fun provideText(): String {
        return "<SECRET_KEY>"
    }

}
