// Stand-in for Realm Java (io.realm): the in-memory object store behind every Realm instance of one configuration name.
package io.realm;

import android.os.Handler;
import android.os.Looper;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Rows are the app's own model instances: a managed object is the stored data, so plain field
 * writes inside a transaction are the writes. Each commit compares every row with its values at
 * the last commit; that gives the change sets, and a rollback puts those values back.
 */
final class Store {
    /** Every store of the process, by configuration name; also the lock for handles. */
    static final Map<String, Store> STORES = new HashMap<>();

    final RealmConfiguration config;
    final Map<Thread, Realm> handles = new HashMap<>();
    final ReentrantLock writeLock = new ReentrantLock();
    private final List<Runnable> deferred = new ArrayList<>();
    final List<Watch> watchers = new CopyOnWriteArrayList<>();
    volatile long version;
    volatile boolean deleted;
    private final Map<Class<?>, ArrayList<RealmObject>> tables = new LinkedHashMap<>();
    private final Map<Class<?>, Map<Object, RealmObject>> keys = new HashMap<>();
    private Map<Class<?>, List<RealmObject>> committedTables = new HashMap<>();
    /** Undo log of the open transaction: {inserted} or {class, table before a delete}. */
    private final List<Object[]> undo = new ArrayList<>();

    private Store(RealmConfiguration config) {
        this.config = config;
    }

    static Realm open(RealmConfiguration config) {
        synchronized (STORES) {
            Store s = STORES.get(config.name);
            if (s == null) STORES.put(config.name, s = new Store(config));
            Realm r = s.handles.get(Thread.currentThread());
            if (r == null) s.handles.put(Thread.currentThread(), r = new Realm(s, config));
            r.refs++;
            return r;
        }
    }

    int openCount() {
        synchronized (STORES) {
            int n = 0;
            for (Realm r : handles.values()) n += r.refs;
            return n;
        }
    }

    boolean isOpen() {
        return !deleted && openCount() > 0;
    }

    /** The open handle of the calling thread, else any open handle. */
    Realm handle() {
        synchronized (STORES) {
            Realm r = handles.get(Thread.currentThread());
            // Falling back to another thread's handle lets a managed object or list be used off
            // the thread that opened it. Realm Java throws an IllegalStateException for access
            // from the wrong thread.
            if (r == null && !handles.isEmpty()) r = handles.values().iterator().next();
            if (r == null) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
            return r;
        }
    }

    void checkClass(Class<?> c) {
        if (config.schema != null && !config.schema.contains(c)) {
            throw new IllegalArgumentException(c.getSimpleName() + " is not part of the schema for this Realm.");
        }
    }

    void checkWrite() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** Rows of a class; while another thread writes, the rows of the last commit. */
    synchronized List<RealmObject> rows(Class<?> c) {
        List<RealmObject> t = writeLock.isLocked() && !writeLock.isHeldByCurrentThread() ? committedTables.get(c) : tables.get(c);
        return t == null ? new ArrayList<>() : new ArrayList<>(t);
    }

    private synchronized void committed() {
        undo.clear();
        rebuildKeys();
        committedTables = new HashMap<>();
        for (Map.Entry<Class<?>, ArrayList<RealmObject>> e : tables.entrySet()) committedTables.put(e.getKey(), new ArrayList<>(e.getValue()));
        version++;
    }

    private synchronized List<RealmObject> allRows() {
        List<RealmObject> all = new ArrayList<>();
        for (ArrayList<RealmObject> t : tables.values()) all.addAll(t);
        return all;
    }

    private synchronized void add(RealmObject o, Object key, boolean hasKey) {
        tables.computeIfAbsent(o.getClass(), c -> new ArrayList<>()).add(o);
        if (hasKey) keys.computeIfAbsent(o.getClass(), c -> new HashMap<>()).put(key, o);
        o.store = this;
        o.deleted = false;
        o.committed = null;
        undo.add(new Object[]{o});
        version++;
    }

