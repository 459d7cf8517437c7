/*
 * Holds extension helpers for the data layer: unpacking a zip archive into a folder beside it,
 * packing one file into a new archive, wrapping Realm results and objects in live-data holders,
 * building DAOs bound to a given Realm, passing Realm change sets on to a RecyclerView adapter,
 * and finding enum constants by name. Each DAO helper builds a new DAO over the realm it receives.
 * The top-level functions with their own JVM names take the receiver as an argument and call the
 * matching extension.
 */
package org.telrizo.mycap.data

import androidx.recyclerview.widget.RecyclerView
import io.realm.OrderedCollectionChangeSet
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmResults
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import org.telrizo.mycap.data.dao.AccountDao
import org.telrizo.mycap.data.dao.CalendarEventDao
import org.telrizo.mycap.data.dao.ConfigDao
import org.telrizo.mycap.data.dao.MessagesDao
import org.telrizo.mycap.data.dao.ProjectDao
import org.telrizo.mycap.data.dao.ResultDao
import org.telrizo.mycap.data.dao.SyncItemDao
import org.telrizo.mycap.data.dao.TaskDao
import timber.log.Timber

/**
 * Unpacks into a folder named after the archive without its extension, so /data/x/export.zip goes
 * into /data/x/export, and returns that folder even when some entries are skipped.
 */
fun File.unzip(): File {
    data class ZipIO(val entry: ZipEntry, val output: File)

    val rootFolder: File = File("${parentFile.absolutePath}${java.io.File.separator}${nameWithoutExtension}")
    rootFolder.takeIf { it.exists() }?: rootFolder.mkdirs()
    // The trailing separator stops a sibling such as /data/x/export2 from passing the prefix
    // check.
    val rootPrefix = rootFolder.canonicalPath + File.separator
    ZipFile(this).use { zip ->
        zip
                .entries()
                .asSequence()
                .map {
                    ZipIO(
                            it,
                            File("${rootFolder.absolutePath}${File.separator}${it.name}")
                    )
                }
                .filter {
                    // Canonical paths resolve "..", so an entry named "../a" lands outside the
                    // root, fails this check and is logged and dropped.
                    val inside = it.output.canonicalPath.startsWith(rootPrefix)
                    if (!inside) {
                        Timber.w("Skipping zip entry outside target folder: %s", it.entry.name)
                    }
                    inside
                }
                .map {
                    // Parent folders are made for every kept entry, directory entries included,
                    // before directory entries are filtered out below.
                    it.output.parentFile?.let {
                        if (!it.exists()) {
                            it.mkdirs()
                        }
                    }
                    it
                }
                .filter { !it.entry.isDirectory }
                .forEach { (entry, output) ->
                    zip.getInputStream(entry).use { input ->
                        output.outputStream().use {
                            // outputStream() truncates an existing file, so extracting twice
                            // overwrites earlier copies.
                            input.copyTo(it)
                        }
                    }
                }
    }
    return rootFolder
}
/**
 * Writes this file as the only entry of a new archive, with its bare name as the entry name;
 * returns null after logging if copying fails.
 */
fun File.zip(zipFilePath: String): File? {
    val output = File(zipFilePath)
    // The target stream is opened outside the try, so an error opening it propagates instead of
    // returning null.
    val fos = FileOutputStream(output)
    val zos = ZipOutputStream(fos)
    try {
        zos.putNextEntry(ZipEntry(this.name))
        BufferedInputStream(FileInputStream(this)).use { it.copyTo(zos, 1024) }
        zos.closeEntry()
    } catch (e: Exception) {
        Timber.e(e)
        return null
    } finally {
        // Closing the zip stream writes the archive's trailer and also closes the file stream
        // underneath.
        zos.close()
    }
    return output
}
fun <T : RealmModel> RealmResults<T>.asLiveDataWithChangeInfo() = LiveRealmResultsWithChange(this)

