/*
 * Holds the user's stash as a list of Flavor rows and keeps it in step with the server. Reading
 * works like this: the stash ids in the session feed a local DBFlow query, the results fill
 * stashFlavors, and the view is told to show them. Picking a new flavor stores it in
 * selectedFlavor and opens the amount dialog; the chosen amount is then sent with
 * changeStashAmount. Amount edits, deletions and refreshes all call the API, and every successful
 * reply goes through saveUserStash, which rewrites local storage and reloads the list. initialize
 * must run before any other call, because it injects the fields the other methods use.
 */
package com.solvito.eliquidrecipes.ui.user.stash.list

import com.raizlabs.android.dbflow.sql.language.NameAlias
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.Flavor_Table
import com.solvito.eliquidrecipes.model.entity.Taste
import com.solvito.eliquidrecipes.model.entity.Taste_Table
import com.solvito.eliquidrecipes.model.entity.User
import com.solvito.eliquidrecipes.model.storage.UserPersister
import com.solvito.eliquidrecipes.model.custom.CustomUserFlavor
import com.solvito.eliquidrecipes.ui.dialog.stashleft.StashLeftDialogFragment
import com.solvito.eliquidrecipes.ui.flavor.list.FlavorsFragmentPresenter
import com.solvito.eliquidrecipes.ui.flavor.list.FlavorsFragmentView
import com.solvito.eliquidrecipes.ui.recipe.add.AddRecipeActivity

class UserStashFragmentPresenter : FlavorsFragmentPresenter(), StashLeftDialogFragment.Listener, AddRecipeActivity.FlavorSelectListener {

    /**
     * There is only one list instance. It is cleared and refilled, never replaced, so the adapter
     * holding it sees each update.
     */
    private val stashFlavors = ArrayList<Flavor>()
    /**
     * The flavor picked in the select dialog while it waits for an amount. It is null when an
     * existing stash item is being edited, and it is cleared after a successful save or when the
     * dialog is dismissed.
     */
    private var selectedFlavor: Flavor? = null

    override fun initialize() {
        ELPApp.getComponent().inject(this)
    }

    fun loadStash() {
        if (userSession.isLoggedIn()) {
            val flavorIds = userSession.user.stash.map { it.id }
            loadFlavorsByIds(flavorIds)
        }
    }

    /**
     * Only the id, taste_id and manufacturer_id columns are selected, and rows are sorted by taste
     * name ascending. For example, if flavor 3 has taste Vanilla and flavor 7 has taste Apple, the
     * result is 7 then 3. An empty id list clears the view without querying. The query runs
     * asynchronously, so the also block hides the progress bar right after it is queued, not after
     * the results arrive.
     */
    private fun loadFlavorsByIds(flavorIds: List<Long>) = when {
        flavorIds.isNotEmpty() -> {
            SQLite.select(
                    Flavor_Table.id.withTable(NameAlias.builder("f").build()),
                    Flavor_Table.taste_id.withTable(NameAlias.builder("f").build()),
                    Flavor_Table.manufacturer_id.withTable(NameAlias.builder("f").build())
            )
                    .from(Flavor::class.java)
                    .`as`("f")
                    .innerJoin(Taste::class.java)
                    .`as`("t")
                    .on(Flavor_Table.taste_id.withTable(NameAlias.builder("f").build()).eq(Taste_Table.id.withTable(NameAlias.builder("t").build())))
                    .where(Flavor_Table.id.withTable(NameAlias.builder("f").build()).`in`(flavorIds))
                    .orderBy(Taste_Table.name.withTable(NameAlias.builder("t").build()), true)
                    .async()
                    .queryListResultCallback(QueryTransaction.QueryResultListCallback<Flavor> { transaction, flavors ->
                        // Reset flavors stash.
                        stashFlavors.clear()
                        // The list is cleared first, so rows from an earlier load are never
                        // duplicated.
                        stashFlavors.addAll(flavors)
                        // Show flavors stash.
                        (viewState as FlavorsFragmentView).setFlavors(stashFlavors)
                    })
                    .execute()
        }
        else -> {
            // Reset stashFlavors and show it.
            stashFlavors.clear()
            (viewState as FlavorsFragmentView).setFlavors(stashFlavors)
        }
    }.also {
        // Hide progressbar.
        viewState.showProgressbar(false)
    }

    override fun onFlavorSelected(flavor: Flavor) {
        selectedFlavor = flavor
        viewState.openAmountDialog(flavor)
    }

    override fun onFlavorDeselected(flavor: Flavor) {
        // Do nothing.
    }

    /**
     * If the user is signed out, the login screen opens instead. If no flavor is selected, nothing
     * is sent.
     */
    fun saveSelectedFlavor() {
        if (userSession.isLoggedIn()) {
            val flavor = selectedFlavor ?: return
            apiService.changeStashAmount(flavor.id, flavor.left)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({ user ->
                        selectedFlavor = null
                        // Clearing the selection here means a later amount edit takes the
                        // setStashLeft path.
                        saveUserStash(user!!)
                    }, {
                        // On failure, selectedFlavor stays set, which lets onRetry send it again.
                        connectionManager.handleError(it)
                    })
        } else
            viewState.openLoginScreen()
    }

    /**
     * Every CustomUserFlavor row is deleted before the session stash is replaced and persisted, so
     * the stored stash only mirrors the latest server data.
     */
    private fun saveUserStash(user: User) {
        SQLite.delete(CustomUserFlavor::class.java).query()
        // Update CurrentUser stash from network data.
        userSession.user.stash = user.stash
        // Save CurrentUser stash.
        UserPersister(database).replaceStashes(listOf(userSession.user))
        // Load flavors
        loadFlavorsByIds(user.stash.map { it.id })
    }

    //region STASH LEFT DIALOG

    fun onLeftChanged(left: Double) {
        // Do nothing.
    }

    /**
     * With a pending selection, the amount completes an add. Otherwise it updates an existing
     * item, and the local copy changes only after the server answers with message "OK"; any other
     * answer is dropped without saving.
     */
    override fun onAmountChanged(flavorId: Long, left: Double) {
        when {
            selectedFlavor != null -> {
                selectedFlavor!!.left = left
                saveSelectedFlavor()
            }
            else -> apiService.setStashLeft(flavorId, left)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .filter { it!!.message == "OK" }
                    .map {
                        // Only the item with a matching id changes. If none matches, the unchanged
                        // stash is still saved and reloaded.
                        userSession.user.stash.forEach {
                            if (it.id == flavorId)
                                it.left = left
                        }
                        // Return CurrentUser.
                        userSession.user
                    }
                    // Save user.
                    .subscribe({
                        saveUserStash(it)
                    }, {
                        connectionManager.handleError(it)
                    })
        }
    }

    override fun onDelete(flavor: Flavor) {
        apiService.deleteStashItem(flavor.id)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    // Save
                    saveUserStash(it!!)
                }, {
                    connectionManager.handleError(it)
                })
    }

    /**
     * Dismissing the dialog drops the pending selection, so a later amount edit is treated as an
     * edit of an existing item.
     */
    override fun onDismissed() {
        selectedFlavor = null
    }

    //endregion STASH LEFT DIALOG

    fun reloadUser() {
        // Uses the session user's id, and the returned user replaces the stored stash.
        apiService.getUser(userSession.user.id)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    // Save
                    saveUserStash(it!!)
                }, {
                    connectionManager.handleError(it)
                })
    }
}
