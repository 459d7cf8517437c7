/*
 * Holds a single non-nullable note string for project properties.
 */
package org.telrizo.mycap.data.reponse

class ProjectPropertiesData(val note: String)
