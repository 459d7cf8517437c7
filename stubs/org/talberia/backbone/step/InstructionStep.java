// Stand-in for the survey/step framework org.talberia.backbone: a page of text.
package org.talberia.backbone.step;

/** Shows a title and a text (which may be HTML). */
public class InstructionStep extends Step {
    public InstructionStep(String identifier, String title, String text) {
        super(identifier, title, text);
    }
}
