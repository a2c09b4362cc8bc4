// Stand-in for DBFlow 4's @Unique, written for this project.
package com.raizlabs.android.dbflow.annotation;

public @interface Unique {
}
