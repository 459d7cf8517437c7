// Stand-in for co.touchlab.squeaky (the ORM of the survey framework), only what TaskRecord$$Configuration needs.
package co.touchlab.squeaky.field;

import android.database.Cursor;

/** Converts one column type between its SQL and Java forms. */
public abstract class DataPersister {
    public abstract Object resultToJava(FieldType fieldType, Cursor cursor, int column);

    public abstract Object javaToSqlArg(FieldType fieldType, Object javaObject);
}
