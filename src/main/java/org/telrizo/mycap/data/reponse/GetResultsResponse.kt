/*
 * Pairs a success flag with optional GetResultsData carrying count and file.
 */
package org.telrizo.mycap.data.reponse

class GetResultsResponse(
    val success: Boolean,
    val data: GetResultsData?
)
