/*
 * Supplies the SQLCipher open helper with its encryption passphrase, which the app's dependency
 * component injects into key when the helper is constructed.
 */
package com.solvito.eliquidrecipes.model.cipher

import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.sqlcipher.SQLCipherOpenHelper
import com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener
import com.solvito.eliquidrecipes.ELPApp

import javax.inject.Inject

class CipherDatabaseHelper(databaseDefinition: DatabaseDefinition, listener: DatabaseHelperListener?) :
    SQLCipherOpenHelper(databaseDefinition, listener) {

    @Inject
    internal lateinit var key: String

    init {
        // This must run before getCipherSecret reads key, because reading an unset lateinit
        // property throws.
        ELPApp.getComponent().inject(this)
    }

    override fun getCipherSecret(): String {
        return key
    }
}
