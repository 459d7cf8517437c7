/*
 * Pairs a step with an optional branching logic string.
 */
package org.telrizo.mycap.researchstackextension

import org.talberia.backbone.step.Step

class RSStep constructor(val step: Step, val branchingLogic: String? = null)
