// Stand-in for DBFlow 4's DatabaseHelperListener, written for this project (the app passes it on only).
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseHelperListener {
}
