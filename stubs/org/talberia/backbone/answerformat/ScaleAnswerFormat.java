// Stand-in for the survey/step framework org.talberia.backbone: a whole-number scale.
package org.talberia.backbone.answerformat;

/** Whole numbers from min to max in steps; the result is an Integer. */
public class ScaleAnswerFormat extends AnswerFormat {
    private final int min;
    private final int max;
    private final int step;
    private final String minDescription;
    private final String maxDescription;

    /** A missing or non-positive step counts as 1. */
    public ScaleAnswerFormat(int min, int max, Number step, String minDescription, String maxDescription) {
        this.min = min;
        this.max = Math.max(min, max);
        this.step = step == null || step.intValue() < 1 ? 1 : step.intValue();
        this.minDescription = minDescription;
        this.maxDescription = maxDescription;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getStep() {
        return step;
    }

    public String getMinDescription() {
        return minDescription;
    }

    public String getMaxDescription() {
        return maxDescription;
    }

    @Override
    public Type getQuestionType() {
        return Type.Scale;
    }
}
