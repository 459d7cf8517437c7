/*
 * Immutable holder for a picked date, time and number, all kept as strings.
 */
package org.telrizo.mycap.data

class DateLineTaskResult(
    val pickedDate: String,
    val pickedTime: String,
    val pickedNumber: String
)
