// Stand-in for Scandit Data Capture SDK 6.x (licensed barcode scanning). The licence check stays in force and this
// stand-in refuses every licence key, so a capture never processes a frame and never delivers a scan.
package com.scandit.datacapture.core.source

enum class FrameSourceState { ON, OFF }

class CameraSettings

class Camera private constructor(val settings: CameraSettings?) {

    var currentState = FrameSourceState.OFF
        private set

    fun switchToDesiredState(state: FrameSourceState, whenDone: ((Boolean) -> Unit)?) {
        currentState = state
        whenDone?.invoke(true)
    }

    companion object {
        @JvmStatic
        fun getDefaultCamera(settings: CameraSettings?): Camera? = Camera(settings)
    }
}
