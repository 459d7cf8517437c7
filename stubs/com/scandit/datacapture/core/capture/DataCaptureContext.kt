// Stand-in for Scandit Data Capture SDK 6.x (licensed barcode scanning). The licence check stays in force and this
// stand-in refuses every licence key, so a capture never processes a frame and never delivers a scan.
package com.scandit.datacapture.core.capture

import android.util.Log
import com.scandit.datacapture.core.source.Camera

class DataCaptureContext private constructor(licenseKey: String) {

    /** No key is valid here: the licence is always refused, and this says why. Nothing is captured without it. */
    internal val licenseError: String =
        if (licenseKey.isBlank()) "No Scandit licence key: scanning is off" else "Scandit licence key refused: scanning is off"

    /** The capture modes made for this context. */
    internal val modes = ArrayList<Any>()

    fun removeAllModes() {
        modes.clear()
    }

    /** Without a licence no frame is processed, so the camera is not kept. */
    fun setFrameSource(camera: Camera?) {
    }

    companion object {
        @JvmStatic
        fun forLicenseKey(licenseKey: String): DataCaptureContext =
            DataCaptureContext(licenseKey).also { Log.w("DataCaptureContext", it.licenseError) }
    }
}
