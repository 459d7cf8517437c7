/*
 * Holds a result value with its T-score, standard error and question position; the constants name
 * those three fields.
 */
package org.telrizo.mycap.researchstackextension

class PromisResultInfo {
    var value: String? = null
    var tScore: Double? = null
    var sError: Double? = null
    var position: String? = null

    companion object {
        const val T_SCORE = "tscore"
        const val STD_ERROR = "stderror"
        const val POSITION = "qposition"
    }
}
