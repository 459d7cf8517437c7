// Stand-in for the survey/step framework org.talberia.backbone: one question.
package org.talberia.backbone.step;

import org.talberia.backbone.answerformat.AnswerFormat;
import org.talberia.backbone.ui.step.layout.QuestionStepLayout;

/** A question: its title is the question text, its answer format the input shown. */
public class QuestionStep extends Step {
    private final AnswerFormat answerFormat;

    public QuestionStep(String identifier, String title, AnswerFormat answerFormat) {
        super(identifier, title, null);
        this.answerFormat = answerFormat;
    }

    public AnswerFormat getAnswerFormat() {
        return answerFormat;
    }

    @Override
    public Class<?> getStepLayoutClass() {
        return QuestionStepLayout.class;
    }
}
