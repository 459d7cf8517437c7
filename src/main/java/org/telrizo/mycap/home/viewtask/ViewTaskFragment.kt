/*
 * Runs one task step by step. It waits for the shared view model to publish a task, then reuses a
 * stored result or creates a new one, picks the starting step and shows that step's layout in a
 * StepSwitcher. Each step layout reports back through onSaveStep, which first stores or removes
 * the step's answer and then dispatches the requested action: next, previous, exit or refresh.
 * When no next step remains, the result is handed to the view model and the fragment navigates up,
 * unless a promise task's first trigger auto-continues into another task. All coroutines run on
 * the main dispatcher under uiJob, which lives from onCreateView to onDestroyView.
 */
package org.telrizo.mycap.home.viewtask

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.talberia.backbone.result.StepResult
import org.talberia.backbone.step.Step
import org.talberia.backbone.task.Task
import org.talberia.backbone.ui.callbacks.StepCallbacks
import org.talberia.backbone.ui.step.layout.ExtendedStepLayout
import org.talberia.backbone.ui.step.layout.StepLayout
import org.talberia.backbone.ui.views.StepSwitcher
import org.talberia.backbone.utils.StepLayoutHelper
import org.telrizo.mycap.R
import org.telrizo.mycap.core.MainActivity
import org.telrizo.mycap.core.logging.ReleaseLogger
import org.telrizo.mycap.data.PromiseTaskResult
import org.telrizo.mycap.data.RSTaskResult
import org.telrizo.mycap.data.projectrealm.config.TriggerAction
import org.telrizo.mycap.data.projectrealm.config.TriggerCondition
import org.telrizo.mycap.home.tasks.TaskSharedViewModel
import org.telrizo.mycap.researchstackextension.RSPromiseTask
import org.telrizo.mycap.researchstackextension.RSTask
import timber.log.Timber
import java.util.Date
import java.util.UUID

/**
 * Receives step events as StepCallbacks, save or discard decisions from ConfirmExitDialog, back
 * presses from MainActivity, and dismissal of the error dialog, all on the same task state.
 */
