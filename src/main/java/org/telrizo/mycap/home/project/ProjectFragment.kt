/*
 * Shows the project home screen: a navigation menu coloured from ProfileFragment's colours, the
 * project logo and title, and menu items for the intro page, support and deletion. In
 * onActivityCreated it builds a ProjectViewModel for the current account's uuid and observes two
 * of its LiveData. One gives the logo file, which loads the image and title. The other gives the
 * intro page, which hides the menu item or wires it to navigate. Delete opens ConfirmDeleteDialog
 * with this fragment as target, and confirming it finishes the activity and starts
 * ProjectChangeActivity. uiJob lives from onCreateView to onDestroyView.
 */
package org.telrizo.mycap.home.project

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import com.google.android.material.navigation.NavigationView
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import org.telrizo.mycap.R
import org.telrizo.mycap.core.ImageLoader
import org.telrizo.mycap.core.MainViewModel
import org.telrizo.mycap.core.ProjectChangeActivity
import org.telrizo.mycap.home.profile.ProfileFragment
import org.telrizo.mycap.home.profile.projects.ProjectSelectedListener
import org.telrizo.mycap.home.tasks.PromiseEngine
import org.telrizo.mycap.onboarding.intro.IntroPageFragment

class ProjectFragment : Fragment(), ProjectSelectedListener,
    ConfirmDeleteDialog.ConfirmDeleteListener, CoroutineScope {

    /**
     * Created fresh in onCreateView and cancelled in onDestroyView, so coroutineContext is only
     * usable between those calls; reading it earlier throws because the field is lateinit.
     */
    private lateinit var uiJob: Job
    /**
     * Coroutines launched in this scope run on the main thread and are all cancelled together when
     * uiJob is cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + uiJob

    /**
     * Scoped to the hosting activity, so the account and app state here are the same ones other
     * fragments in that activity see.
     */
    private val mainViewModel by sharedViewModel<MainViewModel>()
    /**
     * Resolved from the Koin root scope when the fragment is constructed, unlike promiseEngine,
     * which waits for onActivityCreated.
     */
    private val imageLoader: ImageLoader = getKoin().rootScope.get()
    private lateinit var promiseEngine: PromiseEngine
    private lateinit var projectViewModel: ProjectViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        uiJob = Job()
        return inflater.inflate(R.layout.fragment_project, container, false).apply {

            // Setting itemTextColor and itemIconTintList programmatically from the colors provided by ProfileFragment
            findViewById<NavigationView>(R.id.navigationMenu).itemTextColor = ColorStateList(ProfileFragment.state, ProfileFragment.textColor)
            // ColorStateList pairs each state set in ProfileFragment.state with the colour at the
            // same index, so the two arrays must line up.
            findViewById<NavigationView>(R.id.navigationMenu).itemIconTintList = ColorStateList(ProfileFragment.state, ProfileFragment.imageColor)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        promiseEngine = getKoin().rootScope.get()

        val navController = activity!!.findNavController(org.telrizo.victr.mycap.R.id.navHostFragment)

        // The account uuid is passed to the view model's constructor; the !! throws if no current
        // account is set yet.
        projectViewModel = getViewModel {
            parametersOf(mainViewModel.currentAccount!!.uuid
            )
        }

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, even
        // though the fragment may live on.
        projectViewModel.logoImageFileForPage.observe(viewLifecycleOwner,
            Observer {
                // A null file means no home page image, and the previously shown logo and title
                // are left as they were.
                if (it != null) {
                    loadProject(it)
                }
            }
        )

        projectViewModel.introPage.observe(viewLifecycleOwner,
            Observer { page ->

                val introPageMenuItem = view!!.findViewById<NavigationView>(R.id.navigationMenu).menu.findItem(R.id.aboutProject)
                if (page == null) {
                    introPageMenuItem.isVisible = false
                } else {
                    // The listener captures this particular page; a later emission replaces it
                    // with one for the new page.
                    introPageMenuItem.setOnMenuItemClickListener {
                        val bundle =
                            IntroPageFragment.newBundle(
                                page,
                                mainViewModel.appState.projectIdentifier
                            )
                        // The project identifier is read from app state at click time, not when
                        // the page arrived.
                        navController.navigate(
                            R.id.action_projectFragment_to_introPageFragment,
                            bundle
                        )
                        // Returning true marks the click as handled so the menu does no default
                        // handling.
                        true
                    }
                }
            }
        )

        view!!.findViewById<NavigationView>(R.id.navigationMenu).menu.findItem(R.id.getSupport).setOnMenuItemClickListener {
            navController.navigate(R.id.action_projectFragment_to_supportFragment)
            true
        }
        view!!.findViewById<NavigationView>(R.id.navigationMenu).menu.findItem(R.id.delete).setOnMenuItemClickListener {
            val confirmAlertDialogFragment = ConfirmDeleteDialog.newInstance()
            // Setting this fragment as target with request code 0 lets the dialog call back
            // onProjectDeleteConfirmed through ConfirmDeleteListener.
            confirmAlertDialogFragment.setTargetFragment(this, 0)
            confirmAlertDialogFragment.show(fragmentManager!!, "ConfirmExit")
            true
        }
    }

    override fun onProjectDeleteConfirmed() {
        // Queried before the activity is finished; nextProject is null when the view model finds
        // no project to switch to, and that null is passed on to ProjectChangeActivity.
        val nextAccount = projectViewModel.nextProjectID
        val nextProject = nextAccount?.identifier
        activity?.finish()

        ProjectChangeActivity.startActivity(
            activity!!,
            mainViewModel.currentAccount!!.uuid,
            nextProject,
            projectViewModel.currentProjectId
        )
    }

    /**
     * Called only from the logo observer, with the image file of the first ".Home" page.
     */
    private fun loadProject(tasksTaskImage: File) {

        // Skip when the navigation menu is no longer present
        view!!.findViewById<NavigationView>(R.id.navigationMenu) ?: return

        val projectImage: ImageView = view!!.findViewById(R.id.projectImage)
        imageLoader.loader.load(tasksTaskImage).into(projectImage)

        view!!.findViewById<TextView>(R.id.pageTitle).also {
            // Falls back to "MyCap" when there is no current account or it has no current project.
            it.text = mainViewModel.currentAccount
                ?.currentProject?.title ?: "MyCap"
        }
    }

    override fun projectSelected(projectIdentifier: String) {
        // Forwards the selection to the shared view model so every fragment observing it sees the
        // new project.
        mainViewModel.updateSelectedProject(projectIdentifier)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any coroutine still running in this scope, since its views are gone.
        uiJob.cancel()
    }
}
