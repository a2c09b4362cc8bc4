// Stand-in for DBFlow 4's Transaction, written for this project: transactions run in order on one
// background queue, each inside a database transaction; callbacks are posted to the main thread.
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Transaction {
    public interface Success {
        void onSuccess(Transaction transaction);
    }

    public interface Error {
        void onError(Transaction transaction, Throwable error);
    }

    private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DBFlow Transaction Queue");
        thread.setDaemon(true);
        return thread;
    });

    private final ITransaction transaction;
    private final DatabaseDefinition databaseDefinition;
    private Success success;
    private Error error;

    private Transaction(ITransaction transaction, DatabaseDefinition databaseDefinition) {
        this.transaction = transaction;
        this.databaseDefinition = databaseDefinition;
    }

    public void execute() {
        QUEUE.execute(this::executeSync);
    }

    private void executeSync() {
        try {
            DatabaseWrapper database = databaseDefinition.getWritableDatabase();
            database.beginTransaction();
            try {
                transaction.execute(database);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            if (success != null) {
                post(() -> success.onSuccess(this));
            }
        } catch (Throwable throwable) {
            if (error == null) {
                throw new RuntimeException("An exception occurred while executing a transaction", throwable);
            }
            post(() -> error.onError(this, throwable));
        }
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * DBFlow's Builder also offers build(), name(), runCallbacksOnSameThread() and
     * shouldRunInTransaction(); this one lacks them, so each run is a database transaction and
     * callbacks always go to the main thread.
     */
    public static final class Builder {
        private final Transaction transaction;

        public Builder(ITransaction transaction, DatabaseDefinition databaseDefinition) {
            this.transaction = new Transaction(transaction, databaseDefinition);
        }

        public Builder success(Success success) {
            transaction.success = success;
            return this;
        }

        public Builder error(Error error) {
            transaction.error = error;
            return this;
        }

        public void execute() {
            transaction.execute();
        }
    }
}
