// Stand-in for the survey/step framework org.talberia.backbone: the view of one step.
package org.talberia.backbone.ui.step.layout;

import android.view.View;

import org.talberia.backbone.result.StepResult;
import org.talberia.backbone.step.Step;
import org.talberia.backbone.ui.callbacks.StepCallbacks;

/** Shows a step; setCallbacks comes before initialize. */
public interface StepLayout {
    /** result is the step's stored result, or null; a layout shows its answer again. */
    void initialize(Step step, StepResult result);

    View getLayout();

    boolean isBackEventConsumed();

    void setCallbacks(StepCallbacks callbacks);
}
