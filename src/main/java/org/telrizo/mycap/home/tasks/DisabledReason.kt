/*
 * Enumerates the two reasons a task can be marked disabled.
 */
package org.telrizo.mycap.home.tasks

enum class DisabledReason {
    RETROACTIVE_COMPLETION_NOT_ALLOWED,
    FUTURE_TASK
}
