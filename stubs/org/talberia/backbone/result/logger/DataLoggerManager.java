// Stand-in for the survey/step framework org.talberia.backbone: the data loggers of active tasks.
package org.talberia.backbone.result.logger;

import android.content.Context;

import java.io.File;

/** Owns the folder where active tasks write their sensor logs. */
public final class DataLoggerManager {
    private static File directory;

    private DataLoggerManager() {
    }

    /** Called once at application start; makes the log folder under the app's files. */
    public static void initialize(Context context) {
        File dir = new File(context.getApplicationContext().getFilesDir(), "datalogger");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("Cannot create " + dir);
        }
        directory = dir;
    }
}
