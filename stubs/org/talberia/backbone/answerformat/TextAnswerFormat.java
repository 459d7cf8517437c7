// Stand-in for the survey/step framework org.talberia.backbone: free text.
package org.talberia.backbone.answerformat;

/** The result is a String; empty text is no answer. */
public class TextAnswerFormat extends AnswerFormat {
    private int minimumLength;
    private boolean multipleLines;
    private String validationRegex;

    public int getMinimumLength() {
        return minimumLength;
    }

    public void setMinumumLength(int minimumLength) {
        this.minimumLength = minimumLength;
    }

    public boolean isMultipleLines() {
        return multipleLines;
    }

    public void setIsMultipleLines(boolean multipleLines) {
        this.multipleLines = multipleLines;
    }

    /** The whole answer must match it; null or empty means no check. */
    public String getValidationRegex() {
        return validationRegex;
    }

    public void setValidationRegex(String validationRegex) {
        this.validationRegex = validationRegex;
    }

    @Override
    public Type getQuestionType() {
        return Type.Text;
    }
}
