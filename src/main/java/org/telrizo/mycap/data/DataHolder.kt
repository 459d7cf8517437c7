package org.telrizo.mycap.data

import io.realm.OrderedCollectionChangeSet

/**
 * Generic data holder for a list and its change set.
 */
class DataHolder<T>(
    val list: T?=null,
    val changeSet: OrderedCollectionChangeSet?=null
)
