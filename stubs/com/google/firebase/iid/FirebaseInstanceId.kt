// Stand-in for Firebase Instance ID (com.google.firebase.iid, push tokens): the token is made locally, once per
// process, with no Play services, API keys or config files.
package com.google.firebase.iid

import com.google.android.gms.tasks.Task
import java.util.UUID

class InstanceIdResult internal constructor(val id: String, val token: String)

class FirebaseInstanceId private constructor() {

    private val id = UUID.randomUUID().toString()
    private val token = "local:" + UUID.randomUUID().toString().replace("-", "")

    val instanceId: Task<InstanceIdResult>
        get() = Task(InstanceIdResult(id, token), null)

    companion object {
        private val singleton by lazy { FirebaseInstanceId() }

        @JvmStatic
        fun getInstance(): FirebaseInstanceId = singleton
    }
}
