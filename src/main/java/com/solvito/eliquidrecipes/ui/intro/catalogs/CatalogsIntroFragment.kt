/*
 * Runs a staged card animation on a catalogs intro page whenever the page resumes or is tapped.
 * First cards 1 to 3 drop 120 pixels. Then card4 fades in and pulses, card3 shrinks and fades
 * toward the upper left, and cards 2 and 1 rise to -120. The introStarted flag blocks a new run
 * until the end action on card1 clears it. resetViews, called at the start of each run and in
 * onPause, returns every card to its start pose.
 */
package com.solvito.eliquidrecipes.ui.intro.catalogs

import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solvito.eliquidrecipes.AppResources.ViewIds
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.view.hide
import com.solvito.eliquidrecipes.view.show

class CatalogsIntroFragment : Fragment() {

    // Set while the intro animation runs so it is not started twice
    private var introStarted = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.page_feature_catalogs, container, false)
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

        // All three cards share the 1000 ms delay and the 200 ms duration, so they drop together.
        // Only card3 carries the end action that starts the next stage.
        findCachedView(ViewIds.card1)?.animate()?.translationY(120.0f)?.setDuration(200)?.setStartDelay(1000)
        findCachedView(ViewIds.card2)?.animate()?.translationY(120.0f)?.setDuration(200)?.setStartDelay(1000)
        findCachedView(ViewIds.card3)?.animate()?.translationY(120.0f)?.setDuration(200)?.setStartDelay(1000)
                ?.withEndAction {

                    // Alpha is set to zero before card4 is made visible, so it appears through the
                    // fade instead of showing at full opacity at once.
                    findCachedView(ViewIds.card4)?.alpha = 0f
                    findCachedView(ViewIds.card4)?.show()
                    findCachedView(ViewIds.card4)?.animate()?.alpha(1f)?.setDuration(500)?.setStartDelay(200)
                            ?.withEndAction {

                                // The pulse scales card4 up to 1.05 and back to 1.0. Each step
                                // takes 100 ms, after pauses of 500 ms and 300 ms.
                                findCachedView(ViewIds.card4)?.animate()?.scaleX(1.05f)?.scaleY(1.05f)?.setDuration(100)?.setStartDelay(500)
                                        ?.withEndAction {

                                            findCachedView(ViewIds.card4)?.animate()?.scaleX(1.0f)?.scaleY(1.0f)?.setDuration(100)?.setStartDelay(300)
                                        }
                            }

                    // setListener(null) clears any listener left on card3's animator. The fade and
                    // the shrink to 0.15 scale take 600 ms after a 1000 ms delay.
                    findCachedView(ViewIds.card3)?.animate()?.translationY(-120.0f)?.translationX(-160.0f)?.alpha(0.0f)
                            ?.setDuration(600)?.scaleX(0.15f)?.scaleY(0.15f)?.setListener(null)?.setStartDelay(1000)

                    // Start delays of 1000, 1100 and 1200 ms stagger card3, card2 and card1, all
                    // counted from the end of the drop stage.
                    findCachedView(ViewIds.card2)?.animate()?.translationY(-120.0f)?.setDuration(400)?.setStartDelay(1100)

                    findCachedView(ViewIds.card1)?.animate()?.translationY(-120.0f)?.setDuration(400)
                            ?.withEndAction {
                                // This flag is cleared when card1 finishes, about 1600 ms into the
                                // stage, while card4's pulse may still be running.
                                introStarted = false
                            }
                            ?.setStartDelay(1200)
                }
    }

    private fun resetViews() {

        // card4 starts hidden and fully transparent, which is the state the second stage fades it
        // in from.
        findCachedView(ViewIds.card4)?.alpha = 0f
        findCachedView(ViewIds.card4)?.hide()

        findCachedView(ViewIds.card3)?.translationY = 0f
        findCachedView(ViewIds.card3)?.translationX = 0f

        findCachedView(ViewIds.card2)?.translationY = 0f

        findCachedView(ViewIds.card1)?.translationY = 0f

        // card3's alpha and scale are restored here because the exit stage fades it and shrinks
        // it.
        findCachedView(ViewIds.card3)?.alpha = 1.0f
        findCachedView(ViewIds.card3)?.scaleX = 1.0f
        findCachedView(ViewIds.card3)?.scaleY = 1.0f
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
        // A null entry triggers a new lookup, so views that are missing are looked up again on
        // each call. Without a fragment view the method returns null and caches nothing.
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
