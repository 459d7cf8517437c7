/*
 * Lets a user start joining a project by scanning a QR code. A button checks for camera
 * permission, asks for it if it is missing, and opens the camera screen once it is granted.
 * Loading results come back through projectInitStatus on a view model shared with the host
 * activity. The observer shows or hides a progress overlay, uses toasts for network and general
 * errors, and opens a dialog for QR-specific errors. On success it stores the project identifier
 * and moves to the intro screen. When the view is torn down, the status is reset to DoNothing so
 * an old result is not delivered again.
 */
package org.telrizo.mycap.onboarding

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import kotlinx.android.synthetic.main.fragment_qrcode.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.telrizo.mycap.R
import org.telrizo.mycap.core.MainViewModel
import org.telrizo.mycap.core.ToolbarBackButtonFragment
import org.telrizo.mycap.core.toast
import org.telrizo.mycap.data.utils.ConfigLoadingState
import org.telrizo.mycap.home.viewtask.MessageDialogFragment

/**
 * Checked in onRequestPermissionsResult so that only this camera request is handled there.
 */
private const val CAMERA_PERMISSION_REQUEST_CODE = 88

class QRCodeFragment : ToolbarBackButtonFragment() {

    /**
     * Obtained with sharedViewModel, so this is the activity-scoped instance that other screens
     * also update and read.
     */
    private val mainViewModel by sharedViewModel<MainViewModel>()


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        title = getString(R.string.join_project_navigation)

        // LiveData sends its current value as soon as an observer subscribes. A Finished status
        // left over from an earlier visit would therefore navigate again at once, which is why
        // onDestroyView resets the value.
        mainViewModel.projectInitStatus.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is ConfigLoadingState.Finished -> {
                    // The identifier is stored before navigating, so the shared view model already
                    // holds the current project when the intro screen opens.
                    mainViewModel.setCurrentProjectIdentifier(state.identifier)
                    findNavController().navigate(QRCodeFragmentDirections.actionQRCodeFragmentToIntroFragment(state.identifier))
                    progressLayout.visibility = View.GONE
                }
                is ConfigLoadingState.Error -> {
                    // A state without a message falls back to the generic error text.
                    val message = state.message ?: getString(R.string.error)
                    // context is null once the fragment is detached; in that case the toast is
                    // skipped and only the overlay is hidden.
                    context?.let {
                        message.toast(it, Toast.LENGTH_LONG)
                    }
                    progressLayout.visibility = View.GONE
                }
                is ConfigLoadingState.Active -> {
                    progressLayout.visibility = View.VISIBLE
                }
                is ConfigLoadingState.NotConnected -> {
                    context?.let {
                        it.getString(R.string.network_connection_error).toast(it)
                    }
                    progressLayout.visibility = View.GONE
                }
                is ConfigLoadingState.QRError -> {
                    // These start as generic text and are replaced per QR error kind.
                    // DoesNotContainJSON uses the same "missing required data" message as
                    // MissingRequiredElements.
                    var title = getString(R.string.MyCap)
                    var message = getString(R.string.error)
                    when (state) {
                        ConfigLoadingState.QRError.NoData -> {
                            title = getString(R.string.qr_code_is_invalid)
                            message = getString(R.string.qr_code_does_not_contain_any_data)
                        }
                        ConfigLoadingState.QRError.MissingRequiredElements -> {
                            title = getString(R.string.qr_code_is_invalid)
                            message = getString(R.string.qr_code_missing_required_data)
                        }
                        ConfigLoadingState.QRError.DoesNotContainJSON -> {
                            title = getString(R.string.qr_code_is_invalid)
                            message = getString(R.string.qr_code_missing_required_data)
                        }
                        ConfigLoadingState.QRError.REDCapMobileApp -> {
                            title = getString(R.string.redcap_qrcode_error_title)
                            message = getString(R.string.redcap_qrcode_error_body)
                        }
                    }
                    context?.let {
                        // QR errors use a dialog instead of a toast, so the title and the longer
                        // explanation both stay on screen until dismissed.
                        val messageFragment = MessageDialogFragment.newInstance(title, message)
                        messageFragment.show(fragmentManager!!, "Message Fragment")
                    }
                    progressLayout.visibility = View.GONE
                }
                is ConfigLoadingState.DoNothing -> {
                }
            }
        })
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_qrcode, container, false)
        // If the permission is missing, navigation waits for onRequestPermissionsResult. If it is
        // already granted, the camera screen opens right away.
        view.findViewById<MaterialButton>(R.id.scanQRCode).setOnClickListener { _ ->
            if (ContextCompat.checkSelfPermission(
                            activity!!,
                            Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                        CAMERA_PERMISSION_REQUEST_CODE
                )
            } else {
                // Uses the fragment's current view rather than the local inflated one. It is null
                // after the view is destroyed, and then the navigation is skipped.
                this.view?.let {
                    it.findNavController()
                            .navigate(QRCodeFragmentDirections.actionQRCodeFragmentToQRCodeCamera())
                }
            }
        }
        return view
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            CAMERA_PERMISSION_REQUEST_CODE -> {
                // An empty grantResults counts as a denial. Only index 0 is checked because
                // exactly one permission was requested.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.view?.let {
                        it.findNavController()
                                .navigate(QRCodeFragmentDirections.actionQRCodeFragmentToQRCodeCamera())
                    }
                } else {
                    // Shown for both a denial and an empty result. The user stays on this screen
                    // and can tap scan again to ask once more.
                    getString(R.string.camera_permissiom_error).toast(context!!, 5000)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mainViewModel.projectInitStatus.removeObservers(this)
        // DoNothing is the no-op branch of the observer, so the next observer to subscribe
        // receives a harmless value instead of the last result.
        mainViewModel.projectInitStatus.value = ConfigLoadingState.DoNothing
    }
}
