/*
 * Shows a short loading screen while the account's current project is changed in the core Realm,
 * optionally removes another project's record and Realm files, and then restarts MainActivity.
 * onCreate reads the intent extras. onStart opens the core Realm and a fresh Job, then launches on
 * the main thread: the account update runs alongside the title and logo loading and a three-step
 * progress animation, and any deletion starts only after the animation. onStop closes that Realm
 * and cancels the Job. The companion holds the intent keys, the launcher and IO-bound Realm
 * helpers, and each helper opens and closes its own Realm.
 */
package org.telrizo.mycap.core

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import io.realm.Realm
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoin
import org.telrizo.mycap.R
import org.telrizo.mycap.data.MyCapRealm
import org.telrizo.mycap.data.accountDao
import org.telrizo.mycap.data.configDao
import org.telrizo.mycap.data.projectDao
import org.telrizo.mycap.data.corerealm.Project
import org.telrizo.mycap.data.utils.Utils
import timber.log.Timber

class ProjectChangeActivity : AppCompatActivity(), CoroutineScope {

    @Transient
    val myCapRealm = getKoin().rootScope.get<MyCapRealm>()

    @Transient
    val imageLoader = this.getKoin().rootScope.get<ImageLoader>()

    @Transient
    val appState: AppState = this.getKoin().rootScope.get<AppState>()

    lateinit var coreRealm: Realm

    lateinit var accountId: String

    var projectId: String? = null

    var deleteProjectId: String? = null

    /**
     * Created in onStart and cancelled in onStop; coroutineContext reads it, so launching before
     * onStart would throw UninitializedPropertyAccessException.
     */
    private lateinit var uiJob: Job

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + uiJob

    lateinit var project: Project

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_change)
        // A null projectId is allowed and later clears the account's current project; the extras!!
        // calls rely on startActivity always putting these keys.
        this.projectId = intent.extras!!.getString(PROJECT_ID)
        this.accountId = intent.extras!!.getString(ACCOUNT_ID)!!
        this.deleteProjectId = intent.extras!!.getString(DELETE_PROJECT_ID)
    }

    override fun onStart() {
        super.onStart()
        uiJob = Job()
        coreRealm = myCapRealm.getRealmForCore()
        launch {
            // Start update async
            val projectUpdate = async { updateSelectedProject(myCapRealm, this@ProjectChangeActivity.accountId, this@ProjectChangeActivity.projectId) }
            // Load the project and set the title.
            this@ProjectChangeActivity.projectId?.let {
                // Throws if the identifier has no project in the core Realm.
                project = projectDao(coreRealm).getProjectByIdentifier(it)!!
                findViewById<TextView>(R.id.pageTitle).text = this@ProjectChangeActivity.project.title

                // set logo
                launch {
                    // This child coroutine is not awaited before finish(), so cancelling uiJob in
                    // onStop stops it if it is still running.
                    val logoImageFile = getLogoImageFileForProject(application, myCapRealm, it)
                    logoImageFile?.let {
                        imageLoader.loader.load(it).into(findViewById<ImageView>(R.id.projectImage))
                    }
                }
            }

            val loadingProgressAsync = async {
                // Sets progress to 30, 60 and 90 one second apart, so the screen stays up at least
                // three seconds.
                for (i in 1..3) {
                    findViewById<ProgressBar>(R.id.loadingBar).progress = i * 30
                    delay(1000L)
                }
                // Without a deleteProjectId the let yields null and nothing is awaited; otherwise
                // ?.await() keeps the bar below 100 until the deletion ends.
                this@ProjectChangeActivity.deleteProjectId?.let {
                    async {
                        appState.selectedProjectLiveData.value = this@ProjectChangeActivity.projectId
                        deleteProjectId(myCapRealm, this@ProjectChangeActivity.accountId, it)
                    }
                }?.await()
                findViewById<ProgressBar>(R.id.loadingBar).progress = 100
            }

            // Both jobs must finish before MainActivity starts, so it reads the updated account
            // and the new selection.
            loadingProgressAsync.await()
            projectUpdate.await()
            appState.selectedProjectLiveData.value = this@ProjectChangeActivity.projectId
            finish()
            MainActivity.startActivity(this@ProjectChangeActivity)
        }
    }

    override fun onStop() {
        super.onStop()
        // Closes the instance opened in onStart; the helpers close their own instances.
        coreRealm.close()
        uiJob.cancel()
    }

    companion object {
        const val PROJECT_ID = "project_id"
        const val ACCOUNT_ID = "accound_id"
        const val DELETE_PROJECT_ID = "delete_project_id"
        /**
         * NEW_TASK with CLEAR_TASK lets a non-Activity context start this screen and clears the
         * existing task, so this screen becomes its only activity.
         */
        fun startActivity(context: Context, accountId: String, projectId: String?, deleteProjectId: String? = null) {
            val intent = Intent(context, ProjectChangeActivity::class.java)
            intent.putExtra(PROJECT_ID, projectId)
            intent.putExtra(ACCOUNT_ID, accountId)
            intent.putExtra(DELETE_PROJECT_ID, deleteProjectId)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }

        /**
         * Runs on IO with its own Realm instance because Realm instances are confined to their
         * thread and coreRealm belongs to the main thread; throws if the account, or a non-null
         * project, is missing.
         */
        internal suspend fun updateSelectedProject(myCapRealm: MyCapRealm, accountId: String, projectId: String?) = withContext(Dispatchers.IO) {
            myCapRealm.getRealmForCore().use { realm -> realm.executeTransaction {
                val account = accountDao(it).getAccountForId(accountId)
                if (projectId != null) {
                    val project = projectDao(it).getProjectByIdentifier(projectId)!!
                    account!!.currentProject = project
                } else {
                    account!!.currentProject = null
                }
            } }
        }

        /**
         * Returns null when the project's config has no logo image name; the project Realm is
         * closed in both cases.
         */
        internal suspend fun getLogoImageFileForProject(application: Application, myCapRealm: MyCapRealm, projectId: String): File? = withContext(Dispatchers.IO) {
            myCapRealm.getProjectRealm(projectId).use { projectRealm ->
                val logoImageName = configDao(projectRealm).logoImageNameForProject()
                logoImageName?.let {
                    return@use Utils.getFileForImageName(application, projectId, it)
                }
                return@use null
            }
        }

        /**
         * Removes the project record inside a transaction, then tries to delete its Realm files;
         * deleteRealm fails while instances are still open, so that error is only logged and the
         * record removal stays.
         */
        internal suspend fun deleteProjectId(myCapRealm: MyCapRealm, accountId: String, projectId: String) = withContext(Dispatchers.IO) {
            myCapRealm.getRealmForCore().use { realm -> realm.executeTransaction {
                val project = projectDao(it).getProjectByIdentifier(projectId)
                project?.deleteFromRealm()
                // Logs how many instances of this project's Realm are open at this point.
                Timber.d(Realm.getGlobalInstanceCount(myCapRealm.getProjectRealmConfig(projectId)).toString())
                try {
                    Realm.deleteRealm(myCapRealm.getProjectRealmConfig(projectId))
                }catch (e: Exception){
                    Timber.e( e)
                }
            } }
        }
    }
}
