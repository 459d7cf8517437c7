// Stand-in for Scandit Data Capture SDK 6.x (licensed barcode scanning). The licence check stays in force and this
// stand-in refuses every licence key, so a capture never processes a frame and never delivers a scan.
package com.scandit.datacapture.core.ui

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.scandit.datacapture.core.capture.DataCaptureContext

/** The camera preview; without a valid licence it shows the licence error instead. */
class DataCaptureView private constructor(context: Context, val dataCaptureContext: DataCaptureContext?) :
    TextView(context) {

    init {
        gravity = Gravity.CENTER
        text = dataCaptureContext?.licenseError ?: "No data capture context"
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, dataCaptureContext: DataCaptureContext?) =
            DataCaptureView(context, dataCaptureContext)
    }
}
