/*
 * Carries an integer count alongside a nullable file string for results.
 */
package org.telrizo.mycap.data.reponse

class GetResultsData(
    val count: Int,
    val file: String?
)
