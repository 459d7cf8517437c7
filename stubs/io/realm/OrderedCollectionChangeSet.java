// Stand-in for Realm Java (io.realm.OrderedCollectionChangeSet): what changed in live results.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Deletion indices refer to the old collection; insertion and change indices to the new one. The
 * first call for async results is INITIAL and empty.
 */
public final class OrderedCollectionChangeSet {
    static final OrderedCollectionChangeSet INITIAL = new OrderedCollectionChangeSet(State.INITIAL, new int[0], new int[0], new int[0]);

    public enum State {
        INITIAL,
        UPDATE
    }

    public static final class Range {
        public final int startIndex;
        public final int length;

        Range(int startIndex, int length) {
            this.startIndex = startIndex;
            this.length = length;
        }
    }

    private final State state;
    private final int[] deletions;
    private final int[] insertions;
    private final int[] changes;

    OrderedCollectionChangeSet(State state, int[] deletions, int[] insertions, int[] changes) {
        this.state = state;
        this.deletions = deletions;
        this.insertions = insertions;
        this.changes = changes;
    }

    boolean isEmpty() {
        return deletions.length == 0 && insertions.length == 0 && changes.length == 0;
    }

    public State getState() {
        return state;
    }

    public int[] getInsertions() {
        return insertions.clone();
    }

    public Range[] getDeletionRanges() {
        return ranges(deletions);
    }

    public Range[] getInsertionRanges() {
        return ranges(insertions);
    }

    public Range[] getChangeRanges() {
        return ranges(changes);
    }

    /** Runs of consecutive indices, e.g. 1,2,3,7 gives (1,3) and (7,1). */
    private static Range[] ranges(int[] indices) {
        List<Range> out = new ArrayList<>();
        for (int i = 0; i < indices.length; ) {
            int j = i + 1;
            while (j < indices.length && indices[j] == indices[j - 1] + 1) j++;
            out.add(new Range(indices[i], j - i));
            i = j;
        }
        return out.toArray(new Range[0]);
    }
}
