// Stand-in for the survey/step framework org.talberia.backbone: several questions on one screen.
package org.talberia.backbone.step;

import org.talberia.backbone.ui.step.layout.QuestionStepLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Questions shown together. Its result holds each answered question's StepResult under the
 * question's identifier.
 */
public class FormStep extends Step {
    private List<Step> formSteps = new ArrayList<Step>();

    public FormStep(String identifier, String title, String text) {
        super(identifier, title, text);
    }

    public List<Step> getFormSteps() {
        return formSteps;
    }

    /** Only the QuestionSteps of the list are shown. */
    public void setFormSteps(List<Step> formSteps) {
        this.formSteps = new ArrayList<Step>(formSteps);
    }

    @Override
    public Class<?> getStepLayoutClass() {
        return QuestionStepLayout.class;
    }
}
