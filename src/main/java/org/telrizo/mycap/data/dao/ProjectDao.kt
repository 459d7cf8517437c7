/*
 * Looks up Project records by identifier or projectCode and lists all of them. It also writes the
 * onboarding flag inside a synchronous transaction.
 */
package org.telrizo.mycap.data.dao

import io.realm.Realm
import org.telrizo.mycap.data.corerealm.Project

class ProjectDao(val realm: Realm) {

    fun getProjectByIdentifier(identifier: String): Project? =
        realm.where(Project::class.java).equalTo("identifier", identifier)?.findFirst()

    fun getAllProjects(): List<Project> {
        return realm.where(Project::class.java).findAll()
    }

    /**
     * Returns the first Project whose identifier differs from the given one, or null when that
     * project is the only one.
     */
    fun getNextProjectToSwitch(identifier: String): Project? {
        return realm.where(Project::class.java)
            .notEqualTo("identifier", identifier).findFirst()
    }

    fun getProjectByProjectCode(projectCode: String): Project? =
        realm.where(Project::class.java).equalTo("projectCode", projectCode)?.findFirst()

    fun updateOnboardingStatus(identifier: String, isComplete: Boolean): Unit {
        realm.executeTransaction {
            val project =
                it.where(Project::class.java).equalTo("identifier", identifier).findFirst()
            // An unknown identifier leaves the transaction empty rather than failing.
            project?.isOnboardingComplete = isComplete
        }
    }
}
