// Stand-in for the survey/step framework org.talberia.backbone: the result of one step.
package org.talberia.backbone.result;

import org.talberia.backbone.step.Step;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The answer of one step. It lives in {@link #getResults()} under {@link #RESULT_KEY}, so saving
 * and restoring that map keeps it. A step that holds other results (a form's questions, a tapping
 * hand) keeps them in the same map under their own identifiers.
 */
public class StepResult<T> implements Serializable {
    public static final String RESULT_KEY = "answer";

    private final String identifier;
    private Date startDate;
    private Date endDate;
    private Map results = new LinkedHashMap();

    /** Starts now, with no answer. */
    public StepResult(Step step) {
        this.identifier = step.getIdentifier();
        this.startDate = new Date();
    }

    /** The identifier of the step. */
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

    @SuppressWarnings("unchecked")
    public T getResult() {
        return (T) results.get(RESULT_KEY);
    }

    /** Sets the answer; null clears it. */
    @SuppressWarnings("unchecked")
    public void setResult(T result) {
        if (result == null) {
            results.remove(RESULT_KEY);
        } else {
            results.put(RESULT_KEY, result);
        }
    }

    public Map getResults() {
        return results;
    }

    /** Replaces the whole map with a copy of the one given. */
    @SuppressWarnings("unchecked")
    public void setResults(Map results) {
        this.results = results == null ? new LinkedHashMap() : new LinkedHashMap(results);
    }

    /** An entry of the map: a child result under its identifier. */
    public Object getResultForIdentifier(String identifier) {
        return results.get(identifier);
    }
}
