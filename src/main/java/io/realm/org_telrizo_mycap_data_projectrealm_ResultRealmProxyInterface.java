/*
 * Declares one realmGet$ and realmSet$ pair per field of a task result. These cover the schedule,
 * start and end Dates, the completion state, a deleted flag and a RealmList of Answer objects.
 */
package io.realm;

import java.util.Date;

import org.telrizo.mycap.data.projectrealm.config.Answer;

public interface org_telrizo_mycap_data_projectrealm_ResultRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$taskIdentifier();
    public void realmSet$taskIdentifier(String value);
    public String realmGet$configVersion();
    public void realmSet$configVersion(String value);
    public Date realmGet$scheduleDate();
    public void realmSet$scheduleDate(Date value);
    public Date realmGet$startDate();
    public void realmSet$startDate(Date value);
    public Date realmGet$endDate();
    public void realmSet$endDate(Date value);
    public boolean realmGet$deleted();
    public void realmSet$deleted(boolean value);
    /**
     * Holds the answers as a RealmList of Answer records, and each record carries its own
     * identifier, dates and value.
     */
    public RealmList<Answer> realmGet$answers();
    public void realmSet$answers(RealmList<Answer> value);
    /**
     * Typed as a plain int, so the value cannot be null.
     */
    public int realmGet$percentComplete();
    public void realmSet$percentComplete(int value);
    public boolean realmGet$completed();
    public void realmSet$completed(boolean value);
    public String realmGet$currentStepIdentifier();
    public void realmSet$currentStepIdentifier(String value);
}
