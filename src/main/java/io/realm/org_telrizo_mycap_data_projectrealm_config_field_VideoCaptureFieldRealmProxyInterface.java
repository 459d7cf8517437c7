/*
 * Declares paired get and set accessors for video capture settings: an audio mute flag, device
 * position, duration, flash mode, hint and instructions.
 */
package io.realm;

public interface org_telrizo_mycap_data_projectrealm_config_field_VideoCaptureFieldRealmProxyInterface {
    public boolean realmGet$audioMute();
    public String realmGet$devicePosition();
    /**
     * Duration is a double, and this interface sets no unit for it.
     */
    public double realmGet$duration();
    public String realmGet$flashMode();
    public String realmGet$hint();
    public String realmGet$instructions();
    public void realmSet$audioMute(boolean value);
    public void realmSet$devicePosition(String value);
    public void realmSet$duration(double value);
    public void realmSet$flashMode(String value);
    public void realmSet$hint(String value);
    public void realmSet$instructions(String value);
}
