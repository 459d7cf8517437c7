/*
 * Repository connects the study server with Realm storage. Each server action is a PostParameters
 * object naming the action ("getStudyConfig", "getResults", "getStudyFile" and so on), sent
 * through PostRequest, and the answer is written into a Realm database or into app files. The core
 * Realm holds accounts, projects and sync queue items, while MyCapRealm supplies a separate Realm
 * per project identifier for config, tasks, results and calendar events. Setting up a project
 * means fetching its config, storing it with createOrUpdateConfigRealmFile, then downloading
 * PROMIS files for ".PROMIS" tasks; calendar events are later regenerated from the stored tasks.
 */
package org.telrizo.mycap.data

import android.app.Application
import android.content.Context

import io.realm.Realm

import java.io.File
import java.util.concurrent.Executors

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

import okio.buffer
import okio.sink

import org.telrizo.mycap.core.logging.ReleaseLogger
import org.telrizo.mycap.data.corerealm.Project
import org.telrizo.mycap.data.corerealm.SyncItem
import org.telrizo.mycap.data.projectrealm.CalendarEvent
import org.telrizo.mycap.data.projectrealm.config.Config
import org.telrizo.mycap.data.projectrealm.config.Task
import org.telrizo.mycap.data.projectrealm.config.ZeroDateTask
import org.telrizo.mycap.data.reponse.AccessKeyResponse
import org.telrizo.mycap.data.reponse.AuthenticateUserResponse
import org.telrizo.mycap.data.reponse.ConfigResponse
import org.telrizo.mycap.data.reponse.GetResultsResponse
import org.telrizo.mycap.data.reponse.QRResponse
import org.telrizo.mycap.data.reponse.ZeroDateResponse
import org.telrizo.mycap.data.utils.PayloadType
import org.telrizo.mycap.data.utils.Utils

import timber.log.Timber

