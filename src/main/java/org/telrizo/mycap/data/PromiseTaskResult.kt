/*
 * Task result that also holds items plus the final theta score and standard error.
 */
package org.telrizo.mycap.data

import irt.Item

class PromiseTaskResult(identifier: String, uuid: String) : RSTaskResult(identifier, uuid) {
    var items: Array<Item>? = null
    var finalThetaScore: Double? = null
    var finalStdError: Double? = null
}
