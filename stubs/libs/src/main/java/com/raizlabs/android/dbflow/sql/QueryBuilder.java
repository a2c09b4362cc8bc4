// Stand-in for DBFlow 4's QueryBuilder, written for this project.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {
    public static String quoteIfNeeded(String name) {
        return name == null || name.startsWith("`") ? name : "`" + name + "`";
    }
}
