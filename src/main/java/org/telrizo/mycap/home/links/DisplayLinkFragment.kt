/*
 * Shows one web page in a WebView, taking its URL and title from navigation arguments, and shows a
 * progress bar while the page loads. onCreateView inflates the layout. onActivityCreated then
 * attaches a WebViewClient, sets the toolbar title and starts the load. The client's callbacks
 * show the bar when a page starts, and hide it when the page finishes or fails; a failure also
 * shows a short toast. The arguments are read through DisplayLinkFragmentArgs, so a missing or
 * null url or name throws before loadUrl is reached.
 */
package org.telrizo.mycap.home.links

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast
import org.telrizo.mycap.R
import org.telrizo.mycap.core.ToolbarBackButtonFragment

class DisplayLinkFragment : ToolbarBackButtonFragment() {

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_display_link, container, false)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Stops here if no view was created, since every step below looks up widgets inside it.
    val fragmentView = view ?: return

    val webView = fragmentView.findViewById<WebView>(R.id.linkWebView)
    // The client is attached before loadUrl so the first page's start and finish events reach it.
    webView.webViewClient = object : WebViewClient() {
      override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        fragmentView.findViewById<ProgressBar>(R.id.progressBar).visibility = VISIBLE
      }

      override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        fragmentView.findViewById<ProgressBar>(R.id.progressBar).visibility = GONE
      }

      override fun onReceivedError(
          view: WebView,
          request: WebResourceRequest?,
          error: WebResourceError?
      ) {
        super.onReceivedError(view, request, error)
        // This overload is called for failed subresource requests too, not only the main page, so
        // one page can raise the toast more than once.
        Toast.makeText(activity, "Cannot load page", Toast.LENGTH_SHORT).show()
        fragmentView.findViewById<ProgressBar>(R.id.progressBar).visibility = GONE
      }
    }
    // fromBundle is called once per value; each call checks both keys.
    val url = DisplayLinkFragmentArgs.fromBundle(arguments!!).url
    title = DisplayLinkFragmentArgs.fromBundle(arguments!!).name
    webView.loadUrl(url)
  }
}
