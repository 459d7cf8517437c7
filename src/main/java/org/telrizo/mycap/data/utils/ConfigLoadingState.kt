/*
 * Closed set of states for loading a config. The QR-specific failures are grouped under QRError,
 * so a when can handle them all together or one by one.
 */
package org.telrizo.mycap.data.utils

sealed class ConfigLoadingState {
    object NotConnected : ConfigLoadingState()
    object Active : ConfigLoadingState()

    sealed class QRError : ConfigLoadingState() {
        object  NoData : QRError()
        object MissingRequiredElements: QRError()
        object DoesNotContainJSON: QRError()
        object REDCapMobileApp : QRError()
    }

    object DoNothing : ConfigLoadingState()
    data class Error(val message:String? = null) : ConfigLoadingState()
    data class Finished(val identifier: String) : ConfigLoadingState()
}
