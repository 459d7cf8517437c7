/*
 * Shows the project's onboarding intro pages in a swipeable ViewPager and then leaves onboarding.
 * Each page list from the view model's LiveData gets a built-in welcome page added at the end and
 * replaces the pager adapter. The Next button moves forward until the last page. On the last page
 * it marks onboarding complete and navigates to passcode setup or to home, depending on whether
 * the current account has a passcode. The toolbar home button and the device back button both step
 * the pager backward and leave the screen only from the first page.
 */
package org.telrizo.mycap.onboarding.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.telrizo.mycap.R
import org.telrizo.mycap.core.MainActivity
import org.telrizo.mycap.core.MainViewModel
import org.telrizo.mycap.core.ToolbarBackButtonFragment
import org.telrizo.mycap.data.DataHolder
import org.telrizo.mycap.data.projectrealm.config.Page
import org.telrizo.mycap.onboarding.PasscodeFragmentArgs

class IntroFragment : ToolbarBackButtonFragment(), MainActivity.BackButtonObserver {

    /**
     * Activity-scoped view model shared with other screens; it supplies the project identifier for
     * the adapter and the current account checked when finishing.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()
    private lateinit var viewModel: IntroFragmentViewModel
    /**
     * Null until the first page list arrives and again after the view is destroyed; while null,
     * the Next button does nothing.
     */
    private var viewPagerAdapter: IntroPageAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_intro, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = getViewModel()

        // A holder whose list is null is ignored, so the pager keeps whatever adapter it already
        // had.
        viewModel.introPagesLiveData.observe(viewLifecycleOwner, Observer { introPagesDataHolder ->
            introPagesDataHolder.list?.let { introPages ->
                val finalPageList = introPages.toMutableList()
                // The welcome page is always last, so the pager has at least one page even for an
                // empty list; three project pages give a count of 4 and positions 0 to 3.
                finalPageList.add(getWelcomePage())
                viewPagerAdapter = IntroPageAdapter(
                    childFragmentManager, finalPageList, mainViewModel.appState.projectIdentifier)
                requireView().findViewById<ViewPager>(R.id.introViewPager).also {
                    it.adapter = viewPagerAdapter
                }
            }
        })

        requireView().findViewById<MaterialButton>(R.id.buttonNext)
            .apply {
                setOnClickListener {
                    viewPagerAdapter?.let {
                        val introViewPager = requireView().findViewById<ViewPager>(R.id.introViewPager)
                        val currentPos = introViewPager.currentItem
                        // With a count of 4, positions 0 to 2 advance to the next page and
                        // position 3 falls through to finishing onboarding.
                        val lastPos = it.count - 1
                        if (currentPos >= 0 && lastPos > currentPos) {
                            requireView().findViewById<ViewPager>(R.id.introViewPager).also { introViewPager ->
                                introViewPager.setCurrentItem(currentPos + 1, true)
                            }
                        } else {
                            // The completion flag is written before navigating, so it is recorded
                            // whichever destination follows.
                            viewModel.updateOnBoardingStatus(true)
                            // An account without a registered passcode is sent to passcode setup,
                            // whose arguments name the home action to take afterwards.
                            if (!mainViewModel.currentAccount!!.isPassCodeRegistered) {
                                val passcodeArgs =
                                    PasscodeFragmentArgs(
                                        mainViewModel.currentAccount!!.uuid,
                                        77,
                                        R.id.action_pincodeFragment_to_homeFragment
                                    ).toBundle()
                                view?.findNavController()?.navigate(R.id.action_introFragment_to_passcodeFragment, passcodeArgs)
                            } else {
                                view?.findNavController()?.navigate(R.id.action_introFragment_to_homeNavGraph)
                            }
                            // The adapter is detached from the pager after navigation has been
                            // requested.
                            requireView().findViewById<ViewPager>(R.id.introViewPager).also { vp ->
                                vp.adapter = null
                            }
                        }
                    }
                }
            }
    }

    override fun onDestroyView() {
        // Drops the adapter, which holds the child fragment manager, once the view it served is
        // gone.
        viewPagerAdapter = null
        super.onDestroyView()
    }

    /**
     * Built in code rather than read from the project Realm, so it appears for every project
     * regardless of its configured pages.
     */
    private fun getWelcomePage() = Page().apply {
        identifier = "welcomePage"
        type = ".Intro"
        title = getString(R.string.welcome_aboard)
        content = getString(R.string.welcome_content)
        imageName = ".Done"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            view?.findViewById<ViewPager>(R.id.introViewPager)?.apply {
                val currentPos = currentItem
                // Position 0 is the first page, so only there does back leave the screen; from any
                // later page it moves one page back.
                if (currentPos > 0) {
                    setCurrentItem(currentPos - 1, true)
                } else {
                    findNavController().navigateUp()
                }
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /**
     * Returns true, consuming the press, whenever the view and its pager exist; if the view is
     * gone it returns false so the caller can handle the press.
     */
    override fun onBackButtonPressed(): Boolean =
        view?.findViewById<ViewPager>(R.id.introViewPager)?.apply {
            val currentPos = currentItem
            if (currentPos > 0) {
                setCurrentItem(currentPos - 1, true)
            } else {
                findNavController().navigateUp()
            }
        } != null
}
