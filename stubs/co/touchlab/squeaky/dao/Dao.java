// Stand-in for co.touchlab.squeaky (the ORM of the survey framework), only what TaskRecord$$Configuration needs.
package co.touchlab.squeaky.dao;

/** Access to the rows of one table. */
public interface Dao<T> {
    /** A foreign field whose object is refreshed when a row is read (none are used here). */
    class ForeignRefresh {
    }
}
