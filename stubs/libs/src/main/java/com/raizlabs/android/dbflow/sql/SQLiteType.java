// Stand-in for DBFlow 4's SQLiteType, written for this project.
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
    INTEGER,
    REAL,
    TEXT
}
