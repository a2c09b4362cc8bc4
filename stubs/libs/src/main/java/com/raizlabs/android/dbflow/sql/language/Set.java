// Stand-in for DBFlow 4's Set, written for this project.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.Arrays;

public class Set<T> extends BaseModelQueriable<T> {
    private final String assignments;

    Set(Class<T> table, SQLOperator... conditions) {
        super(table);
        assignments = OperatorGroup.join(",", Arrays.asList(conditions));
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    @Override
    public String getQuery() {
        return "UPDATE " + FlowManager.getTableName(getTable()) + " SET " + assignments;
    }
}
