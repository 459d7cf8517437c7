/*
 * Exception whose message is the error text, logged when sync fails.
 */
package org.telrizo.mycap.core.syncqueue

class SyncException(
  val error: String
) : Exception(error)
