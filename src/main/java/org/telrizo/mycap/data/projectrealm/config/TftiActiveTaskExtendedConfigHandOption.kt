/*
 * String values for the config's hand option; the config class defaults to BOTH.
 */
package org.telrizo.mycap.data.projectrealm.config

object TftiActiveTaskExtendedConfigHandOption {

    const val LEFT = ".Left"
    const val RIGHT = ".Right"
    const val BOTH = ".Both"

}
