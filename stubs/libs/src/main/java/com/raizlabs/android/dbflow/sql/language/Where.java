// Stand-in for DBFlow 4's Where, written for this project.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Offers no GROUP BY or HAVING, which DBFlow's Where has.
 */
public class Where<T> extends BaseModelQueriable<T> {
    private final BaseModelQueriable<T> base;
    private final OperatorGroup conditions = OperatorGroup.clause();
    private final List<String> orderBys = new ArrayList<>();
    private String limit = "";
    private String offset = "";

    Where(BaseModelQueriable<T> base, SQLOperator... conditions) {
        super(base.getTable());
        this.base = base;
        Collections.addAll(this.conditions.conditions, conditions);
    }

    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBys.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public Where<T> orderBy(OrderBy orderBy) {
        orderBys.add(orderBy.query);
        return this;
    }

    public Where<T> limit(int count) {
        limit = " LIMIT " + count;
        return this;
    }

    public Where<T> offset(int offset) {
        this.offset = " OFFSET " + offset;
        return this;
    }

    @Override
    public String getQuery() {
        return base.getQuery()
                + (conditions.conditions.isEmpty() ? "" : " WHERE " + conditions.getQuery())
                + (orderBys.isEmpty() ? "" : " ORDER BY " + String.join(",", orderBys))
                + limit + offset;
    }
}
