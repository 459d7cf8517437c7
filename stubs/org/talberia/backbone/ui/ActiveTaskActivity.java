// Stand-in for the survey/step framework org.talberia.backbone: the screen that runs an active task.
package org.talberia.backbone.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import org.talberia.backbone.ActiveTaskResultHandler;
import org.talberia.backbone.ServiceLocator;
import org.talberia.backbone.result.StepResult;
import org.talberia.backbone.result.TaskResult;
import org.talberia.backbone.step.Step;
import org.talberia.backbone.task.Task;
import org.talberia.backbone.ui.callbacks.StepCallbacks;
import org.talberia.backbone.ui.step.layout.ExtendedStepLayout;
import org.talberia.backbone.ui.step.layout.StepLayout;
import org.talberia.backbone.ui.views.StepSwitcher;
import org.talberia.backbone.utils.StepLayoutHelper;

import java.util.Date;

/**
 * Runs a task full screen, step by step. When its last step is done, the TaskResult (identified
 * by the task's identifier) goes to the ServiceLocator's ActiveTaskResultHandler and comes back as
 * the activity result; leaving early delivers nothing.
 */
public class ActiveTaskActivity extends Activity implements StepCallbacks {
    public static final String EXTRA_TASK = "org.talberia.backbone.extra.TASK";
    public static final String EXTRA_TASK_RESULT = "org.talberia.backbone.extra.TASK_RESULT";

    private Task task;
    private TaskResult taskResult;
    private Step currentStep;
    private StepLayout currentLayout;
    private StepSwitcher switcher;

    public static Intent newIntent(Context context, Task task) {
        return new Intent(context, ActiveTaskActivity.class).putExtra(EXTRA_TASK, task);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        task = (Task) getIntent().getSerializableExtra(EXTRA_TASK);
        if (task == null) {
            finish();
            return;
        }
        switcher = new StepSwitcher(this);
        setContentView(switcher);
        taskResult = new TaskResult(task.getIdentifier());
        taskResult.setStartDate(new Date());
        Step step = task.getStepAfterStep(null, taskResult);
        if (step == null) {
            finishTask();
        } else {
            showStep(step, 1, false);
        }
    }

    private void showStep(Step step, int direction, boolean alwaysReplace) {
        StepLayout layout = StepLayoutHelper.createLayoutFromStep(step, this);
        layout.setCallbacks(this);
        layout.initialize(step, taskResult.getStepResult(step.getIdentifier()));
        switcher.show(layout, direction, alwaysReplace);
        cleanup();
        currentStep = step;
        currentLayout = layout;
    }

    private void cleanup() {
        if (currentLayout instanceof ExtendedStepLayout) {
            ((ExtendedStepLayout) currentLayout).cleanup();
        }
    }

    @Override
    public void onSaveStep(int action, Step step, StepResult result) {
        if (step != null) {
            taskResult.setStepResultForStepIdentifier(step.getIdentifier(), result);
        }
        switch (action) {
            case ACTION_NEXT:
                Step next = task.getStepAfterStep(currentStep, taskResult);
                if (next == null) {
                    finishTask();
                } else {
                    showStep(next, 1, false);
                }
                break;
            case ACTION_PREV:
                showPreviousStep();
                break;
            case ACTION_END:
                finish();
                break;
            case ACTION_REFRESH:
                showStep(currentStep, 0, true);
                break;
            case ACTION_NONE:
                break;
            default:
                throw new IllegalArgumentException("Unknown step action " + action);
        }
    }

    /** Back from the first step leaves the task. */
    private void showPreviousStep() {
        Step previous = task.getStepBeforeStep(currentStep, taskResult);
        if (previous == null) {
            finish();
        } else {
            showStep(previous, -1, false);
        }
    }

    @Override
    public void onCancelStep() {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (currentLayout == null || !currentLayout.isBackEventConsumed()) {
            showPreviousStep();
        }
    }

    private void finishTask() {
        taskResult.setEndDate(new Date());
        ActiveTaskResultHandler handler = ServiceLocator.getActiveTaskResultHandler();
        if (handler != null) {
            handler.handleActiveTaskResult(taskResult);
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_TASK_RESULT, taskResult));
        finish();
    }

    @Override
    protected void onDestroy() {
        cleanup();
        super.onDestroy();
    }
}
