/*
 * Plain holder for a file's content type, name, path and parameter name.
 */
package org.telrizo.mycap.data.utils

class FileResultValue(
    val contentType: String,
    val filename: String,
    val filepath: String,
    val parameterName: String,
)
