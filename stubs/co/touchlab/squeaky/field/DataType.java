// Stand-in for co.touchlab.squeaky (the ORM of the survey framework), only what TaskRecord$$Configuration needs.
package co.touchlab.squeaky.field;

import android.database.Cursor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Column types, each with the persister that converts its values. */
public enum DataType {
    INTEGER(new DataPersister() {
        @Override
        public Object resultToJava(FieldType fieldType, Cursor cursor, int column) {
            return cursor.isNull(column) ? null : cursor.getInt(column);
        }

        @Override
        public Object javaToSqlArg(FieldType fieldType, Object javaObject) {
            return javaObject;
        }
    }),
    STRING(new DataPersister() {
        @Override
        public Object resultToJava(FieldType fieldType, Cursor cursor, int column) {
            return cursor.getString(column);
        }

        @Override
        public Object javaToSqlArg(FieldType fieldType, Object javaObject) {
            return javaObject;
        }
    }),
    /** Dates are stored as text in a sortable format. */
    DATE(new DataPersister() {
        @Override
        public Object resultToJava(FieldType fieldType, Cursor cursor, int column) {
            String text = cursor.getString(column);
            if (text == null) {
                return null;
            }
            try {
                return format().parse(text);
            } catch (ParseException e) {
                throw new IllegalArgumentException("Bad date in column " + fieldType.getColumnName() + ": " + text, e);
            }
        }

        @Override
        public Object javaToSqlArg(FieldType fieldType, Object javaObject) {
            return javaObject == null ? null : format().format((Date) javaObject);
        }
    });

    private final DataPersister persister;

    DataType(DataPersister persister) {
        this.persister = persister;
    }

    public DataPersister getDataPersister() {
        return persister;
    }

    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    }
}
