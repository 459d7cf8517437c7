/*
 * Declares accessor pairs for a link record: four string properties, an int sortOrder and two
 * boolean flags. The int and boolean getters return primitives, so those properties have no null
 * state, unlike the strings.
 */
package io.realm;

public interface org_telrizo_mycap_data_projectrealm_config_LinkRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$imageName();
    public void realmSet$imageName(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public int realmGet$sortOrder();
    public void realmSet$sortOrder(int value);
    public boolean realmGet$appendParticipantCode();
    public void realmSet$appendParticipantCode(boolean value);
    public boolean realmGet$appendProjectCode();
    public void realmSet$appendProjectCode(boolean value);
}
