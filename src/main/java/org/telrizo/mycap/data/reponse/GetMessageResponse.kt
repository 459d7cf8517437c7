/*
 * Pairs a success flag with optional MessagesData holding a message list.
 */
package org.telrizo.mycap.data.reponse

class GetMessageResponse(
    val success: Boolean,
    val data: MessagesData?
)
