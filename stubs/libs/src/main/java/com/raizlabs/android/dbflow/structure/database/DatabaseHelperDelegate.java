// Stand-in for DBFlow 4's DatabaseHelperDelegate, written for this project. As in DBFlow, every
// table is created (IF NOT EXISTS) and then the migrations of each version above the old one run;
// on creation the database version is still 0, so only version-0 migrations run then.
package com.raizlabs.android.dbflow.structure.database;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.Collections;

public class DatabaseHelperDelegate {
    private final DatabaseDefinition databaseDefinition;

    public DatabaseHelperDelegate(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public void onCreate(DatabaseWrapper database) {
        onUpgrade(database, -1, 0);
    }

    public void onUpgrade(DatabaseWrapper database, int oldVersion, int newVersion) {
        for (ModelAdapter<?> modelAdapter : databaseDefinition.getModelAdapters()) {
            database.execSQL(modelAdapter.getCreationQuery());
        }
        for (int version = oldVersion + 1; version <= newVersion; version++) {
            for (Migration migration : databaseDefinition.getMigrations().getOrDefault(version, Collections.emptyList())) {
                migration.onPreMigrate();
                migration.migrate(database);
            }
        }
    }
}
