// Stand-in for Realm Java (io.realm.RealmAsyncTask): what an async transaction returns; callers ignore it.
package io.realm;

public final class RealmAsyncTask {
    RealmAsyncTask() {
    }
}
