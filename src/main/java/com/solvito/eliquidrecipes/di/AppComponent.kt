/*
 * Declares the Dagger graph: Dagger generates an implementation that builds bindings from
 * NetworkModule, AppModule and DatabaseModule, and each inject method fills the @Inject members of
 * the object passed in. The component must be built, with an AppModule instance supplied, before
 * any target calls inject. @Singleton bindings are then shared by every target injected through
 * that same component instance. Screens are mostly covered through their presenters, while a
 * handful of other types are injected directly and need their own calls.
 */
package com.solvito.eliquidrecipes.di

import com.solvito.eliquidrecipes.base.MvpActivity
import com.solvito.eliquidrecipes.base.network.MvpNetworkPresenter
import com.solvito.eliquidrecipes.model.cipher.CipherDatabaseHelper
import com.solvito.eliquidrecipes.ui.comments.CommentsActivityPresenter
import com.solvito.eliquidrecipes.ui.comments.adapter.holder.CommentListAdapterHolderPresenter
import com.solvito.eliquidrecipes.ui.dialog.addcatalog.EditCatalogDialogPresenter
import com.solvito.eliquidrecipes.ui.dialog.addflavor.AddFlavorDialogPresenter
import com.solvito.eliquidrecipes.ui.dialog.addmanufacturer.AddManufacturerDialogPresenter
import com.solvito.eliquidrecipes.ui.dialog.categories.CategoriesDialogPresenter
import com.solvito.eliquidrecipes.ui.dialog.confirmmix.adapter.holder.FlavorHolderPresenter
import com.solvito.eliquidrecipes.ui.dialog.deletecatalog.DeleteCatalogDialogPresenter
import com.solvito.eliquidrecipes.ui.dialog.feature.FeaturePaymentRequiredDialog
import com.solvito.eliquidrecipes.ui.dialog.feature.FeaturePaymentRequiredPresenter
import com.solvito.eliquidrecipes.ui.dialog.presets.SelectPresetDialogPresenter
import com.solvito.eliquidrecipes.ui.dialog.rate.RateDialogPresenter
import com.solvito.eliquidrecipes.ui.dialog.score.ScoresDialogPresenter
import com.solvito.eliquidrecipes.ui.dialog.selectcatalog.SelectCatalogDialogPresenter
import com.solvito.eliquidrecipes.ui.dialog.selectcatalog.adapter.holder.catalog.CatalogViewHolderPresenter
import com.solvito.eliquidrecipes.ui.dialog.selectflavor.SelectFlavorDialogPresenter
import com.solvito.eliquidrecipes.ui.dialog.tos.TosDialogPresenter
import com.solvito.eliquidrecipes.ui.features.main.FeaturesFragmentPresenter
import com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.FeatureViewHolder
import com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.adsfree.FeatureAdsFreeHolderPresenter
import com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.catalogmanager.FeatureCatalogManagerHolderPresenter
import com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.catalogmanager.FeatureCatalogManagerViewHolder
import com.solvito.eliquidrecipes.ui.flavor.details.FlavorDetailsActivityPresenter
import com.solvito.eliquidrecipes.ui.flavor.list.FlavorsFragmentPresenter
import com.solvito.eliquidrecipes.ui.info.InfoActivityPresenter
import com.solvito.eliquidrecipes.ui.intro.IntroActivity
import com.solvito.eliquidrecipes.ui.places.intro.IntroFragmentPresenter
import com.solvito.eliquidrecipes.ui.main.MainActivityPresenter
import com.solvito.eliquidrecipes.ui.manufacturer.details.ManufacturerDetailsActivityPresenter
import com.solvito.eliquidrecipes.ui.places.add.AddPlaceActivityPresenter
import com.solvito.eliquidrecipes.ui.places.details.PlaceDetailsActivityPresenter
import com.solvito.eliquidrecipes.ui.places.main.PlacesFragmentPresenter
import com.solvito.eliquidrecipes.ui.places.main.adapter.list.holder.PlaceListAdapterHolderPresenter
import com.solvito.eliquidrecipes.ui.recipe.add.AddRecipeActivityPresenter
import com.solvito.eliquidrecipes.ui.recipe.add.adapter.holder.view.ViewFlavorHolderPresenter
import com.solvito.eliquidrecipes.ui.recipe.details.RecipeDetailsActivityPresenter
import com.solvito.eliquidrecipes.ui.recipe.list.RecipesFragmentPresenter
import com.solvito.eliquidrecipes.ui.recipe.list.adapter.holder.recipe.RecipesListAdapterHolderPresenter
import com.solvito.eliquidrecipes.ui.recipe.search.SearchResultActivityPresenter
import com.solvito.eliquidrecipes.ui.splash.SplashActivityPresenter
import com.solvito.eliquidrecipes.ui.support.faq.categories.FaqActivityPresenter
import com.solvito.eliquidrecipes.ui.support.faq.questions.QuestionsActivityPresenter
import com.solvito.eliquidrecipes.ui.support.feedback.FeedbackActivityPresenter
import com.solvito.eliquidrecipes.ui.taste.details.TasteDetailsActivityPresenter
import com.solvito.eliquidrecipes.ui.user.account.details.UserAccountActivityPresenter
import com.solvito.eliquidrecipes.ui.user.account.edit.EditProfileActivityPresenter
import com.solvito.eliquidrecipes.ui.user.account.settings.SettingsActivityPresenter
import com.solvito.eliquidrecipes.ui.user.account.settings.adapter.holder.SettingsListAdapterHolderPresenter
import com.solvito.eliquidrecipes.ui.user.account.settings.appearance.AppearanceSettingsActivityPresenter
import com.solvito.eliquidrecipes.ui.user.account.settings.dialog.units.SelectUnitsDialogPresenter
import com.solvito.eliquidrecipes.ui.user.account.settings.manufacturers.ManufacturersSettingsActivityPresenter
import com.solvito.eliquidrecipes.ui.user.account.settings.normalizer.NormalizerSettingsActivityPresenter
import com.solvito.eliquidrecipes.ui.user.account.settings.presets.edit.EditPresetActivityPresenter
import com.solvito.eliquidrecipes.ui.user.account.settings.presets.list.PresetsSettingsActivityPresenter
import com.solvito.eliquidrecipes.ui.user.account.settings.presets.list.adapter.holder.PresetsListAdapterHolderPresenter
import com.solvito.eliquidrecipes.ui.user.account.settings.stash.StashSettingsActivityPresenter
import com.solvito.eliquidrecipes.ui.user.account.settings.units.UnitsSettingsActivityPresenter
import com.solvito.eliquidrecipes.ui.user.feed.FeedFragmentPresenter
import com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.recipe.FeedRecipeAdapterHolderPresenter
import com.solvito.eliquidrecipes.ui.user.list.UsersActivityPresenter
import com.solvito.eliquidrecipes.ui.user.password.step1.ResetPasswordStep1FragmentPresenter
import com.solvito.eliquidrecipes.ui.user.password.step3.ResetPasswordStep3FragmentPresenter
import com.solvito.eliquidrecipes.ui.user.recipe.UserRecipesFragmentPresenter
import com.solvito.eliquidrecipes.ui.user.recipe.adapter.holder.catalog.CatalogListAdapterHolderPresenter
import com.solvito.eliquidrecipes.ui.user.signin.SignInActivityPresenter
import com.solvito.eliquidrecipes.ui.user.signup.SignUpActivityPresenter
import com.solvito.eliquidrecipes.ui.widget.ExtendedAdView
import com.solvito.eliquidrecipes.utils.BitmapEditor
import com.solvito.eliquidrecipes.utils.PushNotifier
import com.solvito.eliquidrecipes.utils.TokenUploader

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        NetworkModule::class,
        AppModule::class,
        DatabaseModule::class
    ]
)
interface AppComponent {
    fun inject(target: MvpActivity)

