/*
 * Shows a list of Feature items that a presenter fills. onCreateView builds the adapter over this
 * fragment's own list and then starts the presenter. onViewCreated attaches that adapter and a
 * vertical layout manager to the list view. The presenter pushes items through setProducts, which
 * refills the shared list in place and refreshes the adapter.
 */
package com.solvito.eliquidrecipes.ui.features.main

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import com.arellomobile.mvp.presenter.InjectPresenter
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.AppResources.ViewIds
import com.solvito.eliquidrecipes.base.MvpFragment
import com.solvito.eliquidrecipes.model.feature.Feature
import com.solvito.eliquidrecipes.ui.features.main.adapter.list.FeatureListAdapter
import com.solvito.eliquidrecipes.ui.widget.EmptyRecyclerView

class FeaturesFragment : MvpFragment(), FeaturesFragmentView {
    @InjectPresenter(tag = "feature") internal lateinit var presenter: FeaturesFragmentPresenter
    private lateinit var adapter: FeatureListAdapter

    /**
     * This list object is handed to the adapter once; setProducts clears and refills this same
     * instance instead of replacing it.
     */
    private val skuDetails: ArrayList<Feature> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_features, null)
        ButterKnife.bind(this, view)

        // The adapter is created before presenter.start() because setProducts uses the lateinit
        // adapter and may run as soon as the presenter starts.
        adapter = FeatureListAdapter(activity as Activity?, mvpDelegate, skuDetails)
        presenter.start()

        return view
    }

    override fun onResume() {
        super.onResume()
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<EmptyRecyclerView>(ViewIds.list)!!.adapter = adapter
        view.findViewById<EmptyRecyclerView>(ViewIds.list)!!.layoutManager = LinearLayoutManager(activity as Context?)
    }

    override fun setProducts(skuDetailsList: List<Feature>) {
        // Clearing before adding makes each call a full replacement: delivering 3 items after 5
        // leaves exactly 3.
        skuDetails.clear()
        skuDetails.addAll(skuDetailsList)

        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
