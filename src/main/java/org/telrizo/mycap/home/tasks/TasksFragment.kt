/*
 * Shows a horizontal date strip above a list of calendar events for the selected date, and sends a
 * tapped task either to a tapping active-task activity or to a navigation destination.
 * onCreateView builds the list with an empty TasksAdapter and a fresh Job. onActivityCreated sets
 * the calendar range from the project's zero date, attaches the date listener and observes the
 * view model's events. Depending on each result, it puts a TasksAdapter or a ZeroDateAdapter on
 * the same RecyclerView, or shows an empty-list image. Each date change calls loadEventsForDate
 * and, 200 ms later, updateDateEventStatus, which recomputes markers for nearby dates in a
 * coroutine. onDestroyView drops the adapter and calendar and cancels the Job that backs those
 * coroutines.
 */
package org.telrizo.mycap.home.tasks

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.talberia.backbone.task.factory.HandTaskOptions
import org.talberia.backbone.task.factory.TappingTaskFactory
import org.talberia.backbone.ui.ActiveTaskActivity
import org.talberia.backbone.ui.adapter.TaskAdapter
import org.telrizo.mycap.R
import org.telrizo.mycap.core.MainViewModel
import org.telrizo.mycap.core.toast
import org.telrizo.mycap.data.DataHolder
import org.telrizo.mycap.data.corerealm.Project
import org.telrizo.mycap.data.handleChangeForApdater
import org.telrizo.mycap.data.projectrealm.CalendarEvent
import org.telrizo.mycap.data.projectrealm.config.TftiActiveTaskExtendedConfig
import org.telrizo.mycap.data.projectrealm.config.ZeroDateTask
import org.telrizo.mycap.data.utils.ConfigLoadingState
import org.telrizo.mycap.home.horizontalcalendar.HorizontalCalendar
import org.telrizo.mycap.home.horizontalcalendar.utils.HorizontalCalendarListener
import org.telrizo.mycap.home.viewtask.ViewTaskFragment
import timber.log.Timber
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.CoroutineContext

/**
 * The fragment is its own CoroutineScope, so launch inside it runs on the main dispatcher as a
 * child of uiJob; it also receives the click callbacks of both list adapters.
 */
