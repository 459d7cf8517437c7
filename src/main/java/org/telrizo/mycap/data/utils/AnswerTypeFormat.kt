/*
 * Maps each answer-format constant to the name of the result type it produces. Several formats
 * share a result type, so the name alone cannot tell you which format produced a result.
 */
package org.telrizo.mycap.data.utils

enum class AnswerTypeFormat {

    ORKBooleanAnswerFormat{
        override fun getResultType() = "ORKBooleanQuestionResult"
    },

    ORKNumericAnswerFormat{
        override fun getResultType() = "ORKNumericQuestionResult"
    },

    ORKScaleAnswerFormat{
        override fun getResultType() = "ORKScaleQuestionResult"
    },
    ORKTextChoiceAnswerFormat{
        override fun getResultType() = "ORKChoiceQuestionResult"
    },

    ORKDateAnswerFormat{
      override fun getResultType() = "ORKDateQuestionResult"
    },
    ORKEmailAnswerFormat{
        override fun getResultType() = "ORKEmailAnswerResult"
    },
    ORKValuePickerAnswerFormat{
        override fun getResultType() =  "ORKChoiceQuestionResult"
    },
    ORKTextAnswerFormat{
        override fun getResultType() = "ORKTextQuestionResult"
    },
    ORKContinuousScaleAnswerFormat{
        override fun getResultType() = "ORKScaleQuestionResult"
    },
    ORKTimeIntervalAnswerFormat{
        override fun getResultType() = "ORKDateQuestionResult"
    };

    /**
     * Every constant must override this, so a new constant added without a body will not compile.
     */
    abstract fun getResultType() : String

}
