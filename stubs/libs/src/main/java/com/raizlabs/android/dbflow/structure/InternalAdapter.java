// Stand-in for DBFlow 4's InternalAdapter, written for this project.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Collection;

public interface InternalAdapter<T> {
    void saveAll(Collection<T> models, DatabaseWrapper wrapper);
}
