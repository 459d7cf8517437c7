// Stand-in for the survey/step framework org.talberia.backbone: receiver of finished active tasks.
package org.talberia.backbone;

import org.talberia.backbone.result.TaskResult;

/** Receives the result of an active task when its activity finishes it. */
public interface ActiveTaskResultHandler {
    void handleActiveTaskResult(TaskResult result);
}
