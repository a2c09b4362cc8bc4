/*
 * Loads the user's own score for a flavor or recipe from the local DBFlow database, submits a new
 * rating through ApiService and reports the outcome through ScoresDialogView. setEntity must run
 * first, because it injects the services and fixes the entity. submitRating then updates or adds a
 * score depending on whether an own score id was found.
 */
package com.solvito.eliquidrecipes.ui.dialog.score;

import com.arellomobile.mvp.MvpPresenter;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.solvito.eliquidrecipes.ELPApp;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.model.entity.DefaultResponse;
import com.solvito.eliquidrecipes.model.entity.Flavor;
import com.solvito.eliquidrecipes.model.entity.Flavor_Table;
import com.solvito.eliquidrecipes.model.entity.Recipe;
import com.solvito.eliquidrecipes.model.entity.Recipe_Table;
import com.solvito.eliquidrecipes.utils.SessionManager;

import rx.Observable;

import javax.inject.Inject;

public class ScoresDialogPresenter extends MvpPresenter<ScoresDialogView> {

    @Inject
    ApiService ratingService;

    @Inject
    SessionManager appUtils;

    private long entityId;
    /**
     * Id of the user's existing score. A value of 0 means there is none, which makes submitRating
     * add a new score instead of updating one.
     */
    private long ownScoreId = 0;
    private String entityType;
    private int score;

    public void setEntity(long id, int score, String type) {
        // Injection happens here, so ratingService stays null until setEntity has run.
        ELPApp.getComponent().inject(this);
        this.entityId = id;
        this.entityType = type;
        this.score = score;
        // With a null type nothing is loaded, and no rating is sent to the view.
        if (entityType != null) {
            loadScore();
        }
    }

    private void loadScore() {
        if (entityType.equals("flavor")) {
            Flavor flavor = SQLite.select()
                    .from(Flavor.class)
                    .where(Flavor_Table.id.eq(entityId))
                    .querySingle();
            // If no row is found, the dialog is closed through cancel.
            if (flavor == null) {
                getViewState().cancel();
                return;
            }
            score = flavor.getScore().getOwn();
            ownScoreId = flavor.getScore().getOwnId();
        } else if (entityType.equals("recipe")) {
            Recipe recipe = SQLite.select()
                    .from(Recipe.class)
                    .where(Recipe_Table.id.eq(entityId))
                    .querySingle();
            if (recipe == null) {
                getViewState().cancel();
                return;
            }
            score = recipe.getScore().getOwn();
            ownScoreId = recipe.getScore().getOwnId();
        }
        // For any other type, the score passed to setEntity is shown and ownScoreId keeps its
        // value, which starts at 0.
        getViewState().setRating(score);
    }

    // An existing own score is updated, otherwise a new one is added
    public void submitRating(int rating) {
        Observable<DefaultResponse> response;
        // For example, an ownScoreId of 42 sends updateScore(42, rating), while 0 sends
        // addScore(entityId, entityType, rating).
        if (ownScoreId > 0) {
            response = ratingService.updateScore(ownScoreId, rating);
        } else {
            response = ratingService.addScore(entityId, entityType, rating);
        }
        // The request runs on the IO scheduler, and results are delivered on the main thread
        // because they end in view calls.
        response.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response1 -> handleResponse(response1), e -> handleError(e));
    }

    private void handleResponse(DefaultResponse response) {
        // Codes 200, 401 and 404 each map to their own view call. Any other code, such as 500,
        // shows the generic error, as does a thrown error.
        if (response.getCode() == 200) {
            getViewState().onRated();
        } else if (response.getCode() == 401) {
            getViewState().showAccessDenied();
        } else if (response.getCode() == 404) {
            getViewState().showNotFound();
        } else {
            getViewState().showError();
        }
    }

    private void handleError(Throwable e) {
        getViewState().showError();
    }

}
