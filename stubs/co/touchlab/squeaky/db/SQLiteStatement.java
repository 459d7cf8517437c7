// Stand-in for co.touchlab.squeaky (the ORM of the survey framework), only what TaskRecord$$Configuration needs.
package co.touchlab.squeaky.db;

/** A compiled statement whose arguments are bound by 1-based index. */
public class SQLiteStatement {
    private final android.database.sqlite.SQLiteStatement statement;

    public SQLiteStatement(android.database.sqlite.SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }
}
