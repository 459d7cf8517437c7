package org.telrizo.mycap.researchstackextension

/**
 * Implemented by types that can reduce a logic expression to true or false.
 */
interface EvaluatesLogic {

    /**
     * Evaluate the logic expression within a string
     * @param logic the logic expression
     */
    fun evaluateLogic(logic: String): Boolean
}
