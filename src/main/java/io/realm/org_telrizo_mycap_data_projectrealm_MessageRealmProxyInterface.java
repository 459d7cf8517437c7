/*
 * Declares one realmGet$ and realmSet$ pair per field of a message: its text fields, three long
 * timestamps and a needsSync flag.
 */
package io.realm;

public interface org_telrizo_mycap_data_projectrealm_MessageRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$to();
    public void realmSet$to(String value);
    public String realmGet$from();
    public void realmSet$from(String value);
    public String realmGet$body();
    public void realmSet$body(String value);
    /**
     * Each date here is a long value, not a java.util.Date as in the calendar, result and answer
     * records.
     */
    public long realmGet$sentDate();
    public void realmSet$sentDate(long value);
    public long realmGet$receivedDate();
    public void realmSet$receivedDate(long value);
    public long realmGet$readDate();
    public void realmSet$readDate(long value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public boolean realmGet$needsSync();
    public void realmSet$needsSync(boolean value);
}
