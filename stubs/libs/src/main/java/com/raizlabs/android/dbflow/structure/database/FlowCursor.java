// Stand-in for DBFlow 4's FlowCursor, written for this project: a missing or NULL column reads as the default.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * DBFlow's FlowCursor also has index-based and explicit-default overloads, such as
 * getIntOrDefault(columnName, defValue), which this one lacks.
 */
public class FlowCursor extends CursorWrapper {
    private FlowCursor(Cursor cursor) {
        super(cursor);
    }

    public static FlowCursor from(Cursor cursor) {
        return new FlowCursor(cursor);
    }

    public boolean getBoolean(int index) {
        return getInt(index) == 1;
    }

    private int valueIndex(String columnName) {
        int index = getColumnIndex(columnName);
        return index != -1 && isNull(index) ? -1 : index;
    }

    public String getStringOrDefault(String columnName, String defValue) {
        int index = valueIndex(columnName);
        return index == -1 ? defValue : getString(index);
    }

    public String getStringOrDefault(String columnName) {
        return getStringOrDefault(columnName, null);
    }

    public int getIntOrDefault(String columnName) {
        int index = valueIndex(columnName);
        return index == -1 ? 0 : getInt(index);
    }

    public long getLongOrDefault(String columnName) {
        int index = valueIndex(columnName);
        return index == -1 ? 0 : getLong(index);
    }

    public double getDoubleOrDefault(String columnName) {
        int index = valueIndex(columnName);
        return index == -1 ? 0 : getDouble(index);
    }
}
