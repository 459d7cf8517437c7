/*
 * Wraps a non-nullable Config object from the project config package as data.
 */
package org.telrizo.mycap.data.reponse

import org.telrizo.mycap.data.projectrealm.config.Config

class ConfigResponse(val data: Config)
