/*
 * Pairs a disabled state with the single DisabledReason explaining it.
 */
package org.telrizo.mycap.home.tasks

class DisabledTask(val reason: DisabledReason)
