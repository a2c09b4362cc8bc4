// Stand-in for DBFlow 4's @Column, written for this project.
package com.raizlabs.android.dbflow.annotation;

public @interface Column {
    String name() default "";
}
