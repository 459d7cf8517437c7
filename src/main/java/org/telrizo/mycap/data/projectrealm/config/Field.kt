/*
 * Persists one configured question field in Realm and turns its stored settings into an answer
 * format object for the task UI. The string answerFormat picks a branch in rsAnswerFormat, and
 * that branch reads only the matching optional sub-object: the choice lists, or the date, numeric,
 * scale or text settings. gsonPostProcess rewrites branchingLogic into operator form once the
 * object has been filled from JSON. cascadeDeleteFromRealm removes the owned choice rows before
 * the field itself.
 */
package org.telrizo.mycap.data.projectrealm.config

import com.google.gson.Gson
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Calendar
import org.talberia.backbone.answerformat.AnswerFormat
import org.talberia.backbone.answerformat.BooleanAnswerFormat
import org.talberia.backbone.answerformat.ChoiceAnswerFormat
import org.talberia.backbone.answerformat.ContinuousScaleAnswerFormat
import org.talberia.backbone.answerformat.DateAnswerFormat
import org.talberia.backbone.answerformat.DecimalAnswerFormat
import org.talberia.backbone.answerformat.EmailAnswerFormat
import org.talberia.backbone.answerformat.IntegerAnswerFormat
import org.talberia.backbone.answerformat.ScaleAnswerFormat
import org.talberia.backbone.answerformat.TextAnswerFormat
import org.talberia.backbone.model.Choice
import org.telrizo.mycap.core.stripHtml
import org.telrizo.mycap.data.CascadeDelete
import org.telrizo.mycap.data.PostProcessable
import org.telrizo.mycap.data.projectrealm.config.field.BarcodeCaptureField
import org.telrizo.mycap.data.projectrealm.config.field.DateField
import org.telrizo.mycap.data.projectrealm.config.field.ImageCaptureField
import org.telrizo.mycap.data.projectrealm.config.field.ImageChoiceField
import org.telrizo.mycap.data.projectrealm.config.field.IntervalField
import org.telrizo.mycap.data.projectrealm.config.field.NumericField
import org.telrizo.mycap.data.projectrealm.config.field.ScaleField
import org.telrizo.mycap.data.projectrealm.config.field.TextChoiceField
import org.telrizo.mycap.data.projectrealm.config.field.TextField
import org.telrizo.mycap.data.projectrealm.config.field.VideoCaptureField
import org.telrizo.mycap.data.utils.AnswerTypeFormat
import org.telrizo.mycap.data.utils.Utils
import timber.log.Timber

@Suppress("unused")
open class Field : RealmObject(), PostProcessable, CascadeDelete {

    // Choice answer styles and the file result type name
    class ChoiceAnswerStyle {
        companion object {
            const val SINGLE = ".SingleChoice"
            const val MULTIPLE = ".MultipleChoice"
            /**
             * SINGLE and MULTIPLE are compared against choiceAnswerStyle, while ORK_FIlE_RESULT is
             * compared against answerFormat so that file-result questions get no answer format.
             */
            const val ORK_FIlE_RESULT = "ORKFileResult"
        }
    }

    var textChoices: RealmList<TextChoiceField> = RealmList()
    var imageChoices: RealmList<ImageChoiceField> = RealmList()
    /**
     * Must be empty, the file result name, or a name accepted by AnswerTypeFormat.valueOf, because
     * any other value is passed straight to valueOf in rsAnswerFormat.
     */
    var answerFormat: String = ""            // Name of the answer format type
    var title: String = ""
    val formattedTitle: String
        get() = stripHtml(title) ?: ""
    var identifier: String = ""
    var required: Boolean = false
    var sectionTitle: String? = null
    /**
     * Null makes the choice formats yield no answer format; only an exact match with SINGLE gives
     * single choice, and any other value gives multiple choice.
     */
    var choiceAnswerStyle: String? = null
    var providerInfo: String? = null
    var branchingLogic: String? = null

    companion object {
        /**
         * Replacements ignore case and run in this order, then every match of Utils.REGEX_SPACE is
         * removed. For example "[a] = 1 or [b]<>2" becomes "[a] = 1 || [b]!=2" after the first
         * three steps, and then "[a]==1 || [b]!=2" before the final removal.
         */
        fun processBranchingLogic(branchingLogic: String): String {
            return branchingLogic.replace(" and ", " && ", true)
                .replace(" or ", " || ", true)
                .replace("<>", "!=", true)
                .replace("]=", "]==", true)
                .replace(" = ", "==", true)
                .replace(Utils.REGEX_SPACE, "")
        }
    }

