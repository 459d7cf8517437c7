// Stand-in for Realm Java (io.realm.RealmList): a list field of a model, plain when unmanaged.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Unmanaged it is an ArrayList. Managed (held by a stored object) it changes only inside a
 * transaction, copies unmanaged elements into the store, and loses elements that get deleted.
 */
public class RealmList<E> extends AbstractList<E> {
    private final ArrayList<E> items = new ArrayList<>();
    transient Store store;

    public RealmList() {
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, E element) {
        items.add(index, adopt(element));
        modCount++;
        touch();
    }

    @Override
    public E set(int index, E element) {
        E old = items.set(index, adopt(element));
        touch();
        return old;
    }

    @Override
    public E remove(int index) {
        if (store != null) store.checkWrite();
        E old = items.remove(index);
        modCount++;
        touch();
        return old;
    }

    @SuppressWarnings("unchecked")
    private E adopt(E element) {
        if (store == null) return element;
        store.checkWrite();
        if (element == null) throw new IllegalArgumentException("RealmList does not accept null values.");
        return element instanceof RealmObject ? (E) store.copyIn((RealmObject) element, true, new IdentityHashMap<>()) : element;
    }

    private void touch() {
        if (store != null) store.version++;
    }

    @SuppressWarnings("unchecked")
    void replace(List<?> elements) {
        items.clear();
        items.addAll((List<E>) elements);
        modCount++;
    }

    void drop(Set<Object> gone) {
        if (items.removeIf(gone::contains)) modCount++;
    }

    private void checkManaged() {
        if (store == null) throw new UnsupportedOperationException("This method is only available in managed mode.");
    }

    /** A query over the members of this list, in list order. */
    public RealmQuery<E> where() {
        checkManaged();
        return new RealmQuery<>(store.handle(), null, this);
    }

    /** Deletes the member objects themselves. */
    public boolean deleteAllFromRealm() {
        checkManaged();
        List<E> members = new ArrayList<>(items);
        store.delete(members);
        return !members.isEmpty();
    }

    public OrderedRealmCollectionSnapshot<E> createSnapshot() {
        checkManaged();
        return new OrderedRealmCollectionSnapshot<>(new ArrayList<>(items));
    }
}
