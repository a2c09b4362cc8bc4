/*
 * Animates a theme-switch demo. Three cards drop down, the header lifts, then the cards swap to
 * the dark drawable and the header to the dark tint before everything slides back. The animating
 * flag blocks re-entry. resetViews restores the light look and zero offsets before each run and in
 * onPause. The drop phase takes about 1000 ms, ending when the header animator's end action fires.
 * The return phase is started from that end action. The guard is cleared when card3, the last view
 * to return, finishes.
 */
package com.solvito.eliquidrecipes.ui.intro.theme

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.solvito.eliquidrecipes.R

class ThemeFeatureFragment : Fragment() {

    /**
     * True from the start of playAnimation until card3's return animation ends; taps and resumes
     * are ignored meanwhile.
     */
    private var animating =  false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.page_feature_theme, container, false)

        // Tapping the page root replays the demo, unless a run is still in progress.
        view.setOnClickListener { playAnimation() }

        return view
    }

    override fun onResume() {
        super.onResume()

        // Replays on every resume, after onPause has put the views back to the light state.
        playAnimation()
    }

    //region Animation
    private fun playAnimation() {
        if (animating) {
            return
        }
        // Set before the animators start, so a tap during the run returns at the check above.
        animating = true

        //region Prepare
        resetViews()
        //endregion

        //region Animation
        val height = resources.getDimensionPixelSize(R.dimen.animation_view_height).toFloat()

        // The cards drop in order card3, card2, card1 (200, 300 and 400 ms delays, 500 ms each).
        // The offset is top plus height: a card with top 40 px and a height dimen of 300 px moves
        // 340 px. No start() is called; a ViewPropertyAnimator begins on its own.
        view?.findViewById<ImageView>(R.id.card3)
            ?.animate()
            ?.setDuration(500)
            ?.setStartDelay(200)
            ?.translationY(view?.findViewById<ImageView>(R.id.card3)!!.top + height)

        view?.findViewById<ImageView>(R.id.card2)
            ?.animate()
            ?.setDuration(500)
            ?.setStartDelay(300)
            ?.translationY(view?.findViewById<ImageView>(R.id.card2)!!.top + height)

        view?.findViewById<ImageView>(R.id.card1)
            ?.animate()
            ?.setDuration(500)
            ?.setStartDelay(400)
            ?.translationY(view?.findViewById<ImageView>(R.id.card1)!!.top + height)

        // The header starts at 900 ms, after card1 finishes at 900 ms, and rises 120 px in 100 ms;
        // its end action drives the rest of the run.
        view?.findViewById<RelativeLayout>(R.id.header)
            ?.animate()
            ?.translationY(-120f)
            ?.setDuration(100)
            ?.setStartDelay(900)
            ?.withEndAction {
                if (view == null || !isAdded) {
                    animating = false
                    return@withEndAction
                }
                // The dark images and tint are applied while the cards and header are displaced,
                // before they slide back.
                view?.findViewById<ImageView>(R.id.card1)!!.setImageResource(
                    R.drawable.theme_dark
                )
                view?.findViewById<ImageView>(R.id.card2)!!.setImageResource(
                    R.drawable.theme_dark
                )
                view?.findViewById<ImageView>(R.id.card3)!!.setImageResource(
                    R.drawable.theme_dark
                )
                view?.findViewById<RelativeLayout>(R.id.header)!!.backgroundTintList =
                    ColorStateList(
                        arrayOf(intArrayOf(0)),
                        intArrayOf(resources.getColor(R.color.dark_primaryDark))
                    )

                // Return timings are measured from this end action: header at 200 ms, card1 at
                // 300, card2 at 500 and card3 at 600, each card taking 500 ms.
                view?.findViewById<RelativeLayout>(R.id.header)
                    ?.animate()
                    ?.translationY(0f)
                    ?.setStartDelay(200)
                    ?.setDuration(100)

                view?.findViewById<ImageView>(R.id.card1)
                    ?.animate()
                    ?.translationY(0f)
                    ?.setStartDelay(300)
                    ?.setDuration(500)

                view?.findViewById<ImageView>(R.id.card2)
                    ?.animate()
                    ?.translationY(0f)?.setDuration(500)
                    ?.setStartDelay(500)

                // card3 ends last, at 1100 ms after the swap, so only its end action releases the
                // guard.
                view?.findViewById<ImageView>(R.id.card3)
                    ?.animate()
                    ?.translationY(0f)
                    ?.setDuration(500)
                    ?.setStartDelay(600)
                    ?.withEndAction {
                        animating = false
                    }
            }
        //endregion
    }

    /**
     * Zeroes every translation, restores the light drawables and applies the primaryDark header
     * tint; called at the start of each run and from onPause.
     */
    private fun resetViews() {
        view?.findViewById<RelativeLayout>(R.id.header)?.translationY = 0f
        view?.findViewById<ImageView>(R.id.card3)?.translationY = 0f
        view?.findViewById<ImageView>(R.id.card2)?.translationY = 0f
        view?.findViewById<ImageView>(R.id.card1)?.translationY = 0f

        view?.findViewById<ImageView>(R.id.card1)!!.setImageResource(
            R.drawable.theme_light
        )
        view?.findViewById<ImageView>(R.id.card2)!!.setImageResource(
            R.drawable.theme_light
        )
        view?.findViewById<ImageView>(R.id.card3)!!.setImageResource(
            R.drawable.theme_light
        )

        view?.findViewById<RelativeLayout>(R.id.header)!!.backgroundTintList =
            ColorStateList(
                arrayOf(intArrayOf(0)),
                intArrayOf(resources.getColor(R.color.primaryDark))
            )
    }

    /**
     * Clears each view's animation and calls resetViews before super.onPause, so the page
     * reappears in the light state.
     */
    override fun onPause() {
        view?.findViewById<ImageView>(R.id.card1)?.clearAnimation()
        view?.findViewById<ImageView>(R.id.card2)?.clearAnimation()
        view?.findViewById<ImageView>(R.id.card3)?.clearAnimation()
        view?.findViewById<RelativeLayout>(R.id.header)?.clearAnimation()
        view?.findViewById<ImageView>(R.id.card1)?.animate()?.cancel()
        view?.findViewById<ImageView>(R.id.card2)?.animate()?.cancel()
        view?.findViewById<ImageView>(R.id.card3)?.animate()?.cancel()
        view?.findViewById<RelativeLayout>(R.id.header)?.animate()?.cancel()
        animating = false

        resetViews()

        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    //endregion
}