class Repository(
    private val application: Application,
    private val postRequest: PostRequest,
    internal val myCapRealm: MyCapRealm
) {

    fun saveProjectInRealm(project: Project) {
        // The project Realm is read and closed before the core transaction opens, so the two
        // databases are never held open together here; a missing config leaves the title empty.
        val projectRealm = getNewProjectRealm(project.identifier)

        val title = projectRealm.use {
            it.configDao().getConfig()?.title
        }

        project.title = title ?: ""

        // One core transaction upserts the project, links it to its account, makes it current and
        // queues a ProjectPropertiesPayload sync item. If no account matches accountId, the
        // project and sync item are still saved but nothing is linked.
        myCapRealm.getRealmForCoreCloseable { coreRealm ->
            coreRealm.executeTransaction { realm ->
                val account = coreRealm.accountDao().getAccountForId(project.accountId)

                // Later steps use the managed copy returned here, not the unmanaged argument,
                // because only managed objects can be stored in the account's list.
                val copiedToRealm = realm.copyToRealmOrUpdate(project)
                val sameProjects = account?.projects?.filter { it.identifier == copiedToRealm.identifier }

                // Skips the add when a project with the same identifier is already listed, so
                // saving a project again does not duplicate it in the account.
                if (sameProjects.isNullOrEmpty()) account?.projects?.add(copiedToRealm)

                account?.currentProject = copiedToRealm

                coreRealm.insertOrUpdate(SyncItem().apply {
                    payloadType = PayloadType.ProjectPropertiesPayload
                    payloadIdentifier = copiedToRealm.identifier
                    projectIdentifier = copiedToRealm.identifier
                })
            }
        }

    }

    /**
     * Builds an unmanaged Project from the scanned QR data; nothing is persisted until
     * saveProjectInRealm.
     */
    fun buildProjectObject(accountId: String, accessKey: String, qrResponse: QRResponse): Project {
        val project = Project(accountId, qrResponse.studyCode)
        project.accessKey = accessKey
        project.endpoint = qrResponse.endpoint
        project.participantCode = qrResponse.participantCode
        return project
    }

    /**
     * Returns false only when the server gives no parsed response; a response without a file still
     * returns true with nothing restored.
     */
    suspend fun restoreResults(applicationContext: Context, project: Project): Boolean {
        return withContext(Dispatchers.IO) {
            val postParameters = PostParameters(project.endpoint,
                "getResults", project.accessKey)
            postParameters.projectCode = project.projectCode
            postParameters.participantCode = project.participantCode

            val resultResponse = postRequest.postRequest<GetResultsResponse>(postParameters)
            if (resultResponse != null) {
                val fileMap = resultResponse.data?.file
                val byteArray = fileMap?.toByteArray()
                if (byteArray != null) {
                    val resultsList = Utils.readResultsFromFile(applicationContext, byteArray)

                    // All restored results go in one transaction, and insertOrUpdate overwrites
                    // any local result with the same primary key.
                    getNewProjectRealm(project.identifier).use { projectRealm ->
                        projectRealm.executeTransaction {
                            resultsList.forEach { result ->
                                Timber.d("Restoring result %s", result.uuid)
                                projectRealm.insertOrUpdate(result)
                            }
                        }
                    }
                }
                true
            } else false
        }
    }

    /**
     * Replaces the stored config when none exists, when the stored version is lower, or when
     * forceUpdate is set. For example, stored version 3 with incoming 4 is replaced; incoming 3
     * returns false unless forced. A single-thread executor keeps the Realm open, the transaction
     * and the close on one thread, because Realm instances are confined to their thread. The
     * executor is shut down in finally even if the call throws.
     */
    suspend fun createOrUpdateConfigRealmFile(
        project: Project,
        config: Config,
        forceUpdate: Boolean = false): Boolean {
        val service = Executors.newSingleThreadExecutor()

        return try { withContext(service.asCoroutineDispatcher()) {
            getNewProjectRealm(project.identifier).use { projectRealm ->
                val realmConfig = projectRealm.configDao().getConfig()
                return@withContext try {
                    if (realmConfig == null || realmConfig.version < config.version || forceUpdate) {
                        projectRealm.executeTransaction {
                            // Old zero-date tasks and the old config graph are removed before the
                            // insert, so nothing from the previous version stays behind.
                            projectRealm.delete(ZeroDateTask::class.java)
                            realmConfig?.cascadeDeleteFromRealm()
                            it.insertOrUpdate(config)
                        }

                        true
                    } else {
                        // No need to update.
                        false
                    }
                } catch (ex: Exception) {
                    // Any failure during the transaction is logged and reported as false, the same
                    // result as "no update needed".
                    Timber.tag(ReleaseLogger.CRASHLYTICS_TAG).e(ex, "Update Exception")
                    false
                }
            }
        } } finally {
            service.shutdown()
        }
    }

    /**
     * For each task, the form and calibration downloads run at the same time; both are awaited
     * before the next task starts, so tasks are handled one at a time.
     */
    private suspend fun updateFilesForPromisTasks(project: Project, promisTasks: List<Task>) {
        for (task in promisTasks) {
            val oid = task.extendedConfig?.promisExtendedConfig?.oid
            val fileName = oid + ".json"

            val getPromisFormDeferred = getPromisTaskFile(
                project,
                fileName,
                ".PromisForm"
            )
            val getPromisCalibrationDeferred = getPromisTaskFile(
                project,
                fileName,
                ".PromisCalibration"
            )

            getPromisFormDeferred.await()
            getPromisCalibrationDeferred.await()
        }
    }

    /**
     * Runs in GlobalScope, so the download is not cancelled with the caller's coroutine. The file
     * is saved as filename plus type, for example oid "123" with ".PromisForm" gives
     * "123.json.PromisForm" in the PROMIS directory, and an existing file is overwritten. A failed
     * HTTP status is only logged, and the Deferred still completes normally.
     */
    private fun getPromisTaskFile(
        project: Project,
        filename: String,
        type: String): Deferred<Unit?> =

        GlobalScope.async {
            val promisFormParameters = PostParameters(project.endpoint,"getStudyFile",
                project.accessKey)
            promisFormParameters.projectCode = project.projectCode
            promisFormParameters.fileName = filename
            promisFormParameters.filCategory = type

            val promisFormResponse = postRequest.postRequest(promisFormParameters)
            if (promisFormResponse.isSuccessful) {
                promisFormResponse.body()?.use { responseBody ->
                    val promisFilePath = Utils.getPromisFilePath(application)
                    val promisFormCache =
                        File(promisFilePath, filename + type)
                    // The name comes from server config, so the resolved path is checked to stay
                    // inside the PROMIS directory before anything is written.
                    if (isInsideDirectory(File(promisFilePath.toString()), promisFormCache)) {
                        promisFormCache.sink().buffer().use { sink ->
                            sink.writeAll(responseBody.source())
                            Unit
                        }
                    } else {
                        Timber.e("Invalid PROMIS file name %s", filename + type)
                    }
                }
            } else Timber.e("Response error %s", promisFormResponse)
        }

    /**
     * Canonical paths resolve ".." segments and symbolic links before the comparison. The
     * separator is appended so that a directory "/x/promis" does not match a file "/x/promis2/a";
     * only paths beneath "/x/promis/" pass.
     */
    private fun isInsideDirectory(directory: File, file: File): Boolean {
        val directoryPath = directory.canonicalPath
        val prefix = if (directoryPath.endsWith(File.separator)) directoryPath
        else directoryPath + File.separator
        return file.canonicalPath.startsWith(prefix)
    }

    /**
     * The access key request is the only call here made without an access key, since it is what
     * obtains one.
     */
    fun getAccessKey(endpoint: String): AccessKeyResponse? {
        val parameters = PostParameters(endpoint, "getAccessKey")
        return postRequest.postRequest<AccessKeyResponse>(parameters)
    }

    /**
     * Returns null when PostRequest gives no parsed response; callers must handle that case.
     */
    fun getZeroDate(project: Project): ZeroDateResponse? {
        val parameters = PostParameters(project.endpoint, "getUserZeroDate", project.accessKey)
        parameters.projectCode = project.projectCode
        parameters.participantCode = project.participantCode
        return postRequest.postRequest<ZeroDateResponse>(parameters)
    }

    fun markZeroDateTaskComplete(projectId: String) {
        val projectRealm = getNewProjectRealm(projectId)
        projectRealm.use { instance ->
            instance.configDao().markZeroDateTaskComplete()
        }
    }

    fun authenticateUser(project: Project): AuthenticateUserResponse? {
        val parameters = PostParameters(project.endpoint, "authenticateParticipant",
            project.accessKey)
        parameters.projectCode = project.projectCode
        parameters.participantCode = project.participantCode
        return postRequest.postRequest<AuthenticateUserResponse>(parameters)
    }

    /**
     * PROMIS files are downloaded only when the stored config was actually replaced; if the stored
     * version is already current, this returns false and downloads nothing.
     */
    suspend fun updateProjectConfig(project: Project): Boolean {
        return withContext(Dispatchers.IO) {
            val parameters = PostParameters(project.endpoint, "getStudyConfig",
                project.accessKey)
            parameters.projectCode = project.projectCode
            val config = postRequest.postRequest<ConfigResponse>(parameters)?.data
            return@withContext if (config != null) {
                val result = createOrUpdateConfigRealmFile(project, config)
                if (result) {
                    val promisTasks = config.tasks.filter { task ->
                        task.format == ".PROMIS"
                    }
                    if (promisTasks.isNotEmpty()) {
                        updateFilesForPromisTasks(project, promisTasks)
                    }
                    true
                } else false
            } else false
        }
    }

    /**
     * Unlike updateProjectConfig, this forces the replacement, ignores its result and always
     * fetches PROMIS files. It returns true whenever the server sent a config.
     */
    suspend fun createProjectConfig(project: Project): Boolean {
        return withContext(Dispatchers.IO) {
            val parameters = PostParameters(project.endpoint, "getStudyConfig",
                project.accessKey)
            parameters.projectCode = project.projectCode
            val config = postRequest.postRequest<ConfigResponse>(parameters)?.data
            return@withContext if (config != null) {
                createOrUpdateConfigRealmFile(project, config, true)

                val promisTasks = config.tasks.filter { task ->
                    task.format == ".PROMIS"
                }
                if (promisTasks.isNotEmpty()) {
                    updateFilesForPromisTasks(project, promisTasks)
                }
                true
            } else false
        }
    }

    /**
     * Writes the response to "<project identifier>.zip" in filesDir, replacing any earlier file,
     * then unzips it. The Deferred resolves to null when the response has no body; it also runs in
     * GlobalScope.
     */
    fun getImageFilesAndSaveAsync(
        filesDir: File,
        project: Project): Deferred<Unit?> {

        return GlobalScope.async {
            val parameters = PostParameters(project.endpoint, "getStudyImages",
                project.accessKey)
            parameters.projectCode = project.projectCode

            val responseBody = postRequest.postRequest(parameters).body()
            if (responseBody != null) {
                val imageFiles = File(filesDir, project.identifier + ".zip")
                imageFiles.sink().buffer().use { sink -> responseBody.use { sink.writeAll(it.source()) } }
                Timber.d("-----Created image files ----- %s", unzip(imageFiles))
            } else null
        }
    }

    /**
     * Returns false when an enabled zero-date task exists but the project has no zero date yet,
     * because schedules may depend on that date. It also returns false when the task query returns
     * null or EventGenerationException is thrown. Any other exception propagates.
     */
    fun generateCalendarEventsForTasks(project: Project): Boolean {
        getNewProjectRealm(project.identifier).use { localRealm ->
            val zeroDateTask = localRealm.where(ZeroDateTask::class.java).findFirst()
            if ((zeroDateTask != null && zeroDateTask.enabled) && project.zeroDate == null) return false

            val activeTasks = localRealm.taskDao().getAllNonActiveTasks()
            if (activeTasks == null) return false

            // EventGenerator is built before anything is deleted, so a generation failure leaves
            // the existing events untouched.
            try {
                val eventGenerator = EventGenerator(
                    activeTasks,
                    project.zeroDate,
                    project.joinDate,
                    localRealm.resultDao()
                )

                //Delete all incomplete (scheduled) events
                localRealm.executeTransaction {
                    // Only incomplete events are deleted; completed events stay, and their results
                    // are reused by the loop below.
                    localRealm.where(CalendarEvent::class.java)
                        .equalTo("completed", false)
                        .findAll()
                        .deleteAllFromRealm()
                }

                //Insert new events with their corresponding results
                eventGenerator.calendarEvents.forEach { calendarEvent ->
                    val oldEvent = localRealm.where(CalendarEvent::class.java)
                        .equalTo("identifier", calendarEvent.identifier)
                        .findFirst()

                    // A regenerated event with the same identifier as a kept completed event takes
                    // that event's result, so insertOrUpdate does not drop the result when it
                    // overwrites the row.
                    if (oldEvent != null) calendarEvent.result = oldEvent.result

                    // Each event is inserted in its own transaction, so a failure partway leaves
                    // the earlier inserts committed.
                    localRealm.executeTransaction { realm ->
                        Timber.d("Inserting event with task ${calendarEvent.task?.identifier}")
                        realm.insertOrUpdate(calendarEvent)
                    }
                }
            } catch (ex: EventGenerationException) {
                Timber.e(ex)
                return false
            }

            return true
        }
    }

    /**
     * Each call opens a new instance that the caller must close, as useCoreRealm and the use
     * blocks elsewhere do.
     */
    fun getNewCoreRealm(): Realm {
        return myCapRealm.getRealmForCore()
    }

    /**
     * Returns a new instance for that project's Realm; every caller in this class closes it
     * through use.
     */
    fun getNewProjectRealm(projectIdentifier: String): Realm {
        return myCapRealm.getProjectRealm(projectIdentifier)
    }

    /**
     * Performs an action on the core realm which will be closed immediately following the block execution.
     * @param block The action to perform on core realm.
     */
    inline fun useCoreRealm(block: (realm: Realm) -> Unit) {
        val coreRealm = getNewCoreRealm()
        block.invoke(coreRealm)
        coreRealm.close()
    }

}
