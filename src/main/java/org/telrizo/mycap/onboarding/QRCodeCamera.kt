/*
 * Reads a project QR code with the back camera, hands its text to the shared MainViewModel, and
 * then navigates back. When a system setting marks a Firebase Test Lab run, it skips the camera
 * and sets up a fixed project in the same way. isQRCodeRead ensures the setup and navigation
 * happen at most once per fragment. The reader is started in onActivityCreated and released in
 * onDestroyView.
 */
package org.telrizo.mycap.onboarding

import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import github.nisrulz.qreader.QREader
import github.nisrulz.qreader.QRDataListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.telrizo.mycap.R
import org.telrizo.mycap.core.MainViewModel
import org.telrizo.mycap.core.ToolbarBackButtonFragment
import timber.log.Timber

class QRCodeCamera : ToolbarBackButtonFragment() {

    /**
     * The view model is shared with the activity, so the project set up here is visible to other
     * fragments of the same activity.
     */
    internal val mainViewModel by sharedViewModel<MainViewModel>()

    var isQRCodeRead = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.scan_qr_code))
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_qrcode_camera, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val context = requireActivity()

        val isInTest: String? =
            Settings.System.getString(context.contentResolver, "firebase.test.lab")

        // Only the exact string "true" counts here. A missing setting reads as null and falls
        // through to the camera.
        if ("true" == isInTest) {
            // Fixed project used when running in Firebase Test Lab, where no QR code can be scanned.
            val barcodeValue = "{\"endpoint\":\"https:\\/\\/redcap.example\\/api\\/?type=module&prefix=mycap&page=web%2Fapi%2Findex&NOAUTH\",\"studyCode\":\"STUDY_CODE_PLACEHOLDER\",\"participantCode\":\"PARTICIPANT_CODE_PLACEHOLDER\"}"
            mainViewModel.setUpProject(barcodeValue)
            requireView().findNavController().navigateUp()
            isQRCodeRead = true
        }
        else
            initQRReader(requireView())
    }

    private var qReader: QREader? = null

    private fun initQRReader(fragmentView: View) {
        val mySurfaceView = fragmentView.findViewById<SurfaceView>(R.id.cameraView)

        // Init QREader
        qReader = QREader.Builder(context, mySurfaceView, object : QRDataListener {
            override fun onDetected(data: String) {
                Timber.d("QREaderValue : %s", data)
                // The outer check avoids posting once a code has been read. The inner recheck on
                // the UI thread stops detections that are already queued from setting up the
                // project a second time.
                if (!isQRCodeRead)
                    activity?.runOnUiThread {
                        if (isQRCodeRead) return@runOnUiThread
                        isQRCodeRead = true
                        mainViewModel.setUpProject(data)
                        view?.findNavController()?.navigateUp()
                    }
            }
        }).facing(QREader.BACK_CAM)
                .enableAutofocus(true)
                .height(mySurfaceView.height)
                .width(mySurfaceView.width)
                .build()

        qReader?.initAndStart(mySurfaceView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the reader and clearing the field frees the camera and drops the reader along
        // with the view it was bound to.
        qReader?.releaseAndCleanup()
        qReader = null
    }

    companion object {
        const val CAMERA_PERMISSION = 88
    }
}
