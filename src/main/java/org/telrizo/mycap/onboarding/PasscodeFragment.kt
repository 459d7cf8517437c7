/*
 * Runs a two-step passcode setup. The user types a six-character code and confirms it by typing it
 * again; on a match it is saved for the account. The screen then leaves either back up the stack
 * or to home, as nextAction decides. The entry field drives indicator dots through a text watcher
 * and submits on Done or Enter. The mode and the first entry live in fields that reset on a
 * mismatch. The action bar offers Up and a skip item, and the screen skips itself when the device
 * reports a test-lab setting.
 */
package org.telrizo.mycap.onboarding

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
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
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import org.telrizo.mycap.R
import org.telrizo.mycap.core.MainViewModel
import org.telrizo.mycap.core.toast
import org.telrizo.mycap.data.accountDao
import timber.log.Timber

class PasscodeFragment : Fragment() {
  private var currentMode: Int = CREATE_MODE
  private lateinit var mainViewModel: MainViewModel
  private lateinit var accountId: String
  private var currentPassword: String? = null
  private var nextAction = HOME_ACTION
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Saved state, when present, wins over the fragment arguments; with neither, arguments!!
    // throws.
    val passCodeFragmentArgs = PasscodeFragmentArgs.fromBundle(savedInstanceState?.getBundle("SAVED_STATE") ?: arguments!!)
    accountId = passCodeFragmentArgs.accountId
    nextAction = passCodeFragmentArgs.nextAction
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.fragment_passcode, container, false)

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        // Respond to the action bar's Up/Home button
        activity!!.onBackPressed()
        true
      }
      R.id.action_skip -> {
        // skip_menu's item: the account keeps no passcode and is marked as having skipped it.
        mainViewModel.repository.getNewCoreRealm().use { realm ->
          realm.executeTransaction { it.accountDao().getAccountForId(accountId)?.skippedPasscode = true }
        }
        findNavController().navigate(PasscodeFragmentDirections.actionPincodeFragmentToHomeFragment())
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    val metrics = DisplayMetrics()
    activity!!.windowManager.defaultDisplay.getMetrics(metrics)
    // Small screens lose the icon: a display 800 pixels high or less hides it, while one 1920
    // pixels high keeps it.
    if (metrics.heightPixels <= 800) {
      view!!.findViewById<ImageView>(R.id.passcodeIcon).visibility = View.GONE
    }
    setHasOptionsMenu(true)
    (activity as AppCompatActivity).supportActionBar?.apply {
      show()
      setDisplayHomeAsUpEnabled(true)
      setHomeButtonEnabled(true)
    }
    // The view model is scoped to the activity, so this instance is shared with the activity's
    // other fragments.
    mainViewModel = ViewModelProviders.of(activity!!).get(MainViewModel::class.java)
    // A stored passcode is loaded here, but the mode is still create, so a valid first entry
    // replaces it.
    mainViewModel.getAccountForId(accountId)?.let { currentPassword = it.passCode }

    view!!.findViewById<EditText>(R.id.passCodeEditText).addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(passcode: Editable?) {
        passcode?.let {
          Timber.d("Passcode length %d", it.length)
          // The dots follow the field length: three typed characters give updateDot(3), and
          // clearing the field gives 0.
          view!!.findViewById<IndicatorDots>(R.id.indicatorDots).updateDot((it.length))
        }
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //No-op
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //No-op
      }
    })
    view!!.findViewById<EditText>(R.id.passCodeEditText).setOnEditorActionListener { _, actionId, event ->
      if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
        val passcodeEnterred = view!!.findViewById<EditText>(R.id.passCodeEditText).text.toString()
        if (currentMode == CREATE_MODE) {
          // Entries that are not exactly six characters are ignored and left in the field for
          // editing.
          if (passcodeEnterred.length == 6) {
            currentPassword = passcodeEnterred
            currentMode = VERIFY_MODE
            clearViewForConfirming()
          }
        } else {
          checkPasscodeEntered(passcodeEnterred)
        }
        true
      } else false
    }
    // Skip this screen when running in Firebase Test Lab
    if (Settings.System.getString(activity!!.contentResolver, "firebase.test.lab") == "true") {
      if (DISMISS_ACTION == nextAction) {
        findNavController().navigateUp()
      } else {
        findNavController().navigate(PasscodeFragmentDirections.actionPincodeFragmentToHomeFragment())
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Posted so the focus and keyboard requests run after the view is laid out. The null check
    // covers a view destroyed before the post runs.
    Handler().post {
      if (view != null) {
        view!!.findViewById<EditText>(R.id.passCodeEditText).requestFocus()
        val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view!!.findViewById<EditText>(R.id.passCodeEditText), InputMethodManager.SHOW_FORCED)
      }
    }
  }

  override fun onDestroyView() {
    // Hides the keyboard and drops the in-memory code before the view goes. Observers on
    // projectInitStatus owned by this fragment are removed too.
    val inputManager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    val view = view!!.findViewById<EditText>(R.id.passCodeEditText)
    inputManager!!.hideSoftInputFromWindow(view.windowToken, 0)
    currentPassword = null
    mainViewModel.projectInitStatus.removeObservers(this)
    super.onDestroyView()
  }

  private fun checkPasscodeEntered(passcode: String) {
    // Confirmation passes only with a pending first entry of six characters and an exact match.
    // The account is then saved and reloaded as currentAccount before the screen leaves.
    if (currentPassword != null && passcode.length == 6 && passcode == currentPassword) {
      mainViewModel.savePassCodeForAccount(accountId, currentPassword!!)
      mainViewModel.currentAccount = mainViewModel.getAccountForId(accountId)
      val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      val v = view!!.findViewById<EditText>(R.id.passCodeEditText)
      imm.hideSoftInputFromWindow(v.windowToken, 0)
      if (nextAction == DISMISS_ACTION) {
        findNavController().navigateUp()
      } else {
        findNavController().navigate(PasscodeFragmentDirections.actionPincodeFragmentToHomeFragment())
      }
    } else {
      "Passcode does not match. Please enter the same passcode".toast(context!!)
      clearViewForReEnter()
      currentMode = CREATE_MODE
    }
  }

  private fun clearViewForReEnter() {
    context?.let {
      currentPassword = null
      view!!.findViewById<TextView>(R.id.passcodeTitle).text = it.getString(R.string.passcode)
      // Cleared on a later loop pass, outside the editor callback that triggered it; the text
      // watcher then resets the dots to zero.
      Handler().post {
        view!!.findViewById<EditText>(R.id.passCodeEditText).setText(null)
        view!!.findViewById<EditText>(R.id.passCodeEditText).requestFocus()
      }
    }
  }

  private fun clearViewForConfirming() {
    context?.let {
      view!!.findViewById<TextView>(R.id.passcodeTitle).text = it.getString(R.string.confirm_passcode)
      Handler().post {
        Timber.d("Trying to clear the edittext")
        view!!.findViewById<EditText>(R.id.passCodeEditText).setText("")
        view!!.findViewById<EditText>(R.id.passCodeEditText).requestFocus()
      }
    }
  }

  companion object {
    /**
     * Builds the fragment with its arguments as a bundle, the form onCreate reads back through
     * fromBundle.
     */
    fun newInstance(passCodeFragmentArgs: PasscodeFragmentArgs): PasscodeFragment {
      val fragment = PasscodeFragment()
      fragment.arguments = passCodeFragmentArgs.toBundle()
      return fragment
    }

    /**
     * Mode and action values are only compared for equality; HOME_ACTION reuses the navigation
     * action id.
     */
    const val CREATE_MODE = 77
    const val VERIFY_MODE = 88
    const val DISMISS_ACTION = 201
    const val HOME_ACTION = R.id.action_pincodeFragment_to_homeFragment
  }
}
