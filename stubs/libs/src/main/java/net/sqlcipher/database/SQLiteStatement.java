// Stand-in for SQLCipher's SQLiteStatement, written for this project: runs on android.database.sqlite, no encryption.
package net.sqlcipher.database;

/**
 * Forwards each call to an Android compiled statement; only executeInsert and executeUpdateDelete
 * convert SQL errors to SQLCipher's exception.
 */
public class SQLiteStatement {
    private final android.database.sqlite.SQLiteStatement statement;

    SQLiteStatement(android.database.sqlite.SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public long executeInsert() {
        return SQLiteDatabase.call(statement::executeInsert);
    }

    public int executeUpdateDelete() {
        return SQLiteDatabase.call(statement::executeUpdateDelete);
    }

    public void close() {
        statement.close();
    }
}
