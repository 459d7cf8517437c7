// Stand-in for the survey/step framework org.talberia.backbone: one screen of a task.
package org.talberia.backbone.step;

import org.talberia.backbone.ui.step.layout.InstructionStepLayout;

import java.io.Serializable;

/** A screen of a task. Subclasses name the StepLayout that shows them. */
public class Step implements Serializable {
    private String identifier;
    private String title;
    private String text;
    private boolean optional;

    protected Step() {
    }

    public Step(String identifier) {
        this.identifier = identifier;
    }

    public Step(String identifier, String title, String text) {
        this.identifier = identifier;
        this.title = title;
        this.text = text;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    /** An optional step offers Skip; a required one needs an answer before Next. */
    public boolean isOptional() {
        return optional;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    /** A StepLayout class with a (Context) constructor; a plain step shows its title and text. */
    public Class<?> getStepLayoutClass() {
        return InstructionStepLayout.class;
    }
}
