// Stand-in for the survey/step framework org.talberia.backbone: the last page of a task.
package org.talberia.backbone.step;

/** Shows a title and a text, with Done to finish the task. */
public class CompletionStep extends InstructionStep {
    public CompletionStep(String identifier, String title, String text) {
        super(identifier, title, text);
    }
}
