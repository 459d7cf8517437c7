// Stand-in for the survey/step framework org.talberia.backbone: an email address.
package org.talberia.backbone.answerformat;

/** The result is the address as a String. */
public class EmailAnswerFormat extends AnswerFormat {
    @Override
    public Type getQuestionType() {
        return Type.Email;
    }
}
