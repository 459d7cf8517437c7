/*
 * Wraps a single nullable Message object as a response payload.
 */
package org.telrizo.mycap.data.reponse

import org.telrizo.mycap.data.projectrealm.Message

class MessageData(
    val message: Message?
)
