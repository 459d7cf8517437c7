/*
 * Callback that receives the identifier of the project the user tapped.
 */
package org.telrizo.mycap.home.profile.projects

interface ProjectSelectedListener {
  fun projectSelected(projectIdentifier: String)
}
