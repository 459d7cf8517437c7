/*
 * Endpoint is mutable and may be reassigned after construction; study and participant codes are
 * fixed.
 */
package org.telrizo.mycap.data.reponse

class QRResponse(var endpoint: String, val studyCode: String, val participantCode: String)