    private synchronized RealmObject byKey(Class<?> c, Object key) {
        Map<Object, RealmObject> k = keys.get(c);
        return k == null ? null : k.get(key);
    }

    private synchronized void rebuildKeys() {
        keys.clear();
        for (Map.Entry<Class<?>, ArrayList<RealmObject>> e : tables.entrySet()) {
            Meta m = Meta.of(e.getKey());
            if (m.pk < 0) continue;
            Map<Object, RealmObject> k = new HashMap<>();
            for (RealmObject o : e.getValue()) k.put(m.get(o, m.pk), o);
            keys.put(e.getKey(), k);
        }
    }

    // ---- writes ----

    /** Inserts or (with update) upserts by primary key; objects already stored here are linked. */
    RealmObject copyIn(RealmObject src, boolean update, Map<Object, RealmObject> done) {
        if (src == null) return null;
        if (src.store == this && !src.deleted) return src;
        RealmObject t = done.get(src);
        if (t != null) return t;
        checkWrite();
        checkClass(src.getClass());
        Meta m = Meta.of(src.getClass());
        Object key = m.pk < 0 ? null : m.get(src, m.pk);
        if (m.pk >= 0) {
            t = byKey(src.getClass(), key);
            if (t != null && !update) throw new IllegalArgumentException("Primary key value already exists: " + key);
        }
        if (t == null) {
            t = (RealmObject) m.newInstance();
            add(t, key, m.pk >= 0);
        }
        done.put(src, t);
        for (int i = 0; i < m.fields.length; i++) {
            Object v = m.get(src, i);
            if (m.list[i]) {
                List<Object> items = new ArrayList<>();
                if (v != null) for (Object e : new ArrayList<>((List<?>) v)) items.add(e instanceof RealmObject ? copyIn((RealmObject) e, update, done) : value(e));
                Object old = m.get(t, i);
                @SuppressWarnings("unchecked")
                RealmList<Object> l = old instanceof RealmList && ((RealmList<?>) old).store == this ? (RealmList<Object>) old : new RealmList<>();
                l.store = this;
                l.replace(items);
                v = l;
            } else {
                v = v instanceof RealmObject ? copyIn((RealmObject) v, update, done) : value(v);
            }
            m.set(t, i, v);
        }
        return t;
    }

    /** Deletes the objects, removes them from every list and nulls every link to them. */
    void delete(Collection<?> objects) {
        checkWrite();
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        Set<Class<?>> kinds = new HashSet<>();
        List<Class<?>> present;
        synchronized (this) {
            for (Object o : objects) {
                if (o instanceof RealmObject && ((RealmObject) o).store == this && !((RealmObject) o).deleted) gone.add(o);
            }
            if (gone.isEmpty()) return;
            for (Object o : gone) kinds.add(o.getClass());
            for (Class<?> c : kinds) {
                ArrayList<RealmObject> t = tables.get(c);
                undo.add(new Object[]{c, new ArrayList<>(t)});
                t.removeIf(gone::contains);
                Map<Object, RealmObject> k = keys.get(c);
                if (k != null) k.values().removeIf(gone::contains);
            }
            for (Object o : gone) ((RealmObject) o).deleted = true;
            version++;
            present = new ArrayList<>(tables.keySet());
        }
        for (Class<?> c : present) {
            Meta m = Meta.of(c);
            for (int i = 0; i < m.fields.length; i++) {
                if (m.target[i] == null || !reaches(m.target[i], kinds)) continue;
                for (RealmObject r : rows(c)) {
                    Object v = m.get(r, i);
                    if (m.list[i] && v != null) ((RealmList<?>) v).drop(gone);
                    else if (gone.contains(v)) m.set(r, i, null);
                }
            }
        }
    }

    private static boolean reaches(Class<?> target, Set<Class<?>> kinds) {
        for (Class<?> k : kinds) if (target.isAssignableFrom(k)) return true;
        return false;
    }

    // ---- transactions ----

