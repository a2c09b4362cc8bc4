// Stand-in for DBFlow 4's FlowManager, written for this project. Like DBFlow, init() creates the
// app's com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder, which registers the databases.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class FlowManager {
    static FlowConfig config;
    private static DatabaseHolder holder;

    private FlowManager() {
    }

    public static void init(FlowConfig flowConfig) {
        config = flowConfig;
        try {
            holder = (DatabaseHolder) Class.forName("com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder").newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create GeneratedDatabaseHolder", e);
        }
    }

    /**
     * Before init() this throws a NullPointerException, while DBFlow throws an
     * IllegalStateException.
     */
    public static Context getContext() {
        return config.context;
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        return registered(holder.databaseForClass.get(databaseClass), databaseClass);
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return registered(holder.databaseForTable.get(table), table);
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    public static <T> ModelAdapter<T> getInstanceAdapter(Class<T> table) {
        return getModelAdapter(table);
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }

    /**
     * An unregistered class raises IllegalArgumentException here, while DBFlow raises its
     * InvalidDBConfiguration.
     */
    private static DatabaseDefinition registered(DatabaseDefinition databaseDefinition, Class<?> clazz) {
        if (databaseDefinition == null) {
            throw new IllegalArgumentException(clazz + " is not registered with a database");
        }
        return databaseDefinition;
    }
}
