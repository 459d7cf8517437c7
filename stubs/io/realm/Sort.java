// Stand-in for Realm Java (io.realm.Sort): sort order of a query.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
