/*
 * Field keys written into result records. The task metadata keys carry the @MC- prefix, while
 * taskIdentifier is written unprefixed.
 */
package org.telrizo.mycap.data.utils

object RedCapConstants {
    const val TASK_INDENTIFIER = "taskIdentifier"
    const val TASK_UUID = "@MC-TASK-UUID"
    const val TASK_STATUS = "@MC-TASK-STATUS"
    const val TASK_SUPPLEMENTALDATA = "@MC-TASK-SUPPLEMENTALDATA"
    const val TASK_STARTDATE = "@MC-TASK-STARTDATE"
    const val TASK_ENDDATE = "@MC-TASK-ENDDATE"
    const val TASK_SCHEDULEDATE = "@MC-TASK-SCHEDULEDATE"
    const val TASK_SERIALIZED_RESULT = "@MC-TASK-SERIALIZEDRESULT"
}
