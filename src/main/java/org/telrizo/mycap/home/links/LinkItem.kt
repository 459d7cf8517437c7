/*
 * One row of the link list: a title, a URL, and an image file resolved from the link's image name.
 */
package org.telrizo.mycap.home.links

import java.io.File

class LinkItem (val title : String, val url : String, val image : File) {}
