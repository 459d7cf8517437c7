/*
 * Gives the ViewPager one IntroPageFragment per page, passing each the same identifier. The count
 * is read from the list given at construction, so a new page list needs a new adapter.
 */
package org.telrizo.mycap.onboarding.intro

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import org.telrizo.mycap.data.projectrealm.config.Page

class IntroPageAdapter(fm: FragmentManager,
                       private val introPageList: List<Page>,
                       private val configIdentifier: String
) : FragmentPagerAdapter(fm) {

    override fun getCount() = introPageList.size

    override fun getItem(position: Int): Fragment =
            IntroPageFragment.newInstance(introPageList[position], configIdentifier)
}
