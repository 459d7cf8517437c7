// Stand-in for the survey/step framework org.talberia.backbone: a yes/no answer.
package org.talberia.backbone.answerformat;

/** Two options; the result is a Boolean. */
public class BooleanAnswerFormat extends AnswerFormat {
    private final String trueText;
    private final String falseText;

    public BooleanAnswerFormat(String trueText, String falseText) {
        this.trueText = trueText;
        this.falseText = falseText;
    }

    public String getTrueText() {
        return trueText;
    }

    public String getFalseText() {
        return falseText;
    }

    @Override
    public Type getQuestionType() {
        return Type.Boolean;
    }
}
