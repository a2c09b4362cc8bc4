// Stand-in for DBFlow 4's ForeignKeyAction, written for this project.
package com.raizlabs.android.dbflow.annotation;

public enum ForeignKeyAction {
    NO_ACTION,
    CASCADE
}
