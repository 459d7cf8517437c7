/*
 * Realm model of a project configuration, keyed by a unique identifier, that owns its theme,
 * pages, permissions, zero-date task, tasks, contacts and links. Lists start empty rather than
 * null.
 */
package org.telrizo.mycap.data.projectrealm.config

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import org.telrizo.mycap.data.CascadeDelete

open class Config: RealmObject(), CascadeDelete {
    @PrimaryKey
    var identifier: String
    var title: String
    var version: Int = 0
    var theme: Theme? = null
    var pages: RealmList<Page>
    var permissions: RealmList<Permission>
    var zeroDateTask: ZeroDateTask? = null
    var tasks: RealmList<Task>
    var contacts: RealmList<Contact>
    var links: RealmList<Link>

    init {
        identifier = ""
        title = ""
        pages = RealmList()
        permissions = RealmList()
        tasks = RealmList()
        contacts = RealmList()
        links = RealmList()
    }

    /**
     * Deletes each owned child first and this object last, because a deleted Realm object's fields
     * can no longer be read.
     */
    override fun cascadeDeleteFromRealm() {
        pages.deleteAllFromRealm()
        permissions.deleteAllFromRealm()
        contacts.deleteAllFromRealm()
        links.deleteAllFromRealm()
        zeroDateTask?.deleteFromRealm()
        theme?.deleteFromRealm()
        // A snapshot gives a fixed copy to loop over, so removing tasks cannot shift the live list
        // mid-loop.
        for (task in tasks.createSnapshot()) {
            task?.cascadeDeleteFromRealm()
        }
        this.deleteFromRealm()
    }
}
