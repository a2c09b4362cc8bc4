// Stand-in for DBFlow 4's AutoIncrementModelSaver, written for this project: a model whose id is
// already above 0 is inserted with that id (the compiled statement), else the database assigns one.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class AutoIncrementModelSaver<T> extends ModelSaver<T> {
    @Override
    public long insert(T model, DatabaseWrapper wrapper) {
        return insert(model, wrapper, modelAdapter.getAutoIncrementingId(model).longValue() > 0);
    }
}
