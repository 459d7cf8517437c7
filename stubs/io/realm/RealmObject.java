// Stand-in for Realm Java (io.realm.RealmObject): base class of the app's model classes.
package io.realm;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A managed object is the stored row itself. Its state lives in transient fields, which Gson
 * leaves out by default.
 */
public abstract class RealmObject implements RealmModel {
    transient Store store;
    transient boolean deleted;
    /** Persisted values at the last commit; null until the first commit after insertion. */
    transient Object[] committed;
    private transient Listeners listeners;

    /** False once deleted, or when no instance of its Realm is open. */
    public final boolean isValid() {
        return store == null || (!deleted && store.isOpen());
    }

    public final boolean isLoaded() {
        return true;
    }

    public final void deleteFromRealm() {
        if (store == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        if (deleted) throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        store.delete(Collections.singletonList(this));
    }

    public final Realm getRealm() {
        return store == null ? null : store.handle();
    }

    /** Called on the adding thread's looper after a commit that changed this object or one it links to. */
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        if (store == null) throw new IllegalArgumentException("Only managed RealmObjects can be observed.");
        if (listeners == null) {
            listeners = new Listeners(this);
            store.watchers.add(listeners);
        }
        listeners.list.add(listener);
    }

    public final <E extends RealmModel> void removeChangeListener(RealmChangeListener<E> listener) {
        if (listeners != null) {
            listeners.list.remove(listener);
            if (listeners.list.isEmpty()) removeAllChangeListeners();
        }
    }

    public final void removeAllChangeListeners() {
        if (listeners != null) store.watchers.remove(listeners);
        listeners = null;
    }

    private static final class Listeners extends Store.Watch {
        final RealmObject object;
        final List<RealmChangeListener<?>> list = new CopyOnWriteArrayList<>();

        Listeners(RealmObject object) {
            this.object = object;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        void deliver(Set<Object> changed) {
            if (!object.store.isOpen() || !Store.touched(object, changed, 2)) return;
            for (RealmChangeListener l : list) l.onChange(object);
        }
    }
}
