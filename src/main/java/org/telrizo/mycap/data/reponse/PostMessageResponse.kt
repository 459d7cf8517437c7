/*
 * Pairs a success flag with optional MessageData holding one Message.
 */
package org.telrizo.mycap.data.reponse

class PostMessageResponse(
    val success: Boolean,
    val data: MessageData?
)