    /**
     * The same rule applies here. A presenter listed below resolves to its own overload only when
     * called through a reference of its exact type, because Kotlin picks the most specific
     * overload at compile time. Otherwise it falls back to this one and gets only the base
     * members.
     */
    fun inject(target: MvpNetworkPresenter)

    /**
     * CipherDatabaseHelper is not built by Dagger here. It receives its members only when it, or
     * whoever creates it, passes it to this call.
     */
    fun inject(target: CipherDatabaseHelper)

    // Comment
    fun inject(target: CommentsActivityPresenter)
    fun inject(target: CommentListAdapterHolderPresenter)

    // Dialog
    // AddCatalog
    fun inject(target: EditCatalogDialogPresenter)

    // AddFlavor
    fun inject(target: AddFlavorDialogPresenter)

    // AddManufacturer
    fun inject(target: AddManufacturerDialogPresenter)

    // Categories
    fun inject(target: CategoriesDialogPresenter)

    // ConfirmMix
    fun inject(target: FlavorHolderPresenter)

    // DeleteCatalog
    fun inject(target: DeleteCatalogDialogPresenter)

    // FeatureAvailability
    fun inject(target: FeaturePaymentRequiredPresenter)
    /**
     * The presenter and the dialog each have an overload, so each must be injected separately;
     * injecting one does not fill the other.
     */
    fun inject(target: FeaturePaymentRequiredDialog)

    // Presets
    fun inject(target: SelectPresetDialogPresenter)

    // RateDialog
    fun inject(target: RateDialogPresenter)

    // Scores
    fun inject(target: ScoresDialogPresenter)

    // SelectCatalog
    fun inject(target: SelectCatalogDialogPresenter)
    fun inject(target: CatalogViewHolderPresenter)

