// Stand-in for DBFlow 4's Property, written for this project: conditions carry their values as SQL
// literals (strings quoted, booleans as 1/0).
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * DBFlow's Property also offers notEq, isNotNull, like, notIn and comparison operators, which this
 * one lacks.
 */
public class Property<T> implements IProperty {
    protected final Class<?> table;
    private final NameAlias nameAlias;

    public Property(Class<?> table, String columnName) {
        this(table, NameAlias.builder(columnName).build());
    }

    public Property(Class<?> table, NameAlias nameAlias) {
        this.table = table;
        this.nameAlias = nameAlias;
    }

    @Override
    public String getQuery() {
        return nameAlias.getQuery();
    }

    public Property<T> withTable(NameAlias tableNameAlias) {
        return new Property<>(table, NameAlias.rawBuilder(tableNameAlias.getQuery() + "." + getQuery()).build());
    }

    public Property<T> as(String aliasName) {
        return new Property<>(table, NameAlias.rawBuilder(getQuery() + " AS " + QueryBuilder.quoteIfNeeded(aliasName)).build());
    }

    public SQLOperator eq(T value) {
        return condition("=" + toSql(value));
    }

    public SQLOperator eq(IProperty property) {
        return condition("=" + property.getQuery());
    }

    public SQLOperator in(Collection<T> values) {
        List<String> literals = new ArrayList<>();
        for (T value : values) {
            literals.add(toSql(value));
        }
        return condition(" IN (" + String.join(",", literals) + ")");
    }

    public SQLOperator isNull() {
        return condition(" IS NULL");
    }

    protected Object toDatabaseValue(Object value) {
        return value;
    }

    private SQLOperator condition(String operation) {
        String query = getQuery() + operation;
        return () -> query;
    }

    private String toSql(Object value) {
        value = toDatabaseValue(value);
        if (value == null) {
            return "NULL";
        } else if (value instanceof Boolean) {
            return (Boolean) value ? "1" : "0";
        } else if (value instanceof Number) {
            return value.toString();
        }
        // An enum becomes its toString() here, where DBFlow writes its name().
        return "'" + value.toString().replace("'", "''") + "'";
    }
}
