// Stand-in for Realm Java (io.realm.RealmChangeListener): told about a change on its looper.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
