// Stand-in for DBFlow 4's @TypeConverter, written for this project.
package com.raizlabs.android.dbflow.annotation;

public @interface TypeConverter {
}
