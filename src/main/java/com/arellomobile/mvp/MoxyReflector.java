/*
 * Resolves, by class name, the objects Moxy asks for: a view state for a presenter, the presenter
 * binders for a view, and one shared instance per strategy class. The static block fills two name
 * tables from literal arrays. getViewState and getPresenterBinders look up a class by its fully
 * qualified name and pass the stored names to newInstance, which loads the class and runs its
 * no-argument constructor. A class that cannot be loaded yields null and is dropped, so the tables
 * can name classes absent from the build. Binder lists and strategies are cached under the class
 * lock, while view states are made anew on each call.
 */
package com.arellomobile.mvp;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Written by hand in place of the one the moxy-compiler generates: which view state each presenter
 * annotated with InjectViewState gets, which presenter binders each view fills (with those of its
 * superclasses), and one instance per state strategy. Classes are named rather than referenced, so a
 * class left out of the build is skipped.
 */
public final class MoxyReflector {
    /**
     * Package prefix joined to every short name in the tables below, so keys and built names are
     * fully qualified and match Class.getName(). For example, "ui.main.MainActivity" becomes
     * "com.solvito.eliquidrecipes.ui.main.MainActivity". Because the prefix is always added,
     * neither table can name a class outside this package.
     */
    private static final String APP = "com.solvito.eliquidrecipes.";

    /**
     * Maps a fully qualified presenter name to the fully qualified name of its view state or view
     * state provider. It is written only in the static block and read afterwards without a lock.
     * That relies on class initialization finishing before any method here runs.
     */
    private static final Map<String, String> sViewStates = new HashMap<>();
    /**
     * Maps a fully qualified view name to its whole row from the binders array. Element 0 is the
     * view's own short name, and the rest are binder short names, unprefixed, in the order the
     * binders are built. It is written only in the static block.
     */
    private static final Map<String, String[]> sBinderNames = new HashMap<>();
    /**
     * Holds, per view class, the binder list built on first request. getPresenterBinders fills and
     * reads it only while holding the class lock, so each listed view gets its binders
     * instantiated once and every later call returns the same list object.
     */
    private static final Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
    /**
     * Holds, per strategy class, the instance getStrategy built for it, so every caller asking for
     * one strategy class shares one object. It is read and written only under the class lock,
     * through getStrategy.
     */
    private static final Map<Class<?>, Object> sStrategies = new HashMap<>();

