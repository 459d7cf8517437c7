// Stand-in for co.touchlab.squeaky (the ORM of the survey framework), only what TaskRecord$$Configuration needs.
package co.touchlab.squeaky.table;

/** Objects already read during one query (nothing is cached by this stand-in). */
public class TransientCache {
}
