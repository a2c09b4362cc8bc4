// Stand-in for DBFlow 4's Delete, written for this project.
package com.raizlabs.android.dbflow.sql.language;

public class Delete {
    public <T> From<T> from(Class<T> table) {
        return new From<>("DELETE", table);
    }
}
