/*
 * Realm model for a card whose type starts as the percent kind.
 */
package org.telrizo.mycap.data.projectrealm.config

import io.realm.RealmObject

open class Card: RealmObject() {

    var type: String
    var dateLineCard: DateLineCard? = null

    init {
        type = CardType.PERCENT
    }
}
