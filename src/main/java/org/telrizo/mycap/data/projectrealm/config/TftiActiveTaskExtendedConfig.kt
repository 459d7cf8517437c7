/*
 * Mutable settings holder with a description, a duration defaulting to 20, and hands defaulting to
 * BOTH.
 */
package org.telrizo.mycap.data.projectrealm.config

class TftiActiveTaskExtendedConfig {
    var intendedUseDescription: String = ""
    var duration: Int = 20
    var handOptions = TftiActiveTaskExtendedConfigHandOption.BOTH
}
