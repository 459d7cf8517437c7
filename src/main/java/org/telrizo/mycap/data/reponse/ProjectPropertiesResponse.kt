/*
 * Pairs a success flag with non-nullable ProjectPropertiesData, unlike the optional payloads
 * elsewhere.
 */
package org.telrizo.mycap.data.reponse

class ProjectPropertiesResponse(val success: Boolean, val data: ProjectPropertiesData)