    void begin() {
        if (writeLock.isHeldByCurrentThread()) throw new IllegalStateException("The Realm is already in a write transaction.");
        writeLock.lock();
        version++;
    }

    void commit() {
        Set<Object> changed = Collections.newSetFromMap(new IdentityHashMap<>());
        try {
            Map<Object, RealmObject> done = new IdentityHashMap<>();
            for (RealmObject o : allRows()) settle(o, done, changed);
            for (int i = 0; i < undo.size(); i++) {
                Object[] u = undo.get(i);
                if (u.length == 1) {
                    RealmObject o = (RealmObject) u[0];
                    if (!o.deleted && o.committed == null) settle(o, done, changed);
                } else {
                    for (Object o : (List<?>) u[1]) if (((RealmObject) o).deleted && ((RealmObject) o).committed != null) changed.add(o);
                }
            }
        } catch (RuntimeException | Error e) {
            rollback();
            throw e;
        }
        committed();
        writeLock.unlock();
        for (Watch w : watchers) w.committed(changed);
    }

    void rollback() {
        try {
            synchronized (this) {
                for (int i = undo.size() - 1; i >= 0; i--) {
                    Object[] u = undo.get(i);
                    if (u.length == 1) {
                        RealmObject o = (RealmObject) u[0];
                        ArrayList<RealmObject> t = tables.get(o.getClass());
                        for (int j = t.size() - 1; j >= 0; j--) if (t.get(j) == o) t.remove(j);
                        o.deleted = true;
                    } else {
                        @SuppressWarnings("unchecked")
                        ArrayList<RealmObject> before = (ArrayList<RealmObject>) u[1];
                        tables.put((Class<?>) u[0], before);
                        for (RealmObject o : before) o.deleted = false;
                    }
                }
            }
            for (RealmObject o : allRows()) {
                if (o.committed == null) continue;
                Meta m = Meta.of(o.getClass());
                for (int i = 0; i < m.fields.length; i++) {
                    Object c = o.committed[i];
                    if (c instanceof ListSnap) {
                        ((ListSnap) c).list.replace(Arrays.asList(((ListSnap) c).items));
                        c = ((ListSnap) c).list;
                    }
                    m.set(o, i, value(c));
                }
            }
            committed();
        } finally {
            writeLock.unlock();
        }
    }

    void defer(Runnable job) {
        synchronized (deferred) {
            deferred.add(job);
        }
    }

    void runDeferred() {
        while (!writeLock.isHeldByCurrentThread()) {
            Runnable job;
            synchronized (deferred) {
                if (deferred.isEmpty()) return;
                job = deferred.remove(0);
            }
            job.run();
        }
    }

    /** Brings links and lists set by plain writes into the store, then records the row's values. */
    private void settle(RealmObject o, Map<Object, RealmObject> done, Set<Object> changed) {
        if (o.deleted) return;
        Meta m = Meta.of(o.getClass());
        Object[] cur = new Object[m.fields.length];
        for (int i = 0; i < m.fields.length; i++) {
            Object v = m.get(o, i);
            if (m.list[i]) {
                @SuppressWarnings("unchecked")
                RealmList<Object> l = v == null ? new RealmList<>() : (RealmList<Object>) v;
                boolean adopt = l.store != this;
                Object[] items = l.toArray();
                for (int k = 0; k < items.length; k++) {
                    if (items[k] instanceof RealmObject && ((RealmObject) items[k]).store != this) {
                        items[k] = copyIn((RealmObject) items[k], true, done);
                        adopt = true;
                    }
                }
                l.store = this;
                if (adopt) l.replace(Arrays.asList(items));
                if (l != v) m.set(o, i, l);
                cur[i] = new ListSnap(l, items);
            } else if (v instanceof RealmObject) {
                RealmObject r = (RealmObject) v;
                Object n = r.store != this ? copyIn(r, true, done) : r.deleted ? null : r;
                if (n != v) m.set(o, i, n);
                cur[i] = n;
            } else {
                cur[i] = value(v);
            }
        }
        if (o.committed != null && !same(o.committed, cur)) changed.add(o);
        o.committed = cur;
    }

