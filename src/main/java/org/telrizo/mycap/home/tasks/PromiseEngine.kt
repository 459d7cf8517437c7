package org.telrizo.mycap.home.tasks

import irt.GradedResponseModel
import irt.IRTInterface
import irt.Sequence
import irt.SequenceIRTScored
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Holds one IRT engine, chosen by promiseType.
 */
class PromiseEngine {

    /**
     * Stays unset if promiseType matches none of the cases, and may be half loaded if loading
     * throws: initPromiseTask then returns false.
     */
    lateinit var engine: IRTInterface

    /**
     * Streams are read on the IO dispatcher. ".Sequence" reads only forms and leaves calibrations
     * unread. Returns whether the engine was made and loaded.
     */
    suspend fun initPromiseTask(promiseType: String, calibrations: InputStream, forms: InputStream): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                when (promiseType) {
                    ".Sequence" -> {
                        engine = Sequence()
                        engine.loadItemsFile(forms.parseJSONFile())
                    }
                    ".Graded" -> {
                        engine = GradedResponseModel()
                        engine.loadParamFile(calibrations.parseJSONFile())
                        engine.loadItemsFile(forms.parseJSONFile())
                    }
                    ".ScoredSequence" -> {
                        engine = SequenceIRTScored()
                        engine.loadParamFile(calibrations.parseJSONFile())
                        engine.loadItemsFile(forms.parseJSONFile())
                    }
                    else -> return@withContext false
                }
                true
            } catch (e: Exception) {
                Timber.e(e)
                Timber.e(e.localizedMessage)
                false
            }
        }
    }

    companion object {
        /**
         * Zero width no-break space
         *
         * The first character in a String may be included in the calibration document string.
         */
        private const val UTF8BOM = "\uFEFF"
    }


    /**
     * Reads this InputStream into a String, dropping a leading byte order mark.
     * Returns the exception's localized message if reading fails
     */
    private fun InputStream.parseJSONFile(): String {
        return try {
            val buffer = readBytes()
            close()
            // Dropping the BOM means the text starts with the JSON itself.
            String(buffer, Charsets.UTF_8)
                .removePrefix(UTF8BOM)
        } catch (ex: IOException) {
            Timber.e(ex)
            ex.localizedMessage
        }
    }
}
