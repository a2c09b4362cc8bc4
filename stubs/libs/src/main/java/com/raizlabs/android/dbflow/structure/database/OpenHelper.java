// Stand-in for DBFlow 4's OpenHelper, written for this project.
package com.raizlabs.android.dbflow.structure.database;

public interface OpenHelper {
    DatabaseWrapper getDatabase();

    void closeDB();
}
