package org.telrizo.mycap.home.viewtask

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

class TimePickerFragment : DialogFragment() {

    /**
     * The target fragment must implement OnTimeSetListener, or the cast throws. The false selects
     * a 12-hour clock, matching the "hh:mm aa" parsing on save.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current time as the default values for the picker
        val c = Calendar.getInstance()
        val hour = c.get(Calendar.HOUR_OF_DAY)
        val minute = c.get(Calendar.MINUTE)

        // Create a new instance of TimePickerDialog and return it
        return TimePickerDialog(activity, targetFragment as TimePickerDialog.OnTimeSetListener, hour, minute,
            false)
    }
}
