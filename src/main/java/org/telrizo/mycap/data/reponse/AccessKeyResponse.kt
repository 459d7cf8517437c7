/*
 * Pairs a success flag with an optional AccessKeyData payload carrying the key.
 */
package org.telrizo.mycap.data.reponse

class AccessKeyResponse(
    val success: Boolean,
    val data: AccessKeyData?
)
