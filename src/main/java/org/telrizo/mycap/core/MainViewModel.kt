/*
 * Holds the app's core Realm, the selected project's Realm and the background job schedule behind
 * a screen, and reports project setup and refresh progress through LiveData. When the view model
 * is built it schedules the periodic full sync and the daily notification. It then follows
 * AppState's selected project: each new identifier reopens the project Realm and moves
 * linksLiveData onto that project's links. It also watches unsynced sync items and gives each
 * newly inserted one a one-time worker. setUpProject turns a scanned QR payload into a saved
 * project, and checkForProjectConfigUpdate refreshes stored projects; onCleared releases the
 * observer, listeners and both Realms.
 */
package org.telrizo.mycap.core

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.google.gson.JsonSyntaxException
import io.realm.Realm
import io.realm.RealmResults
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.telrizo.mycap.R
import org.telrizo.mycap.core.syncqueue.DailyNotificationWorker
import org.telrizo.mycap.core.syncqueue.FullSyncWorker
import org.telrizo.mycap.core.syncqueue.SyncItemWorker
import org.telrizo.mycap.data.MessageRepository
import org.telrizo.mycap.data.MyCapOkHttp
import org.telrizo.mycap.data.Repository
import org.telrizo.mycap.data.accountDao
import org.telrizo.mycap.data.calendarEventsDao
import org.telrizo.mycap.data.configDao
import org.telrizo.mycap.data.corerealm.Account
import org.telrizo.mycap.data.corerealm.SyncItem
import org.telrizo.mycap.data.projectDao
import org.telrizo.mycap.data.projectrealm.CalendarEvent
import org.telrizo.mycap.data.projectrealm.config.Link
import org.telrizo.mycap.data.reponse.AccessKeyResponse
import org.telrizo.mycap.data.reponse.QRResponse
import org.telrizo.mycap.data.reponse.RedcapQrResponse
import org.telrizo.mycap.data.syncItemDao
import org.telrizo.mycap.data.utils.ConfigLoadingState
import timber.log.Timber

/**
 * The caller supplies the Application, AppState and both repositories; the view model opens its
 * own Realms and closes them in onCleared.
 */
