/*
 * Stores Catalog rows in the local DBFlow database and reports results through optional callbacks,
 * synchronously on the caller's thread. save and delete go through the Catalog model adapter on
 * the table's writable database. A false result from the adapter becomes an IOException passed to
 * onError. getChildCatalogs queries catalogs by parentId.
 */
package com.solvito.eliquidrecipes.model.repository.catalog

import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.where
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.solvito.eliquidrecipes.model.repository.BaseRepository
import com.solvito.eliquidrecipes.model.entity.Catalog
import com.solvito.eliquidrecipes.model.entity.Catalog_Table
import java.io.IOException

class DbCatalogRepository(
        private val database: DatabaseDefinition
) : BaseRepository<Catalog, DatabaseDefinition>(database) {

    /**
     * Because run is inline, the return after a failed save leaves save itself, so onSuccess never
     * runs then. On success, entry is passed back as is.
     */
    override fun save(entry: Catalog, onSuccess: ((Catalog) -> Unit)?, onError: ((Throwable) -> Unit)?) {
        entry.run {
            val successfully = FlowManager.getModelAdapter(Catalog::class.java).save(this, FlowManager.getWritableDatabaseForTable(Catalog::class.java))
            if (!successfully) {
                onError?.invoke(IOException("Can't save entry into database: $entry"))
                return
            }

            onSuccess?.invoke(entry)
        }
    }


    /**
     * Works the same way as save: a failed delete reports an IOException and returns early, and
     * onSuccess receives no value.
     */
    override fun delete(entry: Catalog, onSuccess: (() -> Unit)?, onError: ((Throwable) -> Unit)?) {
        entry.run {
            val successfully = FlowManager.getModelAdapter(Catalog::class.java).delete(this, FlowManager.getWritableDatabaseForTable(Catalog::class.java))
            if (!successfully) {
                onError?.invoke(IOException("Can't delete entry from database: $entry"))
                return
            }

            onSuccess?.invoke()
        }
    }

    /**
     * Passes every catalog whose parentId matches, possibly an empty list. There is no error
     * callback, so a query exception reaches the caller.
     */
    fun getChildCatalogs(parentId: Long, onSuccess: ((List<Catalog>) -> Unit)?) {
        onSuccess?.invoke((SQLite.select() from Catalog::class where (Catalog_Table.parentId eq parentId)).queryList())
    }

}