fun <T : RealmModel> RealmResults<T>.asLiveData() = LiveRealmResults(this)

fun <T : RealmObject> T.asLiveDataObject() = LiveRealmObject(this)

fun Realm.configDao(): ConfigDao = ConfigDao(this)

fun Realm.messageDao(): MessagesDao = MessagesDao(this)

fun Realm.calendarEventsDao(): CalendarEventDao = CalendarEventDao(this)

fun Realm.projectDao(): ProjectDao = ProjectDao(this)

fun Realm.accountDao(): AccountDao = AccountDao(this)

fun Realm.taskDao(): TaskDao = TaskDao(this)

fun Realm.syncItemDao(): SyncItemDao = SyncItemDao(this)

fun Realm.resultDao(): ResultDao = ResultDao(this)

// The same functions called with the realm, the results or the file as an argument.
@JvmName("unzipFile") fun unzip(file: File): File = file.unzip()
@JvmName("zipFile") fun zip(file: File, zipFilePath: String): File? = file.zip(zipFilePath)
@JvmName("asLiveDataWithChangeInfoOf") fun <T : RealmModel> asLiveDataWithChangeInfo(results: RealmResults<T>) = results.asLiveDataWithChangeInfo()
@JvmName("asLiveDataObjectOf") fun <T : RealmObject> asLiveDataObject(obj: T) = obj.asLiveDataObject()
@JvmName("configDaoOf") fun configDao(realm: Realm): ConfigDao = realm.configDao()
@JvmName("calendarEventsDaoOf") fun calendarEventsDao(realm: Realm): CalendarEventDao = realm.calendarEventsDao()
@JvmName("projectDaoOf") fun projectDao(realm: Realm): ProjectDao = realm.projectDao()
@JvmName("accountDaoOf") fun accountDao(realm: Realm): AccountDao = realm.accountDao()
@JvmName("taskDaoOf") fun taskDao(realm: Realm): TaskDao = realm.taskDao()
@JvmName("syncItemDaoOf") fun syncItemDao(realm: Realm): SyncItemDao = realm.syncItemDao()
@JvmName("resultDaoOf") fun resultDao(realm: Realm): ResultDao = realm.resultDao()

fun OrderedCollectionChangeSet?.handleChangeForApdater(adapter: RecyclerView.Adapter<*>) {
    when {
        // A null change set or the first delivery has no ranges to apply, so the whole list is
        // redrawn.
        this == null || this.state == OrderedCollectionChangeSet.State.INITIAL ->
            adapter.notifyDataSetChanged()
        else -> {
            // For deletions, the adapter has to be notified in reverse order.
            val deletions = deletionRanges
            // Removing later ranges first keeps the start indices of earlier ones valid; with
            // ranges at 1 (length 2) and 5 (length 1), removing 5 first leaves index 1 unchanged.
            for (i in deletions.indices.reversed()) {
                val range = deletions[i]
                adapter.notifyItemRangeRemoved(range.startIndex, range.length)
            }

            val insertions = insertionRanges
            // Insertions and changes are applied in ascending order after all deletions.
            for (range in insertions) {
                adapter.notifyItemRangeInserted(range.startIndex, range.length)
            }

            val changes = changeRanges
            for (range in changes) {
                adapter.notifyItemRangeChanged(range.startIndex, range.length)
            }
        }
    }
}

@JvmName("handleChangeForApdaterOf") fun handleChangeForApdater(changeSet: OrderedCollectionChangeSet?, adapter: RecyclerView.Adapter<*>) = changeSet.handleChangeForApdater(adapter)

inline fun <reified T: Enum<T>>getEnumFrom(myCapString: String): T? {
    // Drops one leading dot only, so ".DONE" matches DONE, while "..DONE" keeps a dot and matches
    // nothing.
    val prefix = myCapString.removePrefix(".")
    // The match is exact and case-sensitive; an unknown name gives null.
    return T::class.java.enumConstants.firstOrNull() { it.name == prefix }
}
