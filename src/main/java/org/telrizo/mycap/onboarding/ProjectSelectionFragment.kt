/*
 * Shows a two-page swipeable intro with a dot indicator, plus a button that navigates to the QR
 * code scanning screen. onCreateView inflates the layout and links the tab dots to the pager, so
 * the dots follow the current page. onActivityCreated then wires the button, finding it in the
 * view that onCreateView built.
 */
package org.telrizo.mycap.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import org.telrizo.mycap.R

class ProjectSelectionFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance() = ProjectSelectionFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_splash, container, false)

        val viewPager: ViewPager = view.findViewById(R.id.viewpager)
        viewPager.adapter = SplashPageAdapter()
        val tabLayout : TabLayout = view.findViewById(R.id.dots)
        // Passing true makes the tabs rebuild whenever the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, true)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val joinProjectButton: MaterialButton = requireView().findViewById(R.id.buttonJoinProject)
        joinProjectButton.setOnClickListener {
            val action = ProjectSelectionFragmentDirections.actionProjectSelectionFragmentToQrCodeFragment()
            findNavController().navigate(action)
        }
    }

    inner class SplashPageAdapter : PagerAdapter() {

        /**
         * This page count is fixed. instantiateItem has a layout only for positions 0 and 1, so
         * raising the count needs a new branch there, or the non-null assertion throws.
         */
        override fun getCount(): Int {
            return 2
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // Each page is keyed by its own view, which is the object that instantiateItem
            // returns.
            return view === obj
        }

        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(context)
            var layout: ViewGroup? = null

            when (position) {
                0 -> layout = inflater.inflate(R.layout.project_intro_layout1, collection, false) as ViewGroup
                1 -> layout = inflater.inflate(R.layout.project_intro_layout2, collection, false) as ViewGroup
            }

            collection.addView(layout)
            return layout!!
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the view that instantiateItem added, which keeps the pager's children in
            // step with its pages.
            container.removeView(`object` as View)
        }
    }
}