class ViewTaskFragment : Fragment(),
    StepCallbacks,
    ConfirmExitDialog.ConfirmExitListener,
    MainActivity.BackButtonObserver,
    CoroutineScope,
    MessageDialogFragment.OnDismissListener
{
    companion object
    {
        // The same tag both shows the blocking error dialog and lets onDismiss recognise it.
        const val TAG_ACTIVITY_ERROR = "Activity error"
    }

    // Shared with other fragments of the activity; rsTaskLiveData delivers the task to run and is
    // reset to null in onDestroyView.
    val taskSharedViewModel: TaskSharedViewModel by sharedViewModel()
    private val args: ViewTaskFragmentArgs by navArgs()

    // Set from navigation args; used to look up a stored result and passed along when results are
    // converted.
    internal lateinit var eventId: String
    // Decides whether a stored result may be reused and how the finished result is saved.
    internal lateinit var eventType: ViewTaskType

    // Filled in by the rsTaskLiveData observer; replaced when a promise trigger loads the next
    // task.
    var task: Task? = null
    //Result for all steps and their results in the task
    internal var taskResult: RSTaskResult? = null

    //current step being run, null if task is finished
    internal var currentStep: Step? = null

    //action for current step, defined by constants in StepCallbacks
    private var currentStepAction: Int = 0

    // Kept so the layout can be cleaned up when the view is destroyed
    private var currentStepLayout: StepLayout? = null

    // Created in onCreateView, so coroutineContext and launch must not be used before the view
    // exists.
    private lateinit var uiJob: Job
    // Main dispatcher, so launched blocks may touch layouts and dialogs; cancelling uiJob stops
    // every coroutine started here.
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + uiJob

    enum class ViewTaskType
    {
        // ZeroDate and CalendarEvent may resume a stored result, while PromisTask always starts a
        // new one and may auto-continue.
        ZeroDate, CalendarEvent, PromisTask
    }
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Needed so onOptionsItemSelected receives the home and cancel items.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // A fresh Job each time the view is created, because the previous one was cancelled in
        // onDestroyView and could not start new coroutines.
        uiJob = Job()
        return inflater.inflate(R.layout.fragment_view_task, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)
        eventId = args.calendarEventId
        // valueOf needs the exact constant name and throws IllegalArgumentException for any other
        // string.
        eventType = ViewTaskType.valueOf(args.calendarEventType)
        // Bound to the view lifecycle; the null published in onDestroyView is skipped by
        // task?.let.
        taskSharedViewModel.rsTaskLiveData.observe(viewLifecycleOwner, Observer { task ->
            task?.let {
                this.task = it

                launch {
                    when(eventType)
                    {
                        ViewTaskType.ZeroDate, ViewTaskType.CalendarEvent ->
                        {
                            // A stored result for this event lets a partly answered task continue
                            // where it stopped.
                            val resultsFromCalendarEvent = taskSharedViewModel.getTaskResultFromCalendarEvent(eventId)
                            if (resultsFromCalendarEvent != null)
                            {
                                taskResult = resultsFromCalendarEvent
                            }
                            else
                            {
                                //Create new result for task
                                taskResult = RSTaskResult(it.identifier, UUID.randomUUID().toString())
                                // Only new results get a start date, so a resumed result keeps its
                                // original one.
                                taskResult?.startDate = Date()
                            }
                        }
                        ViewTaskType.PromisTask ->
                        {
                            //Create new result for task
                            taskResult = PromiseTaskResult(it.identifier, UUID.randomUUID().toString())
                            taskResult?.startDate = Date()
                        }
                    }
                    // Resumes at the step saved in the result; if none is stored or the lookup
                    // gives null, the first step is taken below via getStepAfterStep(null).
                    taskResult?.currentStepIdentifier?.let {
                        currentStep = task.getStepWithIdentifier(it)
                    }

                    (activity as AppCompatActivity).supportActionBar?.title = task.title
                    if(currentStep == null)
                    {
                        currentStep = task.getStepAfterStep(null, taskResult)
                    }
                    // If the task yields no step at all, nothing is shown.
                    currentStep?.let { showStep(it) }
                }
            }
        })
    }

    // Back always moves one step back inside the task; on the first step this opens the exit
    // dialog instead.
    override fun onBackButtonPressed(): Boolean
    {
        showPreviousStep()
        return true
    }

    private fun showNextStep()
    {
        // Closes the keyboard before the next layout replaces the current one.
        hideKeyboard()
        launch {
            try
            {
                val startTime = System.nanoTime()
                // RSTask looks up the next step with a suspending call inside this coroutine;
                // other tasks use the plain synchronous lookup.
                val nextStep: Step? = if(task !is RSTask) task?.getStepAfterStep(currentStep, taskResult) else (task as? RSTask)?.getNextStepAsync(currentStep, taskResult)
                // A null next step means the task is finished.
                if (nextStep == null)
                {
                    when(eventType)
                    {
                        ViewTaskType.PromisTask ->
                        {
                            var wasAutoRunHandled = false
                            // Only the first trigger is checked. With condition Completed and
                            // action AutoContinue, the result is completed and saved as in
                            // saveAndFinish, but instead of navigating up, the trigger's target
                            // task is loaded and the observer restarts the flow in this fragment.
                            val promiseTriggers = (task as? RSPromiseTask)?.triggers
                            val campaignTrigger = promiseTriggers?.firstOrNull()
                            campaignTrigger?.let { trigger ->
                                if(trigger.triggerCondition == TriggerCondition.Completed)
                                {
                                    when(trigger.triggerAction)
                                    {
                                        TriggerAction.AutoContinue ->
                                        {
                                            taskResult!!.endDate = Date()
                                            taskResult!!.completed = true
                                            task?.processTaskResult(null, taskResult)
                                            // Needs currentStep before it is cleared; the !! calls
                                            // throw if the task or the step is null.
                                            taskSharedViewModel.convertTaskResultToResult(taskResult!!, eventId, task?.identifier!!, currentStep?.identifier!!)
                                            // Both are cleared so the observer starts the loaded
                                            // task at its first step with a new result rather than
                                            // the old task's step.
                                            currentStep = null
                                            taskResult = null
                                            taskSharedViewModel.loadRsTaskFoTaskId(trigger.target)
                                            wasAutoRunHandled = true
                                        }
                                        else -> {}
                                    }
                                }
                            }
                            // Any other trigger action, another condition or no trigger falls back
                            // to the normal save and exit.
                            if(!wasAutoRunHandled)
                            {
                                saveAndFinish(true)
                            }
                        }
                        else ->
                        {
                            saveAndFinish(true)
                        }
                    }
                } else
                {
                    showStep(nextStep)
                }
                // Elapsed time is in nanoseconds and only goes to the debug log.
                val time = System.nanoTime() - startTime
                Timber.d("Execution Time showNextStep() $time")
            }
            catch(e:Exception)
            {
                // Any exception while finding the next step or saving shows a blocking dialog;
                // dismissing it reaches onDismiss, which discards the results and leaves.
                val dialogFragment = MessageDialogFragment.newInstance(getString(R.string.activity_error_blocking),
                    getString(R.string.activity_error_blocking_message))
                dialogFragment.setTargetFragment(this@ViewTaskFragment, 0)
                val ft = fragmentManager!!
                dialogFragment.show(ft, TAG_ACTIVITY_ERROR)
                Timber.tag(ReleaseLogger.CRASHLYTICS_TAG).e(e, "Error getting next step")
            }

        }
    }

    // Only the error dialog's tag leads to discarding; other tags are ignored.
    override fun onDismiss(tag: String)
    {
        when (tag)
        {
            TAG_ACTIVITY_ERROR ->
            {
                discardResultsAndFinish()
            }
        }
    }

    private fun hideKeyboard()
    {
        // activity!! throws if the fragment is detached.
        val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = activity!!.currentFocus
        // Without a focused view or window token there is no keyboard to hide.
        if (view != null && view.windowToken != null)
        {
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        (currentStepLayout as? ExtendedStepLayout)?.cleanup()
        // Stops pending coroutines so they do not touch the destroyed view.
        uiJob.cancel()
        hideKeyboard()
        // LiveData replays its current value to new observers, so clearing it keeps a later
        // ViewTaskFragment from receiving this task at once.
        taskSharedViewModel.rsTaskLiveData.value = null
        currentStepLayout = null

    }

    private fun showPreviousStep()
    {
        // A null previous step means the current step is the first one.
        val previousStep = task?.getStepBeforeStep(currentStep, taskResult)
        if (previousStep == null)
        {
            // No earlier step, so confirm before leaving the task
            showConfirmExitDialog()
        } else
        {
            showStep(previousStep)
        }
    }

    //----------------------------------------------------------------
    // SavedTaskResult
    //----------------------------------------------------------------

    override fun saveAndFinish(completed: Boolean)
    {
        // Called from the exit dialog or from showNextStep; throws if the result was already
        // discarded. With completed false, the result keeps its existing completed value.
        taskResult!!.endDate = Date()

        if (completed)
        {
            taskResult!!.completed = true
        }

        when (eventType)
        {
            ViewTaskType.ZeroDate ->
            {
                // ZeroDate results go through their own processing and are not converted per
                // event.
                taskSharedViewModel.markZeroDateCompleted()
                taskSharedViewModel.processZeroDateResultAsync(taskResult!!)
            }
            ViewTaskType.CalendarEvent, ViewTaskType.PromisTask ->
            {
                task?.processTaskResult(null, taskResult)
                // currentStep must be non-null here, or the !! throws.
                taskSharedViewModel.convertTaskResultToResult(taskResult!!, eventId, task?.identifier, currentStep?.identifier!!)
            }
        }
        activity?.let { it.findNavController(org.telrizo.victr.mycap.R.id.navHostFragment).navigateUp() }
    }

    //----------------------------------------------------------------
    // SavedTaskResult
    //----------------------------------------------------------------
    override fun discardResultsAndFinish()
    {
        //No need to save anything, just make sure that results are cleared so no memory is used
        taskResult?.results?.clear()
        // With the result gone, later step callbacks only log and skip saving.
        taskResult = null
        activity?.let { it.findNavController(org.telrizo.victr.mycap.R.id.navHostFragment).navigateUp() }
    }

    //----------------------------------------------------------------
    // ActionBar Methods
    //----------------------------------------------------------------

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        // Both handled items still fall through to the super call for the return value.
        when (item.itemId)
        {
            android.R.id.home ->
            { // Same as BACK press
                showPreviousStep()
            }
            R.id.cancel_action ->
            { //Confirm they only want to close
                showConfirmExitDialog()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun showConfirmExitDialog()
    {

        // The first flag is true when there is no result or no step answers yet; the second is
        // true for promise tasks and for tasks whose allowsSaving is false.
        val confirmExitDialog = ConfirmExitDialog.newInstance(taskResult?.results?.isEmpty() ?: true, eventType == ViewTaskType.PromisTask || task?.allowsSaving == false)
        confirmExitDialog.setTargetFragment(this, 0)
        confirmExitDialog.show(fragmentManager!!, "ConfirmExit")
    }

    //----------------------------------------------------------------
    // Step
    //----------------------------------------------------------------

    private fun showStep(step: Step, alwaysReplaceView: Boolean = false)
    {
        // Both progress values are read before currentStep changes. Old 3 and new 4 gives
        // direction 1, old 4 and new 3 gives -1, and equal values count as forward. The !! below
        // throws if the task is null.
        val oldProgress = task?.getProgressOfCurrentStep(currentStep, taskResult)?.current
        val currProgress = task?.getProgressOfCurrentStep(step, taskResult)?.current

        val nextLayout = getLayoutForStep(step)
        // Null only when there is no task result.
        if (nextLayout == null)
        {
            Timber.e("Trying to add a step layout with a null task result")
            return
        }
        val view = nextLayout.layout

        // Tags the view with its step identifier.
        view.setTag(R.id.rsb_step_layout_id, step.identifier)

        // Use animation if moving in a forward direction (vs back button)
        this.view?.findViewById<StepSwitcher>(R.id.container)?.show(nextLayout, if(currProgress!! >= oldProgress!!) 1 else - 1 , alwaysReplaceView)

        // Updated only after the switch, so the progress comparison above used the old step;
        // storing the identifier lets a saved result resume here.
        currentStep = step
        taskResult?.currentStepIdentifier = step.identifier
        // Kept so onDestroyView can clean this layout up.
        currentStepLayout = nextLayout
    }

    private fun refreshCurrentStep()
    {
        currentStep?.let {
            // alwaysReplaceView true re-renders the same step even though it is already shown.
            showStep(it, true)
        }
    }

    private fun getLayoutForStep(step: Step): StepLayout?
    {
        if (taskResult == null)
        {
            Timber.e("Trying to add a step layout with a null task result")
            return null
        }

        // Any earlier answer for this step is passed to the layout when the step is revisited.
        val previousResult = taskResult!!.getStepResult(step.identifier)

        // context!! throws if the fragment is not attached.
        val stepLayout = StepLayoutHelper.createLayoutFromStep(step, context!!)

        // Callbacks must be set before initialize is called
        setupStepLayoutBeforeInitializeIsCalled(stepLayout)

        stepLayout.initialize(step, previousResult)

        return stepLayout
    }

    private fun setupStepLayoutBeforeInitializeIsCalled(stepLayout: StepLayout)
    {
        stepLayout.setCallbacks(this)
    }

    // step!! throws for a null step. The answer is saved before the action runs, so the next-step
    // lookup sees the result just given.
    override fun onSaveStep(action: Int, step: Step?, result: StepResult<*>?)
    {
        // Save result to taskResult
        val id = step!!.identifier

        onSaveStepResult(id, result)

        // Run the action
        onExecuteStepAction(action)
    }

    private fun onSaveStepResult(stepIdentifier: String, stepResult: StepResult<*>?)
    {
        if (taskResult == null)
        {
            Timber.e("In bad state, task result should never be null, skipping onSaveStepResult")
            return
        }
        if (stepResult != null)
        {
            // Replaces any earlier answer stored under the same identifier.
            taskResult!!.setStepResultForStepIdentifier(stepIdentifier, stepResult)
        } else
        {
            if (taskResult!!.results != null)
            {
                // Reset this step, it could have been previously saved, and user wants to clear response
                taskResult!!.results.remove(stepIdentifier)
            }
        }
    }

    private fun onExecuteStepAction(action: Int)
    {
        // Recorded before dispatching.
        currentStepAction = action

        // Any value outside these five constants throws IllegalArgumentException.
        when (action)
        {
            StepCallbacks.ACTION_NEXT         -> showNextStep()
            StepCallbacks.ACTION_PREV         -> showPreviousStep()
            StepCallbacks.ACTION_END          -> showConfirmExitDialog()
            StepCallbacks.ACTION_REFRESH      -> refreshCurrentStep()
            StepCallbacks.ACTION_NONE         -> {
            }
            else                              -> throw IllegalArgumentException("Action with value $action is invalid. See StepCallbacks for allowable arguments")
        }
    }

    // Cancel events from layouts are deliberately ignored.
    override fun onCancelStep() // don't care
    {
    }
}
