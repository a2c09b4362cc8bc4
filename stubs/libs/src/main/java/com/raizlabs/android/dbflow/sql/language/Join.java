// Stand-in for DBFlow 4's Join, written for this project (INNER JOIN only).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.Arrays;

public class Join<J, T> {
    private final From<T> from;
    private final Class<J> table;
    private String alias = "";

    Join(From<T> from, Class<J> table) {
        this.from = from;
        this.table = table;
    }

    public Join<J, T> as(String alias) {
        this.alias = " AS " + QueryBuilder.quoteIfNeeded(alias);
        return this;
    }

    /**
     * The join is appended only when on runs, whereas DBFlow's innerJoin registers it as soon as
     * it is created.
     */
    public From<T> on(SQLOperator... conditions) {
        from.joins.append(" INNER JOIN ").append(FlowManager.getTableName(table)).append(alias)
                .append(" ON ").append(OperatorGroup.join(" AND ", Arrays.asList(conditions)));
        return from;
    }
}
