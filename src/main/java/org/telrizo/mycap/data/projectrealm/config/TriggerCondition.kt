/*
 * With only Completed defined, Trigger maps any other stored condition to null.
 */
package org.telrizo.mycap.data.projectrealm.config

enum class TriggerCondition {
    Completed
}
