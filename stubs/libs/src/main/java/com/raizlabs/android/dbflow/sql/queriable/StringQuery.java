// Stand-in for DBFlow 4's StringQuery, written for this project: raw SQL.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;

public class StringQuery<T> extends BaseModelQueriable<T> {
    private final String query;

    public StringQuery(Class<T> table, String query) {
        super(table);
        this.query = query;
    }

    @Override
    public String getQuery() {
        return query;
    }
}
