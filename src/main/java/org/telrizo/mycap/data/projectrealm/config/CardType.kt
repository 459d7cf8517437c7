/*
 * String constants for the two card kinds stored in Card.type.
 */
package org.telrizo.mycap.data.projectrealm.config

class CardType {
    companion object {
        const val PERCENT = ".Percent"
        const val DATE_LINE = ".DateLine"
    }
}
