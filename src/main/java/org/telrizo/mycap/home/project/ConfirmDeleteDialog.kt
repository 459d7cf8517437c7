/*
 * Asks the user to confirm deleting a project before the target fragment is told. onCreateDialog
 * builds an AlertDialog with a text field and Delete and Cancel buttons. Delete notifies the
 * target fragment only if it implements ConfirmDeleteListener. onStart disables Delete and then
 * enables it only while the typed text matches the delete_project_code string, ignoring case.
 */
package org.telrizo.mycap.home.project

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.google.android.material.textfield.TextInputEditText

import java.util.Locale

import org.telrizo.mycap.R

class ConfirmDeleteDialog : DialogFragment() {

  companion object {
    const val EXTRA_TASK_RESULT_EMPTY = "tast_result_empty"

    fun newInstance(): ConfirmDeleteDialog {
      val dialog = ConfirmDeleteDialog()
      val args = Bundle()
      dialog.arguments = args
      return dialog
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
    val targetFragment = targetFragment
    // A null target, or one that does not implement the listener, yields null here, so Delete then
    // only dismisses the dialog.
    val listener = targetFragment as? ConfirmDeleteListener
    val isEmptyTaskResult: Boolean? = arguments?.getBoolean(EXTRA_TASK_RESULT_EMPTY)
    val builder =
      AlertDialog.Builder(activity!!)
        .setView(R.layout.view_delete_dialog)
        .setTitle(R.string.delete_project)

        .setPositiveButton(R.string.delete) { _, _ ->
          listener?.onProjectDeleteConfirmed()
          dismiss()
        }
        .setNegativeButton(R.string.rsb_cancel) { _, _ ->
          dismiss()
        }
    return builder.create()
  }

  override fun onStart() {
    super.onStart()
    // super.onStart shows the dialog, and only after that do getButton and findViewById return the
    // inflated views.
    val deletionDialog = dialog as AlertDialog
    val positiveButton = deletionDialog.getButton(AlertDialog.BUTTON_POSITIVE)
    positiveButton.isEnabled = false
    val editText = deletionDialog.findViewById<TextInputEditText>(R.id.deleteEditText)
    editText?.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
      ) {
      }

      override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
      ) {
      }

      // Deletion is enabled once the confirmation code has been typed
      override fun afterTextChanged(s: Editable?) {
        // Without a context the watcher returns early and leaves the button state unchanged.
        val deleteString = context?.getString(R.string.delete_project_code) ?: return
        // Both sides are lowercased with the default locale, so the code matches whatever letter
        // case the user types.
        if (s.toString().lowercase(Locale.getDefault()) == deleteString.lowercase(Locale.getDefault())) {
          positiveButton.isEnabled = true
        } else {
          positiveButton.isEnabled = false
        }
      }
    })
  }

  interface ConfirmDeleteListener {
    fun onProjectDeleteConfirmed()
  }
}
