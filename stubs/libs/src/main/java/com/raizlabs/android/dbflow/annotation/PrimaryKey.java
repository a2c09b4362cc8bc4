// Stand-in for DBFlow 4's @PrimaryKey, written for this project.
package com.raizlabs.android.dbflow.annotation;

public @interface PrimaryKey {
    boolean autoincrement() default false;
}