    static {
        // Presenter, then its view state provider (or its view state).
        String[] viewStates = {
            "base.network.MvpNetworkPresenter", "base.network.MvpNetworkViewStateProvider",
            "ui.comments.CommentsActivityPresenter", "ui.comments.CommentsActivityStateProvider",
            "ui.comments.adapter.holder.CommentListAdapterHolderPresenter", "ui.comments.adapter.holder.CommentListAdapterHolderStateProvider",
            "ui.dialog.addcatalog.EditCatalogDialogPresenter", "ui.dialog.addcatalog.EditCatalogDialogStateProvider",
            "ui.dialog.addflavor.AddFlavorDialogPresenter", "ui.dialog.addflavor.AddFlavorDialogStateProvider",
            "ui.dialog.addmanufacturer.AddManufacturerDialogPresenter", "ui.dialog.addmanufacturer.AddManufacturerDialogStateProvider",
            "ui.dialog.alerts.AlertsDialogPresenter", "ui.dialog.alerts.AlertsDialogStateProvider",
            "ui.dialog.categories.CategoriesDialogPresenter", "ui.dialog.categories.CategoriesDialogStateProvider",
            "ui.dialog.confirm.ConfirmDialogPresenter", "ui.dialog.confirm.ConfirmDialogStateProvider",
            "ui.dialog.confirmmix.adapter.holder.FlavorHolderPresenter", "ui.dialog.confirmmix.adapter.holder.FlavorHolderViewStateProvider",
            "ui.dialog.deletecatalog.DeleteCatalogDialogPresenter", "ui.dialog.deletecatalog.DeleteCatalogDialogViewStateProvider",
            "ui.dialog.feature.FeaturePaymentRequiredPresenter", "ui.dialog.feature.FeaturePaymentRequiredDialogViewStateProvider",
            "ui.dialog.flavorconfig.FlavorConfigDialogPresenter", "ui.dialog.flavorconfig.FlavorConfigDialogViewStateProvider",
            "ui.dialog.input.InputDialogPresenter", "ui.dialog.input.InputDialogViewStateProvider",
            "ui.dialog.presets.SelectPresetDialogPresenter", "ui.dialog.presets.SelectPresetDialogStateProvider",
            "ui.dialog.rate.RateDialogPresenter", "ui.dialog.rate.RateDialogStateProvider",
            "ui.dialog.score.ScoresDialogPresenter", "ui.dialog.score.ScoresDialogStateProvider",
            "ui.dialog.selectcatalog.SelectCatalogDialogPresenter", "ui.dialog.selectcatalog.SelectCatalogDialogViewStateProvider",
            "ui.dialog.selectcatalog.adapter.holder.catalog.CatalogViewHolderPresenter", "ui.dialog.selectcatalog.adapter.holder.catalog.CatalogViewHolderViewStateProvider",
            "ui.dialog.selectflavor.SelectFlavorDialogPresenter", "ui.dialog.selectflavor.SelectFlavorDialogViewStateProvider",
            "ui.dialog.stashleft.StashLeftDialogPresenter", "ui.dialog.stashleft.StashLeftDialogViewStateProvider",
            "ui.dialog.tos.TosDialogPresenter", "ui.dialog.tos.TosDialogViewStateProvider",
            "ui.features.main.FeaturesFragmentPresenter", "ui.features.main.FeaturesFragmentStateProvider",
            "ui.features.main.adapter.list.holder.adsfree.FeatureAdsFreeHolderPresenter", "ui.features.main.adapter.list.holder.adsfree.FeatureAdsFreeHolderStateProvider",
            "ui.features.main.adapter.list.holder.catalogmanager.FeatureCatalogManagerHolderPresenter", "ui.features.main.adapter.list.holder.catalogmanager.FeatureCatalogManagerHolderStateProvider",
            "ui.flavor.details.FlavorDetailsActivityPresenter", "ui.flavor.details.FlavorDetailsActivityStateProvider",
            "ui.flavor.list.FlavorsFragmentPresenter", "ui.flavor.list.FlavorsFragmentStateProvider",
            "ui.flavor.list.adapter.holder.FlavorsListAdapterHolderPresenter", "ui.flavor.list.adapter.holder.FlavorsListAdapterHolderStateProvider",
            "ui.info.InfoActivityPresenter", "ui.info.InfoActivityStateProvider",
            "ui.main.MainActivityPresenter", "ui.main.MainActivityStateProvider",
            "ui.manufacturer.details.ManufacturerDetailsActivityPresenter", "ui.manufacturer.details.ManufacturerDetailsViewStateProvider",
            "ui.manufacturer.list.ManufacturersFragmentPresenter", "ui.manufacturer.list.ManufacturersFragmentViewStateProvider",
            "ui.manufacturer.list.adapter.holder.ManufacturersListAdapterHolderPresenter", "ui.manufacturer.list.adapter.holder.ManufacturersListAdapterHolderViewStateProvider",
            "ui.places.add.AddPlaceActivityPresenter", "ui.places.add.AddPlaceActivityStateProvider",
            "ui.places.details.PlaceDetailsActivityPresenter", "ui.places.details.PlaceDetailsStateProvider",
            "ui.places.intro.IntroFragmentPresenter", "ui.places.intro.IntroFragmentView$$State",
            "ui.places.main.PlacesFragmentPresenter", "ui.places.main.PlacesFragmentStateProvider",
            "ui.places.main.adapter.list.holder.PlaceListAdapterHolderPresenter", "ui.places.main.adapter.list.holder.PlaceListAdapterHolderStateProvider",
            "ui.recipe.add.AddRecipeActivityPresenter", "ui.recipe.add.AddRecipeActivityStateProvider",
            "ui.recipe.add.adapter.holder.edit.EditFlavorHolderPresenter", "ui.recipe.add.adapter.holder.edit.EditFlavorHolderViewStateProvider",
            "ui.recipe.add.adapter.holder.view.ViewFlavorHolderPresenter", "ui.recipe.add.adapter.holder.view.ViewFlavorHolderViewStateProvider",
            "ui.recipe.details.RecipeDetailsActivityPresenter", "ui.recipe.details.RecipeDetailsActivityViewStateProvider",
            "ui.recipe.details.adapter.holder.FlavorHolderPresenter", "ui.recipe.details.adapter.holder.FlavorHolderStateProvider",
            "ui.recipe.list.RecipesFragmentPresenter", "ui.recipe.list.RecipesFragmentStateProvider",
            "ui.recipe.list.adapter.holder.recipe.RecipesListAdapterHolderPresenter", "ui.recipe.list.adapter.holder.recipe.RecipesListAdapterHolderStateProvider",
            "ui.recipe.search.SearchResultActivityPresenter", "ui.recipe.search.SearchResultActivityStateProvider",
            "ui.splash.SplashActivityPresenter", "ui.splash.SplashActivityViewStateProvider",
            "ui.support.about.AboutActivityPresenter", "ui.support.about.AboutActivityViewStateProvider",
            "ui.support.about.adapter.holder.transaltor.TranslatosrsListAdapterHolderPresenter", "ui.support.about.adapter.holder.transaltor.TranslatorsListAdapterHolderViewStateProvider",
            "ui.support.faq.categories.FaqActivityPresenter", "ui.support.faq.categories.FaqActivityViewStateProvider",
            "ui.support.faq.categories.adapter.holder.recipe.CategoriesListAdapterHolderPresenter", "ui.support.faq.categories.adapter.holder.recipe.CategoriesListAdapterHolderViewStateProvider",
            "ui.support.faq.questions.QuestionsActivityPresenter", "ui.support.faq.questions.QuestionsActivityViewStateProvider",
            "ui.support.faq.questions.adapter.holder.QuestionsListAdapterHolderPresenter", "ui.support.faq.questions.adapter.holder.QuestionsListAdapterHolderViewStateProvider",
            "ui.support.feedback.FeedbackActivityPresenter", "ui.support.feedback.FeedbackActivityStateProvider",
            "ui.taste.details.TasteDetailsActivityPresenter", "ui.taste.details.TasteDetailsActivityStateProvider",
            "ui.taste.list.TastesFragmentPresenter", "ui.taste.list.TastesFragmentStateProvider",
            "ui.taste.list.adapter.holder.TastesListAdapterHolderPresenter", "ui.taste.list.adapter.holder.TastesListAdapterHolderStateProvider",
            "ui.user.account.details.UserAccountActivityPresenter", "ui.user.account.details.UserAccountActivityStateProvider",
            "ui.user.account.details.adapter.comments.holder.CommentsListAdapterHolderPresenter", "ui.user.account.details.adapter.comments.holder.CommentsListAdapterHolderStateProvider",
            "ui.user.account.details.adapter.scores.holder.ScoresListAdapterHolderPresenter", "ui.user.account.details.adapter.scores.holder.ScoresListAdapterHolderStateProvider",
            "ui.user.account.edit.EditProfileActivityPresenter", "ui.user.account.edit.EditProfileActivityStateProvider",
            "ui.user.account.settings.SettingsActivityPresenter", "ui.user.account.settings.SettingsActivityStateProvider",
            "ui.user.account.settings.adapter.holder.SettingsListAdapterHolderPresenter", "ui.user.account.settings.adapter.holder.SettingsListAdapterHolderStateProvider",
            "ui.user.account.settings.appearance.AppearanceSettingsActivityPresenter", "ui.user.account.settings.appearance.AppearanceSettingsActivityStateProvider",
            "ui.user.account.settings.dialog.units.SelectUnitsDialogPresenter", "ui.user.account.settings.dialog.units.SelectUnitsDialogStateProvider",
            "ui.user.account.settings.manufacturers.ManufacturersSettingsActivityPresenter", "ui.user.account.settings.manufacturers.ManufacturersSettingsActivityStateProvider",
            "ui.user.account.settings.manufacturers.adapter.holder.ManufacturersSettingsListAdapterHolderPresenter", "ui.user.account.settings.manufacturers.adapter.holder.ManufacturersSettingsListAdapterHolderStateProvider",
            "ui.user.account.settings.normalizer.NormalizerSettingsActivityPresenter", "ui.user.account.settings.normalizer.NormalizerSettingsActivityStateProvider",
            "ui.user.account.settings.notifications.NotificationsSettingsActivityPresenter", "ui.user.account.settings.notifications.NotificationsSettingsActivityStateProvider",
            "ui.user.account.settings.presets.edit.EditPresetActivityPresenter", "ui.user.account.settings.presets.edit.EditPresetActivityStateProvider",
            "ui.user.account.settings.presets.list.PresetsSettingsActivityPresenter", "ui.user.account.settings.presets.list.PresetsSettingsActivityViewStateProvider",
            "ui.user.account.settings.presets.list.adapter.holder.PresetsListAdapterHolderPresenter", "ui.user.account.settings.presets.list.adapter.holder.PresetsListAdapterHolderViewStateProvider",
            "ui.user.account.settings.stash.StashSettingsActivityPresenter", "ui.user.account.settings.stash.StashSettingsActivityViewStateProvider",
            "ui.user.account.settings.units.UnitsSettingsActivityPresenter", "ui.user.account.settings.units.UnitsSettingsActivityViewStateProvider",
            "ui.user.favorite.UserFavoritesFragmentPresenter", "ui.user.favorite.FavoriteFragmentViewStateProvider",
            "ui.user.feed.FeedFragmentPresenter", "ui.user.feed.FeedFragmentViewStateProvider",
            "ui.user.feed.adapter.holder.comment.FeedCommentAdapterHolderPresenter", "ui.user.feed.adapter.holder.comment.FeedCommentAdapterHolderViewStateProvider",
            "ui.user.feed.adapter.holder.recipe.FeedRecipeAdapterHolderPresenter", "ui.user.feed.adapter.holder.recipe.FeedRecipeAdapterHolderViewStateProvider",
            "ui.user.feed.adapter.holder.score.FeedScoreAdapterHolderPresenter", "ui.user.feed.adapter.holder.score.FeedScoreAdapterHolderViewStateProvider",
            "ui.user.list.UsersActivityPresenter", "ui.user.list.UsersActivityStateProvider",
            "ui.user.list.adapter.holder.UsersListAdapterHolderPresenter", "ui.user.list.adapter.holder.UsersListAdapterHolderStateProvider",
            "ui.user.password.ResetPasswordActivityPresenter", "ui.user.password.ResetPasswordActivityStateProvider",
            "ui.user.password.step1.ResetPasswordStep1FragmentPresenter", "ui.user.password.step1.ResetPasswordStep1ViewStateProvider",
            "ui.user.password.step2.ResetPasswordStep2FragmentPresenter", "ui.user.password.step2.ResetPasswordStep2ViewStateProvider",
            "ui.user.password.step3.ResetPasswordStep3FragmentPresenter", "ui.user.password.step3.ResetPasswordStep3ViewStateProvider",
            "ui.user.recipe.UserRecipesFragmentPresenter", "ui.user.recipe.UserRecipesFragmentStateProvider",
            "ui.user.recipe.adapter.holder.catalog.CatalogListAdapterHolderPresenter", "ui.user.recipe.adapter.holder.catalog.CatalogListAdapterHolderStateProvider",
            "ui.user.signin.SignInActivityPresenter", "ui.user.signin.SignInActivityStateProvider",
            "ui.user.signup.SignUpActivityPresenter", "ui.user.signup.SignUpActivityStateProvider",
            "ui.user.stash.list.UserStashFragmentPresenter", "ui.user.stash.list.UserStashFragmentStateProvider",
            "ui.user.stash.list.adapter.holder.FlavorsListAdapterHolderPresenter", "ui.user.stash.list.adapter.holder.FlavorsListAdapterHolderStateProvider",
        };
        // Walks the flat array two entries at a time, reading element i as a presenter and i + 1
        // as its view state. The array must keep an even length: an odd one makes viewStates[i +
        // 1] overrun on the last pass, which fails class initialization and leaves every method
        // here unusable.
        for (int i = 0; i < viewStates.length; i += 2) {
            // Both names get the prefix here, unlike the binder rows, so getViewState can pass the
            // stored value straight to newInstance. A presenter listed twice keeps only its later
            // pairing, since put replaces the earlier one. The value may name either a provider or
            // a view state class itself, and getViewState handles both.
            sViewStates.put(APP + viewStates[i], APP + viewStates[i + 1]);
        }
        // View, then its presenter binders.
        String[][] binders = {
            {"base.network.BaseNetworkActivity", "base.network.BaseNetworkActivity$$PresentersBinder"},
            {"base.network.MvpNetworkActivity", "base.network.MvpNetworkActivity$$PresentersBinder"},
            {"base.network.MvpNetworkFragment", "base.network.MvpNetworkFragment$$PresentersBinder"},
            {"ui.recipe.details.RecipeDetailsActivity", "ui.recipe.details.RecipeDetailsActivity$$PresentersBinder", "base.network.MvpNetworkActivity$$PresentersBinder"},
            {"ui.dialog.presets.SelectPresetDialogFragment", "ui.dialog.presets.SelectPresetDialogFragment$$PresentersBinder"},
            {"ui.features.main.FeaturesFragment", "ui.features.main.FeaturesFragment$$PresentersBinder"},
            {"ui.support.feedback.FeedbackActivity", "ui.support.feedback.FeedbackActivity$$PresentersBinder", "base.network.MvpNetworkActivity$$PresentersBinder"},
            {"ui.dialog.feature.FeaturePaymentRequiredDialog", "ui.dialog.feature.FeaturePaymentRequiredDialog$$PresentersBinder"},
            {"ui.support.tos.TosActivity", "base.network.MvpNetworkActivity$$PresentersBinder"},
            {"ui.support.guide.GuideActivity", "base.network.MvpNetworkActivity$$PresentersBinder"},
            {"ui.support.SupportFragment", "base.network.BaseNetworkActivity$$PresentersBinder"},
            {"ui.dialog.addcatalog.AddCatalogDialog", "ui.dialog.addcatalog.AddCatalogDialog$$PresentersBinder"},
            {"ui.user.signin.SignInActivity", "ui.user.signin.SignInActivity$$PresentersBinder", "base.network.MvpNetworkActivity$$PresentersBinder"},
            {"ui.user.account.edit.EditProfileActivity", "ui.user.account.edit.EditProfileActivity$$PresentersBinder", "base.network.MvpNetworkActivity$$PresentersBinder"},
            {"ui.user.stash.list.UserStashFragment", "ui.user.stash.list.UserStashFragment$$PresentersBinder", "base.network.BaseNetworkActivity$$PresentersBinder"},
            {"ui.user.feed.FeedFragment", "ui.user.feed.FeedFragment$$PresentersBinder", "base.network.MvpNetworkFragment$$PresentersBinder"},
            {"ui.user.feed.adapter.holder.recipe.FeedRecipeAdapterHolder", "ui.user.feed.adapter.holder.recipe.FeedRecipeAdapterHolder$$PresentersBinder"},
            {"ui.flavor.list.FlavorsFragment", "ui.flavor.list.FlavorsFragment$$PresentersBinder", "base.network.MvpNetworkFragment$$PresentersBinder"},
            {"ui.comments.CommentsActivity", "ui.comments.CommentsActivityPresentersBinder", "base.network.MvpNetworkActivity$$PresentersBinder"},
            {"ui.comments.adapter.holder.CommentListAdapterHolder", "ui.comments.adapter.holder.CommentListAdapterHolder$$PresentersBinder"},
            {"ui.dialog.addcatalog.EditCatalogDialog", "ui.dialog.addcatalog.EditCatalogDialog$$PresentersBinder"},
            {"ui.dialog.addflavor.AddFlavorDialog", "ui.dialog.addflavor.AddFlavorDialog$$PresentersBinder"},
            {"ui.dialog.addmanufacturer.AddManufacturerDialog", "ui.dialog.addmanufacturer.AddManufacturerDialog$$PresentersBinder"},
            {"ui.dialog.alerts.AlertsDialog", "ui.dialog.alerts.AlertsDialog$$PresentersBinder"},
            {"ui.dialog.categories.CategoriesDialog", "ui.dialog.categories.CategoriesDialog$$PresentersBinder"},
            {"ui.dialog.confirm.ConfirmDialog", "ui.dialog.confirm.ConfirmDialog$$PresentersBinder"},
            {"ui.dialog.confirmmix.adapter.holder.FlavorHolder", "ui.dialog.confirmmix.adapter.holder.FlavorHolder$$PresentersBinder"},
            {"ui.dialog.flavorconfig.FlavorConfigDialog", "ui.dialog.flavorconfig.FlavorConfigDialog$$PresentersBinder"},
            {"ui.dialog.deletecatalog.DeleteCatalogDialogFragment", "ui.dialog.deletecatalog.DeleteCatalogDialogFragmentPresentersBinder"},
            {"ui.dialog.input.InputDialog", "ui.dialog.input.InputDialog$$PresentersBinder"},
            {"ui.dialog.presets.SelectPresetDialog", "ui.dialog.presets.SelectPresetDialog$$PresentersBinder"},
            {"ui.dialog.rate.RateDialog", "ui.dialog.rate.RateDialog$$PresentersBinder"},
            {"ui.dialog.score.ScoresDialog", "ui.dialog.score.ScoresDialog$$PresentersBinder"},
            {"ui.dialog.selectcatalog.SelectCatalogDialog", "ui.dialog.selectcatalog.SelectCatalogDialogPresentersBinder"},
            {"ui.dialog.selectcatalog.adapter.holder.catalog.CatalogViewHolder", "ui.dialog.selectcatalog.adapter.holder.catalog.CatalogViewHolder$$PresentersBinder"},
            {"ui.dialog.selectflavor.SelectFlavorDialog", "ui.dialog.selectflavor.SelectFlavorDialog$$PresentersBinder"},
            {"ui.dialog.stashleft.StashLeftDialogFragment", "ui.dialog.stashleft.StashLeftDialogPresentersBinder"},
            {"ui.dialog.tos.TosDialog", "ui.dialog.tos.TosDialog$$PresentersBinder"},
            {"ui.features.main.adapter.list.holder.adsfree.FeatureAdsFreeHolder", "ui.features.main.adapter.list.holder.adsfree.FeatureAdsFreeHolder$$PresentersBinder"},
            {"ui.features.main.adapter.list.holder.catalogmanager.FeatureCatalogManagerViewHolder", "ui.features.main.adapter.list.holder.catalogmanager.FeatureCatalogManagerHolder$$PresentersBinder"},
            {"ui.flavor.details.FlavorDetailsActivity", "ui.flavor.details.FlavorDetailsActivityPresentersBinder", "base.network.MvpNetworkActivity$$PresentersBinder"},
            {"ui.flavor.list.adapter.holder.FlavorViewHolder", "ui.flavor.list.adapter.holder.FlavorsListAdapterHolder$$PresentersBinder"},
            {"ui.info.InfoActivity", "ui.info.InfoActivityPresentersBinder", "base.network.MvpNetworkActivity$$PresentersBinder"},
            {"ui.main.MainActivity", "ui.main.MainActivity$$PresentersBinder", "base.network.MvpNetworkActivity$$PresentersBinder"},
            {"ui.manufacturer.details.ManufacturerDetailsActivity", "ui.manufacturer.details.ManufacturerDetailsActivity$$PresentersBinder"},
            {"ui.manufacturer.list.ManufacturersFragment", "ui.manufacturer.list.ManufacturersFragment$$PresentersBinder"},
            {"ui.manufacturer.list.adapter.holder.ManufacturersListAdapterHolder", "ui.manufacturer.list.adapter.holder.ManufacturersListAdapterHolder$$PresentersBinder"},
            {"ui.places.add.AddPlaceActivity", "ui.places.add.AddPlaceActivity$$PresentersBinder"},
            {"ui.places.details.PlaceDetailsActivity", "ui.places.details.PlaceDetailsActivity$$PresentersBinder", "base.network.MvpNetworkActivity$$PresentersBinder"},
            {"ui.places.intro.IntroFragment", "ui.places.intro.IntroFragment$$PresentersBinder"},
            {"ui.places.main.PlacesFragment", "ui.places.main.PlacesFragment$$PresentersBinder", "base.network.BaseNetworkActivity$$PresentersBinder"},
            {"ui.places.main.adapter.list.holder.PlaceListAdapterHolder", "ui.places.main.adapter.list.holder.PlaceListAdapterHolder$$PresentersBinder"},
            {"ui.recipe.add.AddRecipeActivity", "ui.recipe.add.AddRecipeActivity$$PresentersBinder", "base.network.MvpNetworkActivity$$PresentersBinder"},
            {"ui.recipe.add.adapter.holder.edit.EditFlavorHolder", "ui.recipe.add.adapter.holder.edit.EditFlavorHolder$$PresentersBinder"},
            {"ui.recipe.add.adapter.holder.view.ViewFlavorHolder", "ui.recipe.add.adapter.holder.view.ViewFlavorHolder$$PresentersBinder"},
            {"ui.recipe.details.adapter.holder.FlavorHolder", "ui.recipe.details.adapter.holder.FlavorHolder$$PresentersBinder"},
            {"ui.recipe.list.RecipesFragment", "ui.recipe.list.RecipesFragment$$PresentersBinder", "base.network.BaseNetworkActivity$$PresentersBinder"},
            {"ui.recipe.list.adapter.holder.recipe.RecipesListAdapterHolder", "ui.recipe.list.adapter.holder.recipe.RecipesListAdapterHolder$$PresentersBinder"},
            {"ui.recipe.search.SearchResultActivity", "ui.recipe.search.SearchResultActivity$$PresentersBinder", "base.network.MvpNetworkActivity$$PresentersBinder"},
            {"ui.splash.SplashActivity", "ui.splash.SplashActivity$$PresentersBinder", "base.network.MvpNetworkActivity$$PresentersBinder"},
            {"ui.support.about.AboutActivity", "ui.support.about.AboutActivity$$PresentersBinder"},
            {"ui.support.about.adapter.holder.transaltor.TranslatorViewHolder", "ui.support.about.adapter.holder.transaltor.TranslatorsListAdapterHolder$$PresentersBinder"},
            {"ui.support.faq.categories.FaqActivity", "ui.support.faq.categories.FaqActivityPresentersBinder", "base.network.MvpNetworkActivity$$PresentersBinder"},
            {"ui.support.faq.categories.adapter.holder.recipe.CategoriesListAdapterHolder", "ui.support.faq.categories.adapter.holder.recipe.CategoriesListAdapterHolder$$PresentersBinder"},
            {"ui.support.faq.questions.QuestionsActivity", "ui.support.faq.questions.QuestionsActivityPresentersBinder", "base.network.MvpNetworkActivity$$PresentersBinder"},
            {"ui.support.faq.questions.adapter.holder.QuestionsListAdapterHolder", "ui.support.faq.questions.adapter.holder.QuestionsListAdapterHolder$$PresentersBinder"},
            {"ui.taste.details.TasteDetailsActivity", "ui.taste.details.TasteDetailsActivity$$PresentersBinder"},
            {"ui.taste.list.TastesFragment", "ui.taste.list.TastesFragment$$PresentersBinder"},
            {"ui.taste.list.adapter.holder.TastesListAdapterViewHolder", "ui.taste.list.adapter.holder.TastesListAdapterHolder$$PresentersBinder"},
            {"ui.user.account.details.UserAccountActivity", "ui.user.account.details.UserAccountActivity$$PresentersBinder", "base.network.MvpNetworkActivity$$PresentersBinder"},
            {"ui.user.account.details.adapter.comments.holder.CommentsListAdapterHolder", "ui.user.account.details.adapter.comments.holder.CommentsListAdapterHolder$$PresentersBinder"},
            {"ui.user.account.details.adapter.scores.holder.ScoresListAdapterHolder", "ui.user.account.details.adapter.scores.holder.ScoresListAdapterHolder$$PresentersBinder"},
            {"ui.user.account.settings.SettingsActivity", "ui.user.account.settings.SettingsActivity$$PresentersBinder"},
            {"ui.user.account.settings.adapter.holder.SettingsListAdapterHolder", "ui.user.account.settings.adapter.holder.SettingsListAdapterHolderPresentersBinder"},
            {"ui.user.account.settings.appearance.AppearanceSettingsActivity", "ui.user.account.settings.appearance.AppearanceSettingsActivityPresentersBinder"},
            {"ui.user.account.settings.dialog.units.SelectUnitsDialog", "ui.user.account.settings.dialog.units.SelectUnitsDialog$$PresentersBinder"},
            {"ui.user.account.settings.manufacturers.ManufacturersSettingsActivity", "ui.user.account.settings.manufacturers.ManufacturersSettingsActivityPresentersBinder"},
            {"ui.user.account.settings.manufacturers.adapter.holder.ManufacturersSettingsListAdapterHolder", "ui.user.account.settings.manufacturers.adapter.holder.ManufacturersSettingsListAdapterHolder$$PresentersBinder"},
            {"ui.user.account.settings.normalizer.NormalizerSettingsActivity", "ui.user.account.settings.normalizer.NormalizerSettingsActivity$$PresentersBinder"},
            {"ui.user.account.settings.notifications.NotificationsSettingsActivity", "ui.user.account.settings.notifications.NotificationsSettingsActivity$$PresentersBinder"},
            {"ui.user.account.settings.presets.edit.EditPresetActivity", "ui.user.account.settings.presets.edit.EditPresetActivity$$PresentersBinder"},
            {"ui.user.account.settings.presets.list.PresetsSettingsActivity", "ui.user.account.settings.presets.list.PresetsSettingsActivity$$PresentersBinder"},
            {"ui.user.account.settings.presets.list.adapter.holder.PresetsListAdapterHolder", "ui.user.account.settings.presets.list.adapter.holder.PresetsListAdapterHolder$$PresentersBinder"},
            {"ui.user.account.settings.stash.StashSettingsActivity", "ui.user.account.settings.stash.StashSettingsActivityPresentersBinder"},
            {"ui.user.account.settings.units.UnitsSettingsActivity", "ui.user.account.settings.units.UnitsSettingsActivityPresentersBinder"},
            {"ui.user.favorite.UserFavoritesFragment", "ui.user.favorite.UserFavoritesFragment$$PresentersBinder", "base.network.MvpNetworkFragment$$PresentersBinder"},
            {"ui.user.feed.adapter.holder.comment.FeedCommentAdapterHolder", "ui.user.feed.adapter.holder.comment.FeedCommentAdapterHolder$$PresentersBinder"},
            {"ui.user.feed.adapter.holder.score.FeedScoreAdapterHolder", "ui.user.feed.adapter.holder.score.FeedScoreAdapterHolder$$PresentersBinder"},
            {"ui.user.list.UsersActivity", "ui.user.list.UsersActivityPresentersBinder", "base.network.MvpNetworkActivity$$PresentersBinder"},
            {"ui.user.list.adapter.holder.UsersListAdapterHolder", "ui.user.list.adapter.holder.UsersListAdapterHolder$$PresentersBinder"},
            {"ui.user.password.step1.ResetPasswordStep1Fragment", "ui.user.password.step1.ResetPasswordStep1Fragment$$PresentersBinder", "base.network.BaseNetworkActivity$$PresentersBinder"},
            {"ui.user.password.step2.ResetPasswordStep2Fragment", "ui.user.password.step2.ResetPasswordStep2Fragment$$PresentersBinder"},
            {"ui.user.password.step3.ResetPasswordStep3Fragment", "ui.user.password.step3.ResetPasswordStep3Fragment$$PresentersBinder", "base.network.BaseNetworkActivity$$PresentersBinder"},
            {"ui.user.recipe.UserRecipesFragment", "ui.user.recipe.UserRecipesFragment$$PresentersBinder", "base.network.MvpNetworkFragment$$PresentersBinder"},
            {"ui.user.recipe.adapter.holder.catalog.CatalogListAdapterHolder", "ui.user.recipe.adapter.holder.catalog.CatalogListAdapterHolder$$PresentersBinder"},
            {"ui.user.recipe.adapter.holder.recipe.RecipeViewHolder", "ui.user.recipe.adapter.holder.recipe.MyRecipesListAdapterHolder$$PresentersBinder"},
            {"ui.user.signup.SignUpActivity", "ui.user.signup.SignUpActivity$$PresentersBinder", "base.network.MvpNetworkActivity$$PresentersBinder"},
            {"ui.user.stash.list.adapter.holder.FlavorsListAdapterHolder", "ui.user.stash.list.adapter.holder.FlavorsListAdapterHolder$$PresentersBinder"},
        };
        // Each row must hold at least the view name at index 0, or names[0] throws during class
        // initialization. A row with nothing after the view name gives that view an empty binder
        // list.
        for (String[] names : binders) {
            // Only the key is prefixed. The row is stored as is, so getPresenterBinders adds APP
            // to each binder name and skips index 0. Repeating a view name in a later row replaces
            // the earlier row.
            sBinderNames.put(APP + names[0], names);
        }
    }

