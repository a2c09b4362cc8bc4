/*
 * Plays a short intro animation each time the fragment resumes or its root view is tapped.
 * playAnimation uses the animating flag to block re-entry, calls resetViews, then runs two steps.
 * The click image pulses outward. After 400 ms the bottle slides down by its own measured height.
 * When that slide ends, right1 to right3 go through fadeOut and fadeIn, and the flag is cleared.
 * onPause clears animations and resets the views, so each resume starts from the same state.
 */
package com.solvito.eliquidrecipes.ui.intro.oneshot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.view.fadeIn
import com.solvito.eliquidrecipes.view.fadeOut
import com.solvito.eliquidrecipes.view.hide
import com.solvito.eliquidrecipes.view.show

class OneShotFeatureFragment : Fragment() {

    /**
     * Set at the start of playAnimation and cleared only inside the lambda given to right3's
     * fadeOut; while it is true, taps and resumes do nothing.
     */
    private var animating =  false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.page_feature_one_shot, container, false)

        // A tap anywhere on the page root replays the animation, unless a run is already in
        // progress.
        view.setOnClickListener { playAnimation() }

        return view
    }

    override fun onResume() {
        super.onResume()

        playAnimation()
    }

    //region Animation
    private fun playAnimation() {
        if (animating) {
            return
        }
        // Set before any animator starts, so a tap during the run returns early at the check
        // above.
        animating = true

        //region Prepare
        resetViews()
        //endregion

        //region First step
        view?.findViewById<ImageView>(R.id.click)?.alpha = 1.0f
        // resetViews leaves click at alpha 0, so it is raised to 1 here to make the pulse visible.
        view?.findViewById<ImageView>(R.id.click)?.show()
        // Over 500 ms the image grows to 50 times its size while fading from alpha 1 to 0.
        view?.findViewById<ImageView>(R.id.click)?.animate()?.scaleX(50f)?.scaleY(50f)?.alpha(0.0f)?.setDuration(
            500
        )?.withEndAction {
            // Puts the image back to scale 1 and alpha 0, the state resetViews also produces.
            view?.findViewById<ImageView>(R.id.click)?.alpha = 0.0f
            view?.findViewById<ImageView>(R.id.click)?.scaleX = 1.0f
            view?.findViewById<ImageView>(R.id.click)?.scaleY = 1.0f
        }?.start()
        //endregion

        //region Second step
        view?.findViewById<RelativeLayout>(R.id.bottle)
            ?.animate()
            ?.setInterpolator(AccelerateInterpolator(3f))
            ?.translationY(view?.findViewById<RelativeLayout>(R.id.bottle)!!.measuredHeight.toFloat())
            ?.setDuration(1300)
            ?.setStartDelay(400)
            ?.withEndAction {
                // Runs after the bottle slide: 400 ms delay plus 1300 ms, about 1700 ms after the
                // run starts. The accelerating interpolator makes the bottle speed up as it drops.
                view?.findViewById<View>(R.id.right1)
                    ?.fadeOut(duration = 200)
                view?.findViewById<View>(R.id.right2)
                    ?.fadeOut(duration = 200)
                view?.findViewById<View>(R.id.right3)
                    ?.fadeOut(duration = 200){
                        view?.findViewById<View>(R.id.right1)
                            ?.fadeIn(duration = 200)
                        view?.findViewById<View>(R.id.right2)
                            ?.fadeIn(duration = 200)
                        view?.findViewById<View>(R.id.right3)
                            ?.fadeIn(duration = 200)

                        // Besides onPause, the only place the guard is released, so a new run can
                        // start only after this point.
                        animating = false
                    }
            }
            ?.start()
        //endregion
    }

    /**
     * Restores every animated view to its start values; called before each run and from onPause.
     */
    private fun resetViews() {
        view?.findViewById<ImageView>(R.id.click)?.hide()
        view?.findViewById<ImageView>(R.id.click)?.alpha = 0.0f
        view?.findViewById<ImageView>(R.id.click)?.scaleX = 1.0f
        view?.findViewById<ImageView>(R.id.click)?.scaleY = 1.0f
        view?.findViewById<View>(R.id.right1)?.alpha = 1.0f
        view?.findViewById<View>(R.id.right2)?.alpha = 1.0f
        view?.findViewById<View>(R.id.right3)?.alpha = 1.0f
        view?.findViewById<RelativeLayout>(R.id.bottle)?.translationY = 0f
    }

    /**
     * Clears each view's animation, then resets them before super.onPause, so the next onResume
     * replays from rest.
     */
    override fun onPause() {

        view?.findViewById<RelativeLayout>(R.id.bottle)?.clearAnimation()
        view?.findViewById<ImageView>(R.id.click)?.clearAnimation()
        view?.findViewById<View>(R.id.right1)?.clearAnimation()
        view?.findViewById<View>(R.id.right2)?.clearAnimation()
        view?.findViewById<View>(R.id.right3)?.clearAnimation()
        view?.findViewById<RelativeLayout>(R.id.bottle)?.animate()?.cancel()
        view?.findViewById<ImageView>(R.id.click)?.animate()?.cancel()
        view?.findViewById<View>(R.id.right1)?.animate()?.cancel()
        view?.findViewById<View>(R.id.right2)?.animate()?.cancel()
        view?.findViewById<View>(R.id.right3)?.animate()?.cancel()
        animating = false

        resetViews()

        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    //endregion
}
