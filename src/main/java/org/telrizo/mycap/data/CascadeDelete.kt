/*
 * Declares one no-argument operation, cascadeDeleteFromRealm, for implementing types to supply.
 */
package org.telrizo.mycap.data

interface CascadeDelete {

    fun cascadeDeleteFromRealm()
}
