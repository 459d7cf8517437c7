// Stand-in for co.touchlab.squeaky (the ORM of the survey framework), only what TaskRecord$$Configuration needs.
package co.touchlab.squeaky.table;

import co.touchlab.squeaky.field.FieldsEnum;
import co.touchlab.squeaky.field.ForeignCollectionInfo;

/** A table: its model class, name, columns and foreign collections. */
public class TableInfo<T> {
    public final Class<T> dataClass;
    public final String tableName;
    public final FieldsEnum[] fields;
    public final ForeignCollectionInfo[] foreignCollections;

    public TableInfo(Class<T> dataClass, String tableName, FieldsEnum[] fields,
                     ForeignCollectionInfo[] foreignCollections) {
        this.dataClass = dataClass;
        this.tableName = tableName;
        this.fields = fields;
        this.foreignCollections = foreignCollections;
    }
}
