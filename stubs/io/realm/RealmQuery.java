// Stand-in for Realm Java (io.realm.RealmQuery): conditions, grouping and sorting over one class or one list.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Objects;

/**
 * Conditions next to each other are ANDed and bind tighter than or(); beginGroup/endGroup nest.
 * Field names are the model's field names.
 */
public class RealmQuery<E> {
    private interface Condition {
        boolean test(Object row);
    }

    /** Alternatives (or) of conjunctions (implicit and). */
    private static final class Group implements Condition {
        final List<List<Condition>> terms = new ArrayList<>();

        Group() {
            terms.add(new ArrayList<>());
        }

        @Override
        public boolean test(Object row) {
            next:
            for (List<Condition> term : terms) {
                for (Condition c : term) if (!c.test(row)) continue next;
                return true;
            }
            return false;
        }
    }

    final Realm realm;
    final Store store;
    private final Class<E> clazz;
    private final RealmList<E> list;
    private final Group root = new Group();
    private final Deque<Group> open = new ArrayDeque<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz, RealmList<E> list) {
        this.realm = realm;
        this.store = realm.store;
        this.clazz = clazz;
        this.list = list;
        open.push(root);
    }

    private static Object value(Object row, String field) {
        return Store.Meta.of(row.getClass()).get(row, field);
    }

    private RealmQuery<E> add(String field, Condition c) {
        // A query from RealmList.where has no class, so its field names go unchecked until a row
        // is read. Realm Java validates them when the condition is added.
        if (clazz != null) Store.Meta.of(clazz).field(field);
        List<List<Condition>> terms = open.peek().terms;
        terms.get(terms.size() - 1).add(c);
        return this;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return add(field, row -> Objects.equals(value(row, field), value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return add(field, row -> Objects.equals(value(row, field), value));
    }

    public RealmQuery<E> equalTo(String field, Date value) {
        return add(field, row -> Objects.equals(value(row, field), value));
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return add(field, row -> !Objects.equals(value(row, field), value));
    }

    /** Inclusive at both ends; a null date never matches. */
    public RealmQuery<E> between(String field, Date from, Date to) {
        return add(field, row -> {
            Date d = (Date) value(row, field);
            return d != null && d.compareTo(from) >= 0 && d.compareTo(to) <= 0;
        });
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, Date value) {
        return add(field, row -> {
            Date d = (Date) value(row, field);
            return d != null && d.compareTo(value) <= 0;
        });
    }

    public RealmQuery<E> or() {
        open.peek().terms.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> beginGroup() {
        Group g = new Group();
        List<List<Condition>> terms = open.peek().terms;
        terms.get(terms.size() - 1).add(g);
        open.push(g);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (open.size() == 1) throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        open.pop();
        return this;
    }

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    /** Stable; nulls come first in ascending order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String field, Sort sortOrder) {
        if (clazz != null) Store.Meta.of(clazz).field(field);
        Comparator<Object> c = Comparator.comparing(row -> (Comparable) value(row, field), Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? c.reversed() : c;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, false);
    }

    /** Empty and unloaded until the calling thread's looper runs; live after that. */
    public RealmResults<E> findAllAsync() {
        return new RealmResults<>(this, true);
    }

    /** The first match in storage (or list) order, or null. */
    public E findFirst() {
        List<E> all = evaluate();
        return all.isEmpty() ? null : all.get(0);
    }

    public E findFirstAsync() {
        // This runs synchronously and gives the match or null. Realm Java returns at once an
        // unloaded object whose isLoaded stays false until the query completes on the looper.
        return findFirst();
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<?> rows = list != null ? new ArrayList<>(list) : store.rows(clazz);
        List<E> out = new ArrayList<>();
        for (Object row : rows) {
            if (row != null && root.test(row)) out.add((E) row);
        }
        if (order != null) out.sort(order);
        return out;
    }
}
