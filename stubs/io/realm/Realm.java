// Stand-in for Realm Java (io.realm.Realm): a handle on the in-memory store of one configuration.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * getInstance gives each thread one reference-counted handle per configuration name; every handle
 * of a name works on the same store, so a commit on any thread is seen by all of them.
 */
public class Realm implements Closeable {
    static Context applicationContext;

    final Store store;
    final RealmConfiguration configuration;
    /** Open count of this handle; guarded by Store.STORES. */
    volatile int refs;

    Realm(Store store, RealmConfiguration configuration) {
        this.store = store;
        this.configuration = configuration;
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }

    public static void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        // Only the configuration's name picks the store, which lives in memory, so directory,
        // encryption key and schema version play no part in it. Realm Java identifies a Realm by
        // its file path in the given directory.
        return Store.open(configuration);
    }

    public static int getGlobalInstanceCount(RealmConfiguration configuration) {
        synchronized (Store.STORES) {
            Store s = Store.STORES.get(configuration.name);
            return s == null ? 0 : s.openCount();
        }
    }

    /** Deletes the store of this configuration; not allowed while any instance of it is open. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        synchronized (Store.STORES) {
            Store s = Store.STORES.get(configuration.name);
            if (s == null) return false;
            if (s.openCount() > 0) {
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. Remove all open Realms.");
            }
            Store.STORES.remove(configuration.name);
            s.deleted = true;
            return true;
        }
    }

    @Override
    public void close() {
        // This stub closes whichever handle it is called on and never checks the thread. Realm
        // Java throws an IllegalStateException when close is called from a thread other than the
        // one that opened the instance.
        synchronized (Store.STORES) {
            if (refs == 0) return;
            if (--refs == 0) store.handles.values().remove(this);
        }
    }

    boolean isClosed() {
        return refs == 0;
    }

    private void checkOpen() {
        if (refs == 0 || store.deleted) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        store.checkClass(clazz);
        return new RealmQuery<>(this, clazz, null);
    }

    /** Runs on the calling thread; an exception rolls every change back and is rethrown. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        checkOpen();
        store.begin();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            store.rollback();
            store.runDeferred();
            throw Realm.<RuntimeException>sneaky(e);
        }
        store.commit();
        store.runDeferred();
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null);
    }

    /**
     * The body runs at once on the calling thread with its own handle (after the caller's open
     * transaction, if any); onSuccess is posted to the caller's looper after the commit. Without
     * onSuccess a failure is rethrown on the caller's looper, or only logged on a thread without one.
     */
    public RealmAsyncTask executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        checkOpen();
        final Looper looper = Looper.myLooper();
        final RealmConfiguration config = configuration;
        Runnable job = () -> {
            Throwable error = null;
            try (Realm bg = Realm.getInstance(config)) {
                bg.executeTransaction(transaction);
            } catch (Throwable e) {
                error = e;
            }
            if (error == null) {
                if (onSuccess != null) new Handler(looper != null ? looper : Looper.getMainLooper()).post(onSuccess::onSuccess);
            } else if (looper != null) {
                final RuntimeException failure = new RuntimeException("Async transaction failed", error);
                new Handler(looper).post(() -> {
                    throw failure;
                });
            } else {
                Log.e("Realm", "Async transaction failed", error);
            }
        };
        // Realm Java runs the body on a background thread and returns before it finishes. The stub
        // runs it here, synchronously, or right after the caller's write transaction ends when one
        // is open.
        if (store.writeLock.isHeldByCurrentThread()) store.defer(job);
        else job.run();
        return new RealmAsyncTask();
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        return (E) copy(object, false);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (object != null && Store.Meta.of(object.getClass()).pk < 0) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return (E) copy(object, true);
    }

    public void insertOrUpdate(RealmModel object) {
        copy(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkOpen();
        store.checkWrite();
        Map<Object, RealmObject> done = new IdentityHashMap<>();
        for (RealmModel o : objects) store.copyIn((RealmObject) o, true, done);
    }

    private RealmObject copy(RealmModel object, boolean update) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        checkOpen();
        store.checkWrite();
        return store.copyIn((RealmObject) object, update, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        return (E) Store.detach(realmObject, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E o : realmObjects) copies.add((E) Store.detach(o, done));
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        store.checkClass(clazz);
        store.delete(store.rows(clazz));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable e) throws T {
        throw (T) e;
    }
}
