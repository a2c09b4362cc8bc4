// Stand-in for DBFlow 4's QueryTransaction, written for this project: the result list is delivered on the main thread.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public class QueryTransaction<T> implements ITransaction {
    /**
     * Only the list callback exists here; DBFlow's QueryTransaction also has QueryResultCallback
     * and QueryResultSingleCallback.
     */
    public interface QueryResultListCallback<T> {
        void onListQueryResult(QueryTransaction transaction, List<T> tResult);
    }

    private final BaseModelQueriable<T> queriable;
    private final QueryResultListCallback<T> callback;

    public QueryTransaction(BaseModelQueriable<T> queriable, QueryResultListCallback<T> callback) {
        this.queriable = queriable;
        this.callback = callback;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        List<T> models = queriable.queryList();
        if (callback != null) {
            Transaction.post(() -> callback.onListQueryResult(this, models));
        }
    }
}
