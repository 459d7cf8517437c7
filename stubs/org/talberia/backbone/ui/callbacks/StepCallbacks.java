// Stand-in for the survey/step framework org.talberia.backbone: how a step layout reports to whoever runs the task.
package org.talberia.backbone.ui.callbacks;

import org.talberia.backbone.result.StepResult;
import org.talberia.backbone.step.Step;

/** Receives a step's result and the action to take next. */
public interface StepCallbacks {
    int ACTION_PREV = -1;
    int ACTION_NONE = 0;
    int ACTION_NEXT = 1;
    int ACTION_END = 2;
    int ACTION_REFRESH = 3;

    /** result null clears the step's stored result. */
    void onSaveStep(int action, Step step, StepResult result);

    void onCancelStep();
}
