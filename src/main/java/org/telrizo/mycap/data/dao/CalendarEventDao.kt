/*
 * Queries CalendarEvent records for one day, bounding each query by the instants from
 * getStartOfDay and getEndOfDay. The methods differ in scope and delivery. Some run asynchronously
 * and wrap their results with asLiveDataWithChangeInfo or asLiveDataObject for observers. Others
 * query synchronously on the caller's thread. Every day list is sorted by taskSortOrder.
 */
package org.telrizo.mycap.data.dao

import io.realm.Realm
import io.realm.RealmResults
import org.telrizo.mycap.core.getEndOfDay
import org.telrizo.mycap.core.getStartOfDay
import org.telrizo.mycap.data.asLiveDataObject
import org.telrizo.mycap.data.asLiveDataWithChangeInfo
import org.telrizo.mycap.data.LiveRealmObject
import org.telrizo.mycap.data.LiveRealmResultsWithChange
import org.telrizo.mycap.data.projectrealm.CalendarEvent
import java.util.Date

class CalendarEventDao(val realm: Realm) {

    //Calendar events - start

    fun getAllEventsForTheDay(date: Date): LiveRealmResultsWithChange<CalendarEvent> {

        // Matches any of three cases: an event dated within the day, an ".Infinite" event whose
        // enableDate is on or before the day's end, or an uncompleted ".OneTime" event enabled by
        // then. For example, an ".Infinite" event enabled last week appears on every later day,
        // while a ".OneTime" event drops out once it is completed.
        val startOfTheDay = getStartOfDay(date)
        val endOfTheDay = getEndOfDay(date)

        val resultsAsync = realm.where(CalendarEvent::class.java)
            .between("date", startOfTheDay, endOfTheDay)
            .or()
            .beginGroup()
            .equalTo("scheduleType", ".Infinite")
            .and()
            .lessThanOrEqualTo("enableDate", endOfTheDay)
            .endGroup()
            .or()
            .beginGroup()
            .equalTo("scheduleType", ".OneTime")
            .and()
            .equalTo("completed", false)
            .and()
            .lessThanOrEqualTo("enableDate", endOfTheDay)
            .endGroup()
            .sort("taskSortOrder").findAllAsync()

        return asLiveDataWithChangeInfo<CalendarEvent>(resultsAsync)
    }

    fun getScheduledEventsForTheDay(date: Date): LiveRealmResultsWithChange<CalendarEvent> {

        // Unlike getAllEventsForTheDay, only events whose date falls inside the day match here.
        val startOfTheDay = getStartOfDay(date)
        val endOfTheDay = getEndOfDay(date)

        val calendarEventsAsync = realm.where(CalendarEvent::class.java)
            .between("date", startOfTheDay, endOfTheDay)
            .sort("taskSortOrder").findAllAsync()

        return asLiveDataWithChangeInfo<CalendarEvent>(calendarEventsAsync)
    }

    fun getScheduledEventsForTheDate(date: Date): RealmResults<CalendarEvent>? {

        val startOfTheDay = getStartOfDay(date)
        val endOfTheDay = getEndOfDay(date)

        return realm.where(CalendarEvent::class.java)
            .between("date", startOfTheDay, endOfTheDay)
            .sort("taskSortOrder").findAll()
    }

    fun getCountOfEventsForTheDay(date: Date): Int {

        val startOfTheDay = getStartOfDay(date)
        val endOfTheDay = getEndOfDay(date)

        val results = realm.where(CalendarEvent::class.java)
            .between("date", startOfTheDay, endOfTheDay).findAll()

        // Separates "no events" (-100) from "all completed" (0). For example, three events of
        // which one is completed give 2.
        return if (results.size > 0) {
            results.filter { it.completed.not() }.size
        } else {
            -100
        }
    }

    fun getByIdentifier(identifier: String): CalendarEvent? =
        realm.where(CalendarEvent::class.java).equalTo("identifier", identifier)?.findFirst()

    fun getByIdentifierAsLiveData(identifier: String): LiveRealmObject<CalendarEvent> {
        val resultsAsync = realm.where(CalendarEvent::class.java)
            .equalTo("identifier", identifier).findFirstAsync()
        return asLiveDataObject<CalendarEvent>(resultsAsync)
    }

    //Calendar events - end
}
