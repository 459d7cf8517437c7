/*
 * Holds a nullable java.util.Date value named zeroDate.
 */
package org.telrizo.mycap.data.reponse

import java.util.Date

class ZeroDate(
    val zeroDate: Date?
)
