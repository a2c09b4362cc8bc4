/*
 * Sends catalog changes to a remote API through ApiService. Each method builds an Rx call that
 * runs on the IO scheduler and delivers its outcome on the Android main thread. Callbacks are
 * optional, and a null one is simply skipped. Calling a method subscribes at once, and the class
 * keeps no state besides the api. save, create and move hand back the Catalog that the API emits,
 * while applyAction and link only signal success.
 */
package com.solvito.eliquidrecipes.model.repository.catalog

import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.repository.BaseRepository
import com.solvito.eliquidrecipes.model.entity.Catalog
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ApiCatalogRepository(private val api: ApiService) : BaseRepository<Catalog, ApiService>(api) {

    /**
     * Updates the catalog with this id, sending only its name and color, so a parent change has to
     * go through move instead.
     */
    override fun save(entry: Catalog, onSuccess: ((Catalog) -> Unit)?, onError: ((Throwable) -> Unit)?) {
        api.updateCatalog(entry.id, entry.name, entry.color)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { onSuccess?.invoke(it!!) },
                        { onError?.invoke(it) }
                )
    }

    override fun delete(entry: Catalog, onSuccess: (() -> Unit)?, onError: ((Throwable) -> Unit)?) {
        TODO()
    }

    /**
     * No id is sent here, and onSuccess receives the Catalog emitted by the API rather than entry
     * itself.
     */
    fun create(entry: Catalog, onSuccess: ((Catalog) -> Unit)?, onError: ((Throwable) -> Unit)?) {
        api.createCatalog(entry.name, entry.color, entry.parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { onSuccess?.invoke(it!!) },
                        { onError?.invoke(it) }
                )
    }

    /**
     * The action string is forwarded unchanged. onSuccess runs once per item the API emits and is
     * never called if the call completes without emitting.
     */
    fun applyAction(entry: Catalog, action: String, onSuccess: (() -> Unit)?, onError: ((Throwable) -> Unit)?) {
        api.applyCatalogAction(entry.id, action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { onSuccess?.invoke() },
                        { onError?.invoke(it) }
                )
    }

    /**
     * Sends only the id and parentId, so entry.parentId must already hold the new parent before
     * this is called.
     */
    fun move(entry: Catalog, onSuccess: ((Catalog) -> Unit)?, onError: ((Throwable) -> Unit)?) {
        api.moveCatalog(entry.id, entry.parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { onSuccess?.invoke(it!!) },
                        { onError?.invoke(it) }
                )
    }

    /**
     * The recipe ids are sent as given in one request, and an empty list is sent too.
     */
    fun link(entry: Catalog, recipesIds: List<Long>, onSuccess: (() -> Unit)?, onError: ((Throwable) -> Unit)?) {
        api.placeRecipesInCatalog(entry.id, recipesIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { onSuccess?.invoke() },
                        { onError?.invoke(it) }
                )
    }
}
