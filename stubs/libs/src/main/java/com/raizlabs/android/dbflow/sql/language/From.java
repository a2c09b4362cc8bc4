// Stand-in for DBFlow 4's From, written for this project.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class From<T> extends BaseModelQueriable<T> {
    private final String action;
    private String alias = "";
    final StringBuilder joins = new StringBuilder();

    From(String action, Class<T> table) {
        super(table);
        this.action = action;
    }

    public From<T> as(String alias) {
        this.alias = " AS " + QueryBuilder.quoteIfNeeded(alias);
        return this;
    }

    /**
     * Only inner joins exist; DBFlow's From also offers leftOuterJoin, crossJoin and naturalJoin.
     */
    public <J> Join<J, T> innerJoin(Class<J> table) {
        return new Join<>(this, table);
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    public Where<T> orderBy(OrderBy orderBy) {
        return where().orderBy(orderBy);
    }

    @Override
    public String getQuery() {
        return action + " FROM " + FlowManager.getTableName(getTable()) + alias + joins;
    }
}
