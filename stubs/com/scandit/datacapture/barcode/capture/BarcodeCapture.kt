// Stand-in for Scandit Data Capture SDK 6.x (licensed barcode scanning). The licence check stays in force and this
// stand-in refuses every licence key, so a capture never processes a frame and never delivers a scan.
package com.scandit.datacapture.barcode.capture

import com.scandit.datacapture.barcode.data.Barcode
import com.scandit.datacapture.barcode.data.Symbology
import com.scandit.datacapture.barcode.data.SymbologySettings
import com.scandit.datacapture.core.capture.DataCaptureContext
import com.scandit.datacapture.core.data.FrameData
import com.scandit.datacapture.core.source.CameraSettings

interface BarcodeCaptureListener {
    fun onObservationStarted(barcodeCapture: BarcodeCapture) {}
    fun onObservationStopped(barcodeCapture: BarcodeCapture) {}
    fun onSessionUpdated(barcodeCapture: BarcodeCapture, session: BarcodeCaptureSession, data: FrameData) {}
    fun onBarcodeScanned(barcodeCapture: BarcodeCapture, session: BarcodeCaptureSession, frameData: FrameData)
}

class BarcodeCaptureSession internal constructor(val newlyRecognizedBarcodes: List<Barcode>)

class BarcodeCaptureSettings {
    private val symbologies = LinkedHashMap<Symbology, SymbologySettings>()

    fun getSymbologySettings(symbology: Symbology): SymbologySettings =
        symbologies.getOrPut(symbology) { SymbologySettings(symbology) }
}

/**
 * The barcode capture mode of a context. Frames reach it only through a licensed context; the contexts here
 * are never licensed, so its listeners are never called with a scan.
 */
class BarcodeCapture private constructor(
    val dataCaptureContext: DataCaptureContext?,
    val settings: BarcodeCaptureSettings
) {
    private val listeners = ArrayList<BarcodeCaptureListener>()

    var isEnabled = true

    fun addListener(listener: BarcodeCaptureListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun removeListener(listener: BarcodeCaptureListener) {
        listeners.remove(listener)
    }

    companion object {
        @JvmStatic
        fun forDataCaptureContext(context: DataCaptureContext?, settings: BarcodeCaptureSettings) =
            BarcodeCapture(context, settings).also { context?.modes?.add(it) }

        @JvmStatic
        fun createRecommendedCameraSettings() = CameraSettings()
    }
}
