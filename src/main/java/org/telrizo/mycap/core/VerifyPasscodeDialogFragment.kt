/*
 * Shows a full-screen dialog that asks the user to re-enter the passcode stored on the current
 * account of the activity-shared MainViewModel, then reports the result to the hosting activity.
 * The host must implement PassCodeVerificationHandle, and the view model must already hold an
 * account when onActivityCreated runs. Each edit redraws the indicator dots, and the IME Done or
 * Enter key triggers the comparison. A match hides the keyboard, reports true and dismisses; a
 * mismatch shows a toast and clears the field for another try. Closing the dialog without a match
 * reports false from onDismiss.
 */
package org.telrizo.mycap.core

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.telrizo.mycap.R
import org.telrizo.mycap.onboarding.IndicatorDots
import timber.log.Timber

class VerifyPasscodeDialogFragment : DialogFragment() {
    private var passCodeVerificationHandle: PassCodeVerificationHandle? = null
    private var currentPassword: String? = null
    /**
     * Resolved from the activity's ViewModelStore, so it is the same instance the host activity
     * uses, and currentAccount is whatever the host set there.
     */
    private val mainViewModel: MainViewModel by lazy {
        getSharedViewModel<MainViewModel>(from = { activity as ViewModelStoreOwner })
    }

    /**
     * Becomes true only after a successful match; onDismiss reads it so a false result never
     * follows the true one already sent.
     */
    private var isAccountVerified: Boolean = false

    /**
     * Host callback: true after a matching entry, false when the dialog closes unverified.
     */
    interface PassCodeVerificationHandle {
        fun isVerifiedBeforeDismiss(isVerified: Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME with the app theme draws the dialog without a dialog frame, styled like a
        // regular screen.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_passcode, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item!!.itemId == android.R.id.home) {
            activity!!.onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view!!.findViewById<TextView>(R.id.passcodeInfo).visibility = View.GONE
        val outMetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(outMetrics)
        // Screens 800 pixels high or shorter lose the icon; a display 1920 pixels high keeps it.
        if (outMetrics.heightPixels <= 800) {
            view!!.findViewById<ImageView>(R.id.passcodeIcon).visibility = View.GONE
        }

        // Throws ClassCastException if the host activity does not implement the handle.
        passCodeVerificationHandle = activity as PassCodeVerificationHandle
        val account = mainViewModel.currentAccount!!
        // Kept for a verbatim comparison later; a null stored passcode can never equal the typed
        // text, because toString never returns null.
        currentPassword = account.passCode
        view!!.findViewById<EditText>(R.id.passCodeEditText)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(passcode: Editable?) {
                    if (passcode != null) {
                        Timber.d("Passcode length %d", passcode.length)
                        // update indicator dots
                        view!!.findViewById<IndicatorDots>(R.id.indicatorDots).updateDot(passcode.length)

                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
        view!!.findViewById<EditText>(R.id.passCodeEditText).setOnEditorActionListener(
            TextView.OnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER) && (event.action == KeyEvent.ACTION_DOWN))
                ) {
                    val passcode = view!!.findViewById<EditText>(R.id.passCodeEditText).text
                    checkPasscodeEntered(passcode)
                    return@OnEditorActionListener true
                }
                false
            })

    }

    override fun onResume() {
        super.onResume()
        val spinOperation = Handler()
        // Posted to the main thread, so focus and the forced keyboard are requested after onResume
        // returns rather than during it.
        spinOperation.post {
            view!!.findViewById<EditText>(R.id.passCodeEditText).requestFocus()
            val imm =
                activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(
                view!!.findViewById<EditText>(R.id.passCodeEditText),
                InputMethodManager.SHOW_FORCED
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Skipped after a match, because checkPasscodeEntered has already reported true before
        // calling dismiss.
        if (!isAccountVerified) {
            passCodeVerificationHandle?.isVerifiedBeforeDismiss(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val imm =
            (activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)!!
        imm.hideSoftInputFromWindow(
            view!!.findViewById<EditText>(R.id.passCodeEditText).windowToken,
            0
        )
        // Drops any observers this fragment registered on projectInitStatus.
        mainViewModel.projectInitStatus.removeObservers(this)
    }

    private fun checkPasscodeEntered(passcode: Editable) {
        // Plain string equality: typing "1234" matches only a stored "1234".
        if (passcode.toString() == currentPassword) {
            val imm =
                activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                view!!.findViewById<EditText>(R.id.passCodeEditText).windowToken,
                0
            )
            // Set before dismiss, so the later onDismiss sees the verified state.
            isAccountVerified = true
            passCodeVerificationHandle?.isVerifiedBeforeDismiss(true)
            dismiss()

        } else {
            "Passcode does not match. Please enter the same passcode".toast(context!!)
            clearViewForReEnter()
        }
    }

    /**
     * Only runs while the fragment is attached to a context; otherwise it does nothing.
     */
    private fun clearViewForReEnter() {
        val context = this.context
        if (context != null) {
            view!!.findViewById<TextView>(R.id.passcodeTitle).text = context.getString(R.string.passcode)
            val spinOperation = Handler()
            spinOperation.post {
                // Emptying the field fires afterTextChanged with length 0, which also resets the
                // dots.
                view!!.findViewById<EditText>(R.id.passCodeEditText).setText(null)
                view!!.findViewById<EditText>(R.id.passCodeEditText).requestFocus()
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; the account and the callback both come from the host activity once
         * the fragment is attached.
         */
        fun newInstance(): VerifyPasscodeDialogFragment {
            return VerifyPasscodeDialogFragment()
        }
    }

}
