/*
 * Pairs a success flag with a non-nullable ResultData record payload.
 */
package org.telrizo.mycap.data.reponse

class ResultResponse(
    val success: Boolean,
    val data: ResultData
)
