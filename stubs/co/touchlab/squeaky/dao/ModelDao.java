// Stand-in for co.touchlab.squeaky (the ORM of the survey framework), only what TaskRecord$$Configuration needs.
package co.touchlab.squeaky.dao;

/** The Dao of one model class, handed to the generated mapper while it fills objects. */
public interface ModelDao<T> extends Dao<T> {
}
