// Stand-in for DBFlow 4's @ColumnIgnore, written for this project.
package com.raizlabs.android.dbflow.annotation;

public @interface ColumnIgnore {
}
