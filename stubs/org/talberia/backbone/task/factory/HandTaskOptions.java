// Stand-in for the survey/step framework org.talberia.backbone: which hands an active task tests.
package org.talberia.backbone.task.factory;

/** Options of tasks done with one hand or both. */
public final class HandTaskOptions {
    private HandTaskOptions() {
    }

    public enum Hand { LEFT, RIGHT, BOTH }
}
