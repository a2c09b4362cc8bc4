/*
 * Shows every stored taste in a list with a live text filter. Once the view exists, it sets up the
 * list and asks the presenter to load tastes. Each result builds a new adapter, and typing in the
 * search field refilters whichever adapter is current.
 */
package com.solvito.eliquidrecipes.ui.taste.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.OnTextChanged
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpFragment
import com.solvito.eliquidrecipes.model.entity.Taste
import com.solvito.eliquidrecipes.ui.taste.list.adapter.TastesListAdapter
import com.solvito.eliquidrecipes.ui.widget.recyclerview.DividerItemDecoration
import com.solvito.eliquidrecipes.ui.widget.recyclerview.ExtendedLinearLayoutManager
import kotlinx.android.synthetic.main.fragment_tastes_list.*

class TastesFragment : MvpFragment(), TastesFragmentView {

    // Assigned by TastesFragment$$PresentersBinder
    lateinit var presenter: TastesFragmentPresenter

    // Null until the first showTastes, so search text typed before data arrives filters nothing
    // here; it is applied when the list comes in.
    private var adapter: TastesListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_tastes_list, null)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list.addItemDecoration(DividerItemDecoration(activity!!, R.drawable.divider))
        list.layoutManager = ExtendedLinearLayoutManager(activity!!)
        list.setEmptyView(emptyView)
        // Runs for each new view: the tastes command is not replayed to a recreated view, so this
        // query is what refills the list.
        presenter.loadTastes()
    }

    // Each result builds a fresh adapter, so the current search text is applied to it again.
    override fun showTastes(tastes: List<Taste>) {
        adapter = TastesListAdapter(activity!!, mvpDelegate, tastes)
        list.setAdapter(adapter)
        adapter?.filter?.filter(search.text.toString())
    }

    @OnTextChanged(R.id.search)
    internal fun onSearchChanged() {
        // Halts any fling before the filter changes the list's items.
        list.stopScroll()
        adapter?.filter?.filter(search.text.toString())
    }
}
