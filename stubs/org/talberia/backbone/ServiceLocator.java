// Stand-in for the survey/step framework org.talberia.backbone: where the app registers its active-task result handler.
package org.talberia.backbone;

/** Holds the one handler that finished active tasks are delivered to. */
public final class ServiceLocator {
    private static ActiveTaskResultHandler activeTaskResultHandler;

    private ServiceLocator() {
    }

    /** Replaces any handler set before. */
    public static void setActiveTaskResultHandler(ActiveTaskResultHandler handler) {
        activeTaskResultHandler = handler;
    }

    public static ActiveTaskResultHandler getActiveTaskResultHandler() {
        return activeTaskResultHandler;
    }
}
