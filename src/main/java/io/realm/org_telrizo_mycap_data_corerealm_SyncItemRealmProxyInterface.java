/*
 * Declares one realmGet$ and realmSet$ pair per field of a sync item, so an implementing class
 * sends each field read and write through these methods.
 */
package io.realm;

public interface org_telrizo_mycap_data_corerealm_SyncItemRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$projectIdentifier();
    public void realmSet$projectIdentifier(String value);
    public String realmGet$payloadIdentifier();
    public void realmSet$payloadIdentifier(String value);
    public String realmGet$internalPayloadType();
    public void realmSet$internalPayloadType(String value);
    /**
     * An int rather than a wrapper type, so the try count can never be null.
     */
    public int realmGet$syncTryCount();
    public void realmSet$syncTryCount(int value);
    public String realmGet$errorMessage();
    public void realmSet$errorMessage(String value);
    public boolean realmGet$isAddedToWorkManager();
    public void realmSet$isAddedToWorkManager(boolean value);
}
