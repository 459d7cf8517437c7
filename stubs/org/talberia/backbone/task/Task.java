// Stand-in for the survey/step framework org.talberia.backbone: a task, which orders its steps.
package org.talberia.backbone.task;

import org.talberia.backbone.result.TaskResult;
import org.talberia.backbone.step.Step;

import java.io.Serializable;

/** A task decides which step follows which, from the results so far. */
public abstract class Task implements Serializable {
    private final String identifier;
    private final String title;
    private final boolean allowsSaving;

    public Task(String identifier, String title) {
        this(identifier, title, true);
    }

    public Task(String identifier, String title, boolean allowsSaving) {
        this.identifier = identifier;
        this.title = title;
        this.allowsSaving = allowsSaving;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getTitle() {
        return title;
    }

    /** Whether a run may be saved for later. */
    public boolean getAllowsSaving() {
        return allowsSaving;
    }

    /** The first step when step is null; null when the task is finished. */
    public abstract Step getStepAfterStep(Step step, TaskResult result);

    /** Null when there is no earlier step. */
    public abstract Step getStepBeforeStep(Step step, TaskResult result);

    public abstract Step getStepWithIdentifier(String identifier);

    public abstract TaskProgress getProgressOfCurrentStep(Step step, TaskResult result);

    /** Throws InvalidTaskException when the task is not well formed. */
    public abstract void validateParameters();

    /** Called before the result is saved; adds nothing by default. */
    public void processTaskResult(Step step, TaskResult result) {
    }

    /** Position of a step among the task's steps. */
    public static class TaskProgress {
        private final int current;
        private final int total;

        public TaskProgress(int current, int total) {
            this.current = current;
            this.total = total;
        }

        public int getCurrent() {
            return current;
        }
    }

    public static class InvalidTaskException extends RuntimeException {
        public InvalidTaskException(String message) {
            super(message);
        }
    }
}
