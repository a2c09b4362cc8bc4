/*
 * Loads the user feed page by page from the API, merges the seven kinds of entries in each
 * response into one date-sorted list, and pushes the accumulated list to the view state. start()
 * must run first: it fills the injected fields and registers the view state as a network listener
 * before it requests page 0. Both the success path and the error path end by hiding the progress
 * bar that loadPage shows.
 */
package com.solvito.eliquidrecipes.ui.user.feed

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.Feed
import com.solvito.eliquidrecipes.model.entity.Sortable
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.functions.Func2
import rx.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject

@InjectViewState
class FeedFragmentPresenter : MvpPresenter<FeedFragmentView>() {

    //================================================================================
    // Injects
    //================================================================================
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var database: DatabaseDefinition
    @Inject
    lateinit var connectionManager: NetworkMonitor

    //================================================================================
    // Static fields
    //================================================================================
    companion object {
        /**
         * Number of items requested per page; every getFeed call passes it as the second argument.
         */
        private var PAGE_SIZE: Int = 30
    }


    //================================================================================
    // Feed
    //================================================================================
    private val feedItems = ArrayList<Sortable<Date>>()

    //================================================================================
    // Presenter methods
    //================================================================================
    fun start() {
        // Injection has to come before any use of the lateinit fields, so calling loadPage before
        // start would throw on the uninitialized apiService.
        ELPApp.getComponent().inject(this)
        // The view state is registered rather than a view, so network callbacks are recorded as
        // commands and reach views that attach later.
        connectionManager.addListener(viewState)
        loadPage(0)
    }

    fun loadPage(page: Int) {
        viewState.showProgressBar(true)
        // The request runs on the io scheduler, but observeOn comes before flatMap, so flattening
        // and sorting run on the main thread. toSortedList emits a single list only when the
        // stream completes, so a page arrives all at once.
        apiService.getFeed("0", PAGE_SIZE, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(FeedToSortablesMapper)
                .toSortedList(SortByDateDescComparator)
                .subscribe(
                        Action1 { sortables ->
                            if (page == 0) {
                                // Page 0 replaces the accumulated feed and any other page appends
                                // to it. Each page is sorted on its own, so the combined list is
                                // ordered by date only within each page.
                                feedItems.clear()
                            }
                            onFeedLoaded(sortables)
                        },
                        Action1 { error -> onFeedError(error) })
    }

    /**
     * Maps feed object to an observable of all its sortable items
     */
    object FeedToSortablesMapper : Func1<Feed?, Observable<Sortable<Date>>> {
        /**
         * A null feed makes the !! throw, and Rx routes that exception to onFeedError. The order
         * of the seven addAll calls does not matter because the items are sorted afterwards.
         */
        override fun call(feed: Feed?): Observable<Sortable<Date>> {
            val sortables = ArrayList<Sortable<Date>>()

            sortables.addAll(feed!!.recipes)
            sortables.addAll(feed.recipesComments)
            sortables.addAll(feed.recipesScores)
            sortables.addAll(feed.flavorsComments)
            sortables.addAll(feed.flavorsScores)
            sortables.addAll(feed.placesComments)
            sortables.addAll(feed.placesScores)

            return Observable.from(sortables)
        }
    }

    /**
     * Sorts items by date, newest first
     */
    object SortByDateDescComparator : Func2<Sortable<Date>, Sortable<Date>, Int> {
        /**
         * Swapping the operands gives descending order: for an earlier date a and a later date b,
         * call(a, b) returns b.compareTo(a), which is positive, so a is placed after b.
         */
        override fun call(o1: Sortable<Date>, o2: Sortable<Date>): Int = o2.sortBy.compareTo(o1.sortBy)

    }

    //================================================================================
    // Result processing
    //================================================================================

    private fun onFeedLoaded(sortables: List<Sortable<Date>>) {
        feedItems.addAll(sortables)
        // The feedItems list itself is passed, so a stored SetFeedCommand holds the same list and
        // also shows pages appended later.
        viewState.setFeed(feedItems)
        viewState.showProgressBar(false)
    }

    /**
     * Leaves feedItems untouched, so entries already shown stay; handling of the throwable itself
     * is left to the network monitor.
     */
    private fun onFeedError(error: Throwable) {
        viewState.showProgressBar(false)
        connectionManager.handleError(error)
    }
}
