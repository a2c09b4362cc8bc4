/*
 * Plays a card animation on an intro page each time the page resumes or is tapped. After one
 * second card4 fades out and slides right, and then cards 1 to 3 each drop 120 pixels, one after
 * another. The introStarted flag stops a second run from starting until the end action on card3
 * clears it.
 */
package com.solvito.eliquidrecipes.ui.intro.adsfree

import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solvito.eliquidrecipes.AppResources.ViewIds
import com.solvito.eliquidrecipes.R

class AdsFreeIntroFragment : Fragment() {

    // Set while the intro animation runs so it is not started twice
    private var introStarted = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.page_feature_ads_free, container, false)
        // A tap replays the animation only after the last run has finished, because
        // runIntroAnimation returns early while introStarted is set.
        view.setOnClickListener { runIntroAnimation() }
        return view
    }

    override fun onResume() {
        super.onResume()

        runIntroAnimation()
    }

    private fun runIntroAnimation() {
        if (introStarted)
            return
        introStarted = true

        resetViews()

        // End actions set the order: card4 leaves after 1000 ms and takes 300 ms, then cards 1, 2
        // and 3 start 0, 100 and 200 ms later and each take 200 ms.
        findCachedView(ViewIds.card4)?.animate()?.alpha(0.0f)?.translationX(500.0f)?.setStartDelay(1000)?.setDuration(300)
                ?.withEndAction {
                    findCachedView(ViewIds.card1)?.animate()?.translationY(120.0f)?.setDuration(200)
                    findCachedView(ViewIds.card2)?.animate()?.translationY(120.0f)?.setDuration(200)?.setStartDelay(100)
                    findCachedView(ViewIds.card3)?.animate()?.translationY(120.0f)?.setDuration(200)
                            ?.withEndAction {
                                introStarted = false
                            }
                            ?.setStartDelay(200)
                }
    }

    private fun resetViews() {
        findCachedView(ViewIds.card4)?.alpha = 1.0f
        findCachedView(ViewIds.card4)?.translationX = 0f
        findCachedView(ViewIds.card3)?.translationY = 0f
        findCachedView(ViewIds.card2)?.translationY = 0f
        findCachedView(ViewIds.card1)?.translationY = 0f
    }

    override fun onPause() {
        findCachedView(ViewIds.card1)?.clearAnimation()
        findCachedView(ViewIds.card2)?.clearAnimation()
        findCachedView(ViewIds.card3)?.clearAnimation()
        findCachedView(ViewIds.card4)?.clearAnimation()
        findCachedView(ViewIds.card1)?.animate()?.cancel()
        findCachedView(ViewIds.card2)?.animate()?.cancel()
        findCachedView(ViewIds.card3)?.animate()?.cancel()
        findCachedView(ViewIds.card4)?.animate()?.cancel()
        introStarted = false

        // Putting the cards back to their start pose here means the next onResume always begins
        // from the same layout.
        resetViews()

        super.onPause()
    }

    // Views looked up by id, kept until the fragment's view is destroyed
    private var viewCache: HashMap<Int, View?>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    fun findCachedView(id: Int): View? {
        if (viewCache == null)
            viewCache = HashMap()
        // A null entry triggers a new findViewById, so an id that was never looked up or was not
        // found is looked up again on each call. With no fragment view the method returns null and
        // caches nothing.
        if (viewCache!![id] == null) {
            val foundView: View? = (view ?: return null).findViewById(id)
            viewCache!![id] = foundView
            return foundView
        } else {
            return viewCache!![id]
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
