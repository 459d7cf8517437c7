// Stand-in for co.touchlab.squeaky (the ORM of the survey framework), only what TaskRecord$$Configuration needs.
package co.touchlab.squeaky.field;

/** Describes one column of a table and how its values are persisted. */
public class FieldType {
    private final String columnName;
    private final DataType dataType;

    public FieldType(String tableName, String fieldName, String columnName, boolean id, boolean generatedId,
                     boolean foreign, DataType dataType, Class<?> type, boolean canBeNull, Object defaultValue,
                     boolean unique, boolean uniqueCombo, boolean index, boolean uniqueIndex, Object indexName,
                     Object uniqueIndexName, Object foreignColumnName, boolean readOnly) {
        this.columnName = columnName;
        this.dataType = dataType;
    }

    public String getColumnName() {
        return columnName;
    }

    public DataPersister getDataPersister() {
        return dataType.getDataPersister();
    }
}
