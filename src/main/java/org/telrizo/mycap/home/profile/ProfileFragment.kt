/*
 * Shows the profile screen: a navigation menu whose items lead to other screens, and a header list
 * of the account's projects. onCreateView tints the menu. onActivityCreated then builds
 * ProfileViewModel for the shared view model's current account, wires each menu item to a
 * navigation action and gives the header RecyclerView an empty ProjectsAdapter. It then observes
 * the view model's project list and swaps each new list into that adapter. Tapping a project comes
 * back through projectSelected, which opens ProjectChangeActivity.
 */
package org.telrizo.mycap.home.profile

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.fragment_profile.*
import kotlinx.android.synthetic.main.fragment_profile.view.*
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.telrizo.mycap.R
import org.telrizo.mycap.core.ImageLoader
import org.telrizo.mycap.core.MainViewModel
import org.telrizo.mycap.core.ProjectChangeActivity
import org.telrizo.mycap.home.profile.projects.ProjectInfo
import org.telrizo.mycap.home.profile.projects.ProjectSelectedListener
import org.telrizo.mycap.home.profile.projects.ProjectsAdapter

class ProfileFragment : Fragment(), ProjectSelectedListener {
    companion object {
        /**
         * Each state row pairs by index with the colour at the same position in textColor and
         * imageColor, and ColorStateList uses the first row that matches.
         */
        val state = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_pressed)
        )

        /**
         * Every state maps to black, so item text stays black whether the item is enabled,
         * disabled, unchecked or pressed.
         */
        val textColor = intArrayOf(
            Color.BLACK,
            Color.BLACK,
            Color.BLACK,
            Color.BLACK
        )

        /**
         * Every state maps to gray, so icon tint never changes with state.
         */
        val imageColor = intArrayOf(
            Color.GRAY,
            Color.GRAY,
            Color.GRAY,
            Color.GRAY
        )
    }

    /**
     * Shared with the hosting activity, which supplies currentAccount here and in projectSelected.
     */
    private val mainViewModel by sharedViewModel<MainViewModel>()

    private lateinit var profileViewModel: ProfileViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_profile, container, false)

        view?.navigationMenu?.let {
            it.itemTextColor = ColorStateList(state, textColor)
            it.itemIconTintList = ColorStateList(state, imageColor)
        }

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The account uuid becomes a constructor argument of ProfileViewModel, so currentAccount
        // must already be set when this runs.
        profileViewModel = getViewModel { parametersOf(mainViewModel.currentAccount!!.uuid) }

        val navController = activity!!.findNavController(org.telrizo.victr.mycap.R.id.navHostFragment)

        val githubItem = navigationMenu.menu.findItem(R.id.aboutMycap)
        val aboutMyCapMenuItemListener = MenuItem.OnMenuItemClickListener { item ->
            navController.navigate(R.id.action_profileFragment_to_myCapAboutFragment)
            // Returning true marks the click as handled.
            true
        }
        githubItem.setOnMenuItemClickListener(aboutMyCapMenuItemListener)

        val passcodeItem = navigationMenu.menu.findItem(R.id.passcode)
        val preferenceMenuItemListener = MenuItem.OnMenuItemClickListener { item ->
            navController.navigate(R.id.action_profileFragment_to_preferenceFragment)
            true
        }
        passcodeItem.setOnMenuItemClickListener(preferenceMenuItemListener)

        val joinAnotherProjectItem = navigationMenu.menu.findItem(R.id.joinAnotherProject)
        joinAnotherProjectItem.setOnMenuItemClickListener {
            navController.navigate(R.id.action_profileFragment_to_QRCodeFragment)
            true
        }

        // The projects RecyclerView sits in header view 0. It gets an adapter with an empty list
        // now, so the observer below always has an adapter to fill.
        navigationMenu.getHeaderView(0).findViewById<RecyclerView>(R.id.projects).apply {
            layoutManager = LinearLayoutManager(getActivity())

            setHasFixedSize(true)
            val emptyList: List<ProjectInfo> = listOf()
            val koin: Koin = getKoin()
            // The ImageLoader comes from the Koin root scope and is passed on to ProjectsAdapter.
            val imageLoader: ImageLoader = koin.rootScope.get()

            adapter = ProjectsAdapter(emptyList, this@ProfileFragment, imageLoader)
        }

        // Tied to the view's lifecycle, so updates stop once the view is destroyed; a null list is
        // ignored and the last list stays shown.
        profileViewModel.projects.observe(viewLifecycleOwner, Observer { projects: List<ProjectInfo>? ->
            projects?.run {
                getAdapter()?.swapData(this)
            }
        })
    }

    /**
     * Finds the same header RecyclerView set up in onActivityCreated, and returns null when
     * navigationMenu is no longer available.
     */
    private fun getAdapter(): ProjectsAdapter? {
        return navigationMenu?.getHeaderView(0)?.let {
            it.findViewById<RecyclerView>(R.id.projects).adapter as ProjectsAdapter
        }
    }

    /**
     * ProjectsAdapter calls this with the tapped project's identifier, which is passed on with the
     * current account uuid.
     */
    override fun projectSelected(projectIdentifier: String) {
        ProjectChangeActivity.startActivity(activity!!, mainViewModel.currentAccount!!.uuid, projectIdentifier)
    }
}
