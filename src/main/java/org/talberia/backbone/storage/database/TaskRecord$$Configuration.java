/*
 * Maps TaskRecord objects to and from rows of the "taskrecord" table, which has five columns: id,
 * taskId, started, completed and uploaded. The order of the Fields enum is the column order, so
 * fields[i] describes cursor column i and statement parameter i. fillRow copies a cursor row into
 * an object made by createObject. bindCreateVals fills parameters 1 to 4 with the four data
 * columns, and bindVals fills the same four and then puts id at parameter 5. The three Date
 * columns are converted by their field type's data persister in both directions.
 */
package org.talberia.backbone.storage.database;

import android.database.Cursor;

import co.touchlab.squeaky.dao.Dao;
import co.touchlab.squeaky.dao.ModelDao;
import co.touchlab.squeaky.db.SQLiteStatement;
import co.touchlab.squeaky.field.DataType;
import co.touchlab.squeaky.field.FieldType;
import co.touchlab.squeaky.field.FieldsEnum;
import co.touchlab.squeaky.field.ForeignCollectionInfo;
import co.touchlab.squeaky.field.OrmLiteHelper;
import co.touchlab.squeaky.table.GeneratedTableMapper;
import co.touchlab.squeaky.table.TableInfo;
import co.touchlab.squeaky.table.TransientCache;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class TaskRecord$$Configuration implements GeneratedTableMapper<TaskRecord> {
    /**
     * One shared mapper instance; its field arrays are built once when the class loads.
     */
    public static final TaskRecord$$Configuration instance = new TaskRecord$$Configuration();
    /**
     * Indexed by column position, so reordering the Fields constants changes which persister each
     * column index uses here.
     */
    FieldsEnum[] fields = getFields();
    ForeignCollectionInfo[] foreignConfigs = getForeignConfigs();

    @Override
    public TaskRecord createObject(Cursor cursor) throws SQLException {
        return new TaskRecord();
    }

    @Override
    public void fillRow(TaskRecord entity, Cursor cursor, ModelDao<TaskRecord> daoImpl,
                        Dao.ForeignRefresh[] refreshs, TransientCache transientCache)
        throws SQLException {
        // The id is only set when the column is non-null, so a null id leaves the field at its
        // existing value.
        if (!cursor.isNull(0)) {
            entity.id = cursor.getInt(0);
        }

        entity.taskId = cursor.getString(1);
        // started is converted with no null check, unlike completed and uploaded below, which keep
        // their prior values when their columns are null.
        entity.started = (java.util.Date) fields[2].getFieldType().getDataPersister().
            resultToJava(fields[2].getFieldType(), cursor, 2);

        if (!cursor.isNull(3)) {
            entity.completed = (java.util.Date) fields[3].getFieldType().getDataPersister().
                resultToJava(fields[3].getFieldType(), cursor, 3);
        }

        if (!cursor.isNull(4)) {
            entity.uploaded = (java.util.Date) fields[4].getFieldType().getDataPersister().
                resultToJava(fields[4].getFieldType(), cursor, 4);
        }
    }

    @Override
    public void assignId(TaskRecord obj, Object id) {
        // The incoming id object is converted to int before it is boxed into the field.
        obj.id = (java.lang.Integer) OrmLiteHelper.safeConvert(int.class, id);
    }

    @Override
    public java.lang.Integer extractId(TaskRecord obj) {
        if (obj == null) {
            return null;
        }
        // An id of 0 means "no id yet": an id of 0 returns null, and an id of 7 returns 7.
        int rval = obj.id;
        return rval != 0 ? rval : null;
    }

    /**
     * The four data columns take parameters 1 to 4 and id takes parameter 5, so the SQL this
     * statement belongs to must put its id placeholder after the four column placeholders.
     */
    @Override
    public void bindVals(SQLiteStatement stmt, TaskRecord obj) throws SQLException {
        if (obj.taskId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, obj.taskId);
        }

        if (obj.started == null) {
            stmt.bindNull(2);
        } else {
            // Each date goes through the persister's javaToSqlArg and is bound as that value's
            // string form. fillRow reads it back through resultToJava for the same field type.
            stmt.bindString(2, fields[2].getFieldType().getDataPersister()
                .javaToSqlArg(fields[2].getFieldType(), obj.started).toString());
        }

        if (obj.completed == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, fields[3].getFieldType().getDataPersister()
                .javaToSqlArg(fields[3].getFieldType(), obj.completed).toString());
        }

        if (obj.uploaded == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, fields[4].getFieldType().getDataPersister()
                .javaToSqlArg(fields[4].getFieldType(), obj.uploaded).toString());
        }

        // id is bound as a long with no null check, so the row's current id value, even 0, is
        // always sent.
        stmt.bindLong(5, obj.id);
    }

    /**
     * Same bindings as bindVals minus the id, so a new row's id is left for the database or the
     * caller to supply.
     */
    @Override
    public void bindCreateVals(SQLiteStatement stmt, TaskRecord obj) throws SQLException {
        if (obj.taskId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, obj.taskId);
        }

        if (obj.started == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, fields[2].getFieldType().getDataPersister()
                .javaToSqlArg(fields[2].getFieldType(), obj.started).toString());
        }

        if (obj.completed == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, fields[3].getFieldType().getDataPersister()
                .javaToSqlArg(fields[3].getFieldType(), obj.completed).toString());
        }

        if (obj.uploaded == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, fields[4].getFieldType().getDataPersister()
                .javaToSqlArg(fields[4].getFieldType(), obj.uploaded).toString());
        }
    }

    public static FieldsEnum[] getFields() {
        return Fields.values();
    }

    public static ForeignCollectionInfo[] getForeignConfigs() {
        // No foreign collections are declared, so this always returns a zero-length array.
        List<ForeignCollectionInfo> foreigns = new ArrayList<ForeignCollectionInfo>();
        return foreigns.toArray(new ForeignCollectionInfo[foreigns.size()]);
    }

    @Override
    public TableInfo<TaskRecord> getTableConfig() throws SQLException {
        // Builds a new TableInfo on each call from the same field list that backs the shared
        // fields array.
        return new TableInfo<TaskRecord>(TaskRecord.class, "taskrecord", getFields(), getForeignConfigs());
    }

    @Override
    public String objectToString(TaskRecord obj) throws SQLException {
        return "heyo";
    }

    @Override
    public boolean objectsEqual(TaskRecord one, TaskRecord two) throws SQLException {
        return false;
    }

    /**
     * getForeignConfigs declares no foreign collections, so there is nothing to load here.
     */
    @Override
    public void fillForeignCollection(TaskRecord obj, ModelDao<TaskRecord> daoImpl, String colName)
        throws SQLException {

    }

    /**
     * Declaration order sets the column index used by fillRow and the bind methods. The ninth
     * constructor argument is true for id, completed and uploaded, the same columns fillRow guards
     * with isNull.
     */
    public static enum Fields implements FieldsEnum {
        /**
         * The only entry with DataType.INTEGER and int.class, and the only one whose first two
         * flags are true.
         */
        id(new FieldType("taskrecord",
            "id",
            "id",
            true,
            true,
            false,
            DataType.INTEGER,
            int.class,
            true,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            false)),
        taskId(new FieldType("taskrecord",
            "taskId",
            "taskId",
            false,
            false,
            false,
            DataType.STRING,
            String.class,
            false,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            false)),
        started(new FieldType("taskrecord",
            "started",
            "started",
            false,
            false,
            false,
            DataType.DATE,
            java.util.Date.class,
            false,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            false)),
        completed(new FieldType("taskrecord",
            "completed",
            "completed",
            false,
            false,
            false,
            DataType.DATE,
            java.util.Date.class,
            true,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            false)),
        uploaded(new FieldType("taskrecord",
            "uploaded",
            "uploaded",
            false,
            false,
            false,
            DataType.DATE,
            java.util.Date.class,
            true,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            false));

        /**
         * Holds the column description that fillRow and the bind methods use to look up each
         * column's data persister.
         */
        private final FieldType fieldType;

        private Fields(FieldType fieldType) {
            this.fieldType = fieldType;
        }

        @Override
        public FieldType getFieldType() {
            return fieldType;
        }
    }
}
