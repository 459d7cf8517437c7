/*
 * Tests storage rules through the app's DAOs and Repository on realms opened by MyCapRealm. The
 * rules are: saving a project twice by key, day queries with their sort and live change sets,
 * deletes that reach every link and list, and async queries and writes delivered on the main
 * looper. Each test opens its realm with use, so it is closed at the end. The live and async
 * checks rely on waitFor idling the main looper until notifications arrive.
 */
package org.telrizo.mycap.data

import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.telrizo.mycap.core.getNoonOfDay
import org.telrizo.mycap.data.corerealm.Project
import org.telrizo.mycap.data.corerealm.SyncItem
import org.telrizo.mycap.data.projectrealm.CalendarEvent
import org.telrizo.mycap.data.projectrealm.Result
import org.telrizo.mycap.data.projectrealm.config.Config
import org.telrizo.mycap.data.projectrealm.config.Field
import org.telrizo.mycap.data.projectrealm.config.Schedule
import org.telrizo.mycap.data.projectrealm.config.Task
import org.telrizo.mycap.data.projectrealm.config.ZeroDateTask
import org.telrizo.mycap.testing.AppTest

/** The store rules the jobs rest on, through the app's own DAOs and Repository. */
class StoreRulesTest : AppTest() {
    private val realms get() = GlobalContext.get().koin.get<MyCapRealm>()

    /**
     * Adds n calendar days to now and keeps the time of day. n may be negative.
     */
    private fun daysFromNow(n: Int): Date = Calendar.getInstance().apply { add(Calendar.DATE, n) }.time

    /**
     * Builds an unmanaged event whose identifier and task identifier are both id. A given date is
     * moved to noon of its day by getNoonOfDay.
     */
    private fun event(id: String, sort: Int, type: String = ".Repeating", date: Date? = null, enable: Date? = null, done: Boolean = false) =
        CalendarEvent().apply {
            identifier = id; taskIdentifier = id; scheduleType = type; taskSortOrder = sort
            this.date = date?.let { getNoonOfDay(it) }; enableDate = enable; completed = done
        }

    @Test
    fun aProjectSavedAgainIsUpdatedByItsKeyListedOnceAndItsDeleteReachesTheAccount() {
        val repository = GlobalContext.get().koin.get<Repository>()
        realms.getRealmForCore().use { realm ->
            val account = realm.accountDao().createAccount("a")!!
            // Both saves use the same project key, so the second updates the first. The result is
            // one project, one entry in the account's list, and participant P9.
            repository.saveProjectInRealm(Project(account.uuid, "S1").apply { participantCode = "P1" })
            repository.saveProjectInRealm(Project(account.uuid, "S1").apply { participantCode = "P9" })
            assertEquals(1, realm.projectDao().getAllProjects().size)
            assertEquals(listOf("P9"), account.projects.map { it.participantCode })
            assertEquals("P9", realm.accountDao().getCurrentProjectForCurrentAccount()!!.participantCode)
            // Each save queues the project's properties.
            assertEquals(2, realm.syncItemDao().getAll().size)
            // Deleting the project row also removes it from the account's list and leaves no
            // current project.
            realm.executeTransaction { realm.projectDao().getProjectByIdentifier(account.currentProject!!.identifier)!!.deleteFromRealm() }
            assertTrue(account.projects.isEmpty())
            assertNull(realm.accountDao().getCurrentProjectForCurrentAccount())
        }
    }

