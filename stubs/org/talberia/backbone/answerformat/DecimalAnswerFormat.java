// Stand-in for the survey/step framework org.talberia.backbone: a decimal number within a range.
package org.talberia.backbone.answerformat;

/** The result is a Double from min to max. */
public class DecimalAnswerFormat extends AnswerFormat {
    private final float min;
    private final float max;

    public DecimalAnswerFormat(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    @Override
    public Type getQuestionType() {
        return Type.Decimal;
    }
}
