package org.telrizo.mycap.data.projectrealm.config

/**
 * Each task can have one of the following formats. These are utilized for scheduling tasks done during a configuration session for a project.
 */
class TaskFormat {
    /**
     * Values are stored in Task.format with the leading dot, and Task defaults to QUESTIONNAIRE.
     * Only PROMIS has its extendedConfigJson parsed in Task.gsonPostProcess. A new format that
     * needs its own extended configuration must add a branch there, or it will receive an empty
     * ExtendedConfig.
     */
    companion object {

        /**
         * Run an instance of PSAT - Paced Serial Addition Task
         */
        const val PSAT = ".PSAT"

        /**
         * Run an instance of FitnessCheckTug
         */
        const val TIMED_WALK = ".TimedWalk"

        /**
         * Normal SwiftForms as defined in the details.
         */
        const val QUESTIONNAIRE = ".Questionnaire"

        /**
         * Run an instance of FitnessCheckWalk 3 minute walk test
         */
        const val SHORT_WALK = ".ShortWalk"

        /**
         * Run an instance of FitnessCheckToneAuditory takes approximately 5 minutes
         */
        const val TONE_AUDIOMETRY = ".ToneAudiometry"

        /**
         * Run an instance of FitnessCheckTwoFingerTapping
         */
        const val TWO_FINGER_TAPPING_INTERVAL = ".TwoFingerTappingInterval"

        /**
         * Run an instance of ChoiceSpatialSpanMemory
         */
        const val SPATIAL_SPANMEMORY = ".SpatialSpanMemory"

        /**
         * Run an instance of ChoiceReactionTime
         */
        const val REACTIONTIME = ".ReactionTime"

        /**
         * Run an instance of the National Institutes of Health
         * Patient-Reported Outcomes Measurement Information System
         */
        const val PROMIS = ".PROMIS"

        /**
         * Run an instance of a FitnessCheckAudio
         */
        const val AUDIO = ".Audio"

        /**
         * Run an instance of a FitnessCheckTowerOfHanoi
         */
        const val TOWER_OF_HANOI = ".TowerOfHanoi"

        /**
         * Run an instance of a FitnessCheck
         */
        const val FITNESS_CHECK = ".FitnessCheck"

        /**
         * A FORM is a task with multiple fields on one page. User input is taken in various manners - typing, clicking, button taps.
         */
        const val FORM = ".Form"
    }
}
