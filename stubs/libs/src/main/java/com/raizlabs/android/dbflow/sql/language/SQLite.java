// Stand-in for DBFlow 4's SQLite query entry point, written for this project.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * DBFlow's SQLite also has insert, index and trigger entry points, which are absent here.
 */
public class SQLite {
    public static Select select(IProperty... properties) {
        return new Select(properties.length == 0 ? "*"
                : Arrays.stream(properties).map(IProperty::getQuery).collect(Collectors.joining(",")));
    }

    public static Select selectCountOf() {
        return new Select("COUNT(*)");
    }

    public static Delete delete() {
        return new Delete();
    }

    public static <T> From<T> delete(Class<T> table) {
        return delete().from(table);
    }

    public static <T> Update<T> update(Class<T> table) {
        return new Update<>(table);
    }
}