    /**
     * Each optional sub-object below is read only by the rsAnswerFormat branch that matches
     * answerFormat.
     */
    var textField: TextField? = null
    var intervalField: IntervalField? = null
    var dateField: DateField? = null
    var numericField: NumericField? = null
    var scaleField: ScaleField? = null
    var barcodeCaptureField: BarcodeCaptureField? = null
    var imageCaptureField: ImageCaptureField? = null
    var videoCaptureField: VideoCaptureField? = null

    // Convert Everything back to RS Answer format.
    @Suppress("UNCHECKED_CAST")
    val rsAnswerFormat: AnswerFormat? get() {
        Timber.d("AnswerFormat %s", answerFormat)
        // stays null when no answer format applies
        var rsAnswerFormat: AnswerFormat? = null
        if (answerFormat == "" || answerFormat == ChoiceAnswerStyle.ORK_FIlE_RESULT) {
            return rsAnswerFormat
        }

        // Formats without a case here leave rsAnswerFormat null.
        when (AnswerTypeFormat.valueOf(answerFormat)) {
            AnswerTypeFormat.ORKBooleanAnswerFormat -> rsAnswerFormat = BooleanAnswerFormat("YES", "NO")
            AnswerTypeFormat.ORKValuePickerAnswerFormat,
            AnswerTypeFormat.ORKTextChoiceAnswerFormat -> {
                if (choiceAnswerStyle == null) {
                    return rsAnswerFormat
                }
                // The array has one slot per text choice, and the loop fills every slot in list
                // order, so the cast below sees no empty entries.
                val choiceList = arrayOfNulls<Choice<*>>(textChoices.size)

                for ((i, textChoiceField) in textChoices.withIndex()) {
                    val value = Choice(textChoiceField.text, textChoiceField.value, textChoiceField.detailText)
                    choiceList[i] = value
                }
                // Text, value and detail text of each choice are carried over unchanged; only the
                // style differs between the two calls.
                rsAnswerFormat = if (choiceAnswerStyle == ChoiceAnswerStyle.SINGLE) {
                    ChoiceAnswerFormat(AnswerFormat.ChoiceAnswerStyle.SingleChoice,
                        *(choiceList as Array<out Choice<*>>))
                } else {
                    ChoiceAnswerFormat(AnswerFormat.ChoiceAnswerStyle.MultipleChoice,
                        *(choiceList as Array<out Choice<*>>))
                }
            }
            AnswerTypeFormat.ORKDateAnswerFormat -> {
                var dateStyle: AnswerFormat.DateAnswerStyle
                // if dateField exists use its style, else default to Date
                if (dateField != null) {
                    // A style of exactly ".Date" gives a date-only picker, and any other style
                    // gives date and time. With no dateField the picker is date-only.
                    dateStyle = if (dateField!!.style == ".Date") {
                        AnswerFormat.DateAnswerStyle.Date
                    } else {
                        AnswerFormat.DateAnswerStyle.DateAndTime
                    }
                    if (dateStyle == null) {
                        dateStyle = AnswerFormat.DateAnswerStyle.Date
                    }
                } else {
                    dateStyle = AnswerFormat.DateAnswerStyle.Date
                }

                // The current moment is passed as the default date, and both bounds are null.
                rsAnswerFormat = DateAnswerFormat(dateStyle, Calendar.getInstance().time, null, null)
            }
            // Time-interval questions reuse the date format with the time-of-day style.
            AnswerTypeFormat.ORKTimeIntervalAnswerFormat ->                 // Uses the date format with the time-of-day style
                rsAnswerFormat = DateAnswerFormat(AnswerFormat.DateAnswerStyle.TimeOfDay
                    , Calendar.getInstance().time, null, null)
            AnswerTypeFormat.ORKEmailAnswerFormat -> rsAnswerFormat = EmailAnswerFormat()
            AnswerTypeFormat.ORKNumericAnswerFormat, AnswerTypeFormat.ORKScaleAnswerFormat -> {
                // scaleField takes precedence over numericField
                if (scaleField != null) {
                    // When both sub-objects are present, the scale settings win and numericField
                    // is ignored; the minimum and maximum go through toInt.
                    rsAnswerFormat = ScaleAnswerFormat(scaleField!!.minimumValue.toInt(),
                        scaleField!!.maximumValue.toInt(),
                        scaleField!!.step,
                        scaleField!!.minimumDescription,
                        scaleField!!.maximumDescription)
                } else if (numericField != null) {
                    if (numericField!!.style == ".Integer") {
                        // The bounds start at the full Int range. A bound that is null, or whose
                        // conversion throws NumberFormatException, keeps this default without any
                        // error.
                        var max = Int.MAX_VALUE
                        var min = Int.MIN_VALUE
                        try {
                            if(numericField!!.maximum != null) {
                                max = numericField!!.maximum!!.toInt()
                            }
                        } catch (e: NumberFormatException) {}
                        try {
                            if(numericField!!.minimum != null) {
                                min = numericField!!.minimum!!.toInt()
                            }
                        } catch (e: NumberFormatException) {}

                        rsAnswerFormat = IntegerAnswerFormat(min, max)
                    } else if (numericField!!.style == ".Decimal") {
                        // Unlike the integer case, the default minimum is 0 rather than the most
                        // negative value, so a missing minimum rules out negative answers.
                        var max = Float.MAX_VALUE
                        var min = 0F
                        try {
                            if(numericField!!.maximum != null) {
                                max = numericField!!.maximum!!.toFloat()
                            }
                        } catch (e: NumberFormatException) {}
                        try {
                            if(numericField!!.minimum != null) {
                                min = numericField!!.minimum!!.toFloat()
                            }
                        } catch (e: NumberFormatException) {}

                        rsAnswerFormat = DecimalAnswerFormat(min, max)
                    } else {
                        // Unknown style, default to integer
                        rsAnswerFormat = IntegerAnswerFormat()
                    }
                } else {
                    // Neither with props, default to integer.
                    rsAnswerFormat = IntegerAnswerFormat()
                }
            }
            AnswerTypeFormat.ORKTextAnswerFormat -> {
                // A required text question gets a minimum length of 1, so an empty answer does not
                // satisfy it.
                rsAnswerFormat = TextAnswerFormat()
                if (required) {
                    rsAnswerFormat.setMinumumLength(1)
                }

                if (textField != null) {
                    // Multiline input and the validation pattern are applied only when textField
                    // exists.
                    rsAnswerFormat.setIsMultipleLines(textField!!.multipleLines)
                    if (textField!!.validationRegularExpression != null) {
                        var regex =  textField!!.validationRegularExpression

                        // strip surrounding slashes
                        if (regex != null && regex.startsWith("/") && regex.endsWith("/")) {
                            // A pattern given as "/^[0-9]+$/" is passed on as "^[0-9]+$". A
                            // pattern with a slash at only one end is passed on unchanged.
                            regex = regex.substring(1, regex.length - 1)
                        }

                        rsAnswerFormat.setValidationRegex(regex)
                    }
                }
            }
            // A continuous scale needs scaleField for its bounds and labels; without it this
            // branch returns null.
            AnswerTypeFormat.ORKContinuousScaleAnswerFormat -> rsAnswerFormat = if (scaleField != null) {
                ContinuousScaleAnswerFormat(
                    scaleField!!.minimumValue.toInt()
                    , scaleField!!.maximumValue.toInt()
                    , scaleField!!.minimumDescription
                    , scaleField!!.maximumDescription)
            } else {
                null
            }
        }
        return rsAnswerFormat
    }

    override fun gsonPostProcess(gson: Gson) {
        // Null stays null, and a non-null value is rewritten once by processBranchingLogic, as in
        // the example above.
        branchingLogic = branchingLogic?.let { processBranchingLogic(it) }
    }

    override fun cascadeDeleteFromRealm() {
        // The child lists are emptied first because deleteFromRealm invalidates this object, after
        // which its lists can no longer be read.
        textChoices.deleteAllFromRealm()
        imageChoices.deleteAllFromRealm()
        deleteFromRealm()
    }
}
