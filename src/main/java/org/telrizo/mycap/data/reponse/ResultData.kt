/*
 * Holds a single non-nullable record string as result data.
 */
package org.telrizo.mycap.data.reponse

class ResultData(val record: String)
