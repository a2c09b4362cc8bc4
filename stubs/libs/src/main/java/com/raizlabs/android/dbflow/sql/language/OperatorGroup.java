// Stand-in for DBFlow 4's OperatorGroup, written for this project: conditions joined by AND.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class OperatorGroup implements SQLOperator {
    final List<SQLOperator> conditions = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(SQLOperator condition) {
        conditions.add(condition);
        return this;
    }

    @Override
    public String getQuery() {
        // Unlike DBFlow's clause(), this puts no parentheses around the joined conditions.
        return join(" AND ", conditions);
    }

    static String join(String separator, List<? extends SQLOperator> operators) {
        return operators.stream().map(SQLOperator::getQuery).collect(Collectors.joining(separator));
    }
}
