// Stand-in for the survey/step framework org.talberia.backbone: a continuous scale.
package org.talberia.backbone.answerformat;

/** Any value from min to max, to two decimals; the result is a Double. */
public class ContinuousScaleAnswerFormat extends AnswerFormat {
    private final int min;
    private final int max;
    private final String minDescription;
    private final String maxDescription;

    public ContinuousScaleAnswerFormat(int min, int max, String minDescription, String maxDescription) {
        this.min = min;
        this.max = Math.max(min, max);
        this.minDescription = minDescription;
        this.maxDescription = maxDescription;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public String getMinDescription() {
        return minDescription;
    }

    public String getMaxDescription() {
        return maxDescription;
    }

    @Override
    public Type getQuestionType() {
        return Type.ContinuousScale;
    }
}
