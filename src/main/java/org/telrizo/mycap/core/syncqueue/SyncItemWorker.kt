/*
 * Sends one queued sync item to the server as a WorkManager job, finding it by the id in the job's
 * input data. createOneTimeWorker builds that job with the id and a connected-network constraint.
 * doWork loads the item from the core Realm, opens the project's own Realm, and passes the payload
 * to PayloadSyncer according to its type. If that succeeds, the item is deleted. Otherwise its try
 * count goes up and it is marked as not added to WorkManager, so it can be scheduled again.
 */
package org.telrizo.mycap.core.syncqueue

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.telrizo.mycap.data.MyCapRealm
import org.telrizo.mycap.data.projectDao
import org.telrizo.mycap.data.syncItemDao
import org.telrizo.mycap.data.utils.PayloadType
import timber.log.Timber

class SyncItemWorker(context: Context, workerParams: WorkerParameters) :
        Worker(context, workerParams), KoinComponent {
    private val payloadSyncer: PayloadSyncer by inject()
    private val myCapRealm: MyCapRealm by inject()

    override fun doWork(): Result {
        // Without an id nothing can be looked up, so the method falls through to a plain failure.
        val workTag = inputData.getString(SYNC_ID)
        if (workTag != null) {
            // Stays failure when no sync item has this id.
            var result: Result = Result.failure()
            Timber.d("--------Doing work for SyncItem %s", workTag)
            myCapRealm.getRealmForCoreCloseable { realm ->
                val syncItem = realm.syncItemDao().getByIdentifier(workTag)
                if (syncItem != null) {
                    // The !! expects the item's project to be stored; if it is missing, this
                    // throws.
                    val project = realm.projectDao().getProjectByIdentifier(syncItem.projectIdentifier)!!
                    val realmManager = myCapRealm.getProjectRealm(syncItem.projectIdentifier)

                    // use closes the project Realm once the sync and the item update finish.
                    realmManager.use {
                        result =
                                when (syncItem.payloadType) {
                                    PayloadType.ResultPayload -> payloadSyncer.syncResult(
                                            realmManager,
                                            project,
                                            syncItem.payloadIdentifier
                                    )
                                    PayloadType.ProjectPropertiesPayload ->
                                        payloadSyncer.syncProjectProperties(
                                                project
                                        )
                                    else -> {
                                        // Unknown payload types count as failures and go through
                                        // the same retry bookkeeping below.
                                        Result.failure()
                                    }
                                }
                        // Deleting or changing the item needs a write transaction on the core
                        // Realm it came from.
                        realm.executeTransaction {
                            when (result) {
                                is Result.Success -> {
                                    syncItem.deleteFromRealm()
                                }
                                else -> {
                                    Timber.d("Sync Item failed adding it back to be synced ")
                                    syncItem.syncTryCount += 1
                                    // The worker still returns failure, not retry; rescheduling
                                    // rests on this flag being cleared.
                                    syncItem.isAddedToWorkManager = false
                                }
                            }
                        }
                    }
                }
            }
            return result
        }



        return Result.failure()
    }

    companion object {
        const val SYNC_ID = "sync_id"
        fun createOneTimeWorker(syncId: String): OneTimeWorkRequest {
            // Only the id is passed, and the worker reads the item fresh from Realm when it runs.
            val inputData = Data.Builder().apply { putString(SYNC_ID, syncId) }.build()
            val myConstraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            return OneTimeWorkRequest.Builder(SyncItemWorker::class.java)
                    .setInputData(inputData)
                    .setConstraints(myConstraints)
                    .build()
        }
    }
}
