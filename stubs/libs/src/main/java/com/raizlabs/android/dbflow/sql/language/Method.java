// Stand-in for DBFlow 4's Method, written for this project.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public class Method extends Property {
    private Method(String query) {
        super(null, NameAlias.rawBuilder(query).build());
    }

    /**
     * Takes a single column, while DBFlow's max accepts several.
     */
    public static Method max(IProperty property) {
        return new Method("MAX(" + property.getQuery() + ")");
    }
}
