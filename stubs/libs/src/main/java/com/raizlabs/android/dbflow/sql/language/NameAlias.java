// Stand-in for DBFlow 4's NameAlias, written for this project.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class NameAlias {
    private final String query;

    private NameAlias(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public static Builder builder(String name) {
        return new Builder(QueryBuilder.quoteIfNeeded(name));
    }

    public static Builder rawBuilder(String name) {
        return new Builder(name);
    }

    /**
     * This Builder lacks the as and withTable of DBFlow's NameAlias.Builder.
     */
    public static class Builder {
        private final String name;

        Builder(String name) {
            this.name = name;
        }

        public NameAlias build() {
            return new NameAlias(name);
        }
    }
}
