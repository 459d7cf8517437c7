// Stand-in for co.touchlab.squeaky (the ORM of the survey framework), only what TaskRecord$$Configuration needs.
package co.touchlab.squeaky.table;

import android.database.Cursor;

import co.touchlab.squeaky.dao.Dao;
import co.touchlab.squeaky.dao.ModelDao;
import co.touchlab.squeaky.db.SQLiteStatement;

import java.sql.SQLException;

/** Maps the objects of one model class to and from the rows of its table. */
public interface GeneratedTableMapper<T> {
    T createObject(Cursor cursor) throws SQLException;

    void fillRow(T data, Cursor cursor, ModelDao<T> modelDao, Dao.ForeignRefresh[] foreignRefreshMap,
                 TransientCache transientCache) throws SQLException;

    void assignId(T data, Object val) throws SQLException;

    Object extractId(T data) throws SQLException;

    void bindVals(SQLiteStatement statement, T data) throws SQLException;

    void bindCreateVals(SQLiteStatement statement, T data) throws SQLException;

    TableInfo<T> getTableConfig() throws SQLException;

    String objectToString(T data) throws SQLException;

    boolean objectsEqual(T d1, T d2) throws SQLException;

    void fillForeignCollection(T data, ModelDao<T> modelDao, String fieldName) throws SQLException;
}
