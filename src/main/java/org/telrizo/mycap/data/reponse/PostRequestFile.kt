/*
 * Bundles a File with filename, parameter name and content type; data class gives value equality
 * and copy.
 */
package org.telrizo.mycap.data.reponse

import java.io.File

data class PostRequestFile(
    val file: File,
    val filename: String,
    val parameterName: String,
    val contentType: String
)
