/*
 * Reads and creates Account records in the Realm passed to the constructor, and reads each
 * account's current Project. Queries never sort, so "current" means the first Account in storage
 * order.
 */
package org.telrizo.mycap.data.dao

import io.realm.Realm
import io.realm.RealmResults
import org.telrizo.mycap.data.corerealm.Account
import org.telrizo.mycap.data.corerealm.Project

class AccountDao(val realm: Realm) {


    fun getAccountsList(): List<Account> {
        return realm.where(Account::class.java).findAll()
    }

    fun getCurrentAccount(): Account? {
        val accounts: RealmResults<Account> =
            realm.where(Account::class.java)
                .findAll()

        // Returns the first Account, or null when none is stored;
        // getCurrentProjectForCurrentAccount reads the same record.
        return if (accounts.size > 0) {
            accounts[0]
        } else null
    }

    fun createAccount(accountName: String): Account? {
        var acc: Account? = null
        // executeTransaction runs synchronously, so acc already holds the managed copy returned by
        // copyToRealm when this method returns.
        realm.executeTransaction { r ->
            acc = r.copyToRealm(Account(name = accountName))
        }
        return acc
    }

    fun getCurrentProjectForCurrentAccount(): Project? {
        val account: Account? = realm.where(Account::class.java).findAll().firstOrNull()
        return account?.currentProject
    }

    fun getAccountForId(accountId: String): Account? {
        return realm.where(Account::class.java).equalTo("uuid", accountId).findFirst()
    }

    companion object {
        const val LEGACY_SINGLE_ACCOUNT: String = "LEGACY_SINGLE_ACCOUNT"
    }

    fun getPassCodeForAccount(accountId: String): String? {
        val account: Account? = realm.where(Account::class.java).equalTo("uuid", accountId).findFirst()
        // A stored passCode of "-100" is reported as null, the same as an unknown accountId.
        return if (null != account && account.passCode != "-100") {
            account.passCode
        } else null
    }
}
