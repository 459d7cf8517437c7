/*
 * Declares accessor pairs for a page record: seven string properties, from identifier, type and
 * subType to title, image details and content, plus an int sortOrder. The int getter returns a
 * primitive, so sortOrder has no null state, unlike the strings.
 */
package io.realm;

public interface org_telrizo_mycap_data_projectrealm_config_PageRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$subType();
    public void realmSet$subType(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$imageType();
    public void realmSet$imageType(String value);
    public String realmGet$imageName();
    public void realmSet$imageName(String value);
    public int realmGet$sortOrder();
    public void realmSet$sortOrder(int value);
    public String realmGet$content();
    public void realmSet$content(String value);
}
