/*
 * Declares one realmGet$ and realmSet$ pair per field of an answer: an identifier, start and end
 * Dates, and several String fields for the value, format and display text.
 */
package io.realm;

import java.util.Date;

public interface org_telrizo_mycap_data_projectrealm_config_AnswerRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public Date realmGet$startDate();
    public void realmSet$startDate(Date value);
    /**
     * Holds the answer value as a String, whatever its answer format.
     */
    public String realmGet$jsonvalue();
    public void realmSet$jsonvalue(String value);
    public Date realmGet$endDate();
    public void realmSet$endDate(Date value);
    public String realmGet$answerFormat();
    public void realmSet$answerFormat(String value);
    public String realmGet$displayValue();
    public void realmSet$displayValue(String value);
    public String realmGet$jsonField();
    public void realmSet$jsonField(String value);
}
