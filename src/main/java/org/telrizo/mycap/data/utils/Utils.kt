package org.telrizo.mycap.data.utils

import android.app.Application
import android.content.Context
import android.util.Base64
import com.google.gson.JsonSyntaxException
import io.realm.RealmList
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.text.DateFormatSymbols
import java.util.Locale
import java.util.regex.Pattern
import java.util.zip.ZipFile
import org.telrizo.mycap.data.MyCapOkHttp
import org.telrizo.mycap.data.projectrealm.Result
import org.telrizo.mycap.data.zip
import timber.log.Timber

object Utils {

    val monthArray = DateFormatSymbols
            .getInstance(Locale.US)
            .shortMonths!!

    /**
     * Indexed by Calendar day constants (Sunday = 1), so index 0 is unused.
     */
    val weekDays = DateFormatSymbols
            .getInstance(Locale.US)
            .shortWeekdays!!

    val PHONE: Pattern = Pattern
            .compile("(\\+[0-9]+[\\- \\.]*)?"
                    + "(\\([0-9]+\\)[\\- \\.]*)?"
                    + "([0-9][0-9\\- \\.]+[0-9])")

    /**
     * Regular expression to find a simple statement for skipping steps
     *
     * We serialize the task as json and then run the following step:
     *      Get Rules
     *      I -> Get All Ordered Predicates ( such as <=, >=, !=, ==, <, > ) - these define the conditions for branching
     *      I -> Get All Key Paths ( such as [Weight], denoted by [text] ) - these are conditions ( or key to find actual result values )
     *
     *      This is fragile, needs to be conscious of consequence
     *      if adding new ordered predicates
     */
    val REGEX_BRANCHING_LOGIC = Regex("\\[(.*?)\\]((==)|>=?|!=|<|>|<=)(([0-9\\.]+)|(\\\"(.*?)\\\")|(\\\'(.*?)\\\'))")

    /**
     * Regular expression to find expected step results; denoted by key paths in ResearchKit
     */
    val REGEX_STEP_IDENTIFIER_CONDITION = Regex("\\[(.*?)\\]")

    /**
     * The two-character operators come first so that ">=" is not matched as ">".
     */
    val REGEX_EQUALITY = Regex("(>=)|(<=)|(<)|(>)")

    val REGEX_SPACE = Regex("\\s")

    fun readResultsFromFile(applicationContext: Context, byteArray: ByteArray): RealmList<Result> {
        val resultInZip: RealmList<Result> = RealmList()
        val tempPath = applicationContext.getDir("temp", Context.MODE_PRIVATE)
        // A fixed name means each call overwrites the previous archive.
        val tempFile = File(tempPath, "results.zip")
        val fos = FileOutputStream(tempFile)
        // The payload is Base64 text of a zip archive, so it is decoded before it is written.
        val bytes = Base64.decode(byteArray, Base64.DEFAULT)

        fos.write(bytes)
        fos.close()
        val zipFile = ZipFile(tempFile)

        zipFile.use {
        val entries = zipFile.entries()
        // Each entry is parsed as one Result. Entries with malformed JSON are logged and skipped,
        // so the list can be shorter than the entry count.
        while (entries.hasMoreElements()) {
            val entry = entries.nextElement()
            val inputStream = zipFile.getInputStream(entry)
            try {
                val gson = MyCapOkHttp.gson
                val result = InputStreamReader(inputStream).use { gson.fromJson(it, Result::class.java) }
                Timber.d("Got Result %s", result)
                resultInZip.add(result)
            } catch (err: JsonSyntaxException) {
                Timber.e(err)
            }
        }
        }
        return resultInZip
    }

    /**
     * Writes the JSON to a temporary file, zips it, and returns the archive, or null if any step
     * throws.
     */
    fun saveJsonAsZipFile(applicationContext: Context, content: String, id: String): File? {
        try {
            val externalFilesDir = applicationContext.getExternalFilesDir(id)
            val file = File(externalFilesDir, "$id.json")
            val fos = FileOutputStream(file)
            fos.write(content.toByteArray())
            fos.close()

            // If external storage is unavailable, the directory is null and this throws; the catch
            // below then returns null.
            val zipFilePath = externalFilesDir!!.absolutePath + File.separator + "result.zip"
            val zipped = zip(file, zipFilePath)
            // The zip already holds the JSON, so only the archive is left on disk.
            file.delete()
            return zipped
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }

    }

    fun getFileForImageName(context: Context, projectId: String, imageName: String): File {
        // For example, project "12" and image "logo.png" give filesDir/12/logo.png.
        return File(context.filesDir, projectId + File.separator + imageName)
    }

    fun getPromisFilePath(application: Application): File? {
        return application.filesDir
    }
}
