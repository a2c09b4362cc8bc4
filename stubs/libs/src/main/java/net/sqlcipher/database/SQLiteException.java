// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteException, written for this project.
package net.sqlcipher.database;

public class SQLiteException extends android.database.sqlite.SQLiteException {
    public SQLiteException(String error, Throwable cause) {
        super(error, cause);
    }
}
