/*
 * Sets up process-wide services when the Android application starts: crash reporting, analytics, a
 * Picasso image loader with a bounded memory cache, the DBFlow database with a custom open helper,
 * and last the dependency container. The container and the analytics tracker live in static
 * fields, so other code reads them through the static getters, which return null until onCreate
 * has run.
 */
package com.solvito.eliquidrecipes;

import io.fabric.sdk.android.Fabric;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.solvito.eliquidrecipes.di.AppComponent;
import com.solvito.eliquidrecipes.di.AppComponentImpl;
import com.solvito.eliquidrecipes.di.AppModule;
import com.solvito.eliquidrecipes.di.DatabaseModule;
import com.solvito.eliquidrecipes.di.NetworkModule;
import com.solvito.eliquidrecipes.model.db.DatabaseMigrations;
import com.solvito.eliquidrecipes.model.cipher.CipherDatabaseHelper;

public class ELPApp extends androidx.multidex.MultiDexApplication {

    /**
     * Application-wide dependencies container.
     */
    public static AppComponent component;

    /**
     * Firebase analytics tracker.
     */
    public static FirebaseAnalytics analytics;

    @Override
    public void onCreate() {
        super.onCreate();

        // Crashlytics crash reporter.
        Fabric.with(this, new Crashlytics());

        // Firebase analytics tracker.
        analytics = FirebaseAnalytics.getInstance(this);

        // Picasso configurator.
        Picasso picasso = new Picasso.Builder(this)
                .memoryCache(new LruCache(25_000_000))
                .build();
        // Installs this instance as Picasso's global singleton; Picasso throws
        // IllegalStateException if a singleton is already set, so this must run once and before
        // other code first obtains Picasso. The LruCache limit is in bytes, so 25_000_000 caps
        // cached bitmaps at about 25 MB.
        Picasso.setSingletonInstance(picasso);

        // Database configurator.
        FlowManager.init(new FlowConfig.Builder(this)
                .addDatabaseConfig(new DatabaseConfig.Builder(com.solvito.eliquidrecipes.model.database.AppDatabase.class)
                        .openHelper(CipherDatabaseHelper::new)
                        .build())
                .build());

        // Creating of dependencies container.
        component = AppComponentImpl.builder()
                .setAppModule(new AppModule(this))
                .setDataModule(new NetworkModule(getApplicationContext()))
                .setNetworkModule(new DatabaseModule())
                .build();
    }

    /**
     * Returns all necessary dependencies for current Android Application
     */
    public static AppComponent getComponent() {
        // Null until onCreate assigns the container.
        return component;
    }

    /**
     * Returns the Firebase analytics tracker.
     */
    public static FirebaseAnalytics getAnalytics() {
        // Null until onCreate assigns the tracker.
        return analytics;
    }
}
