/*
 * Exception carrying only a message; EventGenerator throws it for invalid task schedules.
 */
package org.telrizo.mycap.data

class EventGenerationException(message: String) :
    Exception(message)
