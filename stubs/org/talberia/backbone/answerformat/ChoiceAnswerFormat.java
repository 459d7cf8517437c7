// Stand-in for the survey/step framework org.talberia.backbone: a single or multiple choice answer.
package org.talberia.backbone.answerformat;

import org.talberia.backbone.model.Choice;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices. A single choice stores the chosen value; a multiple choice stores an ArrayList
 * of the chosen values, in the order of the choices.
 */
public class ChoiceAnswerFormat extends AnswerFormat {
    private final ChoiceAnswerStyle style;
    private final ArrayList<Choice> choices = new ArrayList<Choice>();

    /** Null entries are left out. */
    public ChoiceAnswerFormat(ChoiceAnswerStyle style, Choice... choices) {
        this.style = style;
        for (Choice choice : choices) {
            if (choice != null) {
                this.choices.add(choice);
            }
        }
    }

    public List<Choice> getChoices() {
        return choices;
    }

    @Override
    public Type getQuestionType() {
        return style == ChoiceAnswerStyle.MultipleChoice ? Type.MultipleChoice : Type.SingleChoice;
    }
}
