/*
 * Immutable data for one project row: identifier, image file, title, subtitle and a
 * current-project flag.
 */
package org.telrizo.mycap.home.profile.projects

import java.io.File

class ProjectInfo constructor(
  val projectId: String,
  val image: File,
  val title: String,
  val subtitle: String,
  val isCurrentProject: Boolean = false,
)
