/*
 * Declares the getter and setter pair for the single PromisExtendedConfig link that the
 * ExtendedConfig proxy implements.
 */
package io.realm;

import org.telrizo.mycap.data.projectrealm.config.PromisExtendedConfig;

public interface org_telrizo_mycap_data_projectrealm_config_ExtendedConfigRealmProxyInterface {
    public PromisExtendedConfig realmGet$promisExtendedConfig();
    public void realmSet$promisExtendedConfig(PromisExtendedConfig value);
}
