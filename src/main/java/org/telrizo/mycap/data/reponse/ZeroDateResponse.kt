/*
 * Pairs a success flag with an optional ZeroDate payload, which may be null.
 */
package org.telrizo.mycap.data.reponse

class ZeroDateResponse(
    val success: Boolean,
    val data: ZeroDate?
)
