// Stand-in for the survey/step framework org.talberia.backbone: the layout of a question, or of a form of questions.
package org.talberia.backbone.ui.step.layout;

import android.content.Context;
import android.widget.TextView;

import org.talberia.backbone.result.StepResult;
import org.talberia.backbone.step.FormStep;
import org.talberia.backbone.step.QuestionStep;
import org.talberia.backbone.step.Step;
import org.talberia.backbone.ui.step.body.AnswerInput;

import java.util.ArrayList;
import java.util.List;

/**
 * An input for each question. Next checks every answer against its format and requires one for
 * each question that is not optional. A QuestionStep's answer is its result; a FormStep's result
 * holds a StepResult for each answered question under the question's identifier.
 */
public class QuestionStepLayout extends BaseStepLayout {
    private final List<QuestionStep> questions = new ArrayList<QuestionStep>();
    private final List<AnswerInput> inputs = new ArrayList<AnswerInput>();
    private final List<TextView> errors = new ArrayList<TextView>();

    public QuestionStepLayout(Context context) {
        super(context);
    }

    private boolean isForm() {
        return step instanceof FormStep;
    }

    @Override
    protected void build(StepResult previous) {
        if (isForm()) {
            for (Step child : ((FormStep) step).getFormSteps()) {
                if (child instanceof QuestionStep) {
                    questions.add((QuestionStep) child);
                }
            }
        } else {
            questions.add((QuestionStep) step);
        }
        for (QuestionStep question : questions) {
            if (isForm()) {
                addText(question.getTitle(), 18, true);
            }
            AnswerInput input = AnswerInput.create(getContext(), question.getAnswerFormat());
            Object answer = previousAnswer(previous, question);
            if (answer != null) {
                input.setAnswer(answer);
            }
            column.addView(input.getView());
            inputs.add(input);
            errors.add(addError());
        }
    }

    private Object previousAnswer(StepResult previous, QuestionStep question) {
        if (previous == null) {
            return null;
        }
        if (!isForm()) {
            return previous.getResult();
        }
        Object child = previous.getResultForIdentifier(question.getIdentifier());
        return child instanceof StepResult ? ((StepResult) child).getResult() : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onNext() {
        boolean valid = true;
        for (int i = 0; i < questions.size(); i++) {
            String error = inputs.get(i).check();
            if (error == null && !questions.get(i).isOptional() && inputs.get(i).getAnswer() == null) {
                error = "An answer is required.";
            }
            TextView errorView = errors.get(i);
            errorView.setText(error);
            errorView.setVisibility(error == null ? GONE : VISIBLE);
            valid &= error == null;
        }
        if (!valid) {
            return;
        }
        StepResult result = newResult();
        for (int i = 0; i < questions.size(); i++) {
            Object answer = inputs.get(i).getAnswer();
            if (!isForm()) {
                result.setResult(answer);
            } else if (answer != null) {
                StepResult child = new StepResult(questions.get(i));
                child.setStartDate(result.getStartDate());
                child.setEndDate(result.getEndDate());
                child.setResult(answer);
                result.getResults().put(questions.get(i).getIdentifier(), child);
            }
        }
        save(result);
    }
}
