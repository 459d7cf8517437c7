// Stand-in for Realm Java (io.realm.RealmResults): live query results.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Re-runs its query when the store has changed since the last read, so later commits show (with listeners on a
 * looper thread, another thread's commits show when they are delivered).
 * Iterators walk a snapshot. Listeners are called on the creating thread's looper.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private final boolean async;
    private boolean loaded;
    private List<E> view = Collections.emptyList();
    private long viewVersion = -1;
    private List<E> lastNotified = Collections.emptyList();
    /** Each entry: {listener, whether it has had its first call}. */
    private final List<Object[]> listeners = new ArrayList<>();
    private final Store.Watch watch = new Store.Watch() {
        @Override
        void deliver(Set<Object> changed) {
            update(changed);
        }
    };

    RealmResults(RealmQuery<E> query, boolean async) {
        this.query = query;
        this.async = async;
        this.loaded = !async;
        if (async) watch.handler.post(this::load);
    }

    private void load() {
        if (loaded || !isValid()) return;
        loaded = true;
        lastNotified = view();
        initial();
    }

    /** The first call of an async query's listeners: INITIAL, with no ranges. */
    @SuppressWarnings("unchecked")
    private void initial() {
        for (Object[] l : new ArrayList<>(listeners)) {
            if (l[1] == Boolean.TRUE || !listeners.contains(l)) continue;
            l[1] = Boolean.TRUE;
            ((OrderedRealmCollectionChangeListener<RealmResults<E>>) l[0]).onChange(this, OrderedCollectionChangeSet.INITIAL);
        }
    }

    @SuppressWarnings("unchecked")
    private void update(Set<Object> changed) {
        if (!loaded || listeners.isEmpty()) return;
        if (!isValid()) {
            removeAllChangeListeners();
            return;
        }
        List<E> old = lastNotified;
        lastNotified = view();
        OrderedCollectionChangeSet changes = Store.diff(old, lastNotified, changed);
        if (changes.isEmpty()) return;
        for (Object[] l : new ArrayList<>(listeners)) {
            if (l[1] == Boolean.TRUE && listeners.contains(l)) {
                ((OrderedRealmCollectionChangeListener<RealmResults<E>>) l[0]).onChange(this, changes);
            }
        }
    }

    private List<E> view() {
        if (!loaded) return Collections.emptyList();
        // As a Realm on a looper thread: another thread's commit shows with its change notification.
        if (watch.remotePending()) return lastNotified;
        long v = query.store.version;
        if (v != viewVersion) {
            view = query.evaluate();
            viewVersion = v;
        }
        return view;
    }

    @Override
    public E get(int location) {
        return view().get(location);
    }

    @Override
    public int size() {
        return view().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(view()).iterator();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isValid() {
        return !query.realm.isClosed() && !query.store.deleted;
    }

    public boolean deleteAllFromRealm() {
        List<E> members = new ArrayList<>(view());
        query.store.delete(members);
        return !members.isEmpty();
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        if (listeners.isEmpty()) {
            lastNotified = view();
            query.store.watchers.add(watch);
        }
        listeners.add(new Object[]{listener, !async});
        if (async && loaded) watch.handler.post(this::initial);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        listeners.removeIf(l -> l[0] == listener);
        if (listeners.isEmpty()) query.store.watchers.remove(watch);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        query.store.watchers.remove(watch);
    }
}
