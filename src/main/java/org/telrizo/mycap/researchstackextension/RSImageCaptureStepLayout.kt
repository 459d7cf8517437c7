/*
 * Shows a camera preview for one step, saves each capture as a JPEG under the app files directory,
 * and hands the FileResult to the step callbacks. initialize must run first: it sets the lateinit
 * camera and step and starts the camera, which onComplete, cleanup and the back handler later
 * stop.
 */
package org.telrizo.mycap.researchstackextension

import android.content.Context
import android.view.View

import com.camerakit.CameraKitView
import com.google.android.material.button.MaterialButton

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

import org.talberia.backbone.result.FileResult
import org.talberia.backbone.result.StepResult
import org.talberia.backbone.step.Step
import org.talberia.backbone.ui.callbacks.StepCallbacks
import org.talberia.backbone.ui.step.layout.ExtendedStepLayout
import org.talberia.backbone.ui.views.FixedSubmitBarLayout
import org.telrizo.mycap.R
import org.telrizo.mycap.core.toast

import rx.functions.Action1

class RSImageCaptureStepLayout(context: Context) : FixedSubmitBarLayout(context), ExtendedStepLayout {

    private lateinit var imageStep: Step
    private var stepResult: StepResult<FileResult>? = null
    private lateinit var cameraKitView: CameraKitView

    private var stepCallbacks: StepCallbacks? = null

    override fun initialize(step: Step?, result: StepResult<*>?) {
        cameraKitView = findViewById(org.telrizo.victr.mycap.R.id.cameraView)
        cameraKitView.onStart()
        cameraKitView.onResume()
        imageStep = step!!
        // A new result with no file yet; it gets one only after a capture is written.
        stepResult = StepResult(step)

        submitBar.setPositiveAction { onNextClicked() }
        if (imageStep.isOptional) {
            submitBar.setNegativeTitle(R.string.rsb_step_skip)
            submitBar.setNegativeAction { onSkipClicked() }
        } else {
            // Required steps hide the skip action, so Next is the only way forward.
            submitBar.negativeActionView.visibility = View.GONE
        }

        val captureImage: MaterialButton = findViewById(R.id.imageCaptureButton)
        captureImage.setOnClickListener {

            cameraKitView.captureImage(CameraKitView.ImageCallback { capturedImage, img ->
                val dir = context.applicationContext.filesDir
                // A random UUID name gives each capture its own file.
                val filename = "${UUID.randomUUID()}.jpg"
                val file = File(dir, filename)
                try {
                    val outputStream = FileOutputStream(file.path)
                    // use closes the stream even if the write throws.
                    outputStream.use { it.write(img) }
                    // Only reached after a full write; on IOException the result and the button
                    // text stay as they were.
                    stepResult?.result = FileResult(imageStep.identifier, file, "image/jpeg")
                    captureImage.text = context.getString(R.string.retake_image)
                    submitBar.positiveActionView.isEnabled = true
                    "Saved".toast(context)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            })

        }
    }

    private fun onComplete() {
        // An optional step may finish with no image; a required one stays put with a toast and the
        // camera left running.
        when (imageStep.isOptional) {
            true -> {

            }
            false -> {
                if (stepResult?.result == null) {
                    "Please take the required image".toast(context)
                    return
                }
            }
        }
        // The camera is stopped before the result is saved and the task moves on.
        cameraKitView.onPause()
        cameraKitView.onStop()
        stepCallbacks?.onSaveStep(StepCallbacks.ACTION_NEXT, imageStep, stepResult)
    }

    override fun cleanup() {
        cameraKitView.onPause()
        cameraKitView.onStop()
    }

    private fun onSkipClicked() {
        onComplete()
    }

    private fun onNextClicked() {
        onComplete()
    }

    /**
     * Back stops the camera and saves the current result as a step back. Returning false leaves
     * the back event unconsumed.
     */
    override fun isBackEventConsumed(): Boolean {
        cameraKitView.onPause()
        cameraKitView.onStop()
        stepCallbacks?.onSaveStep(StepCallbacks.ACTION_PREV, imageStep, stepResult)
        return false
    }

    override fun setCallbacks(callbacks: StepCallbacks?) {
        stepCallbacks = callbacks
    }

    /**
     * Content layout; it must hold the button and camera view ids looked up in initialize.
     */
    override fun getContentResourceId() = R.layout.rs_image_capture_step

    override fun getLayout(): View = this
}
