/*
 * Holds four mutable strings; the snake_case property names are kept as declared.
 */
package org.telrizo.mycap.data.reponse

class RedcapQrResponse(var username: String, var url: String, var project_id: String, var project_title: String)
