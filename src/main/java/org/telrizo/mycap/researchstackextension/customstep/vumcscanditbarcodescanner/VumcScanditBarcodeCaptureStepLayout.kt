/*
 * Shows a camera preview inside a step screen, reads Data Matrix codes with the Scandit SDK and
 * keeps the decoded text as the step's string result. initialize looks up the preview container,
 * builds the capture context, camera and capture mode, then wires the submit bar. onBarcodeScanned
 * turns scanning off at the first read and stores the code's data in stepResult, which onComplete
 * and the back handler pass to the step callbacks. Nothing is saved until setCallbacks has
 * supplied callbacks, and cleanup switches scanning off and detaches the listener.
 */
package org.telrizo.mycap.researchstackextension.customstep.vumcscanditbarcodescanner

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.scandit.datacapture.barcode.capture.BarcodeCapture
import com.scandit.datacapture.barcode.capture.BarcodeCaptureListener
import com.scandit.datacapture.barcode.capture.BarcodeCaptureSession
import com.scandit.datacapture.barcode.capture.BarcodeCaptureSettings
import com.scandit.datacapture.barcode.data.Symbology
import com.scandit.datacapture.core.capture.DataCaptureContext
import com.scandit.datacapture.core.data.FrameData
import com.scandit.datacapture.core.source.Camera
import com.scandit.datacapture.core.source.FrameSourceState
import com.scandit.datacapture.core.ui.DataCaptureView
import com.scandit.datacapture.tools.internal.sdk.ProxyFunction

import org.talberia.backbone.result.StepResult
import org.talberia.backbone.step.Step
import org.talberia.backbone.ui.callbacks.StepCallbacks
import org.talberia.backbone.ui.step.layout.ExtendedStepLayout
import org.talberia.backbone.ui.views.FixedSubmitBarLayout
import org.telrizo.mycap.R
import org.telrizo.mycap.core.toast

/**
 * The layout registers itself as the capture listener, so recognition results arrive in
 * onBarcodeScanned on this same object.
 */
class VumcScanditBarcodeCaptureStepLayout(context: Context) : FixedSubmitBarLayout(context), ExtendedStepLayout, BarcodeCaptureListener {
    protected lateinit var label: TextView
    protected lateinit var value: TextView
    private lateinit var barcodeCaptureStep: Step
    /**
     * Stays null until initialize runs; its result stays null until a code is read, which is the
     * state onComplete checks.
     */
    private var stepResult: StepResult<String>? = null
    private var stepCallbacks: StepCallbacks? = null
    val SCANDIT_LICENSE_KEY: String

    override fun getLayout(): View {
        return this
    }

    var barcodeCapture: BarcodeCapture? = null
    var camera: Camera? = null
    var dataCaptureContext: DataCaptureContext? = null
    var dataCaptureView: DataCaptureView? = null
    private lateinit var barcodeCaptureView: FrameLayout
    var dialog: AlertDialog? = null

    init {
        // Read once at construction, so the key is ready before initialize uses it to create the
        // capture context.
        SCANDIT_LICENSE_KEY = context.getString(R.string.scandit_license)
    }

    // The following listener callbacks delegate to the default implementations
    // provided by the BarcodeCaptureListener interface.
    @ProxyFunction
    override fun onObservationStarted(barcodeCapture: BarcodeCapture) {
        super<BarcodeCaptureListener>.onObservationStarted(barcodeCapture)
    }

    @ProxyFunction
    override fun onObservationStopped(barcodeCapture: BarcodeCapture) {
        super<BarcodeCaptureListener>.onObservationStopped(barcodeCapture)
    }

    @ProxyFunction(nativeName = "onUpdate")
    override fun onSessionUpdated(barcodeCapture: BarcodeCapture,
                                  session: BarcodeCaptureSession,
                                  data: FrameData) {
        super<BarcodeCaptureListener>.onSessionUpdated(barcodeCapture, session, data)
    }

    override fun initialize(step: Step?, result: StepResult<*>?) {
        // This has to run before initializeAndStartBarcodeScanning, which adds the preview to this
        // container; reading the lateinit field earlier would throw.
        barcodeCaptureView =
            findViewById<FrameLayout>(R.id.scanditBarcodeCaptureView)

        initializeAndStartBarcodeScanning()

        // A null step throws here, after the camera has already been started above.
        barcodeCaptureStep = step!!
        stepResult = StepResult<String>(step)

        // Next and Skip both lead to onComplete, so both save with ACTION_NEXT.
        submitBar.setPositiveAction { onNextClicked() }

        // Optional steps get a Skip button; required steps have the negative action hidden,
        // leaving Next as the only way forward.
        if (barcodeCaptureStep.isOptional) {
            submitBar.setNegativeTitle(R.string.rsb_step_skip)
            submitBar.setNegativeAction { onSkipClicked() }
        } else {
            val negativeActionView = submitBar.getNegativeActionView()
            negativeActionView.visibility = View.GONE
        }

        val title = step.title
        // label is assigned only when the step has a title, so it stays uninitialized otherwise.
        if (title != null) {
            label = findViewById<TextView>(R.id.scanditLabel)
            label!!.text = step.title
        }

        value = findViewById<TextView>(R.id.scanditValue)
    }

