/*
 * Realm module that groups the Project, Account and SyncItem schema classes.
 */
package org.telrizo.mycap.data.corerealm

import io.realm.annotations.RealmModule

@RealmModule(classes = [Project::class, Account::class, SyncItem::class])
class CoreModule
