// Stand-in for DBFlow 4's IProperty, written for this project.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    String getQuery();
}
