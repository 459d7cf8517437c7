// Stand-in for QREader (github.nisrulz.qreader 2.x, QR scanning through the camera). The camera "sees" the image
// file named by the system property mycap.camera.image; QR codes in it are decoded with zxing.
package github.nisrulz.qreader

import android.content.Context
import android.view.SurfaceView
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.io.File
import java.io.IOException
import javax.imageio.ImageIO
import kotlin.concurrent.thread

interface QRDataListener {
    /** Called on the reader's worker thread with the text of a QR code that came into view. */
    fun onDetected(data: String)
}

class QREader private constructor(private val builder: Builder) {

    @Volatile
    private var running = false
    private var worker: Thread? = null

    /** Starts looking at the camera image, one frame every [FRAME_INTERVAL_MS], until [releaseAndCleanup]. */
    fun initAndStart(surfaceView: SurfaceView) {
        if (running) return
        running = true
        worker = thread(isDaemon = true, name = "QREader") {
            var seenFrame: Pair<String, Long>? = null
            var seenText: String? = null
            while (running) {
                val file = System.getProperty(IMAGE_PROPERTY)?.let(::File)?.takeIf { it.isFile }
                val frame = file?.let { it.path to it.lastModified() }
                if (frame != seenFrame) {
                    seenFrame = frame
                    val text = file?.let(::decode)
                    // A code is reported when it comes into view, not again for every frame it stays in.
                    if (text != null && text != seenText) builder.listener.onDetected(text)
                    seenText = text
                }
                try {
                    Thread.sleep(FRAME_INTERVAL_MS)
                } catch (e: InterruptedException) {
                    break
                }
            }
        }
    }

    fun releaseAndCleanup() {
        running = false
        worker?.interrupt()
        worker = null
    }

    private fun decode(file: File): String? = try {
        val image = ImageIO.read(file)
        if (image == null) null else {
            val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
            val bitmap = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels)))
            // zxing's search misses about one generated code in 500; a code that is all of the picture is then read as such.
            try {
                QRCodeReader().decode(bitmap, mapOf(DecodeHintType.TRY_HARDER to true)).text
            } catch (e: ReaderException) {
                QRCodeReader().decode(bitmap, mapOf(DecodeHintType.PURE_BARCODE to true)).text
            }
        }
    } catch (e: ReaderException) {
        null
    } catch (e: IOException) {
        null
    }

    /** The stand-in's camera is the image file, so facing, focus and size change nothing. */
    class Builder(context: Context?, surfaceView: SurfaceView, val listener: QRDataListener) {
        fun facing(facing: Int) = this
        fun enableAutofocus(autofocus: Boolean) = this
        fun height(height: Int) = this
        fun width(width: Int) = this
        fun build() = QREader(this)
    }

    companion object {
        const val BACK_CAM = 0
        /** The system property naming the image file the camera sees. */
        const val IMAGE_PROPERTY = "mycap.camera.image"
        private const val FRAME_INTERVAL_MS = 100L
    }
}
