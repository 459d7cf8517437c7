/*
 * Shows one onboarding intro page: a title, body text and an image taken from a Page parcel.
 * newInstance packs the Page and project identifier into arguments, onCreateView unpacks them into
 * the lateinit fields and inflates the layout, and onActivityCreated then fills the views and
 * starts the image load. The image load shares the projectImage view with onDestroyView, which
 * cancels any request still pending on it.
 */
package org.telrizo.mycap.onboarding.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import org.koin.android.ext.android.getKoin
import org.telrizo.mycap.R
import org.telrizo.mycap.core.ImageLoader
import org.telrizo.mycap.core.ToolbarBackButtonFragment
import org.telrizo.mycap.data.projectrealm.config.Page
import org.telrizo.mycap.data.utils.Utils

class IntroPageFragment : ToolbarBackButtonFragment() {
    private lateinit var page: Page
    private lateinit var configId: String
    /**
     * Resolved from the Koin root scope when the fragment object is built, so a definition must be
     * registered before the first instance is created.
     */
    private val imageLoader: ImageLoader = getKoin().rootScope.get()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both keys must be present; a fragment built without newInstance or newBundle throws here
        // on the !! checks.
        arguments!!.apply {
            val pageArg: Page? = getParcelable(PAGE_KEY)
            this@IntroPageFragment.page = pageArg!!
            val configId: String? = getString(PROJECT_IDENTIFIER_KEY)
            this@IntroPageFragment.configId = configId!!
        }
        return inflater.inflate(R.layout.intro_page_layout, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Views are only filled while attached; a detached fragment skips setting the text and
        // loading the image.
        if (context == null) {
            return
        }

        requireView().apply {
            val pageTitle = findViewById<TextView>(R.id.pageTitle)
            pageTitle.text = page.title

            val pageContent = findViewById<TextView>(R.id.pageContent)
            pageContent.text = page.content
        }

        loadImage(page.imageName)
    }

    private fun loadImage(imageName: String) {
        val imageViewId  = R.id.projectImage

        // Names with a leading dot pick built-in icons; any other name is treated as an image file
        // of this project and resolved through Utils with configId.
        when (imageName) {
            ".Info" -> {
                with(requireView().findViewById<ImageView>(imageViewId)) {
                    setColorFilter(ContextCompat.getColor(this@IntroPageFragment.context!!, R.color.rsb_activity_blue))
                }
                // The blue tint is set on the view first, then the info icon is loaded through the
                // shared loader; .Done instead sets its drawable directly, and .Lock leaves the
                // view untouched.
                imageLoader.loader.load(R.drawable.ic_info_outline).into(requireView().findViewById<ImageView>(imageViewId))
            }
            ".Done" -> {
                with(requireView().findViewById<ImageView>(imageViewId)) {
                    setColorFilter(ContextCompat.getColor(this@IntroPageFragment.context!!, R.color.rsb_activity_blue))
                    setImageDrawable(this@IntroPageFragment.context!!.getDrawable(R.drawable.ic_check_circle_grey_24dp))
                }
            }
            ".Lock" -> {
                // do nothing, no image.
            }
            else -> {
                val introImageFile = Utils.getFileForImageName(context!!, configId, imageName)
                imageLoader.loader.load(introImageFile).fit()
                    .into(requireView().findViewById<ImageView>(imageViewId))
            }
        }
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView so requireView still returns the view whose pending load
        // is cancelled.
        imageLoader.loader.cancelRequest(requireView().findViewById<ImageView>(R.id.projectImage))

        super.onDestroyView()
    }

    companion object {
        private const val PAGE_KEY = "page_key"
        private const val PROJECT_IDENTIFIER_KEY = "project_Identifier_key"

        fun newInstance(page: Page, projectIdentifier: String): IntroPageFragment {
            val introPageFragment = IntroPageFragment()
            introPageFragment.arguments = newBundle(page, projectIdentifier)
            return introPageFragment
        }

        fun newBundle(page: Page, projectIdentifier: String): Bundle {
            return Bundle().apply {
                putParcelable(PAGE_KEY, page)
                putString(PROJECT_IDENTIFIER_KEY, projectIdentifier)
            }
        }
    }
}