    /**
     * Maps a presenter class to the view state Moxy should attach. It returns null when the
     * presenter has no row or the listed class cannot be loaded. No lock is taken, because it only
     * reads sViewStates. Nothing is cached, so each call builds a new object.
     */
    public static Object getViewState(Class<?> presenterClass) {
        // A missing row makes get return null, which newInstance passes back as null. For example,
        // for "com.solvito.eliquidrecipes.ui.main.MainActivityPresenter" this loads and constructs
        // "com.solvito.eliquidrecipes.ui.main.MainActivityStateProvider".
        Object viewState = newInstance(sViewStates.get(presenterClass.getName()));
        // A provider acts only as a factory: its getViewState() result is returned and the
        // provider itself is dropped. Any other object, as when a row names a view state class
        // directly, is returned as built. A null fails instanceof and comes back as null.
        return viewState instanceof ViewStateProvider ? ((ViewStateProvider) viewState).getViewState() : viewState;
    }

    /**
     * Returns the binders for one exact view class, in row order, building them on the first call
     * and reusing the cached list after that. Lookup is by the class's own name only and
     * superclasses are not searched, which is why rows repeat a base binder such as
     * MvpNetworkActivity$$PresentersBinder after the view's own. A class with no row gets null,
     * while a listed view whose binder classes are all absent gets an empty list.
     */
    public static synchronized List<Object> getPresenterBinders(Class<?> delegated) {
        // This is an exact-name lookup, so a subclass of a listed view, like any unlisted class,
        // gets null here.
        String[] names = sBinderNames.get(delegated.getName());
        // Builds only when the view is listed and not yet cached. The whole method holds the class
        // lock, so two threads cannot both build a list for one view. An unlisted view never
        // enters sPresenterBinders, so the final get returns null for it.
        if (names != null && !sPresenterBinders.containsKey(delegated)) {
            List<Object> binders = new ArrayList<>();
            // Starts at 1 to skip the view name in element 0. For example, the FeedFragment row
            // yields FeedFragment$$PresentersBinder first, then
            // MvpNetworkFragment$$PresentersBinder.
            for (int i = 1; i < names.length; i++) {
                // Binder names are stored without the prefix, so it is added here. A binder class
                // that cannot be found comes back null. One that is found but cannot be
                // constructed throws IllegalStateException out of this method and leaves the view
                // uncached, so the next call tries again.
                Object binder = newInstance(APP + names[i]);
                // Absent binder classes are dropped rather than kept as null entries, so callers
                // only see instances. For example, a row naming two binders, one of them missing,
                // yields a one-element list.
                if (binder != null) {
                    binders.add(binder);
                }
            }
            // Stored even when empty, so a view whose binder classes are all missing is not
            // retried on later calls.
            sPresenterBinders.put(delegated, binders);
        }
        // Returns the cached list itself rather than a copy, so every caller for one view shares
        // the same list and the binder objects in it.
        return sPresenterBinders.get(delegated);
    }

