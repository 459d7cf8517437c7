/*
 * String codes stored in Message.type, one per message kind.
 */
package org.telrizo.mycap.data.projectrealm

enum class MessageType(val value: String) {
    ANNOUNCEMENT(".Announcement"),
    APPOINTMENT(".Appointment"),
    STANDARD(".Standard")
}
