/*
 * Sends each active task result from the backbone library to ActiveTaskResultService with
 * startService, along with the project identifier that appState holds at that moment.
 */
package org.telrizo.mycap.core

import android.app.Application
import org.talberia.backbone.ActiveTaskResultHandler
import org.talberia.backbone.result.TaskResult
import org.telrizo.mycap.core.syncqueue.ActiveTaskResultService

class MyCapActiveTaskResultHandler(val application: Application, val appState: AppState) : ActiveTaskResultHandler {
    override fun handleActiveTaskResult(result: TaskResult) {
        val startServiceIntent = ActiveTaskResultService.getIntent(application,
            result, appState.projectIdentifier)
        application.startService(startServiceIntent)
    }

}