    /**
     * Returns one shared instance per strategy class, created through its no-argument constructor
     * on the first request. The strategy's own fully qualified name is used, so it needs no entry
     * in either table here.
     */
    public static synchronized Object getStrategy(Class<?> strategyClass) {
        // A null here means either no entry yet or a stored null, and both lead to a new attempt
        // below.
        Object strategy = sStrategies.get(strategyClass);
        if (strategy == null) {
            // Uses the class's own full name without APP, since a strategy class need not be in
            // the app package. A construction error escapes as IllegalStateException before
            // anything is stored.
            strategy = newInstance(strategyClass.getName());
            // A null result from newInstance is stored too. The null check above treats it like a
            // missing entry, so that class is tried again on the next call.
            sStrategies.put(strategyClass, strategy);
        }
        return strategy;
    }

    /**
     * Loads a class by fully qualified name and runs its no-argument constructor. It returns null
     * for a null name or a class that cannot be found, which is how the tables tolerate classes
     * missing from the build. Every other reflective failure is rethrown unchecked.
     */
    private static Object newInstance(String className) {
        // Lets callers pass a map lookup straight through: an absent key becomes a null result
        // instead of a NullPointerException from Class.forName.
        if (className == null) {
            return null;
        }
        try {
            // Class.forName also initializes the class, running its static initializers.
            // getDeclaredConstructor finds a no-argument constructor of any visibility. A class
            // without one throws NoSuchMethodException, which is reported below as
            // IllegalStateException.
            Constructor<?> constructor = Class.forName(className).getDeclaredConstructor();
            // Lifts the access check so that a non-public constructor, or one in a non-public
            // class of another package, can still be called from com.arellomobile.mvp.
            constructor.setAccessible(true);
            // A constructor that throws surfaces as InvocationTargetException, and an abstract
            // class as InstantiationException. The second catch handles both.
            return constructor.newInstance();
        } catch (ClassNotFoundException e) {
            // For a class that cannot be found, returning null lets getPresenterBinders drop the
            // entry and getViewState return null instead of failing.
            return null;
        } catch (ReflectiveOperationException e) {
            // Every other reflective failure, such as a missing no-argument constructor, is
            // wrapped with its cause kept, so callers need not catch checked exceptions.
            throw new IllegalStateException(e);
        }
    }
}
