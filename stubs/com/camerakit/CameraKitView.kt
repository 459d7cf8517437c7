// Stand-in for CameraKit (com.camerakit 1.0.0-beta3, camera preview and photo capture). The camera "sees" the image
// file named by the system property mycap.camera.image; a capture hands over that image as JPEG bytes.
package com.camerakit

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import javax.imageio.ImageIO

class CameraKitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface ImageCallback {
        fun onImage(view: CameraKitView, jpeg: ByteArray)
    }

    private var started = false
    private var resumed = false

    fun onStart() {
        started = true
    }

    fun onResume() {
        resumed = started
    }

    fun onPause() {
        resumed = false
    }

    fun onStop() {
        started = false
    }

    /** Takes a photo while the camera runs; the callback gets it on the main thread. No image, no callback. */
    fun captureImage(callback: ImageCallback) {
        if (!resumed) return
        val jpeg = cameraImageAsJpeg() ?: return
        Handler(Looper.getMainLooper()).post { callback.onImage(this, jpeg) }
    }

    private fun cameraImageAsJpeg(): ByteArray? = try {
        val file = System.getProperty(IMAGE_PROPERTY)?.let(::File)?.takeIf { it.isFile }
        val bytes = file?.readBytes()
        when {
            bytes == null -> null
            bytes.size > 2 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte() -> bytes
            else -> ImageIO.read(file)?.let { image ->
                // Other formats are re-encoded; JPEG has no alpha, so the pixels are copied into an RGB image.
                val rgb = BufferedImage(image.width, image.height, BufferedImage.TYPE_INT_RGB)
                rgb.setRGB(0, 0, image.width, image.height, image.getRGB(0, 0, image.width, image.height, null, 0, image.width), 0, image.width)
                ByteArrayOutputStream().also { ImageIO.write(rgb, "jpg", it) }.toByteArray()
            }
        }
    } catch (e: IOException) {
        null
    }

    companion object {
        /** The system property naming the image file the camera sees. */
        const val IMAGE_PROPERTY = "mycap.camera.image"
    }
}
