/*
 * Shows one Recipe row of the feed, acting as the Moxy view of a FeedRecipeAdapterHolderPresenter.
 * On each bind it links its delegate to the parent the first time only, clears both flavor
 * containers, sets the row click, then attaches itself to the presenter and asks it to show the
 * recipe. The presenter calls the setters back, calls addFlavor once per flavor and finally calls
 * setWidthFlavorsContainer. Each flavor adds a round taste image and a weighted color segment, and
 * the bar's weightSum is the total of all percentages.
 */
package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.recipe

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import butterknife.ButterKnife
import butterknife.OnClick
import com.arellomobile.mvp.MvpDelegate
import com.arellomobile.mvp.presenter.InjectPresenter
import com.squareup.picasso.Picasso
import com.solvito.eliquidrecipes.AppResources
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.model.entity.Sortable
import com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.FeedAdapterHolder
import com.solvito.eliquidrecipes.utils.HtmlUtils
import de.hdodenhof.circleimageview.CircleImageView

internal class FeedRecipeAdapterHolder(itemView: View,
                                       parentMvpDelegate: MvpDelegate<*>
): FeedAdapterHolder(itemView, parentMvpDelegate), FeedRecipeAdapterHolderView {

    /**
     * Moxy fills this through the holder's delegate; bind uses it right after the delegate is
     * linked.
     */
    @InjectPresenter
    lateinit var presenter: FeedRecipeAdapterHolderPresenter

    init {
        // The @OnClick handlers are bound once per holder, so after recycling they read whatever
        // recipe was bound last.
        ButterKnife.bind(this, itemView)
    }

    private var flavorIndex = 0
    private var flavorCount = 0

    /**
     * Replaced on every bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recipe: Recipe

    override fun bind(item: Sortable<*>) {
        recipe = item as Recipe

        // Attach this holder's delegate to the parent once, keyed by this holder
        if (!isBound) {
            // The delegate tag is built from this holder's identity. Later rebinds of this
            // recycled holder keep that same tag.
            mvpDelegate.setParentDelegate(parentDelegate, "recipe${System.identityHashCode(this)}")
            bindView()
        }

        flavorCount = recipe.flavors.size
        flavorIndex = 0

        // addFlavor only appends views, so without this clearing a recycled row would keep the
        // previous recipe's flavors next to the new ones.
        itemView.findViewById<LinearLayout>(AppResources.ViewIds.flavorsContainer)!!
            .removeAllViews()
        itemView.findViewById<LinearLayout>(AppResources.ViewIds.flavorsColorContainer)!!
            .removeAllViews()

        // The lambda reads the recipe property when the click happens, so it always opens the
        // recipe bound last.
        itemView.setOnClickListener {
            Navigator.openRecipeDetails(
                itemView.context as Activity,
                null,
                recipe.id
            )
        }

        // Attaching comes before showRecipe so the commands sent through viewState reach this
        // holder's setters.
        presenter.attachView(this)
        presenter.showRecipe(recipe)
    }

    override fun setRecipeName(name: String) {
        itemView.findViewById<TextView>(AppResources.ViewIds.recipeName)!!.text = name
    }

    override fun setUserName(name: String) {
        itemView.findViewById<TextView>(AppResources.ViewIds.userName)!!.text = name
    }

    override fun setScore(averageScore: Double, votes: Int) {
        // The score_item string is formatted with the average and the vote count, then rendered as
        // HTML.
        itemView.findViewById<TextView>(AppResources.ViewIds.score)!!.text = HtmlUtils
            .fromHtml(itemView.context.getString(R.string.score_item, averageScore, votes))
    }

    override fun setComments(value: Int) {
        itemView.findViewById<TextView>(AppResources.ViewIds.comments)!!.text =
                value.toString()
    }

    /**
     * A null avatar URL cancels any pending load and shows the default face image.
     */
    override fun setUserAvatar(value: String?) {
        // The face image stays as a placeholder until Picasso finishes the load.
        if (value != null) {
            Picasso.get()
                .load(value)
                .placeholder(R.drawable.ic_face)
                .into(itemView.findViewById<CircleImageView>(AppResources.ViewIds.userAvatar)!!)
        } else {
            val avatarView = itemView.findViewById<CircleImageView>(AppResources.ViewIds.userAvatar)!!
            // Without cancelling, an avatar load started for an earlier recipe could finish later
            // and replace the default face.
            Picasso.get().cancelRequest(avatarView)
            avatarView.setImageResource(R.drawable.ic_face)
        }
    }

    /**
     * Called once per flavor, largest percentage first, so views are added from left to right in
     * that order.
     */
    override fun addFlavor(
        isFirst: Boolean, isLast: Boolean, color: Int,
        amount: Double, tasteImageUrl: String
    ) {
        val flavorImage = CircleImageView(itemView.context)
        // mutate gives this view its own drawable state, so tinting it does not recolor other
        // users of the same resource.
        val flavorImageBackground = ContextCompat
            .getDrawable(itemView.context, R.drawable.circle_solid_white)!!.mutate()

        DrawableCompat.setTint(flavorImageBackground, color)
        flavorImage.background = flavorImageBackground

        // Square image, flavor_height on both sides, with a right margin to separate images.
        val lp =  LinearLayout.LayoutParams(
                itemView.context.resources.getDimensionPixelSize(R.dimen.flavor_height),
                itemView.context.resources.getDimensionPixelSize(R.dimen.flavor_height)
        )
        lp.rightMargin = itemView.resources.getDimensionPixelSize(R.dimen.flavor_image_margin)

        flavorImage.layoutParams = lp
        flavorImage.tag = amount

        // The color segment is added before the image, but each goes into its own container.
        addFlavorColor(isFirst, isLast, color, amount)

        itemView.findViewById<LinearLayout>(AppResources.ViewIds.flavorsContainer)!!
            .addView(flavorImage)

        // The load is asynchronous and fills the image after it is already in the layout.
        Picasso.get().load(tasteImageUrl).into(flavorImage)

    }

    private fun addFlavorColor(
        isFirst: Boolean, isLast: Boolean, color: Int,
        amount: Double
    ) {
        val flavorColor = View(itemView.context)
        // With zero width and weight amount, a segment takes amount / weightSum of the bar; for
        // flavors of 10, 5 and 5 percent with weightSum 20, that gives 50%, 25% and 25%.
        val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, amount.toFloat())
        flavorColor.layoutParams = layoutParams
        val background: Drawable = ContextCompat.getDrawable(
            itemView.context, when {
                // isFirst is checked first, so a recipe with a single flavor, which is both first
                // and last, gets only the left-rounded shape.
                isFirst -> R.drawable.round_solid_white_left
                isLast -> R.drawable.round_solid_white_right
                else -> R.drawable.solid_white
            }
        )!!.mutate()
        DrawableCompat.setTint(background, color)
        flavorColor.background = background

        itemView.findViewById<LinearLayout>(AppResources.ViewIds.flavorsColorContainer)!!
            .addView(flavorColor)
    }

    /**
     * The sum of the percentages, not 100, is used, so the segments always fill the whole bar even
     * when the percentages add up to less.
     */
    override fun setWidthFlavorsContainer(sum: Double) {
        itemView.findViewById<LinearLayout>(AppResources.ViewIds.flavorsColorContainer)!!
            .weightSum = sum.toFloat()
    }

    override fun setDate(created: String) {
        itemView.findViewById<TextView>(AppResources.ViewIds.date)!!.text = created
    }

    override fun setFavorites(favoritesCount: Int, isFavorite: Boolean) {
        itemView.findViewById<TextView>(AppResources.ViewIds.favorites)!!.text = favoritesCount.toString()

        // The icon is mutated before tinting so the red or silver tint stays on this row; red
        // marks a favorite.
        val favoriteIcon = ContextCompat.getDrawable(itemView.context, R.drawable.ic_favorite_small)!!.mutate()
        if (isFavorite)
            DrawableCompat.setTint(favoriteIcon, ContextCompat.getColor(itemView.context, R.color.red))
        else
            DrawableCompat.setTint(favoriteIcon, ContextCompat.getColor(itemView.context, R.color.silver))

        itemView.findViewById<TextView>(AppResources.ViewIds.favorites)!!
            .setCompoundDrawablesWithIntrinsicBounds(favoriteIcon, null, null, null)
    }

    /**
     * ButterKnife links both the avatar card and the user name to this handler; it fails if the
     * bound recipe has no user.
     */
    @OnClick(R.id.avatarCard, R.id.userName)
    internal fun onAvatarClick() {
        Navigator.openUserAccountById(
            itemView.context as Activity,
            recipe.user!!.id
        )
    }

}
