// Stand-in for the survey/step framework org.talberia.backbone: a whole number within a range.
package org.talberia.backbone.answerformat;

/** The result is an Integer from min to max (any int when no range is given). */
public class IntegerAnswerFormat extends AnswerFormat {
    private final int min;
    private final int max;

    public IntegerAnswerFormat() {
        this(Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public IntegerAnswerFormat(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    @Override
    public Type getQuestionType() {
        return Type.Integer;
    }
}
