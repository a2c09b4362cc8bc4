/*
 * Builds the application's object graph and fills the injectable members of presenters, views,
 * dialogs and helpers on request. The Builder collects two required modules and one optional one,
 * build() checks them and passes itself to the private constructor, and initialize() wires all
 * providers and members injectors in one pass. Shared objects such as the context, preferences,
 * session store, HTTP client and API service are wrapped in DoubleCheck, so each is created on
 * first use and then reused by every injector that takes it. Each inject overload forwards its
 * argument to a stored injector or a no-op one, so initialize() must have run first, which
 * construction guarantees.
 */
package com.solvito.eliquidrecipes.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import okhttp3.OkHttpClient;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.solvito.eliquidrecipes.base.MvpActivity;
import com.solvito.eliquidrecipes.base.MvpActivityMembersInjector;
import com.solvito.eliquidrecipes.base.network.MvpNetworkPresenter;
import com.solvito.eliquidrecipes.base.network.MvpNetworkPresenterMembersInjector;
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;
import com.solvito.eliquidrecipes.model.CatalogNavigator;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.model.api.TranslationService;
import com.solvito.eliquidrecipes.model.feature.BillingManager;
import com.solvito.eliquidrecipes.model.cipher.CipherDatabaseHelper;
import com.solvito.eliquidrecipes.model.cipher.StringFieldMembersInjector;
import com.solvito.eliquidrecipes.model.repository.catalog.ApiCatalogRepository;
import com.solvito.eliquidrecipes.model.repository.catalog.DbCatalogRepository;
import com.solvito.eliquidrecipes.ui.comments.CommentsActivityPresenter;
import com.solvito.eliquidrecipes.ui.comments.CommentsActivityPresenter_MembersInjector;
import com.solvito.eliquidrecipes.ui.comments.adapter.holder.CommentListAdapterHolderPresenter;
import com.solvito.eliquidrecipes.ui.comments.adapter.holder.CommentListAdapterHolderPresenter_MembersInjector;
import com.solvito.eliquidrecipes.ui.dialog.addcatalog.EditCatalogDialogPresenter;
import com.solvito.eliquidrecipes.ui.dialog.addcatalog.EditCatalogDialogPresenter_MembersInjector;
import com.solvito.eliquidrecipes.ui.dialog.addflavor.AddFlavorDialogPresenter;
import com.solvito.eliquidrecipes.ui.dialog.addflavor.AddFlavorDialogPresenter_MembersInjector;
import com.solvito.eliquidrecipes.ui.dialog.addmanufacturer.AddManufacturerDialogPresenter;
import com.solvito.eliquidrecipes.ui.dialog.addmanufacturer.AddManufacturerDialogPresenterMembersInjector;
import com.solvito.eliquidrecipes.ui.dialog.categories.CategoriesDialogPresenter;
import com.solvito.eliquidrecipes.ui.dialog.categories.CategoriesPresenterMembersInjector;
import com.solvito.eliquidrecipes.ui.dialog.confirmmix.adapter.holder.FlavorHolderPresenter_MembersInjector;
import com.solvito.eliquidrecipes.ui.dialog.deletecatalog.DeleteCatalogDialogPresenter;
import com.solvito.eliquidrecipes.ui.dialog.deletecatalog.DeleteCatalogDialogPresenter_MembersInjector;
import com.solvito.eliquidrecipes.ui.dialog.feature.FeaturePaymentRequiredDialog;
import com.solvito.eliquidrecipes.ui.dialog.feature.FeaturePaymentRequiredDialog_MembersInjector;
import com.solvito.eliquidrecipes.ui.dialog.feature.FeaturePaymentRequiredPresenter;
import com.solvito.eliquidrecipes.ui.dialog.feature.FeaturePaymentRequiredPresenter_MembersInjector;
import com.solvito.eliquidrecipes.ui.dialog.presets.SelectPresetDialogPresenter;
import com.solvito.eliquidrecipes.ui.dialog.presets.SelectPresetDialogPresenterMembersInjector;
import com.solvito.eliquidrecipes.ui.dialog.rate.RateDialogPresenter;
import com.solvito.eliquidrecipes.ui.dialog.rate.RateDialogPresenterMembersInjector;
import com.solvito.eliquidrecipes.ui.dialog.score.ScoresDialogPresenter;
import com.solvito.eliquidrecipes.ui.dialog.score.ScoresDialogPresenterMembersInjector;
import com.solvito.eliquidrecipes.ui.dialog.selectcatalog.SelectCatalogDialogPresenter;
import com.solvito.eliquidrecipes.ui.dialog.selectcatalog.SelectCatalogDialogPresenterMembersInjector;
import com.solvito.eliquidrecipes.ui.dialog.selectcatalog.adapter.holder.catalog.CatalogViewHolderPresenter;
import com.solvito.eliquidrecipes.ui.dialog.selectflavor.SelectFlavorDialogPresenter;
import com.solvito.eliquidrecipes.ui.dialog.selectflavor.SelectFlavorDialogPresenterMembersInjector;
import com.solvito.eliquidrecipes.ui.dialog.tos.TosDialogPresenter;
import com.solvito.eliquidrecipes.ui.dialog.tos.TosDialogPresenterMembersInjector;
import com.solvito.eliquidrecipes.ui.features.main.FeaturesFragmentPresenter;
import com.solvito.eliquidrecipes.ui.features.main.FeaturesFragmentPresenterInjector;
import com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.FeatureViewHolder;
import com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.ListHolderInjector;
import com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.adsfree.FeatureAdsFreeHolderPresenter;
import com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.adsfree.FeatureAdsFreeHolderPresenterInjector;
import com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.catalogmanager.CatalogManagerHolderInjector;
import com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.catalogmanager.FeatureCatalogManagerHolderPresenter;
import com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.catalogmanager.FeatureCatalogManagerHolderPresenterInjector;
import com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.catalogmanager.FeatureCatalogManagerViewHolder;
import com.solvito.eliquidrecipes.ui.flavor.details.FlavorDetailsActivityPresenter;
import com.solvito.eliquidrecipes.ui.flavor.details.FlavorDetailsActivityPresenterInjector;
import com.solvito.eliquidrecipes.ui.flavor.list.FlavorsFragmentPresenter;
import com.solvito.eliquidrecipes.ui.flavor.list.FlavorsFragmentPresenterInjector;
import com.solvito.eliquidrecipes.ui.info.InfoActivityPresenter;
import com.solvito.eliquidrecipes.ui.info.InfoActivityPresenterInjector;
import com.solvito.eliquidrecipes.ui.intro.IntroActivity;
import com.solvito.eliquidrecipes.ui.intro.IntroActivityInjector;
import com.solvito.eliquidrecipes.ui.places.intro.IntroFragmentPresenter;
import com.solvito.eliquidrecipes.ui.places.intro.IntroFragmentPresenter_MembersInjector;
import com.solvito.eliquidrecipes.ui.main.MainActivityPresenter;
import com.solvito.eliquidrecipes.ui.main.MainActivityPresenterInjector;
import com.solvito.eliquidrecipes.ui.manufacturer.details.ManufacturerDetailsActivityPresenter;
import com.solvito.eliquidrecipes.ui.manufacturer.details.ManufacturerDetailsPresenterMembersInjector;
import com.solvito.eliquidrecipes.ui.places.add.AddPlaceActivityPresenter;
import com.solvito.eliquidrecipes.ui.places.add.AddPlaceActivityPresenter_MembersInjector;
import com.solvito.eliquidrecipes.ui.places.details.PlaceDetailsActivityPresenter;
import com.solvito.eliquidrecipes.ui.places.details.PlaceDetailsActivityPresenter_MembersInjector;
import com.solvito.eliquidrecipes.ui.places.main.PlacesFragmentPresenter;
import com.solvito.eliquidrecipes.ui.places.main.PlacesFragmentPresenter_MembersInjector;
import com.solvito.eliquidrecipes.ui.places.main.adapter.list.holder.PlaceListAdapterHolderPresenter;
import com.solvito.eliquidrecipes.ui.recipe.add.AddRecipeActivityPresenter;
import com.solvito.eliquidrecipes.ui.recipe.add.AddRecipeActivityPresenter_MembersInjector;
import com.solvito.eliquidrecipes.ui.recipe.add.adapter.holder.view.ViewFlavorHolderPresenter;
import com.solvito.eliquidrecipes.ui.recipe.add.adapter.holder.view.ViewFlavorHolderPresenter_MembersInjector;
import com.solvito.eliquidrecipes.ui.recipe.details.RecipeDetailsActivityPresenter;
import com.solvito.eliquidrecipes.ui.recipe.details.RecipeDetailsActivityPresenter_MembersInjector;
import com.solvito.eliquidrecipes.ui.recipe.details.adapter.holder.FlavorHolderPresenter;
import com.solvito.eliquidrecipes.ui.recipe.details.adapter.holder.FlavorHolderPresenterInjector;
import com.solvito.eliquidrecipes.ui.recipe.list.RecipesFragmentPresenter;
import com.solvito.eliquidrecipes.ui.recipe.list.RecipesFragmentPresenterInjector;
import com.solvito.eliquidrecipes.ui.recipe.list.adapter.holder.recipe.RecipesListAdapterHolderPresenter;
import com.solvito.eliquidrecipes.ui.recipe.list.adapter.holder.recipe.RecipesListAdapterHolderPresenterInjector;
import com.solvito.eliquidrecipes.ui.recipe.search.SearchResultActivityPresenter;
import com.solvito.eliquidrecipes.ui.recipe.search.SearchResultActivityPresenterInjector;
import com.solvito.eliquidrecipes.ui.splash.SplashActivityPresenter;
import com.solvito.eliquidrecipes.ui.splash.SplashActivityPresenter_MembersInjector;
import com.solvito.eliquidrecipes.ui.support.faq.categories.FaqActivityPresenter;
import com.solvito.eliquidrecipes.ui.support.faq.categories.FaqActivityPresenter_MembersInjector;
import com.solvito.eliquidrecipes.ui.support.faq.questions.QuestionsActivityPresenter;
import com.solvito.eliquidrecipes.ui.support.faq.questions.QuestionsActivityPresenterInjector;
import com.solvito.eliquidrecipes.ui.support.feedback.FeedbackActivityPresenter;
import com.solvito.eliquidrecipes.ui.support.feedback.FeedbackActivityPresenterMembersInjector;
import com.solvito.eliquidrecipes.ui.taste.details.TasteDetailsActivityPresenter;
import com.solvito.eliquidrecipes.ui.taste.details.TasteDetailsActivityPresenterMembersInjector;
import com.solvito.eliquidrecipes.ui.user.account.details.UserAccountActivityPresenter;
import com.solvito.eliquidrecipes.ui.user.account.details.UserAccountActivityPresenterMembersInjector;
import com.solvito.eliquidrecipes.ui.user.account.edit.EditProfileActivityPresenter;
import com.solvito.eliquidrecipes.ui.user.account.edit.EditProfileActivityPresenterMembersInjector;
import com.solvito.eliquidrecipes.ui.user.account.settings.SettingsActivityPresenter;
import com.solvito.eliquidrecipes.ui.user.account.settings.SettingsActivityPresenterMembersInjector;
import com.solvito.eliquidrecipes.ui.user.account.settings.adapter.holder.SettingsListAdapterHolderPresenter;
import com.solvito.eliquidrecipes.ui.user.account.settings.adapter.holder.SettingsListAdapterHolderPresenterMembersInjector;
import com.solvito.eliquidrecipes.ui.user.account.settings.appearance.AppearanceSettingsActivityPresenter;
import com.solvito.eliquidrecipes.ui.user.account.settings.appearance.AppearanceSettingsActivityPresenterMembersInjector;
import com.solvito.eliquidrecipes.ui.user.account.settings.dialog.units.SelectUnitsDialogPresenter;
import com.solvito.eliquidrecipes.ui.user.account.settings.dialog.units.SelectUnitsDialogPresenterMembersInjector;
import com.solvito.eliquidrecipes.ui.user.account.settings.manufacturers.ManufacturersSettingsActivityPresenter;
import com.solvito.eliquidrecipes.ui.user.account.settings.manufacturers.ManufacturersSettingsActivityPresenterMembersInjector;
import com.solvito.eliquidrecipes.ui.user.account.settings.normalizer.NormalizerSettingsActivityPresenter;
import com.solvito.eliquidrecipes.ui.user.account.settings.normalizer.NormalizerSettingsActivityPresenterMembersInjector;
import com.solvito.eliquidrecipes.ui.user.account.settings.presets.edit.EditPresetActivityPresenter;
import com.solvito.eliquidrecipes.ui.user.account.settings.presets.edit.EditPresetActivityPresenterMembersInjector;
import com.solvito.eliquidrecipes.ui.user.account.settings.presets.list.PresetsSettingsActivityPresenter;
import com.solvito.eliquidrecipes.ui.user.account.settings.presets.list.PresetsSettingsActivityPresenter_MembersInjector;
import com.solvito.eliquidrecipes.ui.user.account.settings.presets.list.adapter.holder.PresetsListAdapterHolderPresenter;
import com.solvito.eliquidrecipes.ui.user.account.settings.presets.list.adapter.holder.PresetsListAdapterHolderPresenter_MembersInjector;
import com.solvito.eliquidrecipes.ui.user.account.settings.stash.StashSettingsActivityPresenter;
import com.solvito.eliquidrecipes.ui.user.account.settings.stash.StashSettingsActivityPresenter_MembersInjector;
import com.solvito.eliquidrecipes.ui.user.account.settings.units.UnitsSettingsActivityPresenter;
import com.solvito.eliquidrecipes.ui.user.account.settings.units.UnitsSettingsActivityPresenter_MembersInjector;
import com.solvito.eliquidrecipes.ui.user.feed.FeedFragmentPresenter;
import com.solvito.eliquidrecipes.ui.user.feed.FeedFragmentPresenter_MembersInjector;
import com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.recipe.FeedRecipeAdapterHolderPresenter;
import com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.recipe.FeedRecipeAdapterHolderPresenter_MembersInjector;
import com.solvito.eliquidrecipes.ui.user.list.UsersActivityPresenter;
import com.solvito.eliquidrecipes.ui.user.list.UsersActivityPresenter_MembersInjector;
import com.solvito.eliquidrecipes.ui.user.password.step1.ResetPasswordStep1FragmentPresenter;
import com.solvito.eliquidrecipes.ui.user.password.step1.ResetPasswordStep1PresenterInjector;
import com.solvito.eliquidrecipes.ui.user.password.step3.ResetPasswordStep3FragmentPresenter;
import com.solvito.eliquidrecipes.ui.user.password.step3.ResetPasswordStep3PresenterInjector;
import com.solvito.eliquidrecipes.ui.user.recipe.UserRecipesFragmentPresenter;
import com.solvito.eliquidrecipes.ui.user.recipe.UserRecipesFragmentPresenter_MembersInjector;
import com.solvito.eliquidrecipes.ui.user.recipe.adapter.holder.catalog.CatalogListAdapterHolderPresenter;
import com.solvito.eliquidrecipes.ui.user.recipe.adapter.holder.catalog.CatalogListAdapterHolderPresenter_MembersInjector;
import com.solvito.eliquidrecipes.ui.user.signin.SignInActivityPresenter;
import com.solvito.eliquidrecipes.ui.user.signin.SignInActivityPresenter_MembersInjector;
import com.solvito.eliquidrecipes.ui.user.signup.SignUpActivityPresenter;
import com.solvito.eliquidrecipes.ui.user.signup.SignUpActivityPresenterMembersInjector;
import com.solvito.eliquidrecipes.ui.widget.ExtendedAdView;
import com.solvito.eliquidrecipes.ui.widget.ExtendedAdViewMembersInjector;
import com.solvito.eliquidrecipes.utils.BitmapEditor;
import com.solvito.eliquidrecipes.utils.ContextDatabaseMembersInjector;
import com.solvito.eliquidrecipes.utils.ContextMembersInjector;
import com.solvito.eliquidrecipes.utils.ModelUtilsMembersInjector;
import com.solvito.eliquidrecipes.utils.PushNotifier;
import com.solvito.eliquidrecipes.utils.SessionManager;
import com.solvito.eliquidrecipes.utils.TokenUploader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLContext;