    // SelectFlavor
    fun inject(target: SelectFlavorDialogPresenter)

    // TOS
    fun inject(target: TosDialogPresenter)

    // Features
    fun inject(target: FeaturesFragmentPresenter)
    /**
     * The overload is chosen from the reference's static type. A holder stored as
     * FeatureViewHolder gets this overload even when the object is of a subclass, and members
     * declared only in that subclass are skipped.
     */
    fun inject(target: FeatureViewHolder)
    fun inject(target: FeatureAdsFreeHolderPresenter)
    fun inject(target: FeatureCatalogManagerHolderPresenter)
    fun inject(target: FeatureCatalogManagerViewHolder)

    // Flavor
    fun inject(target: FlavorDetailsActivityPresenter)

    // Flavor List
    fun inject(target: FlavorsFragmentPresenter)

    // Info
    fun inject(target: InfoActivityPresenter)

    // Intro
    fun inject(target: IntroActivity)

    // Places intro
    fun inject(target: IntroFragmentPresenter)

    // Main
    fun inject(target: MainActivityPresenter)

    // Manufacturer
    fun inject(target: ManufacturerDetailsActivityPresenter)

    // Place
    // Add
    fun inject(target: AddPlaceActivityPresenter)

    // Details
    fun inject(target: PlaceDetailsActivityPresenter)

    // List
    fun inject(target: PlacesFragmentPresenter)
    fun inject(target: PlaceListAdapterHolderPresenter)

    // Recipe
    // Add
    fun inject(target: AddRecipeActivityPresenter)
    /**
     * Injecting AddRecipeActivityPresenter does not reach holder presenters it later creates. Each
     * ViewFlavorHolderPresenter needs its own inject call.
     */
    fun inject(target: ViewFlavorHolderPresenter)

    // Details
    fun inject(target: RecipeDetailsActivityPresenter)
    /**
     * This is written fully qualified because a different FlavorHolderPresenter, from the
     * confirmmix dialog package, is already imported. The two are distinct overloads, and a call
     * selects one by the argument's static type.
     */
    fun inject(target: com.solvito.eliquidrecipes.ui.recipe.details.adapter.holder.FlavorHolderPresenter)

    // List
    fun inject(target: RecipesFragmentPresenter)
    fun inject(target: RecipesListAdapterHolderPresenter)

    // Search
    fun inject(target: SearchResultActivityPresenter)

    // Splash
    fun inject(target: SplashActivityPresenter)

    // Support
    // FAQ
    fun inject(target: FaqActivityPresenter)
    fun inject(target: QuestionsActivityPresenter)

    // Feedback
    fun inject(target: FeedbackActivityPresenter)

    // Taste Details
    fun inject(target: TasteDetailsActivityPresenter)

    // User Account
    fun inject(target: UserAccountActivityPresenter)

    // Edit Profile
    fun inject(target: EditProfileActivityPresenter)

    // Settings
    fun inject(target: SettingsActivityPresenter)
    fun inject(target: SettingsListAdapterHolderPresenter)

    // Appearance
    fun inject(target: AppearanceSettingsActivityPresenter)

    // Dialog
    fun inject(target: SelectUnitsDialogPresenter)

    // Manufacturers
    fun inject(target: ManufacturersSettingsActivityPresenter)

    // Normalizer
    fun inject(target: NormalizerSettingsActivityPresenter)

    // Presets
    // Edit
    fun inject(target: EditPresetActivityPresenter)

    // List
    fun inject(target: PresetsSettingsActivityPresenter)
    fun inject(target: PresetsListAdapterHolderPresenter)

    // Stash
    fun inject(target: StashSettingsActivityPresenter)

    // Units
    fun inject(target: UnitsSettingsActivityPresenter)

    // Feed
    fun inject(target: FeedFragmentPresenter)
    fun inject(target: FeedRecipeAdapterHolderPresenter)

    // User List
    fun inject(target: UsersActivityPresenter)

    // Password
    // Step 1
    fun inject(target: ResetPasswordStep1FragmentPresenter)

    // Step 3
    fun inject(target: ResetPasswordStep3FragmentPresenter)

    // Recipes
    fun inject(target: UserRecipesFragmentPresenter)
    fun inject(target: CatalogListAdapterHolderPresenter)

    /**
     * Adding a new presenter type means adding a matching inject method here. Otherwise a call
     * with it either fails to compile or silently falls back to a supertype overload such as
     * MvpNetworkPresenter.
     */
    fun inject(target: SignInActivityPresenter)
    fun inject(target: SignUpActivityPresenter)
    fun inject(target: ExtendedAdView)

    //Additional
    fun inject(target: TokenUploader)
    /**
     * Helpers work like the screens: each must be passed to its inject call before its injected
     * members are used.
     */
    fun inject(target: BitmapEditor)
    fun inject(target: PushNotifier)
}
