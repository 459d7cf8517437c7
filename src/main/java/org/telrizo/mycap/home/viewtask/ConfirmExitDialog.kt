/*
 * Asks the user to confirm leaving a task and reports the choice to the target fragment through
 * ConfirmExitListener. The two arguments set by newInstance choose the layout: with results
 * present it offers discard, an optional save for later, and cancel; with no results it offers
 * cancel and end task. Every button dismisses the dialog, and a target fragment that does not
 * implement the listener gets no callback.
 */
package org.telrizo.mycap.home.viewtask

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import org.telrizo.mycap.R

class ConfirmExitDialog : DialogFragment() {

  interface ConfirmExitListener {
    fun discardResultsAndFinish()
    fun saveAndFinish(save: Boolean)
  }

  companion object {
    const val EXTRA_TASK_RESULT_EMPTY = "tast_result_empty"
    const val DISABLE_SAVE_RESULT = "disable_save_result"

    fun newInstance(isTaskResultEmpty: Boolean, disableSaveResult: Boolean): ConfirmExitDialog {
      val frag = ConfirmExitDialog()
      val args = Bundle()
      args.putBoolean(EXTRA_TASK_RESULT_EMPTY, isTaskResultEmpty)
      args.putBoolean(DISABLE_SAVE_RESULT, disableSaveResult)
      frag.arguments = args
      return frag
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Missing arguments read as false, which gives the full dialog with results present and save
    // enabled.
    val isTaskResultEmpty = arguments?.getBoolean(EXTRA_TASK_RESULT_EMPTY) ?: false
    val disableSaveResult = arguments?.getBoolean(DISABLE_SAVE_RESULT) ?: false
    val dialog: Dialog
    if (!isTaskResultEmpty) {
      // activity!! throws if the fragment is not attached when the dialog is built.
      val builder = AlertDialog.Builder(activity!!)
      builder.setTitle(R.string.rsb_are_you_sure)
      val positive = DialogInterface.OnClickListener { dialog, which ->
        val listener = targetFragment as? ConfirmExitListener
        listener?.discardResultsAndFinish()
        dismiss()
      }
      builder.setPositiveButton(R.string.rsb_discard_results, positive)

      // With disableSaveResult true, only discard and cancel are shown.
      if (!disableSaveResult) {
        builder.setNegativeButton(
          R.string.save_for_later,
          DialogInterface.OnClickListener { dialog, which ->
            val listener = targetFragment as? ConfirmExitListener
            listener?.saveAndFinish(false)
            dismiss()
          }
        )
      }
      builder.setNeutralButton(
        R.string.rsb_cancel,
        DialogInterface.OnClickListener { dialog, which -> dismiss() }
      )
      dialog = builder.create()
    } else {
      // customise button text for alert
      dialog = AlertDialog.Builder(activity!!)
        .setTitle(R.string.rsb_are_you_sure)
        .setPositiveButton(
          R.string.rsb_cancel,
          DialogInterface.OnClickListener { dialog, which -> dismiss() }
        )
        .setNegativeButton(
          R.string.end_task,
          DialogInterface.OnClickListener { dialog, which ->
            val listener = targetFragment as? ConfirmExitListener
            listener?.discardResultsAndFinish()
            dismiss()
          }
        )
        .create()
    }
    return dialog
  }
}
