/*
 * Collects a date, a time and a number for the task of one calendar event, then saves them through
 * a view model. onCreate reads the event id from the arguments. onActivityCreated builds the view
 * model from that id and the project id held by the shared MainViewModel, then wires the inputs.
 * Each input writes a formatted string into the view model under a field of the event's
 * DateLineCard, then the Done button is enabled or disabled from the view model's completeness
 * check. The lateinit fields are set only in onActivityCreated, so every listener and picker
 * callback depends on that step having run first.
 */
package org.telrizo.mycap.home.viewtask

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.google.android.material.textfield.TextInputEditText

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import org.telrizo.mycap.R
import org.telrizo.mycap.core.MainViewModel
import org.telrizo.mycap.data.projectrealm.CalendarEvent
import org.telrizo.mycap.data.projectrealm.config.DateLineCard

class DateLineTaskFragment :
    Fragment(),
    TimePickerDialog.OnTimeSetListener,
    DatePickerDialog.OnDateSetListener,
    ConfirmExitDialog.ConfirmExitListener {

    private lateinit var calendarEventId: String
    private lateinit var calendarEvent: CalendarEvent
    private lateinit var navController: NavController
    private lateinit var dateLineTaskViewModel: DateLineTaskViewModel
    private lateinit var dateLineCard: DateLineCard
    private val mainViewModel: MainViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both !! operators throw if the fragment was created without arguments or without this
        // key. The key matches EXTRA_CALENDAR_EVENT_ID, which newBundle fills.
        calendarEventId = arguments!!.getString("ViewTaskActivity.ExtraCalendarEventId")!!
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_date_line_task, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // All lateinit fields are assigned inside this block, after onCreateView has returned the
        // inflated layout.
        view?.let {
            navController = activity!!.findNavController(org.telrizo.victr.mycap.R.id.navHostFragment)

            // Koin passes the project id and the event id to the view model as parameters, in this
            // order.
            dateLineTaskViewModel =
                getViewModel {
                    parametersOf(
                        mainViewModel.appState.projectIdentifier,
                        calendarEventId
                    )
                }
            calendarEvent = dateLineTaskViewModel.calendarEvent

            // Throws if the task, its card or the card's dateLineCard is null, so this screen only
            // works for events that carry that configuration.
            dateLineCard = calendarEvent.task?.card?.dateLineCard!!

            // Bind the title
            calendarEvent.task?.let {
                requireView().findViewById<TextView>(R.id.taskTitle).text = it.title
            }
            // Text input date picker
            requireView().findViewById<TextInputEditText>(R.id.dateEditText).apply {
                // Keeps the soft keyboard from opening, so the date is only entered through the
                // picker opened on click.
                showSoftInputOnFocus = false
                requestFocus()
                setOnClickListener {
                    showDatePickerDialog()
                }
            }

            // Text input time picker
            requireView().findViewById<TextInputEditText>(R.id.timeEditText).apply {
                showSoftInputOnFocus = false
                setOnClickListener {
                    showTimePickerDialog()
                }
            }

            // Text input for number
            requireView().findViewById<TextInputEditText>(R.id.numberEditText).apply {
                // Fires on every edit and passes the field's full current text, then rechecks
                // whether the task can be finished.
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(currentValue: Editable?) {
                        dateLineTaskViewModel.addToResult(dateLineCard.yNumericField, "$currentValue")
                        checkIfDone()
                    }
                    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })
            }

            requireView().findViewById<Button>(R.id.buttonDone).apply {
                setOnClickListener {
                    saveAndFinish(true)
                }
            }
        }
    }

    companion object {
        /** Argument key for the calendar event id.  */
        private const val EXTRA_CALENDAR_EVENT_ID = "ViewTaskActivity.ExtraCalendarEventId"

        /**
         * Attaches the bundle from newBundle so the new fragment receives the event id as its
         * argument.
         */
        fun newInstance(calendarEventId: String): ViewTaskFragment {
            val fragment = ViewTaskFragment()

            fragment.arguments =
                newBundle(calendarEventId)
            return fragment
        }

        /** Returns a new Bundle with the calendar event id set.  */
        fun newBundle(calendarEventId: String): Bundle =
            Bundle().apply {
                putSerializable(EXTRA_CALENDAR_EVENT_ID, calendarEventId)
            }
    }

    /**
     * Up and cancel take the same path. The return value comes from super, so this method does not
     * mark the item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                showConfirmExitDialog()
            }

            R.id.cancel_action -> {
                showConfirmExitDialog()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showConfirmExitDialog() {
    }

    private fun showDatePickerDialog() {
        val datePickerFragment = DatePickerFragment()
        // The picker delivers its result to this fragment's onDateSet through the target. The !!
        // requires the fragment to be attached to a fragment manager.
        datePickerFragment.setTargetFragment(this, 0)
        datePickerFragment.show(fragmentManager!!, "DateDialog")
    }

    private fun showTimePickerDialog() {
        val timePickerFragment =
            TimePickerFragment()
        // The time picker reports back to onTimeSet in the same way.
        timePickerFragment.setTargetFragment(this, 0)
        timePickerFragment.show(fragmentManager!!, "DateDialog")
    }

    private fun checkIfDone() {
        requireView().findViewById<Button>(R.id.buttonDone).apply {
            // Runs after every input so that Done is enabled only while the view model reports the
            // results as complete.
            isEnabled = dateLineTaskViewModel.isResultsComplete()
        }
    }
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // The calendar starts at the current moment, and only the hour and the minute are
        // replaced. The date part does not appear in the output.
        val c = Calendar.getInstance()
        c.set(Calendar.HOUR_OF_DAY, hourOfDay)
        c.set(Calendar.MINUTE, minute)
        // Formats a 12-hour time with a US AM/PM marker, so hourOfDay 14 and minute 5 give "02:05
        // PM" on any device locale.
        val sdf = SimpleDateFormat("hh:mm aa", Locale.US)
        val result = sdf.format(c.time)
        result?.let {
            dateLineTaskViewModel.addToResult(dateLineCard.xTimeField, it)
            requireView().findViewById<TextInputEditText>(R.id.timeEditText)
                .setText(result)
            checkIfDone()
        }
    }
    /**
     * The fixed pattern and Locale.US keep the stored date text the same on every device locale.
     */
    private val dateFormatterEntry = SimpleDateFormat("MM/dd/yyyy", Locale.US)

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val c = Calendar.getInstance()
        // The month is zero-based, matching the DatePicker callback, so month 0 with day 3 formats
        // as "01/03/" plus the year.
        c.set(year, month, dayOfMonth, 0, 0)
        val date = dateFormatterEntry.format(c.time)
        dateLineTaskViewModel.addToResult(dateLineCard.xDateField, date)
        requireView().findViewById<TextInputEditText>(R.id.dateEditText)
            .setText(date)
        checkIfDone()
    }

    /**
     * Leaves the screen without asking the view model to save anything.
     */
    override fun discardResultsAndFinish() {
        navController.navigateUp()
    }

    override fun saveAndFinish(save: Boolean) {
        // The view model persists the collected results before the screen pops back.
        dateLineTaskViewModel.saveAndFinish()
        navController.navigateUp()
    }
}
