/*
 * Holds a single nullable access key string as a response payload.
 */
package org.telrizo.mycap.data.reponse

class AccessKeyData(
    val accessKey: String?
)
