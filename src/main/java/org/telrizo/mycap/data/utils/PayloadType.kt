/*
 * Names three payload kinds and declares no values or behaviour.
 */
package org.telrizo.mycap.data.utils

enum class PayloadType {

    ResultPayload,

    ProjectPropertiesPayload,

    PushIdentifierPayload
}
