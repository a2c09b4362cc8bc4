// Stand-in for DBFlow 4's FlowConfig, written for this project.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps only the application context and the per-database configs, while DBFlow's builder also has
 * addDatabaseHolder and openDatabasesOnInit.
 */
public final class FlowConfig {
    final Context context;
    final Map<Class<?>, DatabaseConfig> databaseConfigMap;

    FlowConfig(Builder builder) {
        context = builder.context;
        databaseConfigMap = builder.databaseConfigMap;
    }

    public static final class Builder {
        final Context context;
        final Map<Class<?>, DatabaseConfig> databaseConfigMap = new HashMap<>();

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder addDatabaseConfig(DatabaseConfig databaseConfig) {
            databaseConfigMap.put(databaseConfig.databaseClass, databaseConfig);
            return this;
        }

        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
