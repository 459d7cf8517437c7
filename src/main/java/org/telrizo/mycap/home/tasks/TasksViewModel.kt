/*
 * Supplies calendar events and the zero-date task for the tasks screen from the project's Realm. A
 * caller posts a date and a flag through loadEventsForDate, and currentEventsLiveData switches to
 * the matching DAO query when that pair is set. The realm field is opened at construction and
 * closed in onCleared, so reads through it must happen before the model is cleared. The count
 * lookup instead uses a Realm that use closes when its block ends.
 */
package org.telrizo.mycap.home.tasks

import android.app.Application
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import io.realm.Realm
import java.util.Date
import kotlinx.coroutines.withContext
import org.telrizo.mycap.core.AppState
import org.telrizo.mycap.core.CoroutineViewModel
import org.telrizo.mycap.data.DataHolder
import org.telrizo.mycap.data.MyCapRealm
import org.telrizo.mycap.data.calendarEventsDao
import org.telrizo.mycap.data.configDao
import org.telrizo.mycap.data.dao.CalendarEventDao
import org.telrizo.mycap.data.projectrealm.CalendarEvent
import org.telrizo.mycap.data.projectrealm.config.ZeroDateTask

class TasksViewModel(
  private val application: Application,
  private val myCapRealm: MyCapRealm,
  private val appState: AppState
) : CoroutineViewModel() {

  var realm: Realm = myCapRealm.getProjectRealm(appState.projectIdentifier)
  private var calendarEventDao: CalendarEventDao = realm.calendarEventsDao()

  /**
   * Holds the date and the query flag; it stays empty until the first loadEventsForDate call, so
   * no query runs before then.
   */
  private val dateLiveData = MutableLiveData<Pair<Date, Boolean>>()

  val currentEventsLiveData: LiveData<DataHolder<List<CalendarEvent>>> =
    Transformations.switchMap(dateLiveData) { dateWithInfiniteRepeat ->
      return@switchMap if (dateWithInfiniteRepeat.second) {
        calendarEventDao.getAllEventsForTheDay(dateWithInfiniteRepeat.first)
      } else {
        calendarEventDao.getScheduledEventsForTheDay(dateWithInfiniteRepeat.first)
      }
    }

  /**
   * @param withInfiniteAndOnetime - flag to obtain one time repeat tasks along with infinite daily repeat tasks
   */
  fun loadEventsForDate(date: Date, withInfiniteAndOnetime: Boolean, forceLoad: Boolean = false) {
    val infiniteEvents = date to withInfiniteAndOnetime
    // Only the first call sets the pair, and later calls change nothing unless forceLoad is true,
    // so showing another date needs forceLoad.
    if (dateLiveData.value == null || forceLoad) {
      dateLiveData.value = infiniteEvents
    }
  }

  @WorkerThread
  suspend fun getEventCountForDate(date: Date): Int? {
    return withContext(viewModelScope.coroutineContext) {
      return@withContext myCapRealm.getProjectRealm(appState.projectIdentifier).use {
          realm ->
        realm.calendarEventsDao().getCountOfEventsForTheDay(date)
      }
    }
  }

  fun getZeroDateTask(): ZeroDateTask? {
    return realm.configDao().getZeroDateTask()
  }

  override fun onCleared() {
    realm.close()
    super.onCleared()
  }
}
