// Stand-in for co.touchlab.squeaky (the ORM of the survey framework), only what TaskRecord$$Configuration needs.
package co.touchlab.squeaky.field;

/** Value conversions used by generated mappers. */
public final class OrmLiteHelper {
    private OrmLiteHelper() {
    }

    /** Converts an id value (any number, or its text) to an int field's type; other types are cast. */
    public static Object safeConvert(Class<?> type, Object value) {
        if (value == null) {
            return null;
        }
        if (type == int.class || type == Integer.class) {
            return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(value.toString());
        }
        return type.cast(value);
    }
}
