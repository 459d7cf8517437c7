/*
 * Uploads queued sync items from the core realm once a day whenever the device has a network
 * connection. Each eligible item is matched to its project, and its payload is sent by
 * PayloadSyncer inside that project's realm. The item's outcome is then written back in a core
 * realm transaction. A successful item is deleted, and a failed one has its retry count raised so
 * it is skipped once that count reaches five.
 */
package org.telrizo.mycap.core.syncqueue

import android.content.Context

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters

import java.util.concurrent.TimeUnit

import org.koin.core.KoinComponent
import org.telrizo.mycap.core.logging.ReleaseLogger
import org.telrizo.mycap.data.MyCapRealm
import org.telrizo.mycap.data.corerealm.SyncItem
import org.telrizo.mycap.data.projectDao
import org.telrizo.mycap.data.syncItemDao
import org.telrizo.mycap.data.utils.PayloadType

import timber.log.Timber

class FullSyncWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams), KoinComponent {
    companion object {
        /**
         * Repeats every 24 hours, and each run waits until the network is connected.
         */
        fun createPeriodicWorker(): PeriodicWorkRequest {
            val constraints =
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            return PeriodicWorkRequest.Builder(
                FullSyncWorker::class.java, 24,
                TimeUnit.HOURS
            )
                .setConstraints(constraints).build()
        }

        const val FULL_SYNC_ID = "full_sync_id"

    }

    /**
     * Both dependencies come from Koin and are resolved only on first use inside doWork.
     */
    private val myCapRealm: MyCapRealm by lazy {
        getKoin().rootScope.get<MyCapRealm>()
    }

    private val payloadSyncer: PayloadSyncer by lazy {
        getKoin().rootScope.get<PayloadSyncer>()
    }

    override fun doWork(): Result {
        // Stays failure if no item is processed, for example when the queue is empty.
        var returnResult: Result = Result.failure()
        Timber.d("--------Doing Full sync work for SyncItem %s", "")

        // Items already handed to WorkManager, or tried five or more times, are skipped.
        myCapRealm.getRealmForCoreCloseable { coreRealm ->
            syncItemDao(coreRealm).getAll().forEach { item: SyncItem ->
                //Check if Item is already added to work manager and is not with Run max Count
                if (!item.isAddedToWorkManager && item.syncTryCount < 5) {
                    val projectId = item.projectIdentifier
                    val project = projectId.let {
                        // When no project matches the identifier, the item is left unchanged and
                        // will be seen again next run.
                        projectDao(coreRealm).getProjectByIdentifier(it)
                    }
                    if (project != null) {
                        val projectRealm = myCapRealm.getProjectRealm(projectId)
                        projectRealm.use { realm ->
                            val results: Result = if (item.payloadType != null) {
                                // Only result and project-properties payloads can be sent; a null
                                // or any other type is treated as a failure and uses up one retry.
                                when (item.payloadType) {
                                    PayloadType.ResultPayload -> {
                                        payloadSyncer.syncResult(
                                            realm, project,
                                            item.payloadIdentifier
                                        )
                                    }
                                    PayloadType.ProjectPropertiesPayload -> {
                                        payloadSyncer.syncProjectProperties(project)
                                    }
                                    else -> {
                                        Result.failure()
                                    }
                                }
                            } else {
                                Result.failure()
                            }
                            // The item belongs to the core realm, so it can be deleted or changed
                            // only inside a transaction on that realm.
                            coreRealm.executeTransaction {
                                when (results) {
                                    is Result.Success -> {
                                        item.deleteFromRealm()
                                    }
                                    else -> {
                                        //Add it back to Work manager
                                        Timber.d("Sync Item failed adding it back to be synced ")
                                        // An item failing at count 4 moves to 5 and, from then on,
                                        // falls into the branch below instead of being retried.
                                        item.syncTryCount++
                                        item.isAddedToWorkManager = false
                                    }
                                }
                            }
                            // Each processed item overwrites this, so the worker reports the
                            // outcome of the last item handled, not of all items.
                            returnResult = results
                        }

                    }
                } else if (item.syncTryCount >= 5) {
                    // These items are only logged and stay in the store, so they are logged again
                    // on every run.
                    Timber.tag(ReleaseLogger.CRASHLYTICS_TAG).d("Sync item Count more than 5, This item will be discarded")
                }


            }
        }

        // A failure result reaches WorkManager only from the last processed item; earlier failures
        // are already recorded through retry counts.
        return returnResult
    }
}