    @Test
    fun dayQueriesAreSortedAndTheirLiveResultsReportEachChange() {
        val today = Date()
        realms.getProjectRealm("q").use { realm ->
            realm.executeTransaction {
                // For today, the list is b(10), once(20), a(30), inf(40), sorted by taskSortOrder.
                // c is dated tomorrow, later is enabled only tomorrow, and onceDone is completed,
                // so none of these three appears.
                listOf(event("a", 30, date = today), event("b", 10, date = today), event("c", 5, date = daysFromNow(1)),
                    event("inf", 40, ".Infinite", enable = daysFromNow(-1)), event("later", 1, ".Infinite", enable = daysFromNow(1)),
                    event("once", 20, ".OneTime", enable = daysFromNow(-3)), event("onceDone", 2, ".OneTime", enable = daysFromNow(-3), done = true)
                ).forEach { e -> it.insertOrUpdate(e) }
            }
            val dao = realm.calendarEventsDao()
            val seen = mutableListOf<DataHolder<List<CalendarEvent>>>()
            dao.getAllEventsForTheDay(today).observeForever { seen += it }
            waitFor { seen.isNotEmpty() }
            fun ids() = seen.last().list!!.map { it.identifier }
            assertEquals(listOf("b", "once", "a", "inf"), ids())
            // The scheduled query returns only the dated events of today, b and a.
            assertEquals(listOf("b", "a"), dao.getScheduledEventsForTheDate(today)!!.map { it.identifier })

            // m, with sort 25, falls between once(20) and a(30), at index 2, and the change set
            // reports it there as an insertion.
            realm.executeTransaction { it.insertOrUpdate(event("m", 25, date = today)) }
            waitFor { ids().size == 5 }
            assertEquals(listOf("b", "once", "m", "a", "inf"), ids())
            assertEquals(listOf(2), seen.last().changeSet!!.insertions.toList())
            // a now sits at index 3, so changing one of its fields gives a single change range of
            // start 3 and length 1.
            realm.executeTransaction { dao.getByIdentifier("a")!!.showCompleteAnimation = true }
            waitFor { seen.last().changeSet!!.changeRanges.isNotEmpty() }
            assertEquals(3 to 1, seen.last().changeSet!!.changeRanges.single().run { startIndex to length })
            // once sits at index 1, so deleting it gives a deletion range of start 1 and length 1.
            realm.executeTransaction { dao.getByIdentifier("once")!!.deleteFromRealm() }
            waitFor { ids().size == 4 }
            assertEquals(1 to 1, seen.last().changeSet!!.deletionRanges.single().run { startIndex to length })

            // Day markers count what is left to do; a day without dated events is -100.
            assertEquals(3, dao.getCountOfEventsForTheDay(today))
            realm.executeTransaction { dao.getScheduledEventsForTheDate(today)!!.forEach { e -> e.completed = true } }
            assertEquals(listOf(0, 1, -100), listOf(today, daysFromNow(1), daysFromNow(2)).map { dao.getCountOfEventsForTheDay(it) })
        }
    }

    @Test
    fun deletesReachEveryLinkAndListThatHoldsTheObject() {
        realms.getProjectRealm("d").use { realm ->
            realm.executeTransaction {
                // A task with one field and a schedule is linked from the event. r1 is both the
                // event's result and the first entry of the infinite results.
                val task = Task().apply {
                    identifier = "log"; schedule = Schedule()
                    fields.add(Field().apply { identifier = "f1" })
                }
                val r1 = Result().apply { uuid = "r1"; taskIdentifier = "log" }
                it.copyToRealmOrUpdate(event("log_nodate", 1, ".Infinite").apply {
                    this.task = task; result = r1
                    infiniteTaskResults.add(r1); infiniteTaskResults.add(Result().apply { uuid = "r2"; taskIdentifier = "log" })
                })
            }
            val event = realm.calendarEventsDao().getByIdentifier("log_nodate")!!
            // Update by key: the stored result changes wherever it is linked.
            realm.executeTransaction { it.copyToRealmOrUpdate(Result().apply { uuid = "r1"; taskIdentifier = "log"; percentComplete = 100 }) }
            assertEquals(listOf(100, 100), listOf(event.result!!.percentComplete, event.infiniteTaskResults[0]!!.percentComplete))
            // r1 and r2 both belong to task log.
            assertEquals(2, realm.resultDao().getResultForTask("log")!!.size)

            // Deleting r1 clears the event's result link and takes r1 out of the list, leaving r2.
            realm.executeTransaction { realm.resultDao().getByIdentifier("r1")!!.deleteFromRealm() }
            assertNull(event.result)
            assertEquals(listOf("r2"), event.infiniteTaskResults.map { it.uuid })
            // cascadeDeleteFromRealm removes the task together with its field and schedule, so
            // none of the three types has a row left.
            realm.executeTransaction { event.task!!.cascadeDeleteFromRealm() }
            assertNull(event.task)
            assertEquals(listOf(0, 0, 0), listOf(Task::class.java, Field::class.java, Schedule::class.java).map { realm.where(it).findAll().size })
        }
    }

    @Test
    fun asyncQueriesAndWritesArriveOnTheMainLooper() {
        realms.getRealmForCore().use { core ->
            val unsynced = core.syncItemDao().getAllUnSynced()
            core.executeTransaction { it.insertOrUpdate(SyncItem()) }
            // The query result may load later, so both isLoaded and the inserted item are awaited
            // while the looper runs.
            waitFor { unsynced.isLoaded && unsynced.size == 1 }
        }
        realms.getProjectRealm("z").use { realm ->
            realm.executeTransaction { it.copyToRealm(Config().apply { zeroDateTask = ZeroDateTask().apply { enabled = true } }) }
            val dao = realm.configDao()
            assertTrue(dao.getZeroDateTask() != null)
            // markZeroDateTaskComplete does not finish at once. getZeroDateTask turns null only
            // after the looper has run, and the stored task then reads completed.
            dao.markZeroDateTaskComplete()
            waitFor { dao.getZeroDateTask() == null }
            assertTrue(realm.where(ZeroDateTask::class.java).findFirst()!!.completed)
        }
    }
}
