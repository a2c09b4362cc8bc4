// Stand-in for DBFlow 4's DatabaseStatement, written for this project.
package com.raizlabs.android.dbflow.structure.database;

/**
 * DBFlow's DatabaseStatement also has bindBlob, execute, simpleQueryForLong and
 * simpleQueryForString, which are absent here.
 */
public interface DatabaseStatement {
    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindNull(int index);

    long executeInsert();

    long executeUpdateDelete();

    void close();

    default void bindStringOrNull(int index, String value) {
        if (value != null) {
            bindString(index, value);
        } else {
            bindNull(index);
        }
    }

    default void bindNumberOrNull(int index, Number value) {
        if (value != null) {
            bindLong(index, value.longValue());
        } else {
            bindNull(index);
        }
    }
}
