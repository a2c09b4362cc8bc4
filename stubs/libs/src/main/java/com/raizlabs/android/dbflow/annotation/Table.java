// Stand-in for DBFlow 4's @Table, written for this project.
package com.raizlabs.android.dbflow.annotation;

public @interface Table {
    Class<?> database();

    String name() default "";

    boolean allFields() default false;

    boolean orderedCursorLookUp() default false;
}
