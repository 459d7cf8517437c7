// Stand-in for Realm Java (io.realm.OrderedRealmCollectionSnapshot): fixed members of a list.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/** Keeps its size and members while they are deleted; deleted members stay readable, but invalid. */
public class OrderedRealmCollectionSnapshot<E> extends AbstractList<E> {
    private final List<E> members;

    OrderedRealmCollectionSnapshot(List<E> members) {
        this.members = members;
    }

    @Override
    public E get(int index) {
        return members.get(index);
    }

    @Override
    public int size() {
        return members.size();
    }
}
