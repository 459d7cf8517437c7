// Stand-in for the survey/step framework org.talberia.backbone: the result of a whole task.
package org.talberia.backbone.result;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/** The results of a task's steps, by step identifier, in the order they were first saved. */
public class TaskResult implements Serializable {
    private final String identifier;
    private Date startDate;
    private Date endDate;
    private final Map<String, StepResult> results = new LinkedHashMap<String, StepResult>();

    public TaskResult(String identifier) {
        this.identifier = identifier;
    }

    /** The identifier of the task. */
    public String getIdentifier() {
        return identifier;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Map<String, StepResult> getResults() {
        return results;
    }

    /** The step's result, or null when it has none. */
    public StepResult getStepResult(String identifier) {
        return results.get(identifier);
    }

    /** Stores the step's result; null removes it. */
    public void setStepResultForStepIdentifier(String identifier, StepResult result) {
        if (result == null) {
            results.remove(identifier);
        } else {
            results.put(identifier, result);
        }
    }
}
