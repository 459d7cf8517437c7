/*
 * Shows a one-button alert whose title and message come from the fragment's arguments. When they
 * are absent, the title falls back to the app string and the message to an empty string. When the
 * dialog is dismissed, any target fragment that implements OnDismissListener is told, with this
 * fragment's tag, so it can tell apart several dialogs.
 */
package org.telrizo.mycap.home.viewtask

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import org.telrizo.mycap.R

class MessageDialogFragment: DialogFragment() {
    interface OnDismissListener {
        fun onDismiss(tag: String)
    }

    companion object {
        const val EXTRA_DIALOG_TITLE = "dialog_title"
        const val EXTRA_DIALOG_MESSAGE = "dialog_message"

        /**
         * Null values are stored as null, which lets the fallbacks in onCreateDialog apply.
         */
        fun newInstance(title: String? = null, message: String? = null): MessageDialogFragment {
            return MessageDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_DIALOG_TITLE, title)
                    putString(EXTRA_DIALOG_MESSAGE, message)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base dialog is discarded, and the AlertDialog built below is returned instead.
        super.onCreateDialog(savedInstanceState)
        val title = arguments?.getString(EXTRA_DIALOG_TITLE) ?: getString(R.string.MyCap)
        val message = arguments?.getString(EXTRA_DIALOG_MESSAGE) ?: ""

        return AlertDialog.Builder(activity!!)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.rsb_ok) { _, _ ->
                // Manually dismiss
                dismiss()
            }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Without a target fragment, there is no one to notify.
        val targetFrag: Fragment? = targetFragment ?: return
        // A target that does not implement the listener is silently skipped, and an untagged
        // fragment reports an empty string.
        if (targetFrag is MessageDialogFragment.OnDismissListener) {
            (targetFrag as MessageDialogFragment.OnDismissListener).onDismiss(tag ?: "")
        }
    }
}
