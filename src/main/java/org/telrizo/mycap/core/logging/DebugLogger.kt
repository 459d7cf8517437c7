/*
 * Debug builds log everything through Timber's standard debug tree.
 */
package org.telrizo.mycap.core.logging

import timber.log.Timber

class DebugLogger: Timber.DebugTree()
