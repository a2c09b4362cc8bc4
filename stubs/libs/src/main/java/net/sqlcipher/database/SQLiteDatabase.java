// Stand-in for SQLCipher's SQLiteDatabase, written for this project: it runs on android.database.sqlite
// and does NOT encrypt (SQLCipher's native libraries do not load under Robolectric). Its SQL errors
// are thrown as net.sqlcipher.database.SQLiteException, as the app expects.
package net.sqlcipher.database;

import android.database.Cursor;

import java.util.function.Supplier;

public class SQLiteDatabase {
    public interface CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase database;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    static <R> R call(Supplier<R> call) {
        try {
            return call.get();
        } catch (android.database.sqlite.SQLiteException e) {
            throw e instanceof SQLiteException ? e : new SQLiteException(e.getMessage(), e);
        }
    }

    public void execSQL(String sql) {
        call(() -> {
            database.execSQL(sql);
            return null;
        });
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return call(() -> database.rawQuery(sql, selectionArgs));
    }

    public SQLiteStatement compileStatement(String sql) {
        return call(() -> new SQLiteStatement(database.compileStatement(sql)));
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }
}
