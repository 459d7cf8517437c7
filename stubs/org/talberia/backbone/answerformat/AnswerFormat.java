// Stand-in for the survey/step framework org.talberia.backbone: the kind of answer a question takes.
package org.talberia.backbone.answerformat;

import java.io.Serializable;

/** Describes the answer of a question; its subclasses carry the limits of each kind. */
public abstract class AnswerFormat implements Serializable {
    /** The kind of answer, which also fixes the type of the stored result. */
    public enum Type {
        Boolean, SingleChoice, MultipleChoice, Integer, Decimal, Scale, ContinuousScale,
        Date, DateAndTime, TimeOfDay, Text, Email
    }

    public enum ChoiceAnswerStyle { SingleChoice, MultipleChoice }

    public enum DateAnswerStyle { Date, DateAndTime, TimeOfDay }

    public abstract Type getQuestionType();
}