class TasksFragment : Fragment(), TasksAdapter.OnTaskClickListener,
    ZeroDateAdapter.OnActivityClickListener, CoroutineScope {

    internal var taskAdapter: TasksAdapter? = null
    internal var horizontalCalendar: HorizontalCalendar? = null
    /**
     * Starts as the current moment and is replaced by every calendar selection; it supplies the
     * calendar's default selection and the date reloaded after project or event generation
     * finishes.
     */
    internal var currentSelectedDate: Calendar = Calendar.getInstance()
    internal var tasksViewModel: TasksViewModel? = null
    internal val mainViewModel: MainViewModel by sharedViewModel()
    internal val taskSharedViewModel: TaskSharedViewModel by sharedViewModel()
    /**
     * Captured once when the fragment is constructed; updateDateEventStatus treats any strip date
     * with a later timestamp as a future date.
     */
    private val todaysDateCalendar = Calendar.getInstance()
    private var currentCalendarEvent: CalendarEvent? = null
    private var currentZeroDateTask: ZeroDateTask? = null
    private lateinit var navController: NavController
    private lateinit var uiJob: Job
    /**
     * Reads uiJob on each access, so launching before onCreateView has assigned it throws
     * UninitializedPropertyAccessException.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + uiJob

    /**
     * Both bounds are shifted in onCreate and then overwritten in onActivityCreated once a project
     * is found.
     */
    val startDate: Calendar = Calendar.getInstance()
    val endDate: Calendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Provisional range of one month either side of now.
        startDate.add(Calendar.MONTH, -1)
        endDate.add(Calendar.MONTH, 1)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Setup runs only while a view exists; without one, neither the calendar nor the observers
        // are created.
        view?.let {
            // The nav host id comes from the org.telrizo.victr.mycap R class, not this package's R.
            navController = activity!!.findNavController(org.telrizo.victr.mycap.R.id.navHostFragment)
            tasksViewModel = getViewModel()

            // A current account with a current project is required; otherwise the setup stops with
            // a NullPointerException.
            val project: Project? = mainViewModel.currentAccount?.currentProject
            if (project != null) {

                // The range begins at the project's zero date or, if there is none, at now, and
                // ends one year later; for example, zero date D gives D to D plus one year.
                if (project.zeroDate == null) {
                    startDate.time = Calendar.getInstance().time
                } else {
                    startDate.time = project.zeroDate
                }

                endDate.time = startDate.time
                endDate.add(Calendar.YEAR, 1)
            } else {
                throw NullPointerException()
            }
            // Seven dates fit on screen, with the day number in the middle and the short weekday
            // name below. Both text colours are the same black, and the selected date uses the
            // accent colour.
            horizontalCalendar = HorizontalCalendar.Builder(
                activity!!.baseContext, it.rootView,
                R.id.calendarView
            )
                .range(startDate, endDate)
                .datesNumberOnScreen(7)
                .configure()
                .showTopText(true)
                .formatMiddleText("dd")
                .formatBottomText("EEE")
                .showBottomText(true)
                .textColor(
                    ContextCompat.getColor(
                        this.context ?: throw NullPointerException(),
                        R.color.rsb_black
                    ), ContextCompat.getColor(
                        this.context ?: throw NullPointerException(),
                        R.color.rsb_black
                    )
                )

                .selectorColor(
                    ContextCompat.getColor(
                        this.context ?: throw NullPointerException(),
                        R.color.colorAccent
                    )
                )

                .end()
                .defaultSelectedDate(currentSelectedDate)
                .build()
            // The listener is attached after build, so the selection applied through
            // defaultSelectedDate is made before any listener is set.
            horizontalCalendar?.calendarListener = CalendarListener()

            // Bound to the view lifecycle, so each new view gets its own observer and it stops
            // with that view.
            tasksViewModel?.currentEventsLiveData?.observe(viewLifecycleOwner,
                object : Observer<DataHolder<List<CalendarEvent>>> {
                    override fun onChanged(dataHolder: DataHolder<List<CalendarEvent>>) {
                        // A non-empty result shows the event list; a null or empty one falls
                        // through to the zero-date or empty-state handling.
                        if (dataHolder.list != null && !dataHolder.list.isEmpty()) {
                            Timber.d("Updating calendar events here in task adapter")
                            val calendarEventsList = requireView().findViewById<RecyclerView>(
                                R.id.calendarEventsList
                            )

                            // Puts taskAdapter back on the list unless it already holds a
                            // TaskAdapter, for example after the ZeroDateAdapter had replaced it.
                            if (calendarEventsList.adapter !is TaskAdapter) {
                                calendarEventsList.adapter = taskAdapter
                            }

                            Timber.d("Updating calendar events here in dataHolder list")
                            (taskAdapter)?.let {
                                // The adapter's list is replaced first, then the change set and
                                // the adapter are passed to handleChangeForApdater.
                                it.calendarEvents = dataHolder.list
                                handleChangeForApdater(dataHolder.changeSet, it)
                            }
                        } else { // show zero date widget here
                            // When the view model has a zero-date task, it replaces the list's
                            // adapter, and the return leaves onChanged before the empty-state code
                            // runs.
                            tasksViewModel?.getZeroDateTask()?.let {
                                Timber.d("showing zerodate data adadter")
                                val calendarEventsList = requireView().findViewById<RecyclerView>(
                                    R.id.calendarEventsList
                                )

                                calendarEventsList.adapter = ZeroDateAdapter(it, this@TasksFragment)
                                return
                            }

                            // tell user we have no tasks today
                            // only show the updating message if we are in the loading grace time
                            mainViewModel.projectInitStatus.observe(this@TasksFragment,
                                object :
                                    Observer<ConfigLoadingState> {
                                    // Bound to the fragment's lifecycle, not the view's. While
                                    // loading is Active it only shows the updating layout. Any
                                    // other state puts taskAdapter back, reloads the selected
                                    // date, refreshes markers, hides the layout and unregisters.
                                    override fun onChanged(configLoadingState: ConfigLoadingState?) {
                                        if (configLoadingState == ConfigLoadingState.Active) {
                                            val linearLayout = requireView().findViewById<LinearLayout>(
                                                R.id.updateLayout
                                            )
                                            linearLayout.visibility = View.VISIBLE
                                        } else {
                                            val calendarEventsList = requireView().findViewById<RecyclerView>(
                                                R.id.calendarEventsList
                                            )

                                            calendarEventsList.adapter = taskAdapter
                                            updateDateForView(currentSelectedDate.time)
                                            horizontalCalendar?.calendarView?.postDelayed(
                                                {
                                                    updateDateEventStatus()
                                                },
                                                200
                                            )

                                            val linearLayout = requireView().findViewById<LinearLayout>(
                                                R.id.updateLayout
                                            )
                                            linearLayout.visibility = View.GONE
                                            // removeObservers drops every observer this fragment
                                            // registered on projectInitStatus, so the restore
                                            // happens once per registration.
                                            mainViewModel.projectInitStatus.removeObservers(this@TasksFragment)
                                        }
                                    }
                                }
                            )

                            // Clears the list, hides it (INVISIBLE keeps its space in the layout)
                            // and shows the empty image; updateDateForView reverses these
                            // visibilities.
                            taskAdapter?.swapData(listOf<CalendarEvent>())

                            val calendarEventsList = requireView().findViewById<RecyclerView>(
                                R.id.calendarEventsList
                            )

                            calendarEventsList.visibility = View.INVISIBLE

                            val emptEventListImage = requireView().findViewById<ImageView>(
                                R.id.emptyEventListImage
                            )
                            emptEventListImage.visibility = View.VISIBLE
                        }
                    }
                }
            )
            // Initial load for the selected date; the marker refresh is posted on the calendar
            // view 200 ms later.
            updateDateForView(currentSelectedDate.time)
            horizontalCalendar?.calendarView?.postDelayed({
                updateDateEventStatus()
            }, 200)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new Job for each view; onDestroyView cancels it, so every view starts with a live
        // scope.
        uiJob = Job()
        val view = inflater.inflate(R.layout.fragment_activities, container, false)

        val calendarEventsList = view.findViewById<RecyclerView>(R.id.calendarEventsList)
        calendarEventsList.layoutManager = LinearLayoutManager(activity)
        calendarEventsList.setHasFixedSize(true)
        val emptyList = listOf<CalendarEvent>()
        // One adapter instance starts empty and is reused each time the list switches back from
        // the zero-date adapter.
        taskAdapter = TasksAdapter(emptyList, this)
        calendarEventsList.adapter = taskAdapter
        return view
    }

    /**
     * Undoes the empty state by hiding the image and showing the list, then asks the view model
     * for the date's events, passing whether the date is today. It does not pass the third
     * argument that the listener passes.
     */
    internal fun updateDateForView(date: Date) {

        val emptEventListImage = requireView().findViewById<ImageView>(
            R.id.emptyEventListImage
        )
        emptEventListImage.visibility = View.GONE

        val calendarEventsList = requireView().findViewById<RecyclerView>(
            R.id.calendarEventsList
        )
        calendarEventsList.visibility = View.VISIBLE

        tasksViewModel?.loadEventsForDate(
            date,
            DateUtils.isToday(date.time)
        )
    }

    /**
     * Checks ten strip positions, from the selected one minus 5 up to plus 4, and skips negative
     * ones. For each date it asks for an event count, stores a status in dateEventMap keyed by
     * that date's millis, and notifies that item with the status as payload. For example, selected
     * position 3 gives indices 0 to 7.
     */
    internal fun updateDateEventStatus() {
        launch {
            horizontalCalendar?.let { calendarView ->
                val middlePosition = calendarView.selectedDatePosition

                var status: Int
                // refresh the event markers of the dates around the selected one
                for (i in middlePosition - 5 until middlePosition + 5) {
                    if (i < 0) {
                        continue
                    }
                    // An exception at one position is logged and the loop continues with the next
                    // index.
                    try {
                        horizontalCalendar?.getDateAt(i)?.let { calendar ->

                            status = tasksViewModel?.getEventCountForDate(calendar.time)
                                ?: -100

                            // For future dates the count becomes a flag: any positive count
                            // becomes -1, and zero or negative becomes -100.
                            if (calendar.timeInMillis > todaysDateCalendar.timeInMillis) {
                                status = if (status > 0) {
                                    -1
                                } else {
                                    -100
                                }
                            }

                            horizontalCalendar?.dateEventMap?.put(calendar.timeInMillis, status)
                            horizontalCalendar?.calendarView?.adapter?.notifyItemChanged(i, status)
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        }
    }

    /**
     * Stores the chosen date; while a view exists, it resets visibility, reloads with the extra
     * true flag and schedules the marker refresh. A null date is ignored.
     */
    inner class CalendarListener : HorizontalCalendarListener() {
        override fun onDateSelected(date: Calendar?, position: Int) {
            date?.let {
                currentSelectedDate = it
                view?.let {
                    val emptEventListImage = it.findViewById<ImageView>(
                        R.id.emptyEventListImage
                    )
                    emptEventListImage.visibility = View.GONE

                    val calendarEventsList = it.findViewById<RecyclerView>(
                        R.id.calendarEventsList
                    )
                    calendarEventsList.visibility = View.VISIBLE

                    tasksViewModel?.loadEventsForDate(
                        date.time,
                        DateUtils.isToday(date.time.time),
                        true
                    )
                    horizontalCalendar?.calendarView?.postDelayed({
                        updateDateEventStatus()
                    }, 200)
                }
            }
        }
    }

    /**
     * Clearing the references and cancelling uiJob ends coroutines that updateDateEventStatus
     * launched for this view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        taskAdapter = null
        horizontalCalendar = null
        uiJob.cancel()
    }

    /**
     * The checks run in a fixed order: a disabled task only shows its reason, and a completed task
     * only shows a warning. Only then is the task loaded and routed by its format string.
     */
    override fun taskClicked(calendarEvent: CalendarEvent, isDisabled: DisabledTask?) {

        // Each known disabled reason maps to its own message; the method returns whether or not a
        // context exists.
        if (isDisabled != null) { // show info view and early return
            this.context?.let {
                when (isDisabled.reason) {
                    DisabledReason.FUTURE_TASK ->
                        toast(
                            it.getString(R.string.future_task_warning),
                            it
                        )
                    DisabledReason.RETROACTIVE_COMPLETION_NOT_ALLOWED ->
                        toast(
                            it.getString(R.string.task_expired_error),
                            it
                        )
                }
            }
            return
        }

        if (calendarEvent.completed) {
            this.context?.let {
                toast(
                    it.getString(R.string.complete_task_warning),
                    it
                )
            }
            return
        }

        // Asks the shared view model to load by the event's identifier before either transition
        // runs.
        taskSharedViewModel.loadRsTaskForCalendarEvent(calendarEvent.identifier)
        currentCalendarEvent = calendarEvent

        // check here if its active task or other type
        val task = calendarEvent.task
        // Two-finger tapping goes to an activity, PROMIS/Form/Questionnaire go to navigation, and
        // any other format, or a null task, shows an error toast. That toast throws if the
        // fragment has no context.
        when (task?.format) {
            ".TwoFingerTappingInterval" -> {
                handleTftiActiveTaskTransition(calendarEvent)
            }
            ".PROMIS",
            ".Form",
            ".Questionnaire" -> {
                handleNonActiveTaskTransition(calendarEvent)
            }
            else -> {
                toast(getString(R.string.error), this.context ?: throw NullPointerException())
            }
        }
    }

    /**
     * Shows the loading message, reads the task's extended config JSON with Gson, and builds a
     * two-finger tapping task from its description, duration and hand option. It then hides the
     * layout and starts ActiveTaskActivity with the built task.
     */
    private fun handleTftiActiveTaskTransition(calendarEvent: CalendarEvent) {

        if (this.context == null) {
            return
        }

        val task = calendarEvent.task ?: return
        val linearLayout = requireView().findViewById<LinearLayout>(
            R.id.updateLayout
        )

        val loadingMessage = linearLayout.findViewById<TextView>(
            R.id.loadingMessage
        )

        // update loading message
        loadingMessage.text = this.getString(R.string.loading_task)
        linearLayout.visibility = View.VISIBLE
        val gson = Gson()

        val activeEx = gson.fromJson(
            task.extendedConfigJson,
            TftiActiveTaskExtendedConfig::class.java
        )

        val stepBody = activeEx.intendedUseDescription
        val defaultDuration: Int = activeEx.duration

        // load hand options
        var handOption = HandTaskOptions.Hand.BOTH

        // Only the exact strings ".Left" and ".Right" pick one hand; any other value, including
        // null, keeps BOTH.
        handOption = if (activeEx.handOptions == ".Left") {
            HandTaskOptions.Hand.LEFT
        } else if (activeEx.handOptions == ".Right") {
            HandTaskOptions.Hand.RIGHT
        } else {
            handOption
        }

        // The calendar event's identifier becomes the task's identifier, and the last argument is
        // an empty list.
        val activ = TappingTaskFactory.twoFingerTappingIntervalTask(
            context!!.applicationContext,
            calendarEvent.identifier,
            stepBody,
            defaultDuration,
            handOption,
            emptyList()
        )

        // INVISIBLE rather than GONE keeps the layout's space while the activity starts.
        linearLayout.visibility = View.INVISIBLE

        startActivity(ActiveTaskActivity.newIntent(this.context ?: throw NullPointerException(), activ))
    }

    /**
     * PROMIS tasks open as PromisTask; every other format reaching here opens as CalendarEvent.
     * The type travels as its enum name string beside the event identifier.
     */
    private fun handleNonActiveTaskTransition(calendarEvent: CalendarEvent) {

        val activityType =
            if (calendarEvent.task?.format == ".PROMIS") {
                ViewTaskFragment.ViewTaskType.PromisTask
            } else {
                ViewTaskFragment.ViewTaskType.CalendarEvent
            }

        val direct = TasksFragmentDirections.actionActivitiesFragmentToViewTaskFragment(
            calendarEvent.identifier,
            activityType.name
        )

        navController.navigate(direct)
    }

    /**
     * Unlike taskClicked, it applies no disabled, completed or format checks and always opens the
     * CalendarEvent view type.
     */
    override fun addButtonOnTaskClicked(calendarEvent: CalendarEvent) {
        taskSharedViewModel.loadRsTaskForCalendarEvent(calendarEvent.identifier)
        currentCalendarEvent = calendarEvent

        val thisCalendarEventViewType = ViewTaskFragment.ViewTaskType.CalendarEvent

        val direct = TasksFragmentDirections.actionActivitiesFragmentToViewTaskFragment(
            calendarEvent.identifier,
            thisCalendarEventViewType.name
        )

        navController.navigate(direct)
    }

    /**
     * Registers a progress observer tied to the fragment, starts zero-date loading and navigates
     * at once. Later emissions update this fragment's list from the observer.
     */
    override fun zeroDateClicked(zeroDateTask: ZeroDateTask) {
        // watch the event generation, then open the zero date task view
        currentZeroDateTask = zeroDateTask
        taskSharedViewModel.eventGeneratingProgress.observe(
            this,
            object : Observer<Boolean> {
                override fun onChanged(currentProjectLoaded: Boolean?) {
                    currentProjectLoaded?.let {
                        // When generation is complete, it refreshes the adapter, reloads the
                        // selected date, schedules markers, hides the updating layout and
                        // unregisters.
                        if (it) {
                            Timber.d("eventGeneratingProgress thing completed here")
                            taskAdapter?.notifyDataSetChanged()
                            updateDateForView(currentSelectedDate.time)
                            horizontalCalendar?.calendarView?.postDelayed(
                                {
                                    updateDateEventStatus()
                                },
                                200
                            )

                            val linearLayout = requireView().findViewById<LinearLayout>(
                                R.id.updateLayout
                            )
                            linearLayout.visibility = View.GONE

                            taskSharedViewModel.eventGeneratingProgress.removeObservers(this@TasksFragment)
                        } else {
                            Timber.d("eventGeneratingProgress thing not yet here")
                            // we are starting this off from the zerodatetask widget so that wont show us the updatelayout
                            // so go back to the taskadapter and start the process
                            // popup updating spinner dialog

                            val recyclerView = requireView().findViewById<RecyclerView>(R.id.calendarEventsList)
                            // The zero-date adapter is swapped back to taskAdapter so that the
                            // list behind the updating layout is the event list.
                            recyclerView.adapter = taskAdapter

                            val linearLayout = requireView().findViewById<LinearLayout>(
                                R.id.updateLayout
                            )
                            linearLayout.visibility = View.VISIBLE
                        }
                    }
                }
            }
        )

        taskSharedViewModel.loadRsTaskForZeroDateTask()

        val activityType = ViewTaskFragment.ViewTaskType.ZeroDate

        // The ZeroDate type name fills both the identifier argument and the type argument.
        val direct = TasksFragmentDirections.actionActivitiesFragmentToViewTaskFragment(
            activityType.name,
            activityType.name
        )
        navController.navigate(direct)
    }
}
