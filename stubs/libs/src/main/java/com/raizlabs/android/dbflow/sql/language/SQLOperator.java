// Stand-in for DBFlow 4's SQLOperator, written for this project: one SQL condition.
package com.raizlabs.android.dbflow.sql.language;

public interface SQLOperator {
    String getQuery();
}