    private static boolean same(Object[] a, Object[] b) {
        for (int i = 0; i < a.length; i++) {
            if (a[i] instanceof ListSnap && b[i] instanceof ListSnap) {
                ListSnap x = (ListSnap) a[i], y = (ListSnap) b[i];
                if (x.list != y.list || x.items.length != y.items.length) return false;
                for (int k = 0; k < x.items.length; k++) if (x.items[k] != y.items[k]) return false;
            } else if (a[i] instanceof RealmObject || b[i] instanceof RealmObject) {
                if (a[i] != b[i]) return false;
            } else if (!Objects.equals(a[i], b[i])) {
                return false;
            }
        }
        return true;
    }

    static Object value(Object v) {
        return v instanceof Date ? new Date(((Date) v).getTime()) : v;
    }

    /** A deep, detached copy built with the model's no-arg constructor. */
    static Object detach(Object o, Map<Object, Object> done) {
        if (!(o instanceof RealmObject)) return value(o);
        Object d = done.get(o);
        if (d != null) return d;
        Meta m = Meta.of(o.getClass());
        d = m.newInstance();
        done.put(o, d);
        for (int i = 0; i < m.fields.length; i++) {
            Object v = m.get(o, i);
            if (m.list[i]) {
                RealmList<Object> l = new RealmList<>();
                if (v != null) for (Object e : new ArrayList<>((List<?>) v)) l.add(detach(e, done));
                v = l;
            } else {
                v = detach(v, done);
            }
            m.set(d, i, v);
        }
        return d;
    }

