// Stand-in for DBFlow 4's BaseModelQueriable, written for this project: runs its SQL on the database
// of its table; a SELECT loads models through the table's ModelAdapter, other statements just execute.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseModelQueriable<T> {
    private final Class<T> table;

    protected BaseModelQueriable(Class<T> table) {
        this.table = table;
    }

    public Class<T> getTable() {
        return table;
    }

    public abstract String getQuery();

    public List<T> queryList() {
        return load(Integer.MAX_VALUE);
    }

    public T querySingle() {
        List<T> models = load(1);
        return models.isEmpty() ? null : models.get(0);
    }

    private List<T> load(int max) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> models = new ArrayList<>();
        try (FlowCursor cursor = FlowManager.getWritableDatabaseForTable(table).rawQuery(getQuery(), null)) {
            while (models.size() < max && cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    public FlowCursor query() {
        DatabaseWrapper wrapper = FlowManager.getWritableDatabaseForTable(table);
        String query = getQuery();
        if (query.startsWith("SELECT")) {
            return wrapper.rawQuery(query, null);
        }
        wrapper.execSQL(query);
        return null;
    }

    /**
     * A statement other than a SELECT runs here without the table-change notification that
     * DBFlow's execute() sends.
     */
    public void execute() {
        FlowCursor cursor = query();
        if (cursor != null) {
            cursor.close();
        }
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        try (FlowCursor cursor = wrapper.rawQuery(getQuery(), null)) {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        }
    }

    public AsyncQuery<T> async() {
        return new AsyncQuery<>(this);
    }
}
