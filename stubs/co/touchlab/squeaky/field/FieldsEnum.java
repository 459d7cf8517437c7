// Stand-in for co.touchlab.squeaky (the ORM of the survey framework), only what TaskRecord$$Configuration needs.
package co.touchlab.squeaky.field;

/** Implemented by the enum of a table's columns. */
public interface FieldsEnum {
    FieldType getFieldType();
}
