// Stand-in for DBFlow 4's SQLCipherOpenHelper (dbflow-sqlcipher), written for this project.
package com.raizlabs.android.dbflow.sqlcipher;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseHelperDelegate;
import com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public abstract class SQLCipherOpenHelper extends SQLiteOpenHelper implements OpenHelper {
    private final DatabaseHelperDelegate delegate;
    private SQLCipherDatabase cipherDatabase;

    public SQLCipherOpenHelper(DatabaseDefinition databaseDefinition, DatabaseHelperListener listener) {
        super(FlowManager.getContext(), databaseDefinition.getDatabaseFileName(), null, databaseDefinition.getDatabaseVersion());
        // The listener argument is ignored here; DBFlow passes it to the delegate, which calls it
        // when the database is created, opened or upgraded.
        delegate = new DatabaseHelperDelegate(databaseDefinition);
    }

    protected abstract String getCipherSecret();

    @Override
    public synchronized DatabaseWrapper getDatabase() {
        if (cipherDatabase == null) {
            cipherDatabase = new SQLCipherDatabase(getWritableDatabase(getCipherSecret()));
        }
        return cipherDatabase;
    }

    @Override
    public synchronized void closeDB() {
        close();
        cipherDatabase = null;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        delegate.onCreate(new SQLCipherDatabase(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        delegate.onUpgrade(new SQLCipherDatabase(db), oldVersion, newVersion);
    }
}
