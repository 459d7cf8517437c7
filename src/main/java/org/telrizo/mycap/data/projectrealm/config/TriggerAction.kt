/*
 * Trigger matches these names against its stored action, minus the leading dot.
 */
package org.telrizo.mycap.data.projectrealm.config

enum class TriggerAction {
    AutoContinue,
    Unhide,
    NotifyAndUnhide
}
