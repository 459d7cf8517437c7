/*
 * Hosts the navigation graph in one activity with a toolbar and bottom bar, and restyles both
 * whenever the destination changes. onCreate wires the nav controller, registers this activity as
 * the destination listener and shows the Links tab only while MainViewModel has links. Each
 * onStart may show a passcode dialog and asks the view model to check for a project config update.
 * A failed passcode check makes isVerifiedBeforeDismiss finish the activity. Back presses go to
 * the shown fragment when it implements BackButtonObserver.
 */
package org.telrizo.mycap.core

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.talberia.backbone.ServiceLocator
import org.telrizo.mycap.R
import org.telrizo.mycap.home.tasks.TaskSharedViewModel
import timber.log.Timber

class MainActivity : AppCompatActivity(),
    NavController.OnDestinationChangedListener,
    VerifyPasscodeDialogFragment.PassCodeVerificationHandle {

    private lateinit var navController: NavController
    lateinit var mainViewModel: MainViewModel
    /**
     * Id of the last destination reported to onDestinationChanged; it stays 0 until the first
     * report and is read by onBackPressed.
     */
    private var currentDestination: Int = 0
    /**
     * Parent job of uiScope, whose coroutines run on the main thread; cancelling it in onStop
     * cancels every coroutine started in uiScope.
     */
    private val uiJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + uiJob)

    companion object {
        // Read in onStart, where only the value R.id.profileFragment triggers navigation.
        const val EXTRA_NAVIGATE_TO_RES_ID = "navigate_to_res_id"

        // CLEAR_TASK removes every activity already in the task, so this activity becomes its
        // root; NEW_TASK lets a non-activity context start it.
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            })
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // dark status bar icons, layout drawn behind the status bar
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // Resolved from Koin, which MyCapApplication starts before any activity is created.
        ServiceLocator.setActiveTaskResultHandler(
            get<MyCapActiveTaskResultHandler>())
        window.statusBarColor = 0
        // The layout must be set before setSupportActionBar, because the synthetic toolbar view
        // only exists once it is inflated.
        setContentView(R.layout.activity_main)
        setSupportActionBar(toolbar)

        mainViewModel = getViewModel<MainViewModel>()
        navController = findNavController(R.id.navHostFragment)
        NavigationUI.setupWithNavController(bottomNavigation, navController)

        // Replaces the item listener installed by setupWithNavController; onNavDestinationSelected
        // returns true when navigation happened, which marks the item selected.
        bottomNavigation.setOnNavigationItemSelectedListener {
            item ->
            NavigationUI.onNavDestinationSelected(item, findNavController(R.id.navHostFragment))
        }

        // From here on every destination change runs onDestinationChanged, which restyles the
        // chrome and records currentDestination.
        navController.addOnDestinationChangedListener(this)
        // A user who finished onboarding starts on the Activities tab, above the welcome screen.
        if (savedInstanceState == null && mainViewModel.currentAccount?.currentProject?.isOnboardingComplete == true) {
            // Skipped on recreation, because the restored back stack already holds this
            // destination.
            navController.navigate(R.id.activitiesFragment)
        }

        // The result is discarded; the call only creates the activity-scoped instance.
        getViewModel<TaskSharedViewModel>()

        mainViewModel.linksLiveData.observe(this, Observer {
            // A null list counts as empty, so the Links item stays hidden until at least one link
            // exists.
            bottomNavigation.menu.findItem(R.id.linkFragment).isVisible = it?.isNotEmpty() == true
        })
    }

    override fun onStart() {
        super.onStart()

        val selectedProject = mainViewModel.currentAccount?.currentProject
        val passcode = mainViewModel.currentAccount?.passCode
        // onStart runs on every return to the foreground, so the dialog reappears each time while
        // a project is selected and the passcode is set and not "-100".
        if (passcode != null && passcode != "-100" && selectedProject != null) {
            val fragment = VerifyPasscodeDialogFragment.newInstance()
            fragment.show(supportFragmentManager, "passCodeVerification")
        }

        mainViewModel.checkForProjectConfigUpdate()

        // The default -1 means the extra is absent; every value other than profileFragment only
        // logs.
        val navigateToResId = intent.getIntExtra(EXTRA_NAVIGATE_TO_RES_ID, -1)
        if (navigateToResId != R.id.profileFragment) {
            Timber.d("No navigation")
        } else {
            navController.navigate(R.id.profileFragment)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Task screens get task_menu and the passcode screen skip_menu; returning true shows the
        // inflated menu.
        when (navController.currentDestination?.id) {
            R.id.viewTaskFragment, R.id.dateLineTaskFragment -> menuInflater.inflate(R.menu.task_menu, menu)
            R.id.passcodeFragment -> menuInflater.inflate(R.menu.skip_menu, menu)
            else -> return super.onCreateOptionsMenu(menu)
        }

        return true
    }

    override fun onBackPressed() {

        // From activities, the stack is popped back to projectSelectionFragment, which is kept.
        // The handling below is then skipped.
        if (currentDestination == R.id.activitiesFragment) {
            navController.popBackStack(R.id.projectSelectionFragment, false)
            return
        }
        // The NavHostFragment's child fragment manager holds the fragment of the shown
        // destination.
        val f = supportFragmentManager
                .findFragmentById(R.id.navHostFragment)!!
                .childFragmentManager
                .findFragmentById(R.id.navHostFragment)

        if (f == null) {
            super.onBackPressed()
            return
        }

        // An observer takes over the back press: its Boolean result is not checked and super is
        // not called.
        if (f is BackButtonObserver) {
            f.onBackButtonPressed()
            return
        }
        super.onBackPressed()
    }

    /**
     * Callback from VerifyPasscodeDialogFragment; a failed check closes the activity, a passed one
     * leaves it open.
     */
    override fun isVerifiedBeforeDismiss(isVerified: Boolean) {
        if (!isVerified) {
            finish()
        }
    }

    interface BackButtonObserver {
        fun onBackButtonPressed(): Boolean
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        currentDestination = destination.id
        // Tabs get the primary colour, no up arrow and a visible bottom bar; task and intro
        // screens add an up arrow and hide the bar; project selection hides the action bar; QR
        // screens use the dark colour.
        when(destination.id) {
            R.id.profileFragment, R.id.projectFragment,
            R.id.messageFragment,
            R.id.linkFragment,
            R.id.activitiesFragment -> {
                supportActionBar?.apply {
                    setBackgroundDrawable(
                        ColorDrawable(getColorCompat(this@MainActivity,
                            R.color.colorPrimary)))
                    toolbar.setBackgroundColor(getColorCompat(this@MainActivity, R.color.colorPrimary))
                    window.statusBarColor = getColorCompat(applicationContext, R.color.colorPrimary)
                    show()
                    setDisplayHomeAsUpEnabled(false)
                    setHomeButtonEnabled(false)

                }
                setToolbarTitle(destination.id)
                bottomNavigation.visibility = View.VISIBLE
            }
            R.id.dateLineTaskFragment, R.id.viewTaskFragment, R.id.introFragment, R.id.introPageFragment -> {
                window.statusBarColor = getColorCompat(applicationContext, R.color.colorPrimary)
                toolbar.setBackgroundColor(getColorCompat(this@MainActivity,
                    R.color.colorPrimary
                ))
                supportActionBar?.apply {
                    setBackgroundDrawable(
                        ColorDrawable(getColorCompat(
                            this@MainActivity,
                            R.color.colorPrimary
                        )))
                    show()
                    setDisplayHomeAsUpEnabled(true)
                    setHomeButtonEnabled(true)
                }
                bottomNavigation.visibility = View.GONE
            }
            R.id.projectSelectionFragment -> {
                bottomNavigation.visibility = View.GONE
                window.statusBarColor = getColorCompat(applicationContext, R.color.colorPrimaryDarkMyCap)
                supportActionBar?.hide()
            }
            R.id.QRCodeFragment, R.id.qrCodeFragment -> {
                toolbar.setBackgroundColor(getColorCompat(this@MainActivity,
                    R.color.colorPrimaryDarkMyCap
                ))
                bottomNavigation.visibility = View.GONE
                window.apply {
                    statusBarColor = getColorCompat(applicationContext, R.color.colorPrimaryDarkMyCap)
                }


            }
            else -> {
                // This clears the light status bar flag set in onCreate, and no other branch sets
                // it again.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                supportActionBar?.show()
                bottomNavigation.visibility = View.GONE
            }
        }
    }

    /**
     * Any id other than the four tabs, linkFragment included, maps to an empty string, so the
     * previous title stays.
     */
    private fun setToolbarTitle(destinationId: Int) {
        supportActionBar?.let {
            val title: String = when(destinationId) {
                R.id.activitiesFragment -> getString(R.string.activities)
                R.id.messageFragment -> getString(R.string.messages)
                R.id.profileFragment -> getString(R.string.profile)
                R.id.projectFragment -> getString(R.string.project)
                else -> ""
            }
            // The title is replaced only when the new title is not empty.
            if (title != "") {
                it.title = title
            }
        }
    }

    override fun onStop() {
        super.onStop()
        uiJob.cancel()
    }
}