    /** True if the object, or one it links to (two levels deep), is in the changed set. */
    static boolean touched(Object o, Set<Object> changed, int depth) {
        if (!(o instanceof RealmObject) || changed.isEmpty()) return false;
        if (changed.contains(o)) return true;
        if (depth == 0) return false;
        Meta m = Meta.of(o.getClass());
        for (int i = 0; i < m.fields.length; i++) {
            if (m.target[i] == null) continue;
            Object v = m.get(o, i);
            if (m.list[i] && v != null) {
                for (Object e : ((List<?>) v).toArray()) if (touched(e, changed, depth - 1)) return true;
            } else if (touched(v, changed, depth - 1)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Change set from old to now: the longest run of rows kept in the same order stays (changed if
     * touched); every other old row counts as deleted and every other new row as inserted.
     */
    static OrderedCollectionChangeSet diff(List<?> old, List<?> now, Set<Object> changed) {
        Map<Object, ArrayDeque<Integer>> pos = new IdentityHashMap<>();
        for (int i = 0; i < old.size(); i++) pos.computeIfAbsent(old.get(i), k -> new ArrayDeque<>()).add(i);
        int n = now.size(), len = 0;
        int[] seq = new int[n], tails = new int[n], tailAt = new int[n], prev = new int[n];
        for (int j = 0; j < n; j++) {
            ArrayDeque<Integer> at = pos.get(now.get(j));
            Integer p = at == null ? null : at.poll();
            seq[j] = p == null ? -1 : p;
            if (seq[j] < 0) continue;
            int lo = 0, hi = len;
            while (lo < hi) {
                int mid = (lo + hi) >>> 1;
                if (tails[mid] < seq[j]) lo = mid + 1; else hi = mid;
            }
            tails[lo] = seq[j];
            tailAt[lo] = j;
            prev[j] = lo > 0 ? tailAt[lo - 1] : -1;
            if (lo == len) len++;
        }
        boolean[] keep = new boolean[n], oldKept = new boolean[old.size()];
        for (int j = len > 0 ? tailAt[len - 1] : -1; j >= 0; j = prev[j]) keep[j] = true;
        List<Integer> ins = new ArrayList<>(), chg = new ArrayList<>(), del = new ArrayList<>();
        for (int j = 0; j < n; j++) {
            if (!keep[j]) {
                ins.add(j);
            } else {
                oldKept[seq[j]] = true;
                if (touched(now.get(j), changed, 2)) chg.add(j);
            }
        }
        for (int i = 0; i < oldKept.length; i++) if (!oldKept[i]) del.add(i);
        return new OrderedCollectionChangeSet(OrderedCollectionChangeSet.State.UPDATE, ints(del), ints(ins), ints(chg));
    }

    private static int[] ints(List<Integer> l) {
        int[] a = new int[l.size()];
        for (int i = 0; i < a.length; i++) a[i] = l.get(i);
        return a;
    }

    private static final class ListSnap {
        final RealmList<Object> list;
        final Object[] items;

        ListSnap(RealmList<Object> list, Object[] items) {
            this.list = list;
            this.items = items;
        }
    }

    /** Runs deliver() on the watcher's looper after commits, with the objects changed meanwhile. */
    abstract static class Watch implements Runnable {
        final Handler handler;
        private Set<Object> pending;
        /** A commit of another thread is waiting: this looper's results show it only once it is delivered. */
        private boolean remote;

        Watch() {
            Looper l = Looper.myLooper();
            handler = new Handler(l != null ? l : Looper.getMainLooper());
        }

        void committed(Set<Object> changed) {
            boolean post;
            synchronized (this) {
                remote = Thread.currentThread() != handler.getLooper().getThread();
                post = pending == null;
                if (post) pending = Collections.newSetFromMap(new IdentityHashMap<>());
                pending.addAll(changed);
            }
            if (post) handler.post(this);
        }

        @Override
        public void run() {
            Set<Object> p;
            synchronized (this) {
                p = pending;
                pending = null;
                remote = false;
            }
            deliver(p);
        }

        synchronized boolean remotePending() {
            return remote && Looper.myLooper() == handler.getLooper();
        }

        abstract void deliver(Set<Object> changed);
    }

    /** Persisted fields of a model class, found by reflection. */
    static final class Meta {
        private static final Map<Class<?>, Meta> ALL = new ConcurrentHashMap<>();
        final Field[] fields;
        final boolean[] list;
        /** Linked class, list element class (Object if unknown), or null for a plain value. */
        final Class<?>[] target;
        final int pk;
        private final Map<String, Integer> index = new HashMap<>();
        private final Constructor<?> ctor;

        static Meta of(Class<?> c) {
            return ALL.computeIfAbsent(c, Meta::new);
        }

        private Meta(Class<?> c) {
            List<Field> fs = new ArrayList<>();
            int key = -1;
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) continue;
                    f.setAccessible(true);
                    if (f.isAnnotationPresent(PrimaryKey.class)) key = fs.size();
                    index.put(f.getName(), fs.size());
                    fs.add(f);
                }
            }
            fields = fs.toArray(new Field[0]);
            pk = key;
            list = new boolean[fields.length];
            target = new Class<?>[fields.length];
            for (int i = 0; i < fields.length; i++) {
                Class<?> t = fields[i].getType();
                if (RealmList.class.isAssignableFrom(t)) {
                    list[i] = true;
                    Type g = fields[i].getGenericType();
                    Type a = g instanceof ParameterizedType ? ((ParameterizedType) g).getActualTypeArguments()[0] : null;
                    target[i] = a instanceof Class ? (Class<?>) a : Object.class;
                } else if (RealmModel.class.isAssignableFrom(t)) {
                    target[i] = t;
                }
            }
            try {
                ctor = c.getDeclaredConstructor();
                ctor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException(c.getName() + " needs a constructor without arguments", e);
            }
        }

        Object newInstance() {
            try {
                return ctor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        int field(String name) {
            Integer i = index.get(name);
            if (i == null) throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + ctor.getDeclaringClass().getSimpleName() + "'.");
            return i;
        }

        Object get(Object o, int i) {
            try {
                return fields[i].get(o);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        Object get(Object o, String name) {
            return get(o, field(name));
        }

        void set(Object o, int i, Object v) {
            try {
                fields[i].set(o, v);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
