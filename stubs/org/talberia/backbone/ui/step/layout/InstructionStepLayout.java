// Stand-in for the survey/step framework org.talberia.backbone: the layout of instruction and completion pages.
package org.talberia.backbone.ui.step.layout;

import android.content.Context;

import org.talberia.backbone.result.StepResult;
import org.talberia.backbone.step.CompletionStep;

/** Title, text and Next (Done on a completion page); the result holds no answer. */
public class InstructionStepLayout extends BaseStepLayout {
    public InstructionStepLayout(Context context) {
        super(context);
    }

    @Override
    protected void build(StepResult previous) {
        getSubmitBar().getNegativeActionView().setVisibility(GONE);
        if (step instanceof CompletionStep) {
            getSubmitBar().setPositiveTitle("Done");
        }
    }

    @Override
    protected void onNext() {
        save(newResult());
    }
}
