/*
 * Declares matching get and set accessors for text entry settings: capitalization, correction,
 * keyboard and spell-checking types, an invalid-input message, a maximum length, multi-line and
 * secure-entry flags, and a validation pattern.
 */
package io.realm;

public interface org_telrizo_mycap_data_projectrealm_config_field_TextFieldRealmProxyInterface {
    public String realmGet$autocapitalizationType();
    public String realmGet$autocorrectionType();
    public String realmGet$invalidMessage();
    public String realmGet$keyboardType();
    /**
     * The maximum length is a primitive int, so it always has a value, and nothing here limits its
     * range.
     */
    public int realmGet$maximumLength();
    public boolean realmGet$multipleLines();
    public boolean realmGet$secureTextEntry();
    public String realmGet$spellCheckingType();
    public String realmGet$validationRegularExpression();
    public void realmSet$autocapitalizationType(String value);
    public void realmSet$autocorrectionType(String value);
    public void realmSet$invalidMessage(String value);
    public void realmSet$keyboardType(String value);
    public void realmSet$maximumLength(int value);
    public void realmSet$multipleLines(boolean value);
    public void realmSet$secureTextEntry(boolean value);
    public void realmSet$spellCheckingType(String value);
    public void realmSet$validationRegularExpression(String value);
}