    private fun onComplete() {
        // A required step with no scanned code shows a toast and saves nothing. An optional step
        // saves even with a null result, for example Skip pressed before any scan.
        if (!barcodeCaptureStep.isOptional && stepResult?.result == null) {
            toast("Please scan a barcode before continuing", context)
            return
        }
        // If setCallbacks was never called, pressing Next or Skip does nothing.
        if (stepCallbacks != null) {
            stepCallbacks!!.onSaveStep(StepCallbacks.ACTION_NEXT, barcodeCaptureStep, stepResult)
        }
    }

    private fun onNextClicked() {
        onComplete()
    }

    private fun onSkipClicked() {
        onComplete()
    }

    override fun isBackEventConsumed(): Boolean {
        // Back saves the current result as a step back, then reports the event as not consumed.
        stepCallbacks?.onSaveStep(StepCallbacks.ACTION_PREV, barcodeCaptureStep, stepResult)
        return false
    }

    override fun setCallbacks(callbacks: StepCallbacks?) {
        stepCallbacks = callbacks
    }

    override fun getContentResourceId(): Int {
        return R.layout.rs_scandit_barcode_capture_step
    }

    /**
     * The preview view stays in its container; only capture, camera, listener and modes are torn
     * down.
     */
    override fun cleanup() {
        disableScanning()
        barcodeCapture?.removeListener(this)
        dataCaptureContext?.removeAllModes()
    }

    private fun initializeAndStartBarcodeScanning() {
        // Create data capture context using your license key and set the camera as the frame source.
        dataCaptureContext = DataCaptureContext.forLicenseKey(SCANDIT_LICENSE_KEY)

        // Use the recommended camera settings for the BarcodeCapture mode.
        camera = Camera.getDefaultCamera(BarcodeCapture.createRecommendedCameraSettings())

        // Creation fails with an exception when the device has no default camera.
        if (camera == null) {
            throw IllegalStateException("Sample depends on a camera, which failed to initialize.")
        }
        dataCaptureContext!!.setFrameSource(camera)

        // Use the default settings and enable one symbology.
        val settings = BarcodeCaptureSettings()
        // Data Matrix is the only symbology turned on here, with the direct part marking extension
        // and colour-inverted codes also accepted.
        val settingsForDataMatrix = settings.getSymbologySettings(Symbology.DATA_MATRIX)
        settingsForDataMatrix.setEnabled(true)
        settingsForDataMatrix.setExtensionEnabled("direct_part_marking_mode", true)
        settingsForDataMatrix.setColorInvertedEnabled(true)

        // Create new barcode capture mode with the settings from above.
        barcodeCapture = BarcodeCapture.forDataCaptureContext(dataCaptureContext, settings)
        // Register self as a listener to get informed whenever a new barcode got recognized.
        barcodeCapture!!.addListener(this)

        dataCaptureView = DataCaptureView.newInstance(context, dataCaptureContext)
        barcodeCaptureView.addView(dataCaptureView)

        enableScanning()
    }

    override fun onBarcodeScanned(
        barcodeCapture: BarcodeCapture,
        session: BarcodeCaptureSession,
        frameData: FrameData
    ) {
        // Frames that bring no newly recognized codes are ignored.
        if (session.newlyRecognizedBarcodes.isEmpty()) return

        // When several codes appear in one frame, only the first is used. Scanning is then turned
        // off so the stored value stays the first code read.
        val barcode = session.newlyRecognizedBarcodes[0]
        disableScanning()
        // post runs the TextView update on the view's UI thread, because the listener may be
        // called from another thread.
        post { value.text = barcode.data }
        stepResult?.result = barcode.data
    }

    /**
     * Both the capture mode and the camera are switched, and the null callback means the state
     * change is not awaited.
     */
    fun enableScanning() {
        barcodeCapture?.isEnabled = true
        camera?.switchToDesiredState(FrameSourceState.ON, null)
    }

    fun disableScanning() {
        barcodeCapture?.isEnabled = false
        camera?.switchToDesiredState(FrameSourceState.OFF, null)
    }

}
