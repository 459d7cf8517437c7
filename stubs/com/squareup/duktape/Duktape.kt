// Stand-in for Duktape (com.squareup.duktape, duktape-android 1.x, a native JavaScript engine): the same calls,
// evaluated with Rhino (org.mozilla:rhino) in one global scope per instance.
package com.squareup.duktape

import java.io.Closeable
import org.mozilla.javascript.Context
import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.Undefined

class Duktape private constructor() : Closeable {

    // Standard JavaScript objects only, with no access to Java classes, as in Duktape.
    private var scope: ScriptableObject? = enter { it.initSafeStandardObjects() }

    /**
     * Evaluates [script] and returns its value as Duktape does: a Boolean, a Double for numbers, a String,
     * or null for null/undefined; other values come back as their string form. Script errors throw.
     */
    @Synchronized
    fun evaluate(script: String): Any? {
        val scope = scope ?: throw IllegalStateException("Duktape is closed")
        return enter {
            val value = it.evaluateString(scope, script, "?", 1, null)
            when {
                value == null || Undefined.isUndefined(value) -> null
                value is Boolean -> value
                value is Number -> value.toDouble()
                else -> Context.toString(value)
            }
        }
    }

    @Synchronized
    override fun close() {
        scope = null
    }

    private fun <T> enter(block: (Context) -> T): T {
        val context = Context.enter()
        try {
            context.optimizationLevel = -1
            context.languageVersion = Context.VERSION_ES6
            return block(context)
        } finally {
            Context.exit()
        }
    }

    companion object {
        @JvmStatic
        fun create(): Duktape = Duktape()
    }
}
