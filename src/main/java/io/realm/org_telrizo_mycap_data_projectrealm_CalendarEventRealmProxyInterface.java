/*
 * Declares one realmGet$ and realmSet$ pair per field of a calendar event. The fields are plain
 * values, two Date fields, single links to a Task and to a Result, and a RealmList of Result
 * objects.
 */
package io.realm;

import java.util.Date;

import org.telrizo.mycap.data.projectrealm.Result;
import org.telrizo.mycap.data.projectrealm.config.Task;

public interface org_telrizo_mycap_data_projectrealm_CalendarEventRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    /**
     * Returns the linked Task object itself. The String taskIdentifier pair below is a separate
     * field.
     */
    public Task realmGet$task();
    public void realmSet$task(Task value);
    public String realmGet$scheduleType();
    public void realmSet$scheduleType(String value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public Date realmGet$enableDate();
    public void realmSet$enableDate(Date value);
    public int realmGet$taskSortOrder();
    public void realmSet$taskSortOrder(int value);
    public String realmGet$taskIdentifier();
    public void realmSet$taskIdentifier(String value);
    public Result realmGet$result();
    public void realmSet$result(Result value);
    public boolean realmGet$completed();
    public void realmSet$completed(boolean value);
    public boolean realmGet$showCompleteAnimation();
    public void realmSet$showCompleteAnimation(boolean value);
    /**
     * Holds many Result objects as a RealmList, next to the single result link above.
     */
    public RealmList<Result> realmGet$infiniteTaskResults();
    public void realmSet$infiniteTaskResults(RealmList<Result> value);
}
