package org.telrizo.mycap.data.projectrealm.config.field

import io.realm.RealmObject

open class NumericField: RealmObject() {
    lateinit var style: String
    var minimum: String? = null
    var maximum: String? = null

    /**
     * style holds one of the dotted NumericFieldStyle constants; bounds stay strings and are
     * parsed where the answer format is built.
     */
    init {
        style = NumericFieldStyle.Integer
    }

    class NumericFieldStyle {
        companion object {
            const val Integer = ".Integer"
            const val Decimal = ".Decimal"
        }
    }
}
