// Stand-in for Realm Java (io.realm.OrderedRealmCollectionChangeListener): told about a change with its change set.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
