/*
 * RecipeViewHolder fills one recipe row in a list and handles its clicks. Each bind clears the
 * flavor containers, sets the row's selection state and background, and replaces the click
 * listeners so they capture the current recipe and flags. It then attaches itself to the presenter
 * and passes it the recipe. The overridden view methods each fill one part of the row from the
 * values they are given. The presenter must be assigned before the first bind, and addFlavor only
 * appends, so it relies on the clearing that bind does first.
 */
package com.solvito.eliquidrecipes.ui.user.recipe.adapter.holder.recipe

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import butterknife.ButterKnife
import com.arellomobile.mvp.MvpDelegate
import com.crashlytics.android.Crashlytics
import com.squareup.picasso.Picasso
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.model.entity.Organizable
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.ui.recipe.list.adapter.holder.recipe.RecipesListAdapterHolderPresenter
import com.solvito.eliquidrecipes.ui.recipe.list.adapter.holder.recipe.RecipesListAdapterHolderView
import com.solvito.eliquidrecipes.ui.user.recipe.adapter.OrganizableAdapter
import com.solvito.eliquidrecipes.utils.HtmlUtils
import java.util.Locale
import de.hdodenhof.circleimageview.CircleImageView

class RecipeViewHolder(itemView: View, parentMvpDelegate: MvpDelegate<*>) : OrganizableAdapter.OrganizableHolder(itemView, parentMvpDelegate),
        RecipesListAdapterHolderView {

    // Presenter

    lateinit var presenter: RecipesListAdapterHolderPresenter

    init {
        ButterKnife.bind(this, itemView)

        itemView.tag = true
    }

    /**
     * The organizable must be a Recipe, or the cast throws ClassCastException. Reading the
     * lateinit presenter before it is set throws UninitializedPropertyAccessException.
     */
    override fun bind(organizable: Organizable, selectionMode: Boolean, selected: Boolean, selectable: Boolean,
            onSelected: (Long) -> Unit) {
        val recipe = organizable as Recipe
        if (!isBound) {
            // The delegate tag is this holder's identity, so no two holders share a child
            // presenter. This runs only on the first bind, so a recycled holder keeps its tag.
            mvpDelegate.setParentDelegate(parentDelegate, "recipe${System.identityHashCode(this)}")
            bindView()
        }

        // addFlavor only appends views, so without this a recycled row would keep the previous
        // recipe's flavors. The category container is cleared in setCategories instead.
        itemView.findViewById<LinearLayout>(R.id.flavorsContainer)!!.removeAllViews()
        itemView.findViewById<LinearLayout>(R.id.flavorsColorContainer)!!.removeAllViews()

        itemView.isSelected = selected

        // In selection mode the row uses a selector drawable that can show isSelected. Otherwise
        // it takes the theme's selectableItemBackground, resolved with references followed so that
        // resourceId holds a drawable id.
        if (selectionMode) {
            itemView.setBackgroundResource(R.drawable.recipe_selectable)
        } else {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)

            itemView.setBackgroundResource(typedValue.resourceId)
        }


        // The listeners are set again on every bind, so each closure sees the recipe and flags of
        // the latest bind.
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // onSelected gets the id on every toggle, both select and deselect, so the caller
                // must track the toggled state itself.
                if (selectionMode) {
                    itemView.isSelected = !itemView.isSelected

                    onSelected.invoke(recipe.id)
                } else {
                    // This cast needs the row to be inflated with an Activity context, or it
                    // throws ClassCastException on click.
                    Navigator.openRecipeDetails(itemView.context as Activity, itemView.findViewById<TextView>(R.id.recipeName)!!, recipe.id)
                }
            }
        })

        itemView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                // Returning false leaves the long press unconsumed when selection is not allowed.
                if (!selectable) {
                    return false
                }

                itemView.isSelected = !itemView.isSelected

                onSelected.invoke(recipe.id)
                return true
            }
        })

        // attachView runs before bindRecipe so the view is attached when the recipe is bound.
        presenter.attachView(this)
        presenter.bindRecipe(recipe)
    }

    override fun setRecipeName(name : String) {
        itemView.findViewById<TextView>(R.id.recipeName)!!.text = name
    }

    override fun setUserName(name: String) {
        itemView.findViewById<TextView>(R.id.userName)!!.text = name
    }

    override fun setScore(averageScore : Double, votes : Int) {
        // score_item formats averageScore and votes, and the result is parsed as HTML so any
        // markup in the string is styled.
        itemView.findViewById<TextView>(R.id.score)!!.text = HtmlUtils.fromHtml(itemView.context.getString(R.string.score_item, averageScore, votes))
    }

    override fun setComments(count : Int) {
        itemView.findViewById<TextView>(R.id.comments)!!.text = count.toString()
    }

    override fun setUserAvatar(avatar: String?) {
        // With a null avatar the placeholder is shown, so a recycled view does not keep the previous user's image.
        if (avatar != null) {
            Picasso.get().load(avatar).placeholder(R.drawable.ic_face).into(itemView.findViewById<CircleImageView>(R.id.userAvatar)!!)
        } else {
            Picasso.get().load(null as String?).placeholder(R.drawable.ic_face).into(itemView.findViewById<CircleImageView>(R.id.userAvatar)!!)
        }
    }

    /**
     * Each call adds a square flavor_height circle with the flavor image, plus a matching segment
     * in the color bar. The image loads asynchronously into the new view.
     */
    override fun addFlavor(isFirst: Boolean, isLast: Boolean, color : Int, weight : Double, tasteImageUrl: String) {
        val imageView = CircleImageView(itemView.context)
        // mutate() gives this circle its own state, so tinting it does not change other drawables
        // loaded from the same resource.
        val circle = ContextCompat.getDrawable(itemView.context, R.drawable.circle_solid_white)!!.mutate()
        DrawableCompat.setTint(circle, color)

        imageView.background = circle

        val imageSize = itemView.context.resources.getDimensionPixelSize(R.dimen.flavor_height)
        val params = ViewGroup.LayoutParams(imageSize, itemView.context.resources.getDimensionPixelSize(R.dimen.flavor_height))
        imageView.layoutParams = params
        imageView.tag = weight

        addFlavorColor(isFirst, isLast, color, weight)

        itemView.findViewById<LinearLayout>(R.id.flavorsContainer)!!.addView(imageView)

        Picasso.get().load(tasteImageUrl).into(imageView)
    }

    private fun addFlavorColor(isFirst: Boolean, isLast: Boolean, color : Int, weight : Double) {
        val view = View(itemView.context)
        // Width 0 with a weight gives the segment weight/weightSum of the bar. For example,
        // weights 30 and 20 with weightSum 100 fill 30% and 20% and leave 50% empty. weightSum is
        // not reset in bind, so it stays from the last call of setWidthFlavorsContainer.
        val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, weight.toFloat())
        view.layoutParams = params

        // isFirst is checked before isLast, so a single flavor that is both gets only the
        // left-rounded shape.
        val background = if (isFirst) {
            ContextCompat.getDrawable(itemView.context, R.drawable.round_solid_white_left)!!
        } else if (isLast) {
            ContextCompat.getDrawable(itemView.context, R.drawable.round_solid_white_right)!!
        } else {
            ContextCompat.getDrawable(itemView.context, R.drawable.solid_white)!!
        }

        // The drawable is mutated before tinting so the color stays on this segment alone.
        val tinted = DrawableCompat.wrap(background.mutate())
        DrawableCompat.setTint(tinted, color)

        view.background = tinted

        itemView.findViewById<LinearLayout>(R.id.flavorsColorContainer)!!.addView(view)
    }

    override fun setWidthFlavorsContainer(weight: Double) {
        val container = itemView.findViewById<LinearLayout>(R.id.flavorsColorContainer)!!
        container.weightSum = weight.toFloat()
    }

    override fun setDate(created: String) {
        itemView.findViewById<TextView>(R.id.date)!!.text = created
    }

    override fun setFavorites(count: Int, isFavorite : Boolean) {
        itemView.findViewById<TextView>(R.id.favorites)!!.text = count.toString()

        // The icon is mutated so a red tint on one row does not show on others.
        val icon = ContextCompat.getDrawable(itemView.context, R.drawable.ic_favorite_small)!!.mutate()

        if (isFavorite) {
            DrawableCompat.setTint(icon, ContextCompat.getColor(itemView.context, R.color.red))
        } else {
            DrawableCompat.setTint(icon, ContextCompat.getColor(itemView.context, R.color.silver))
        }

        itemView.findViewById<TextView>(R.id.favorites)!!.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    }

    override fun setIsPrivate(isPrivate: Boolean) {
        // GONE also removes the lock's space from the layout.
        itemView.findViewById<ImageView>(R.id.lock)!!.visibility = if (isPrivate) View.VISIBLE else View.GONE
    }

    override fun setCategories(categories: Array<String>) {
        itemView.findViewById<LinearLayout>(R.id.flavorsCategoryContainer)!!.removeAllViews()

        for (category in categories) {
            val categoryTextView = LayoutInflater.from(context)
                    .inflate(R.layout.item_recipe_category, itemView.findViewById<LinearLayout>(R.id.flavorsCategoryContainer)!!, false) as TextView
            categoryTextView.text = category

            // The drawable name comes from the category, for example "Fruit" gives
            // "ic_category_fruit". Locale.ROOT keeps lowercasing the same on every device locale.
            val resourceName = "ic_category_${category.toLowerCase(Locale.ROOT)}"

            // getIdentifier returns 0 when no drawable has that name.
            val resourceId = context.resources.getIdentifier(resourceName, "drawable", context.packageName)

            // With id 0 ContextCompat.getDrawable throws Resources.NotFoundException. The error is
            // logged with the category, and the chip is still added without an icon.
            try {
                categoryTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(itemView.context, resourceId), null, null, null)
            } catch (e : Resources.NotFoundException) {
                Crashlytics.setString("Category", category)
                Crashlytics.logException(e)
            }

            itemView.findViewById<LinearLayout>(R.id.flavorsCategoryContainer)!!.addView(categoryTextView)
        }
    }
}
