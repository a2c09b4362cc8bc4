// Stand-in for DBFlow 4's OrderBy, written for this project.
package com.raizlabs.android.dbflow.sql.language;

public class OrderBy {
    final String query;

    private OrderBy(String query) {
        this.query = query;
    }

    public static OrderBy fromString(String orderByString) {
        return new OrderBy(orderByString);
    }
}
