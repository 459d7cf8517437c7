package org.telrizo.mycap.data.projectrealm.config

/**
 * Codes for PromisExtendedConfig.engineType. Stored values must carry these strings exactly,
 * leading dot included, to match a constant here.
 */
object PromisBuilderEngineType {
    /**
     * A question with numerical response values used to compute a summary score indicating a
     * person’s overall health. Items are sequenced by difficulty ranging from easiest to most
     * difficult to receive a positive response (e.g., does your health limit lifting or carrying
     * groceries; or heavy housework like scrubbing floors or walking up several flight of steps?).
     * Items are answered on a descending scale with five or six ordered categories (e.g., always,
     * often, sometimes, rarely, never). Items presented as graded response model measure item
     * attributes on a single dimension.
     */
    const val GRADED_RESPONSE_MODEL = ".Graded"

    /**
     * An item sequence that increases with difficulty in a certain direction. The binary
     * response model’s item name suffix is "_SEQ_binary" (e.g., PROMIS_ PEDS_SEQ_binary).
     * For items presented as a binary response sequence, the first item is the easiest to endorse.
     * Binary response sequence items should be administered in the specific order.
     */
    const val SEQUENCE = ".Sequence"

    /**
     * An item sequence that increases with difficulty with positive and negative responses
     * associated with a point value of +1 and -1, respectively; the contingent response
     * model’s item name suffix is "_SEQ_contingent" (e.g., PROMIS_PEDS_SEQ_contingent). Items
     * that are presented as contingent response sequences are independent and can be administered
     * to either parents or children and to children in either a branching or fixed item administration.
     */
    const val SCORED_SEQUENCE = ".ScoredSequence"
}