class MainViewModel(
    private val application: Application,
    val appState: AppState,
    internal val repository: Repository,
    private val messageRepository: MessageRepository
) : ViewModel() {

    /**
     * Stays open for the whole life of the view model and is closed in onCleared; accountDao and
     * the syncItems query both read from it.
     */
    private val coreRealm: Realm = repository.getNewCoreRealm()
    private val accountDao = accountDao(coreRealm)

    /**
     * Remembers which LiveData is attached to linksLiveData, so the observer can detach that exact
     * object before it switches project. Starts as an empty MutableLiveData with no value.
     */
    internal var currentLinksLiveData: LiveData<List<Link>> = MutableLiveData<List<Link>>()
    /**
     * A stable object the UI can observe; only its source changes when the project changes.
     */
    var linksLiveData: MediatorLiveData<List<Link>> = MediatorLiveData()
    /**
     * Null until the first non-null project identifier arrives; replaced on each change and closed
     * in onCleared.
     */
    internal var projectRealm: Realm? = null

    private val projectIdentifierObserver = Observer<String?>{ projectIdentifier ->
        if(projectIdentifier == null) return@Observer
        // The old project Realm is closed before a new one is opened, so at most one is held at a
        // time.
        projectRealm?.close()
        projectRealm = repository.getNewProjectRealm(projectIdentifier)
        // Sources are removed by object reference, so this must run before currentLinksLiveData is
        // overwritten, or the old project's links would keep reaching linksLiveData.
        linksLiveData.removeSource(currentLinksLiveData)
        // If getLinksAsync yields null, the previous source object is kept and attached again.
        configDao(projectRealm!!).getLinksAsync()?.let {
            currentLinksLiveData = it
        }
        linksLiveData.addSource(currentLinksLiveData){
            linksLiveData.value = it
        }
    }
    /**
     * Posted from background coroutines. Each run of setUpProject or a config refresh posts Active
     * first and then one final state.
     */
    val projectInitStatus = MutableLiveData<ConfigLoadingState>()
    /**
     * Property initializers run in declaration order, so accountDao already exists here. If no
     * current account is stored, the legacy single account is created.
     */
    var currentAccount: Account? = accountDao.getCurrentAccount() ?: createAccountForLegacy()
    /**
     * Kept as a field so the query result, and the change listener on it, stay alive until
     * onCleared.
     */
    private val syncItems: RealmResults<SyncItem>

    init {

        val workPeriodicRequest = FullSyncWorker.createPeriodicWorker()
        // With KEEP, an existing periodic full sync keeps its schedule when another view model is
        // created.
        WorkManager.getInstance(application).enqueueUniquePeriodicWork(FullSyncWorker.FULL_SYNC_ID, ExistingPeriodicWorkPolicy.KEEP, workPeriodicRequest)

        val workRequest = DailyNotificationWorker.createDailyNotificationWorker()
        // With REPLACE, each new view model restarts the daily notification job.
        WorkManager.getInstance(application).enqueueUniqueWork("daily_notification_worker", ExistingWorkPolicy.REPLACE, workRequest)

        // observeForever is not tied to a lifecycle, so onCleared must remove this observer. If a
        // project is already selected, the observer runs right away with that value.
        appState.selectedProjectLiveData.observeForever(projectIdentifierObserver)
        syncItems = syncItemDao(coreRealm).getAllUnSynced()
        // Only insertions are handled. Their indices point into the updated results, so if items
        // land at positions 0 and 4, each of those two identifiers goes once to onChangeSyncItem.
        syncItems.addChangeListener { results, changeSet ->
            changeSet.insertions.forEach {
                results[it]?.let {
                    onChangeSyncItem(it.identifier)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Listeners are removed before coreRealm is closed, because syncItems belongs to that
        // Realm.
        syncItems.removeAllChangeListeners()
        coreRealm.close()
        projectRealm?.close()
        appState.selectedProjectLiveData.removeObserver(projectIdentifierObserver)
    }

    /**
     * Runs inside an async transaction on a background Realm. The flag is set in the same
     * transaction that enqueues the worker, so later notifications for an item that was already
     * committed add no second worker.
     */
    private fun onChangeSyncItem(syncItemIdentifier: String){
        coreRealm.executeTransactionAsync{
            syncItemDao(it).getByIdentifier(syncItemIdentifier)?.let { syncItem ->
                if(!syncItem.isAddedToWorkManager){
                    val oneTimeWorker = SyncItemWorker.createOneTimeWorker(syncItemIdentifier)
                    WorkManager.getInstance().enqueue(oneTimeWorker)
                    syncItem.isAddedToWorkManager = true
                }
            }
        }
    }

    fun checkForProjectConfigUpdate(){
        GlobalScope.launch {
            // copyFromRealm gives unmanaged projects, so they stay usable after the temporary
            // Realm is closed. Changes such as zeroDate affect only these copies unless a
            // repository call saves them.
            val tempCoreRealm = repository.getNewCoreRealm()
            val projectList =  tempCoreRealm.copyFromRealm(projectDao(tempCoreRealm).getAllProjects())
            tempCoreRealm.close()
            projectList?.let {
                messageRepository.updateTokenForProject(it)
                for (project in it) {
                    // Token update, topic subscription and message refresh happen for every
                    // project. Images, zero date and calendar events are redone only when
                    // updateProjectConfig returns true.
                    val isConfigUpdateRequired: Boolean = repository.updateProjectConfig(project)
                    messageRepository.subscribeToTopic(project.projectCode)
                    messageRepository.refreshMessage(project.identifier)
                    if (isConfigUpdateRequired) {
                        val baseDirectory = application.filesDir
                        // The image download is started here but not awaited, unlike in
                        // setUpProject.
                        repository.getImageFilesAndSaveAsync(baseDirectory, project)
                        projectInitStatus.postValue(ConfigLoadingState.Active)
                        // A zero date from the server replaces the local one only when it is
                        // non-null; the task is then marked complete.
                        val zeroDateServer = repository.getZeroDate(project)?.data?.zeroDate
                        if (zeroDateServer!=null) {
                            Timber.d("Got this zerodate from server %s", zeroDateServer)
                            project.zeroDate = zeroDateServer
                            repository.markZeroDateTaskComplete(project.identifier)
                        }
                        // Existing events are cleared first so that regenerating them does not
                        // leave old entries beside the new ones.
                        deleteAllCalendarEventsFromRealm(project.identifier)
                        repository.generateCalendarEventsForTasks(project)
                        projectInitStatus.postValue(ConfigLoadingState.Finished(project.identifier))
                    }
                }
            }
        }
    }

    /**
     * Deletes every CalendarEvent in the project's Realm on the IO dispatcher. use closes that
     * Realm even if the transaction throws, and executeTransaction rolls back on an exception.
     */
    internal suspend fun deleteAllCalendarEventsFromRealm(projectIdentifier: String) {
        withContext(Dispatchers.IO) {
            repository.getNewProjectRealm(projectIdentifier)
                .use { tempRealm ->
                    tempRealm.executeTransaction { bgRealm ->
                        bgRealm.delete(CalendarEvent::class.java)
                    }
                }
        }
    }

    /**
     * Needs currentAccount and its currentProject to be non-null, or it throws on the calling
     * thread. Does nothing when the identifier is already the current project.
     */
    fun updateSelectedProject(projectIdentifier: String) {

        // Only the uuid is captured, because the managed account is looked up again on the
        // transaction's own Realm.
        val currentAccountId = currentAccount!!.uuid
        val project = currentAccount!!.currentProject!!
        if(project.identifier != projectIdentifier){
            coreRealm.executeTransactionAsync {
                val account = accountDao(it).getAccountForId(currentAccountId)
                // A missing project or account throws inside the transaction, which cancels it, so
                // nothing changes and no identifier is posted.
                val postedProject = projectDao(it).getProjectByIdentifier(projectIdentifier) ?: throw NullPointerException()
                account ?: throw NullPointerException()
                account.currentProject = postedProject
                appState.selectedProjectLiveData.postValue(projectIdentifier)
            }
        }

    }

    fun setCurrentProjectIdentifier(identifier: String) {
        // Uses setValue, so it must be called on the main thread; the project observer runs at
        // once.
        appState.selectedProjectLiveData.value = identifier
    }

    fun getAccountForId(accountId: String) = accountDao.getAccountForId(accountId)

    /**
     * Async write; if no account has that id, nothing is stored.
     */
    fun savePassCodeForAccount(accountId: String, passCode: String) {
        coreRealm.executeTransactionAsync{
            accountDao(it).getAccountForId(accountId)?.passCode = passCode
        }
    }

    fun updatePassCodeForCurrentAccount(passCode: String) {
        savePassCodeForAccount(currentAccount!!.uuid, passCode)
    }

    fun getAccountsList(): List<Account> {
        return accountDao.getAccountsList()
    }

    /**
     * Also called while currentAccount is first initialized.
     */
    fun createAccountForLegacy() = accountDao.createAccount("LEGACY_SINGLE_ACCOUNT")

    /**
     * The image load runs on the IO dispatcher, so the blocking get() call stays off the caller's
     * thread.
     */
    suspend fun loadBitmap(icon: File): Bitmap? = withContext(Dispatchers.IO){
        return@withContext  MyCapPicasso.getInstance(application).load(icon).get()
    }

    fun setUpProject(data: String?) {

        // The uuid is read on the calling thread before the coroutine starts. A null
        // currentAccount throws here.
        val accountId = currentAccount!!.uuid
        GlobalScope.launch {
            projectInitStatus.postValue(ConfigLoadingState.Active)
            // The connectivity check sits outside the try, so only the later steps fall under the
            // general catch.
            if(!isConnectedToInternet(application)) {
                projectInitStatus.postValue(ConfigLoadingState.NotConnected)
                return@launch
            }
            try {
                if (data == null) {
                    projectInitStatus.postValue(ConfigLoadingState.QRError.NoData)
                    return@launch
                }
                val qrResponse: QRResponse? = try {
                    MyCapOkHttp.gson.fromJson(data, QRResponse::class.java)
                } catch (e: JsonSyntaxException) {
                    projectInitStatus.postValue(ConfigLoadingState.QRError.DoesNotContainJSON)
                    return@launch
                }
                // Parse the response for the project details
                if (qrResponse?.endpoint == null) {
                    Timber.e("Unable to parse Qr response %s", data)
                    // A payload without an endpoint is parsed again as a RedcapQrResponse. A
                    // non-null result leads to the REDCapMobileApp state; otherwise
                    // MissingRequiredElements is posted.
                    val redCapMobileAppResponse = MyCapOkHttp.gson.fromJson(data, RedcapQrResponse::class.java)
                    if(redCapMobileAppResponse != null){
                        projectInitStatus.postValue(ConfigLoadingState.QRError.REDCapMobileApp)
                    }else{
                        projectInitStatus.postValue(ConfigLoadingState.QRError.MissingRequiredElements)
                    }
                    return@launch
                }

                Timber.d("Url %s",qrResponse)

                // Get the access key
                val accessKeyResponse: AccessKeyResponse? = repository.getAccessKey(qrResponse.endpoint)
                val accessKey = accessKeyResponse?.data?.accessKey
                // A missing response or key gives the plain server error. A response with success
                // false adds the key text to the message.
                if (accessKeyResponse == null || accessKey == null) {
                    Timber.e("Unable to get AccessKey")
                    projectInitStatus.postValue(
                        ConfigLoadingState.Error(application.getString(R.string.error_communicating_with_the_server)))
                    return@launch
                } else if (!accessKeyResponse.success) { // if there was an error requesting the accessKey
                    projectInitStatus.postValue(
                        ConfigLoadingState.Error(application.getString(R.string.error_communicating_with_the_server) + " " + accessKey))
                    return@launch
                }

                var project = repository.buildProjectObject(accountId, accessKey, qrResponse)
                // A project with the same identifier whose onboarding is unfinished is selected
                // again and reported Finished, so onboarding can resume. A completed one is
                // rejected as already existing. use closes this Realm when return@launch exits.
                repository.getNewCoreRealm().use { realm ->
                    val daoProject = projectDao(realm).getProjectByIdentifier(project.identifier)
                    if (daoProject != null) {
                        if (!daoProject.isOnboardingComplete) {
                            appState.selectedProjectLiveData.postValue(daoProject.identifier)
                            projectInitStatus.postValue(ConfigLoadingState.Finished(daoProject.identifier))
                        } else {
                            projectInitStatus.postValue(
                                ConfigLoadingState.Error(application.getString(R.string.project_already_exists)))
                        }
                        return@launch
                    }
                }

                // Validate that the current user exists on this backend server
                val userResponse = repository.authenticateUser(project)
                if (userResponse == null || !userResponse.success) {
                    Timber.e("Unable to authenticate user")
                    projectInitStatus.postValue(ConfigLoadingState.Error(application.getString(R.string.user_not_found)))
                    return@launch
                }

                // Get all the image files for the config
                val baseDirectory = application.filesDir
                // The image download starts before the config request and is awaited after it, so
                // the two overlap. The await also runs when the config fails.
                val imageDownloadCompletedDeferred = repository.getImageFilesAndSaveAsync(baseDirectory, project)

                // Now get the projects configuration
                val configSuccess: Boolean = repository.createProjectConfig(project)
                imageDownloadCompletedDeferred.await()
                if (!configSuccess) {
                    Timber.e("Unable to get Config")
                    projectInitStatus.postValue(ConfigLoadingState.Error(application.getString(R.string.server_error_valid_project_configuration)))
                    return@launch
                }

                Timber.d("saving project in realm")
                Timber.d("Generating events project in realm")
                // Same zero-date handling as in checkForProjectConfigUpdate.
                val zeroDateServer = repository.getZeroDate(project)?.data?.zeroDate
                if(zeroDateServer!=null){
                    Timber.d("Got this zerodate from server %s",zeroDateServer)
                    project.zeroDate = zeroDateServer
                    repository.markZeroDateTaskComplete(project.identifier)
                }

                // The join date is the device's current time at setup.
                project.joinDate = Calendar.getInstance().time
                repository.restoreResults(application, project)
                Timber.d("Restored results ")
                messageRepository.updateTokenForProject(listOf(project))
                Timber.d("updateTokenForProject results ")
                messageRepository.subscribeToTopic(project.projectCode)
                Timber.d("subscribeToTopic results ")
                // Calendar events are generated, and the project selected, before
                // saveProjectInRealm is called.
                val generateEventsResult = repository.generateCalendarEventsForTasks(project)
                appState.selectedProjectLiveData.postValue(project.identifier)
                repository.saveProjectInRealm(project)

                Timber.d("-----Initial config update done events generated $generateEventsResult-----")
                projectInitStatus.postValue(ConfigLoadingState.Finished(project.identifier))


            } catch (e: Exception) {
                // Any exception from a later step ends with an Error that carries no message.
                Timber.e(e)
                projectInitStatus.postValue(ConfigLoadingState.Error())
            }
        }
    }

    private fun getCalendarEvenFromId(calendarEventId: String) : CalendarEvent? {
        // Needs projectRealm, which the project observer opens; it throws while no project has
        // been selected.
        return calendarEventsDao(projectRealm!!).getByIdentifier(calendarEventId)
    }
}
