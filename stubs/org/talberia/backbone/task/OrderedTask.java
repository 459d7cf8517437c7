// Stand-in for the survey/step framework org.talberia.backbone: a task whose steps come in a fixed order.
package org.talberia.backbone.task;

import org.talberia.backbone.result.TaskResult;
import org.talberia.backbone.step.Step;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Steps one after the other. */
public class OrderedTask extends Task {
    private final ArrayList<Step> steps;

    public OrderedTask(String identifier, String title, List<Step> steps) {
        super(identifier, title, false);
        this.steps = new ArrayList<Step>(steps);
        validateParameters();
    }

    @Override
    public Step getStepAfterStep(Step step, TaskResult result) {
        int next = step == null ? 0 : steps.indexOf(step) + 1;
        return next < steps.size() ? steps.get(next) : null;
    }

    @Override
    public Step getStepBeforeStep(Step step, TaskResult result) {
        int previous = step == null ? -1 : steps.indexOf(step) - 1;
        return previous >= 0 ? steps.get(previous) : null;
    }

    @Override
    public Step getStepWithIdentifier(String identifier) {
        for (Step step : steps) {
            if (step.getIdentifier().equals(identifier)) {
                return step;
            }
        }
        return null;
    }

    @Override
    public TaskProgress getProgressOfCurrentStep(Step step, TaskResult result) {
        return new TaskProgress(step == null ? -1 : steps.indexOf(step), steps.size());
    }

    @Override
    public void validateParameters() {
        Set<String> identifiers = new HashSet<String>();
        for (Step step : steps) {
            if (!identifiers.add(step.getIdentifier())) {
                throw new InvalidTaskException("Two steps share the identifier " + step.getIdentifier());
            }
        }
    }
}
