// Stand-in for the survey/step framework org.talberia.backbone: one option of a choice question.
package org.talberia.backbone.model;

import java.io.Serializable;

/** An option shown as text; its value is what a choice step stores as its answer. */
public class Choice<T> implements Serializable {
    private final String text;
    private final T value;
    private final String detailText;

    public Choice(String text, T value, String detailText) {
        this.text = text;
        this.value = value;
        this.detailText = detailText;
    }

    public String getText() {
        return text;
    }

    public T getValue() {
        return value;
    }

    public String getDetailText() {
        return detailText;
    }
}
