/*
 * Shows the links held by the shared MainViewModel, either as one embedded web page or as a list.
 * Each time linksLiveData emits, exactly one link is loaded in this fragment's WebView and the
 * list is hidden. Any other count, including zero, hides the WebView and shows the list, built
 * from LinkItem rows in a new LinksAdapter. The adapter is given this fragment as its
 * LinkSelectedListener. linkSelected navigates to DisplayLinkFragment with the chosen link's url
 * and title.
 */
package org.telrizo.mycap.home.links

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.telrizo.mycap.R
import org.telrizo.mycap.core.MainViewModel
import org.telrizo.mycap.data.utils.Utils
import timber.log.Timber

class LinkFragment : Fragment(), LinkSelectedListener {

  /**
   * Obtained from Koin and scoped to the hosting activity, so the links and account state are
   * shared with that activity's other fragments.
   */
  private val mainViewModel: MainViewModel by sharedViewModel()

  companion object {
    // Query parameter names added to the URL when exactly one link is shown.
    const val PROJECT_CODE: String = "projectCode"
    const val PARTICIPANT_CODE: String = "participantCode"
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
      val view = inflater.inflate(R.layout.fragment_link, container, false)
      view.findViewById<RecyclerView>(R.id.linksRecyclerView).layoutManager = LinearLayoutManager(activity)
      view.findViewById<RecyclerView>(R.id.linksRecyclerView).setHasFixedSize(true)
    return view
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Observing with viewLifecycleOwner ends delivery when the view is destroyed, and a fresh
    // observer is registered each time the view is recreated.
    mainViewModel.linksLiveData.observe(viewLifecycleOwner, Observer { links ->
      val view = view ?: return@Observer

      // A single link is opened directly, with the current project's codes appended
      if (links.size == 1) {
        val linkWebView = view.findViewById<WebView>(R.id.linkWebView)
        linkWebView.visibility = VISIBLE
        val linkBuilder = Uri.parse(links[0].url).buildUpon()
        // With no current account or project, the URL loads unchanged. With projectCode A and
        // participantCode B, the query gains projectCode=A&participantCode=B, after any parameters
        // the link already has.
        mainViewModel.currentAccount?.currentProject?.let {
          linkBuilder.appendQueryParameter(PROJECT_CODE, it.projectCode)
          linkBuilder.appendQueryParameter(PARTICIPANT_CODE, it.participantCode)
        }
        val url = linkBuilder.build()
        Timber.d("Link loaded... $url")
        linkWebView.loadUrl("$url")

        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.link)
        val linksRecyclerView = view.findViewById<RecyclerView>(R.id.linksRecyclerView)
        linksRecyclerView.visibility = GONE
      } else {
        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.links)
        val linksRecyclerView = view.findViewById<RecyclerView>(R.id.linksRecyclerView)
        linksRecyclerView.visibility = VISIBLE
        val linkWebView = view.findViewById<WebView>(R.id.linkWebView)
        linkWebView.visibility = GONE

        // One row per link, in the same order. Each image name is turned into a File under the app
        // state's project identifier. An empty list yields an adapter with no rows.
        val linkList = arrayListOf<LinkItem>()
        for(link in links) {
          linkList.add(
              LinkItem(
                  link.name,
                  link.url,
                  Utils.getFileForImageName(
                      context!!,
                      mainViewModel.appState.projectIdentifier,
                      link.imageName
                  )
              )
          )
        }
        // Every emission replaces the adapter. get() supplies its third constructor argument from
        // Koin.
        view.findViewById<RecyclerView>(R.id.linksRecyclerView).adapter =
            LinksAdapter(linkList, this, get())
      }
    })
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Detaches the adapter, which was built with this fragment, when the view is torn down.
    view!!.findViewById<RecyclerView>(R.id.linksRecyclerView).adapter = null
  }

  /**
   * The title is passed as the "name" argument, which DisplayLinkFragment sets as its title.
   * Nothing happens if the fragment has no activity.
   */
  override fun linkSelected(url: String, title: String) {
    activity?.findNavController(org.telrizo.victr.mycap.R.id.navHostFragment)
        ?.navigate(LinkFragmentDirections.actionLinkFragmentToDisplayLinkFragment(url, title))
  }
}