/**
 * Fields are written only inside initialize() and only read afterwards, so one instance is a fixed
 * graph. Cached providers belong to this instance: two components built separately each create
 * their own context, preferences, session store and client on first use, even when they share the
 * same module objects.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Created from intValueProvider, which is why it is the last assignment in initialize(), after
   * that provider exists.
   */
  private MembersInjector<MvpActivity> mvpActivityInjector;

  /**
   * Context from appModule, cached so resources, preferences, NetworkMonitor and the injectors
   * that take a context all receive the same object.
   */
  private Provider<Context> context;

  /**
   * Derived from the cached context. In this file its only reader is settingsPresenterInjector.
   */
  private Provider<Resources> resourcesProvider;

  /**
   * One cached SharedPreferences instance. It feeds settingsStore and intValueProvider as well as
   * many injectors that read or write preferences directly.
   */
  private Provider<SharedPreferences> sharedPreferences;

  /**
   * Created from repository alone, near the end of initialize(), after repository has been
   * assigned.
   */
  private MembersInjector<MvpNetworkPresenter> networkPresenterInjector;

  /**
   * SessionManager built from sharedPreferences. okHttpClient depends on it, so it has to be
   * assigned before the client step.
   */
  private Provider<SessionManager> settingsStore;

  /**
   * SSLContext from dataModule. Its only reader here is the okHttpClient factory.
   */
  private Provider<SSLContext> sslContext;

  /**
   * Client built from settingsStore and sslContext. Because it is cached, the settingsStore and
   * sslContext it was built with stay in it for the life of this component.
   */
  private Provider<OkHttpClient> okHttpClient;

  /**
   * The only provider in the network chain that is not wrapped in DoubleCheck. Its only reader in
   * this file is the apiService factory, whose own result is cached.
   */
  private Provider<retrofit2.Retrofit> retrofit;

  /**
   * Cached ApiService from dataModule, built from retrofit. It is taken by most presenter
   * injectors and by the catalog and token helpers.
   */
  private Provider<ApiService> apiService;

  /**
   * NetworkMonitor built from context and apiService. The field name does not match the type, so
   * callers should go by the type.
   */
  private Provider<NetworkMonitor> repository;

  /**
   * Cached String from appModule. Its only reader is modelInjector.
   */
  private Provider<String> stringProvider;

  /**
   * Injector for CipherDatabaseHelper, created from stringProvider.
   */
  private MembersInjector<CipherDatabaseHelper> modelInjector;

  /**
   * Cached DbFlow DatabaseDefinition from appModule, shared by the presenters that touch the local
   * database and by catalogStoreProvider.
   */
  private Provider<DatabaseDefinition> databaseDefinition;

  private MembersInjector<MainActivityPresenter> mainPresenterInjector;

  private MembersInjector<SplashActivityPresenter> splashPresenterInjector;

  private MembersInjector<RecipesFragmentPresenter> recipesPresenterInjector;

  private MembersInjector<RecipesListAdapterHolderPresenter> recipesListHolderInjector;

  private MembersInjector<SignInActivityPresenter> signInPresenterInjector;

  private MembersInjector<UserAccountActivityPresenter> userAccountPresenterInjector;

  private MembersInjector<SignUpActivityPresenter> signUpPresenterInjector;

  private MembersInjector<ResetPasswordStep1FragmentPresenter> resetPasswordStep1Injector;

  private MembersInjector<ResetPasswordStep3FragmentPresenter> resetPasswordStep3Injector;

  private MembersInjector<FlavorsFragmentPresenter> flavorsPresenterInjector;

  private MembersInjector<FeedbackActivityPresenter> feedbackPresenterInjector;

  private MembersInjector<FlavorDetailsActivityPresenter> flavorDetailsPresenterInjector;

  private MembersInjector<ScoresDialogPresenter> scoresPresenterInjector;

  private MembersInjector<CommentsActivityPresenter> commentsPresenterInjector;

  /**
   * Cached TranslationService from dataModule. It is read by the recipe details and comment holder
   * injectors.
   */
  private Provider<TranslationService> searchProvider;

  private MembersInjector<RecipeDetailsActivityPresenter> recipeDetailsPresenterInjector;

  private MembersInjector<AddRecipeActivityPresenter> addRecipePresenterInjector;

  /**
   * Injector for BitmapEditor, created from the context alone.
   */
  private MembersInjector<BitmapEditor> utilsInjector;

  private MembersInjector<UsersActivityPresenter> usersPresenterInjector;

  /**
   * Injector for TokenUploader, created from apiService and settingsStore.
   */
  private MembersInjector<TokenUploader> utilsEInjector;

  /**
   * Injector for PushNotifier, created from apiService, databaseDefinition, context and
   * sharedPreferences.
   */
  private MembersInjector<PushNotifier> utilsNInjector;

  private MembersInjector<EditProfileActivityPresenter> editProfilePresenterInjector;

  private MembersInjector<SettingsListAdapterHolderPresenter> settingsHolderInjector;

  private MembersInjector<InfoActivityPresenter> infoPresenterInjector;

  private MembersInjector<FeedFragmentPresenter> feedPresenterInjector;

  private MembersInjector<SearchResultActivityPresenter> searchResultPresenterInjector;

  private MembersInjector<FeedRecipeAdapterHolderPresenter> feedRecipeHolderInjector;

  private MembersInjector<FlavorHolderPresenter> flavorHolderInjector;

  private MembersInjector<SettingsActivityPresenter> settingsPresenterInjector;

  private MembersInjector<SelectUnitsDialogPresenter> selectUnitsDialogInjector;

  private MembersInjector<ViewFlavorHolderPresenter> viewFlavorHolderInjector;

  private MembersInjector<CommentListAdapterHolderPresenter> commentHolderInjector;

  private MembersInjector<SelectFlavorDialogPresenter> selectFlavorDialogInjector;

  private MembersInjector<ExtendedAdView> adViewInjector;

  private MembersInjector<EditPresetActivityPresenter> editPresetPresenterInjector;

  private MembersInjector<PresetsSettingsActivityPresenter> presetsSettingsPresenterInjector;

  private MembersInjector<SelectPresetDialogPresenter> selectPresetDialogInjector;

  private MembersInjector<PresetsListAdapterHolderPresenter> presetsHolderInjector;

  private MembersInjector<UnitsSettingsActivityPresenter> unitsSettingsPresenterInjector;

  private MembersInjector<StashSettingsActivityPresenter> stashSettingsPresenterInjector;

  private MembersInjector<ManufacturersSettingsActivityPresenter>
      manufacturersSettingsPresenterInjector;

  private MembersInjector<PlacesFragmentPresenter> placesPresenterInjector;

  private MembersInjector<PlaceDetailsActivityPresenter> placeDetailsPresenterInjector;

  private MembersInjector<AddPlaceActivityPresenter> addPlacePresenterInjector;

  private MembersInjector<TosDialogPresenter> tosDialogInjector;

  private MembersInjector<FaqActivityPresenter> faqPresenterInjector;

  private MembersInjector<QuestionsActivityPresenter> questionsPresenterInjector;

  private MembersInjector<NormalizerSettingsActivityPresenter> normalizerSettingsPresenterInjector;

  /**
   * Spelled out in full because a different FlavorHolderPresenter, from the recipe details
   * package, is already imported under the simple name.
   */
  private MembersInjector<
          com.solvito.eliquidrecipes.ui.dialog.confirmmix.adapter.holder.FlavorHolderPresenter>
      confirmMixHolderInjector;

  private MembersInjector<CategoriesDialogPresenter> categoriesDialogInjector;

  private MembersInjector<TasteDetailsActivityPresenter> tasteDetailsPresenterInjector;

  private MembersInjector<ManufacturerDetailsActivityPresenter>
      manufacturerDetailsPresenterInjector;

  private MembersInjector<RateDialogPresenter> rateDialogInjector;

  private MembersInjector<AddFlavorDialogPresenter> addFlavorDialogInjector;

  private MembersInjector<AddManufacturerDialogPresenter> addManufacturerDialogInjector;

  /**
   * BillingManager provider from dataModule. It has no DoubleCheck, so each get() goes straight to
   * the factory; whether consumers share one object is left to that factory.
   */
  private Provider<BillingManager> catalogRepositoryProvider;

  private MembersInjector<FeaturesFragmentPresenter> featuresPresenterInjector;

  private MembersInjector<FeatureViewHolder> featureHolderInjector;

  private MembersInjector<FeatureCatalogManagerViewHolder> catalogManagerHolderInjector;

  private MembersInjector<FeatureAdsFreeHolderPresenter> adsFreeHolderInjector;

  private MembersInjector<FeatureCatalogManagerHolderPresenter> catalogManagerPresenterInjector;

  /**
   * Cached CatalogNavigator from appModule, used by the user recipes and catalog dialog and holder
   * injectors.
   */
  private Provider<CatalogNavigator> catalogDaoProvider;

  /**
   * Cached ApiCatalogRepository from networkModule, built on top of apiService.
   */
  private Provider<ApiCatalogRepository> catalogServiceProvider;

  /**
   * Cached DbCatalogRepository from networkModule, built on top of databaseDefinition.
   */
  private Provider<DbCatalogRepository> catalogStoreProvider;

  private MembersInjector<UserRecipesFragmentPresenter> userRecipesPresenterInjector;

  private MembersInjector<CatalogListAdapterHolderPresenter> catalogHolderInjector;

  private MembersInjector<EditCatalogDialogPresenter> editCatalogDialogInjector;

  private MembersInjector<DeleteCatalogDialogPresenter> deleteCatalogDialogInjector;

  private MembersInjector<SelectCatalogDialogPresenter> selectCatalogDialogInjector;

  private MembersInjector<FeaturePaymentRequiredPresenter> featurePaymentDialogInjector;

  private MembersInjector<FeaturePaymentRequiredDialog> featureDialogInjector;

  /**
   * Cached Integer from appModule, derived from sharedPreferences. It is read by the intro
   * activity and MvpActivity injectors.
   */
  private Provider<Integer> intValueProvider;

  private MembersInjector<IntroActivity> introActivityInjector;
  private MembersInjector<IntroFragmentPresenter> introFragmentInjector;

  private MembersInjector<AppearanceSettingsActivityPresenter> appearanceSettingsPresenterInjector;

  /**
   * Private, so instances come only through Builder.build(), which has already checked the
   * required modules. The assert only fires when JVM assertions are enabled.
   */
  private AppComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for creating a component: set the modules, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies. Each create() call receives the current field value, so
   * a provider read before its own assignment would be passed as null. For example, okHttpClient
   * reads settingsStore and sslContext, both assigned above it; moving the client step above them
   * would hand its factory two null providers.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck makes the first get() call the wrapped factory and every later get() return that
    // same object, with thread-safe locking. Nothing is created here; creation waits until
    // something first asks for the value.
    this.context = DoubleCheck.provider(ProvideContextFactory.create(builder.appModule));
    // Depends on context, so it must follow the context assignment.
    this.resourcesProvider =
        DoubleCheck.provider(ProvideResourcesFactory.create(builder.appModule, context));
    this.sharedPreferences =
        DoubleCheck.provider(ProvidePreferencesFactory.create(builder.appModule, context));
    // Built from sharedPreferences, which in turn comes from context, giving the chain context,
    // preferences, session store.
    this.settingsStore =
        DoubleCheck.provider(ProvideSettingsFactory.create(builder.appModule, sharedPreferences));
    this.sslContext = DoubleCheck.provider(ProvideSslContextFactory.create(builder.dataModule));
    // Both of its inputs are cached providers assigned just above.
    this.okHttpClient =
        DoubleCheck.provider(
            ProvideHttpClientFactory.create(builder.dataModule, settingsStore, sslContext));
    // Left unwrapped, so any get() on it reaches ProvideRetrofitFactory again.
    this.retrofit =
        ProvideRetrofitFactory.create(builder.dataModule, okHttpClient);
    // Caching here means the retrofit factory is asked only when ApiService is first built through
    // this provider.
    this.apiService =
        DoubleCheck.provider(ProvideApiFactory.create(builder.dataModule, retrofit));
    // Needs both context and apiService, so it comes after the whole network chain.
    this.repository =
        DoubleCheck.provider(
            ProvideRepositoryFactory.create(builder.dataModule, context, apiService));
    this.stringProvider =
        DoubleCheck.provider(ProvideStringFactory.create(builder.appModule));
    // Must come after stringProvider, since it receives that field's value.
    this.modelInjector =
        StringFieldMembersInjector.create(stringProvider);
    this.databaseDefinition =
        DoubleCheck.provider(ProvideDatabaseFactory.create(builder.appModule));
    // From here on, most steps create members injectors from providers assigned above. Each
    // injector receives the providers themselves rather than objects, so creating one builds
    // nothing yet.
    this.mainPresenterInjector =
        MainActivityPresenterInjector.create(settingsStore, repository, sharedPreferences);
    // Receives six providers. Every one of them, including databaseDefinition, is assigned above
    // this step.
    this.splashPresenterInjector =
        SplashActivityPresenter_MembersInjector.create(
            apiService, context, repository, databaseDefinition, settingsStore, sharedPreferences);
    this.recipesPresenterInjector =
        RecipesFragmentPresenterInjector.create(
            apiService, settingsStore, databaseDefinition, repository, sharedPreferences);
    this.recipesListHolderInjector =
        RecipesListAdapterHolderPresenterInjector.create(context, settingsStore);
    this.signInPresenterInjector =
        SignInActivityPresenter_MembersInjector.create(
            apiService, databaseDefinition, settingsStore, repository);
    // Receives six providers, the same group as the splash injector in a different order. The
    // argument order must match the create() signature, not this list.
    this.userAccountPresenterInjector =
        UserAccountActivityPresenterMembersInjector.create(
            settingsStore,
            apiService,
            databaseDefinition,
            context,
            repository,
            sharedPreferences);
    this.signUpPresenterInjector =
        SignUpActivityPresenterMembersInjector.create(
            apiService, databaseDefinition, settingsStore, sharedPreferences);
    this.resetPasswordStep1Injector =
        ResetPasswordStep1PresenterInjector.create(apiService, repository);
    this.resetPasswordStep3Injector =
        ResetPasswordStep3PresenterInjector.create(apiService, repository);
    this.flavorsPresenterInjector =
        FlavorsFragmentPresenterInjector.create(
            settingsStore, apiService, repository, databaseDefinition);
    this.feedbackPresenterInjector =
        FeedbackActivityPresenterMembersInjector.create(apiService, settingsStore, repository);
    this.flavorDetailsPresenterInjector =
        FlavorDetailsActivityPresenterInjector.create(
            settingsStore, apiService, databaseDefinition, repository, sharedPreferences);
    this.scoresPresenterInjector =
        ScoresDialogPresenterMembersInjector.create(apiService, settingsStore);
    this.commentsPresenterInjector =
        CommentsActivityPresenter_MembersInjector.create(
            apiService, settingsStore, databaseDefinition, repository);
    // Assigned immediately before recipeDetailsPresenterInjector, its first reader. The later
    // commentHolderInjector reads it too.
    this.searchProvider =
        DoubleCheck.provider(ProvideDaoFactory.create(builder.dataModule));
    // Mixes the cached searchProvider with the shared network, database, context and session
    // providers.
    this.recipeDetailsPresenterInjector =
        RecipeDetailsActivityPresenter_MembersInjector.create(
            apiService, searchProvider, databaseDefinition, context, settingsStore, repository);
    this.addRecipePresenterInjector =
        AddRecipeActivityPresenter_MembersInjector.create(
            apiService, databaseDefinition, context, settingsStore, repository);
    // The three helper injectors, for BitmapEditor, TokenUploader and PushNotifier, are created
    // here with no other injector depending on them.
    this.utilsInjector = ContextMembersInjector.create(context);
    this.usersPresenterInjector =
        UsersActivityPresenter_MembersInjector.create(apiService, repository);
    this.utilsEInjector = ModelUtilsMembersInjector.create(apiService, settingsStore);
    this.utilsNInjector =
        ContextDatabaseMembersInjector.create(
            apiService, databaseDefinition, context, sharedPreferences);
    this.editProfilePresenterInjector =
        EditProfileActivityPresenterMembersInjector.create(
            apiService, databaseDefinition, settingsStore, repository);
    this.settingsHolderInjector =
        SettingsListAdapterHolderPresenterMembersInjector.create(sharedPreferences);
    this.infoPresenterInjector =
        InfoActivityPresenterInjector.create(apiService, repository);
    this.feedPresenterInjector =
        FeedFragmentPresenter_MembersInjector.create(apiService, databaseDefinition, repository);
    this.searchResultPresenterInjector =
        SearchResultActivityPresenterInjector.create(
            apiService, settingsStore, databaseDefinition, repository, sharedPreferences);
    this.feedRecipeHolderInjector =
        FeedRecipeAdapterHolderPresenter_MembersInjector.create(context, settingsStore);
    this.flavorHolderInjector =
        FlavorHolderPresenterInjector.create(settingsStore, apiService, databaseDefinition);
    // The only step that reads resourcesProvider.
    this.settingsPresenterInjector =
        SettingsActivityPresenterMembersInjector.create(
            resourcesProvider, settingsStore, sharedPreferences);
    this.selectUnitsDialogInjector =
        SelectUnitsDialogPresenterMembersInjector.create(
            settingsStore, databaseDefinition, apiService);
    this.viewFlavorHolderInjector = ViewFlavorHolderPresenter_MembersInjector.create(settingsStore);
    // Reads searchProvider, which is assigned earlier in this method.
    this.commentHolderInjector =
        CommentListAdapterHolderPresenter_MembersInjector.create(
            settingsStore, searchProvider, context);
    this.selectFlavorDialogInjector =
        SelectFlavorDialogPresenterMembersInjector.create(settingsStore);
    this.adViewInjector = ExtendedAdViewMembersInjector.create(settingsStore);
    this.editPresetPresenterInjector =
        EditPresetActivityPresenterMembersInjector.create(
            apiService, databaseDefinition, repository, context, settingsStore);
    this.presetsSettingsPresenterInjector =
        PresetsSettingsActivityPresenter_MembersInjector.create(
            settingsStore, apiService, databaseDefinition);
    this.selectPresetDialogInjector =
        SelectPresetDialogPresenterMembersInjector.create(context, settingsStore);
    this.presetsHolderInjector = PresetsListAdapterHolderPresenter_MembersInjector.create(settingsStore);
    this.unitsSettingsPresenterInjector =
        UnitsSettingsActivityPresenter_MembersInjector.create(
            settingsStore, apiService, databaseDefinition);
    this.stashSettingsPresenterInjector =
        StashSettingsActivityPresenter_MembersInjector.create(
            settingsStore, apiService, databaseDefinition);
    this.manufacturersSettingsPresenterInjector =
        ManufacturersSettingsActivityPresenterMembersInjector.create(
            settingsStore, apiService, databaseDefinition);
    this.placesPresenterInjector =
        PlacesFragmentPresenter_MembersInjector.create(context, apiService, settingsStore, repository);
    this.placeDetailsPresenterInjector =
        PlaceDetailsActivityPresenter_MembersInjector.create(apiService, context, settingsStore);
    this.addPlacePresenterInjector =
        AddPlaceActivityPresenter_MembersInjector.create(apiService, context, settingsStore);
    this.tosDialogInjector =
        TosDialogPresenterMembersInjector.create(apiService, settingsStore, sharedPreferences);
    this.faqPresenterInjector =
        FaqActivityPresenter_MembersInjector.create(apiService, context, repository);
    this.questionsPresenterInjector =
        QuestionsActivityPresenterInjector.create(apiService, context, repository);
    this.normalizerSettingsPresenterInjector =
        NormalizerSettingsActivityPresenterMembersInjector.create(
            settingsStore, apiService, databaseDefinition);
    // This injector belongs to the confirm-mix FlavorHolderPresenter, not to the recipe details
    // one held by flavorHolderInjector.
    this.confirmMixHolderInjector =
        FlavorHolderPresenter_MembersInjector.create(settingsStore, context);
    this.categoriesDialogInjector =
        CategoriesPresenterMembersInjector.create(sharedPreferences);
    this.tasteDetailsPresenterInjector =
        TasteDetailsActivityPresenterMembersInjector.create(apiService, databaseDefinition);
    this.manufacturerDetailsPresenterInjector =
        ManufacturerDetailsPresenterMembersInjector.create(apiService, databaseDefinition);
    this.rateDialogInjector = RateDialogPresenterMembersInjector.create(sharedPreferences);
    this.addFlavorDialogInjector =
        AddFlavorDialogPresenter_MembersInjector.create(apiService, settingsStore, repository);
    this.addManufacturerDialogInjector =
        AddManufacturerDialogPresenterMembersInjector.create(apiService, settingsStore, repository);
    // Not wrapped in DoubleCheck, unlike most shared providers. Five injectors below take it:
    // features, feature holder, catalog manager holder, user recipes and the payment dialog.
    this.catalogRepositoryProvider =
        ProvideStorageFactory.create(builder.dataModule, context);
    this.featuresPresenterInjector =
        FeaturesFragmentPresenterInjector.create(catalogRepositoryProvider, settingsStore);
    this.featureHolderInjector =
        ListHolderInjector.create(catalogRepositoryProvider);
    this.catalogManagerHolderInjector =
        CatalogManagerHolderInjector.create(catalogRepositoryProvider, settingsStore);
    this.adsFreeHolderInjector =
        FeatureAdsFreeHolderPresenterInjector.create(settingsStore, apiService, databaseDefinition);
    this.catalogManagerPresenterInjector =
        FeatureCatalogManagerHolderPresenterInjector.create(
            settingsStore, apiService, databaseDefinition);
    // Catalog providers are assigned together, just before the first injectors that need them.
    this.catalogDaoProvider =
        DoubleCheck.provider(ProvideModelFactory.create(builder.appModule));
    // Uses networkModule, which build() fills with a default DatabaseModule when none was set, so
    // this argument is never null here.
    this.catalogServiceProvider =
        DoubleCheck.provider(ProvideCacheDaoFactory.create(builder.networkModule, apiService));
    this.catalogStoreProvider =
        DoubleCheck.provider(ProvideEntityDaoFactory.create(builder.networkModule, databaseDefinition));
    // Takes nine providers, the most of any injector, so it has to come after every catalog and
    // network provider.
    this.userRecipesPresenterInjector =
        UserRecipesFragmentPresenter_MembersInjector.create(
            catalogDaoProvider,
            apiService,
            databaseDefinition,
            catalogServiceProvider,
            settingsStore,
            catalogStoreProvider,
            repository,
            sharedPreferences,
            catalogRepositoryProvider);
    // Takes only the three catalog providers.
    this.catalogHolderInjector =
        CatalogListAdapterHolderPresenter_MembersInjector.create(
            catalogDaoProvider, catalogServiceProvider, catalogStoreProvider);
    this.editCatalogDialogInjector =
        EditCatalogDialogPresenter_MembersInjector.create(
            catalogDaoProvider,
            settingsStore,
            repository,
            catalogStoreProvider,
            catalogServiceProvider);
    this.deleteCatalogDialogInjector =
        DeleteCatalogDialogPresenter_MembersInjector.create(
            catalogDaoProvider,
            catalogServiceProvider,
            catalogStoreProvider,
            settingsStore,
            repository);
    // Reads only the database-backed catalog provider.
    this.selectCatalogDialogInjector =
        SelectCatalogDialogPresenterMembersInjector.create(catalogStoreProvider);
    this.featurePaymentDialogInjector =
        FeaturePaymentRequiredPresenter_MembersInjector.create(
            settingsStore, apiService, databaseDefinition);
    this.featureDialogInjector =
        FeaturePaymentRequiredDialog_MembersInjector.create(catalogRepositoryProvider);
    // Cached, so the Integer is computed once, on first get(). If the underlying preference holds
    // 2 at that moment and later changes to 3, injectees of this component still receive 2.
    this.intValueProvider =
        DoubleCheck.provider(ProvideIntegerFactory.create(builder.appModule, sharedPreferences));
    // Needs intValueProvider, so it cannot move above the step that assigns it.
    this.introActivityInjector = IntroActivityInjector.create(intValueProvider, sharedPreferences);
    this.introFragmentInjector = IntroFragmentPresenter_MembersInjector.create(sharedPreferences);
    // Assigned late, but it reads only repository, which was assigned much earlier.
    this.networkPresenterInjector =
        MvpNetworkPresenterMembersInjector.create(repository);
    this.appearanceSettingsPresenterInjector =
        AppearanceSettingsActivityPresenterMembersInjector.create(sharedPreferences);
    // Reads intValueProvider, assigned a few steps above.
    this.mvpActivityInjector = MvpActivityMembersInjector.create(intValueProvider);
  }

  /**
   * Java chooses among these overloads by the argument's compile-time type. The main presenter
   * goes to the injector built from settingsStore, repository and sharedPreferences.
   */
  @Override
  public void inject(MainActivityPresenter presenter) {
    mainPresenterInjector.injectMembers(presenter);
  }

  /**
   * Forwards to the injector that has the widest set of shared services, including the API,
   * database and session store.
   */
  @Override
  public void inject(SplashActivityPresenter presenter) {
    splashPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(RecipesFragmentPresenter presenter) {
    recipesPresenterInjector.injectMembers(presenter);
  }

  /**
   * A list-holder presenter only needs context and settingsStore, so its injector skips the
   * network chain.
   */
  @Override
  public void inject(RecipesListAdapterHolderPresenter presenter) {
    recipesListHolderInjector.injectMembers(presenter);
  }

  /**
   * The sign-in injector was given the API, database, session store and network monitor providers.
   */
  @Override
  public void inject(SignInActivityPresenter presenter) {
    signInPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(UserAccountActivityPresenter presenter) {
    userAccountPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(SignUpActivityPresenter presenter) {
    signUpPresenterInjector.injectMembers(presenter);
  }

  /**
   * Reset-password steps 1 and 3 each have their own injector, both built from apiService and
   * repository.
   */
  @Override
  public void inject(ResetPasswordStep1FragmentPresenter presenter) {
    resetPasswordStep1Injector.injectMembers(presenter);
  }

  @Override
  public void inject(ResetPasswordStep3FragmentPresenter presenter) {
    resetPasswordStep3Injector.injectMembers(presenter);
  }

  @Override
  public void inject(FlavorsFragmentPresenter presenter) {
    flavorsPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(FeedbackActivityPresenter presenter) {
    feedbackPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(FlavorDetailsActivityPresenter presenter) {
    flavorDetailsPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(ScoresDialogPresenter presenter) {
    scoresPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(CommentsActivityPresenter presenter) {
    commentsPresenterInjector.injectMembers(presenter);
  }

  /**
   * Forwards to the injector that also holds searchProvider, for the recipe details screen.
   */
  @Override
  public void inject(RecipeDetailsActivityPresenter presenter) {
    recipeDetailsPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(AddRecipeActivityPresenter presenter) {
    addRecipePresenterInjector.injectMembers(presenter);
  }

  /**
   * Helper objects use the same mechanism as presenters; BitmapEditor receives only context-backed
   * members.
   */
  @Override
  public void inject(BitmapEditor editor) {
    utilsInjector.injectMembers(editor);
  }

  @Override
  public void inject(UsersActivityPresenter presenter) {
    usersPresenterInjector.injectMembers(presenter);
  }

  /**
   * Forwards to the injector created from apiService and settingsStore.
   */
  @Override
  public void inject(TokenUploader tokenUploader) {
    utilsEInjector.injectMembers(tokenUploader);
  }

  /**
   * Forwards to the injector created from the API, database, context and preferences providers.
   */
  @Override
  public void inject(PushNotifier pushNotifier) {
    utilsNInjector.injectMembers(pushNotifier);
  }

  @Override
  public void inject(EditProfileActivityPresenter presenter) {
    editProfilePresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(SettingsListAdapterHolderPresenter presenter) {
    settingsHolderInjector.injectMembers(presenter);
  }

  @Override
  public void inject(InfoActivityPresenter presenter) {
    infoPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(FeedFragmentPresenter presenter) {
    feedPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(SearchResultActivityPresenter presenter) {
    searchResultPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(FeedRecipeAdapterHolderPresenter presenter) {
    feedRecipeHolderInjector.injectMembers(presenter);
  }

  /**
   * Forwards to modelInjector, whose only dependency is stringProvider.
   */
  @Override
  public void inject(CipherDatabaseHelper helper) {
    modelInjector.injectMembers(helper);
  }

  /**
   * Handles the recipe details FlavorHolderPresenter. The confirm-mix class of the same simple
   * name has its own overload further down.
   */
  @Override
  public void inject(FlavorHolderPresenter presenter) {
    flavorHolderInjector.injectMembers(presenter);
  }

  @Override
  public void inject(SettingsActivityPresenter presenter) {
    settingsPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(SelectUnitsDialogPresenter presenter) {
    selectUnitsDialogInjector.injectMembers(presenter);
  }

  @Override
  public void inject(ViewFlavorHolderPresenter presenter) {
    viewFlavorHolderInjector.injectMembers(presenter);
  }

  @Override
  public void inject(CommentListAdapterHolderPresenter presenter) {
    commentHolderInjector.injectMembers(presenter);
  }

  @Override
  public void inject(SelectFlavorDialogPresenter presenter) {
    selectFlavorDialogInjector.injectMembers(presenter);
  }

  /**
   * ExtendedAdView is a widget, not a presenter, and receives only settingsStore-backed members.
   */
  @Override
  public void inject(ExtendedAdView view) {
    adViewInjector.injectMembers(view);
  }

  @Override
  public void inject(EditPresetActivityPresenter presenter) {
    editPresetPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(PresetsSettingsActivityPresenter presenter) {
    presetsSettingsPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(SelectPresetDialogPresenter presenter) {
    selectPresetDialogInjector.injectMembers(presenter);
  }

  @Override
  public void inject(PresetsListAdapterHolderPresenter presenter) {
    presetsHolderInjector.injectMembers(presenter);
  }

  @Override
  public void inject(UnitsSettingsActivityPresenter presenter) {
    unitsSettingsPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(StashSettingsActivityPresenter presenter) {
    stashSettingsPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(ManufacturersSettingsActivityPresenter presenter) {
    manufacturersSettingsPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(PlacesFragmentPresenter presenter) {
    placesPresenterInjector.injectMembers(presenter);
  }

  /**
   * Uses Dagger's shared no-op injector, so the call leaves the presenter unchanged and no field
   * is kept for it.
   */
  @Override
  public void inject(PlaceListAdapterHolderPresenter presenter) {
    MembersInjectors.<PlaceListAdapterHolderPresenter>noOp().injectMembers(presenter);
  }

  @Override
  public void inject(PlaceDetailsActivityPresenter presenter) {
    placeDetailsPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(AddPlaceActivityPresenter presenter) {
    addPlacePresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(TosDialogPresenter presenter) {
    tosDialogInjector.injectMembers(presenter);
  }

  @Override
  public void inject(FaqActivityPresenter presenter) {
    faqPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(QuestionsActivityPresenter presenter) {
    questionsPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(NormalizerSettingsActivityPresenter presenter) {
    normalizerSettingsPresenterInjector.injectMembers(presenter);
  }

  /**
   * Separate overload for the confirm-mix FlavorHolderPresenter. Passing the recipe details class
   * here does not compile, because the two are unrelated types.
   */
  @Override
  public void inject(
      com.solvito.eliquidrecipes.ui.dialog.confirmmix.adapter.holder.FlavorHolderPresenter
          presenter) {
    confirmMixHolderInjector.injectMembers(presenter);
  }

  @Override
  public void inject(CategoriesDialogPresenter presenter) {
    categoriesDialogInjector.injectMembers(presenter);
  }

  @Override
  public void inject(TasteDetailsActivityPresenter presenter) {
    tasteDetailsPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(ManufacturerDetailsActivityPresenter presenter) {
    manufacturerDetailsPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(RateDialogPresenter presenter) {
    rateDialogInjector.injectMembers(presenter);
  }

  @Override
  public void inject(AddFlavorDialogPresenter presenter) {
    addFlavorDialogInjector.injectMembers(presenter);
  }

  @Override
  public void inject(AddManufacturerDialogPresenter presenter) {
    addManufacturerDialogInjector.injectMembers(presenter);
  }

  /**
   * The features screen's injector includes the BillingManager provider, so each injection reaches
   * that uncached factory.
   */
  @Override
  public void inject(FeaturesFragmentPresenter presenter) {
    featuresPresenterInjector.injectMembers(presenter);
  }

  /**
   * FeatureViewHolder's injector takes only the BillingManager provider.
   */
  @Override
  public void inject(FeatureViewHolder holder) {
    featureHolderInjector.injectMembers(holder);
  }

  @Override
  public void inject(FeatureCatalogManagerViewHolder holder) {
    catalogManagerHolderInjector.injectMembers(holder);
  }

  @Override
  public void inject(FeatureAdsFreeHolderPresenter presenter) {
    adsFreeHolderInjector.injectMembers(presenter);
  }

  @Override
  public void inject(FeatureCatalogManagerHolderPresenter presenter) {
    catalogManagerPresenterInjector.injectMembers(presenter);
  }

  /**
   * Forwards to the injector with nine providers, covering the network, database, session,
   * preferences, catalog and billing sources.
   */
  @Override
  public void inject(UserRecipesFragmentPresenter presenter) {
    userRecipesPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(CatalogListAdapterHolderPresenter presenter) {
    catalogHolderInjector.injectMembers(presenter);
  }

  @Override
  public void inject(EditCatalogDialogPresenter presenter) {
    editCatalogDialogInjector.injectMembers(presenter);
  }

  @Override
  public void inject(DeleteCatalogDialogPresenter presenter) {
    deleteCatalogDialogInjector.injectMembers(presenter);
  }

  @Override
  public void inject(SelectCatalogDialogPresenter presenter) {
    selectCatalogDialogInjector.injectMembers(presenter);
  }

  /**
   * Like the place list holder, this injection is a no-op.
   */
  @Override
  public void inject(CatalogViewHolderPresenter presenter) {
    MembersInjectors.<CatalogViewHolderPresenter>noOp().injectMembers(presenter);
  }

  @Override
  public void inject(FeaturePaymentRequiredPresenter presenter) {
    featurePaymentDialogInjector.injectMembers(presenter);
  }

  @Override
  public void inject(FeaturePaymentRequiredDialog dialog) {
    featureDialogInjector.injectMembers(dialog);
  }

  /**
   * The intro activity receives both the cached Integer and the shared preferences.
   */
  @Override
  public void inject(IntroActivity activity) {
    introActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(IntroFragmentPresenter presenter) {
    introFragmentInjector.injectMembers(presenter);
  }

  /**
   * Only the members that MvpNetworkPresenter's injector knows about are set. A subclass argument
   * with its own overload above resolves to that overload when its compile-time type is the
   * subclass.
   */
  @Override
  public void inject(MvpNetworkPresenter presenter) {
    networkPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(AppearanceSettingsActivityPresenter presenter) {
    appearanceSettingsPresenterInjector.injectMembers(presenter);
  }

  /**
   * Forwards to the injector built from intValueProvider, so every MvpActivity injected through
   * this component sees the same cached Integer.
   */
  @Override
  public void inject(MvpActivity activity) {
    mvpActivityInjector.injectMembers(activity);
  }

  /**
   * Collects modules until build(). Its constructor is private, so the only way in is
   * AppComponentImpl.builder().
   */
  public static final class Builder {
    /**
     * Required. build() throws if it is still null.
     */
    private AppModule appModule;

    /**
     * Required. It holds a NetworkModule despite the field name.
     */
    private NetworkModule dataModule;

    /**
     * Optional. It holds a DatabaseModule despite the field name, and build() supplies a new one
     * when it was never set.
     */
    private DatabaseModule networkModule;

    private Builder() {}

    /**
     * Checks appModule first, so when both required modules are missing the message names
     * AppModule. For example, builder().setAppModule(a).build() throws IllegalStateException
     * naming NetworkModule, while adding setDataModule(n) succeeds with a default DatabaseModule.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      // The default is stored on the builder, so a second build() call reuses that same
      // DatabaseModule, though it still creates a new component with its own caches.
      if (networkModule == null) {
        this.networkModule = new DatabaseModule();
      }
      return new AppComponentImpl(this);
    }

    /**
     * Dagger's Preconditions.checkNotNull throws NullPointerException on null, so a null never
     * reaches build(). A later call replaces an earlier module.
     */
    public Builder setDataModule(NetworkModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Null is rejected here in the same way. Setting the module again overwrites the previous one.
     */
    public Builder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional. Without this call, build() creates a DatabaseModule with its no-argument
     * constructor.
     */
    public Builder setNetworkModule(DatabaseModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
