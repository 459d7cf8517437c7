/*
 * Task result with a fixed uuid, the current step identifier and a completion flag that starts
 * false.
 */
package org.telrizo.mycap.data

import org.talberia.backbone.result.TaskResult

open class RSTaskResult(identifier: String, val uuid: String): TaskResult(identifier) {
    var currentStepIdentifier: String? = null
    var completed: Boolean = false
}
