/*
 * Declares paired get and set accessors for a text choice's detail text, exclusive flag, display
 * text and value, one pair per field.
 */
package io.realm;

public interface org_telrizo_mycap_data_projectrealm_config_field_TextChoiceFieldRealmProxyInterface {
    public String realmGet$detailText();
    public boolean realmGet$exclusive();
    public String realmGet$text();
    public String realmGet$value();
    public void realmSet$detailText(String value);
    public void realmSet$exclusive(boolean value);
    public void realmSet$text(String value);
    public void realmSet$value(String value);
}
