/*
 * Callback through which the link list reports a chosen link's URL and title; LinkFragment
 * implements it by navigating.
 */
package org.telrizo.mycap.home.links

interface LinkSelectedListener {
  fun linkSelected(url: String, title: String)
}
