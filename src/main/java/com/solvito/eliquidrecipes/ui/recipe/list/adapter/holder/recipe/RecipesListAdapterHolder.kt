/*
 * Shows one recipe in a reused list row and carries that row's own MVP presenter. On its first
 * bind the holder links its delegate to the parent delegate under an identity-based tag. Each bind
 * clears the old flavor views, sets a click that opens the recipe details, attaches the presenter
 * and passes it the recipe. The overridden setters form the view interface the presenter fills.
 * Each flavor is drawn twice: as a tinted round image in one row and as a weighted color segment
 * in a bar whose weightSum is set separately.
 */
package com.solvito.eliquidrecipes.ui.recipe.list.adapter.holder.recipe

import android.app.Activity
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import butterknife.ButterKnife
import com.arellomobile.mvp.MvpDelegate
import com.crashlytics.android.Crashlytics
import com.squareup.picasso.Picasso
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpViewHolder
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.utils.HtmlUtils
import java.util.Locale
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.android.synthetic.main.item_recipe.view.*

class RecipesListAdapterHolder(itemView: View, parentMvpDelegate: MvpDelegate<*>): MvpViewHolder(itemView, parentMvpDelegate),
                RecipesListAdapterHolderView {

    // Must be set before bindRecipe runs, or reading it throws
    // UninitializedPropertyAccessException.
    lateinit var presenter: RecipesListAdapterHolderPresenter

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bindRecipe(recipe: Recipe){
        if(!isBound){
            // Delegate tags are keyed by this holder's identity, so each holder gets its own
            // presenter state. This is done only on the first bind of this holder.
            mvpDelegate.setParentDelegate(parentDelegate, "recipe${System.identityHashCode(this)}")
            bindView()
        }

        // Rows are reused, so flavor views left from the previous recipe must go before new ones
        // are added, or they would pile up across binds.
        itemView.flavorsContainer.removeAllViews()
        itemView.flavorsColorContainer.removeAllViews()
        // The listener is replaced on each bind so it captures the current recipe's id. The cast
        // throws ClassCastException if the item view's context is not an Activity.
        itemView.setOnClickListener {
            Navigator.openRecipeDetails((itemView.context as Activity), itemView.recipeName, recipe.id)
        }

        // Attaching before passing the recipe lets any view calls made during the presenter's bind
        // reach this holder.
        presenter.attachView(this)
        presenter.bindRecipe(recipe)
    }

    override fun setRecipeName(name: String) {
        itemView.recipeName.text = name
    }

    override fun setUserName(name: String) {
        itemView.userName.text = name
    }

    override fun setScore(averageScore: Double, votes: Int) {
        itemView.score.text = HtmlUtils.fromHtml(itemView.context.getString(R.string.score_item, averageScore, votes))
    }

    override fun setComments(comments: Int) {
        itemView.comments.text = comments.toString()
    }

    override fun setUserAvatar(url: String?) {
        url?.let {
            Picasso.get()
                    .load(url)
                    .placeholder(R.drawable.ic_face)
                    .into(itemView.userAvatar)
        }
        // A null url cancels any pending load started for a previous recipe in this reused row, so
        // a late image cannot replace the default face.
        if (url == null) {
            Picasso.get().cancelRequest(itemView.userAvatar)
            itemView.userAvatar.setImageResource(R.drawable.ic_face)
        }
    }

    override fun addFlavor(isFirst: Boolean, isLast: Boolean, color: Int, width: Double, tasteImageUrl: String) {
        val flavorView = CircleImageView(itemView.context)
        // mutate() gives this view its own drawable state, so tinting it does not recolor other
        // users of the same resource.
        val backgroundDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.circle_solid_white)!!.mutate()
        DrawableCompat.setTint(backgroundDrawable, color)
        flavorView.background = backgroundDrawable

        val flavorHeight = itemView.context.resources.getDimensionPixelSize(R.dimen.flavor_height)
        // Both sides use flavor_height, so the circle comes out square.
        val flavorWidth = itemView.context.resources.getDimensionPixelSize(R.dimen.flavor_height)
        val layoutParams = LinearLayout.LayoutParams(flavorHeight, flavorWidth)
        layoutParams.rightMargin = itemView.resources.getDimensionPixelSize(R.dimen.flavor_image_margin)
        flavorView.layoutParams = layoutParams

        flavorView.tag = width

        addFlavorColor(isFirst, isLast, color, width)
        itemView.flavorsContainer.addView(flavorView)

        Picasso.get()
                .load(tasteImageUrl)
                .into(flavorView)
    }

    private fun addFlavorColor(isFirst: Boolean, isLast: Boolean, color: Int, width: Double) {
        val flavorView = View(itemView.context)
        // Zero width plus a weight means each segment gets weight/weightSum of the bar: weights 30
        // and 70 with weightSum 100 give 30% and 70%.
        flavorView.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, width.toFloat())

        // The first segment gets a rounded left end and the last a rounded right end. A single
        // flavor that is both first and last takes the left-rounded shape, because isFirst is
        // checked first.
        val color_pos = if (isFirst) {
            R.drawable.round_solid_white_left
        } else if (isLast) {
            R.drawable.round_solid_white_right
        } else {
            R.drawable.solid_white
        }

        val drawable = DrawableCompat.wrap(ContextCompat.getDrawable(itemView.context, color_pos)!!.mutate())
        DrawableCompat.setTint(drawable, color)
        flavorView.background = drawable

        itemView.flavorsColorContainer.addView(flavorView)
    }

    override fun setWidthFlavorsContainer(sum: Double) {
        // If sum equals the total of the segment weights, the bar is filled exactly; a larger sum
        // leaves empty space at the end.
        itemView.flavorsColorContainer.weightSum = sum.toFloat()
    }

    override fun setDate(created: String) {
        itemView.date.text = created
    }

    override fun setFavorites(count: Int, isFavorite: Boolean) {
        itemView.favorites.text = count.toString()
        val drawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_favorite_small)!!.mutate()
        // The heart icon is red for the user's favorite and silver otherwise, next to the count.
        if(isFavorite){
            DrawableCompat.setTint(drawable, ContextCompat.getColor(itemView.context, R.color.red))
        } else {
            DrawableCompat.setTint(drawable, ContextCompat.getColor(itemView.context, R.color.silver))
        }

        itemView.favorites.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    override fun setIsPrivate(isPrivate: Boolean) {
        itemView.lock.visibility = if(isPrivate) View.VISIBLE else View.GONE
    }

    override fun setCategories(categories: Array<String>) {
        // This container is cleared here rather than in bindRecipe, so a reused row does not keep
        // the old categories.
        itemView.flavorsCategoryContainer.removeAllViews()

        categories.forEach { c ->
            val categoryView = LayoutInflater.from(context)
                    .inflate(R.layout.item_recipe_category, itemView.flavorsCategoryContainer, false) as TextView
            categoryView.text = c

            // Category icons are looked up by name: ic_category_<category in lower case>
            val resources = context.resources
            // Locale.ROOT keeps the lowercasing the same on every device locale, so the built name
            // does not change with the device language.
            val resourceName = "ic_category_${c.toLowerCase(Locale.ROOT)}"
            // getIdentifier returns 0 when no drawable has that name, and getDrawable then throws
            // Resources.NotFoundException.
            val resourceId = resources.getIdentifier(resourceName, "drawable", context.packageName)
            try {
                categoryView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(itemView.context, resourceId), null, null, null)
            }
            catch (e: Resources.NotFoundException){

                // The missing category is recorded for the crash report, and the label is still
                // added without an icon.
                Crashlytics.setString("Category", c)
                Crashlytics.logException(e)

            }

            itemView.flavorsCategoryContainer.addView(categoryView)
        }
    }
}
