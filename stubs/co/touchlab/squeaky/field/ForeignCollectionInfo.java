// Stand-in for co.touchlab.squeaky (the ORM of the survey framework), only what TaskRecord$$Configuration needs.
package co.touchlab.squeaky.field;

/** A collection of rows of another table that point back to this one (none are used here). */
public class ForeignCollectionInfo {
}
