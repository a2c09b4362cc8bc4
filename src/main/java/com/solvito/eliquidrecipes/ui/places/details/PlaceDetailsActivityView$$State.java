package com.solvito.eliquidrecipes.ui.places.details;

import com.google.android.gms.maps.model.LatLng;
import com.solvito.eliquidrecipes.model.entity.Place;
import com.solvito.eliquidrecipes.model.entity.PlaceCategory;

import java.util.List;

/**
 * Records each view command in queue a and forwards it to the attached views in b, so that views
 * attaching later replay the recorded commands.
 */
public class PlaceDetailsActivityView$$State extends com.arellomobile.mvp.b.a_2<PlaceDetailsActivityView> implements PlaceDetailsActivityView {
    @Override
    public void setPlaceName(String name) {
        // The command is queued before the views are checked, so it is kept even when no view is
        // attached yet.
        SetPlaceNameCommand setPlaceNameCommand = new SetPlaceNameCommand(name);
        a.a(setPlaceNameCommand);
        // With no views attached, the command stays queued and is only delivered on attach.
        if (b == null || b.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : b) {
                viewState.setPlaceName(name);
            }
            // After every attached view has handled it, the command goes back to the queue, whose
            // strategy decides whether it is kept for later replay.
            a.b(setPlaceNameCommand);
        }
    }

    @Override
    public void showLockScore(boolean show) {
        ShowLockScoreCommand showLockScoreCommand = new ShowLockScoreCommand(show);
        a.a(showLockScoreCommand);
        if (b == null || b.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : b) {
                viewState.showLockScore(show);
            }
            a.b(showLockScoreCommand);
        }
    }

    @Override
    public void setScore(double score, int ownScore, int scores) {
        SetScoreCommand setScoreCommand = new SetScoreCommand(score, ownScore, scores);
        a.a(setScoreCommand);
        if (b == null || b.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : b) {
                viewState.setScore(score, ownScore, scores);
            }
            a.b(setScoreCommand);
        }
    }

    @Override
    public void setComments(int commentsCount, int ownCommentsCount) {
        SetCommentsCommand setCommentsCommand = new SetCommentsCommand(commentsCount, ownCommentsCount);
        a.a(setCommentsCommand);
        if (b == null || b.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : b) {
                viewState.setComments(commentsCount, ownCommentsCount);
            }
            a.b(setCommentsCommand);
        }
    }

    @Override
    public void showLockComments(boolean show) {
        ShowLockCommentsCommand showLockCommentsCommand = new ShowLockCommentsCommand(show);
        a.a(showLockCommentsCommand);
        if (b == null || b.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : b) {
                viewState.showLockComments(show);
            }
            a.b(showLockCommentsCommand);
        }
    }

    @Override
    public void openCommentsScreen(long placeId) {
        OpenCommentsScreenCommand openCommentsScreenCommand = new OpenCommentsScreenCommand(placeId);
        // Same queue-then-deliver flow; this command is registered under the b_2 strategy, unlike
        // the plain setters.
        a.a(openCommentsScreenCommand);
        if (b == null || b.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : b) {
                viewState.openCommentsScreen(placeId);
            }
            a.b(openCommentsScreenCommand);
        }
    }

    @Override
    public void openLoginScreen() {
        OpenLoginScreenCommand openLoginScreenCommand = new OpenLoginScreenCommand();
        // Navigation command, registered under the same b_2 strategy as openCommentsScreen.
        a.a(openLoginScreenCommand);
        if (b == null || b.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : b) {
                viewState.openLoginScreen();
            }
            a.b(openLoginScreenCommand);
        }
    }

    @Override
    public void showRatingDialog(long placeId, int ownScore) {
        ShowRatingDialogCommand showRatingDialogCommand = new ShowRatingDialogCommand(placeId, ownScore);
        // Carries the place id and own score as they were when the command was issued, not as they
        // are when it is replayed.
        a.a(showRatingDialogCommand);
        if (b == null || b.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : b) {
                viewState.showRatingDialog(placeId, ownScore);
            }
            a.b(showRatingDialogCommand);
        }
    }

    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        // Registered under the a_2 strategy like the plain setters, so its handling on re-attach
        // follows that strategy.
        a.a(closeCommand);
        if (b == null || b.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : b) {
                viewState.close();
            }
            a.b(closeCommand);
        }
    }

    @Override
    public void setAvatar(String avatar) {
        SetAvatarCommand setAvatarCommand = new SetAvatarCommand(avatar);
        a.a(setAvatarCommand);
        if (b == null || b.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : b) {
                viewState.setAvatar(avatar);
            }
            a.b(setAvatarCommand);
        }
    }

    @Override
    public void setCategories(List<PlaceCategory> categories) {
        SetCategoriesCommand setCategoriesCommand = new SetCategoriesCommand(categories);
        a.a(setCategoriesCommand);
        if (b == null || b.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : b) {
                viewState.setCategories(categories);
            }
            a.b(setCategoriesCommand);
        }
    }

    @Override
    public void initMap() {
        InitMapCommand initMapCommand = new InitMapCommand();
        a.a(initMapCommand);
        if (b == null || b.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : b) {
                viewState.initMap();
            }
            a.b(initMapCommand);
        }
    }

    @Override
    public void setPlace(Place place) {
        SetPlaceCommand setPlaceCommand = new SetPlaceCommand(place);
        a.a(setPlaceCommand);
        if (b == null || b.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : b) {
                viewState.setPlace(place);
            }
            a.b(setPlaceCommand);
        }
    }

    @Override
    public void setAddress(String address) {
        SetAddressCommand setAddressCommand = new SetAddressCommand(address);
        a.a(setAddressCommand);
        if (b == null || b.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : b) {
                viewState.setAddress(address);
            }
            a.b(setAddressCommand);
        }
    }

    @Override
    public void setDescription(String description) {
        SetDescriptionCommand setDescriptionCommand = new SetDescriptionCommand(description);
        a.a(setDescriptionCommand);
        if (b == null || b.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : b) {
                viewState.setDescription(description);
            }
            a.b(setDescriptionCommand);
        }
    }

    @Override
    public void setDistance(double meters) {
        SetDistanceCommand setDistanceCommand = new SetDistanceCommand(meters);
        a.a(setDistanceCommand);
        if (b == null || b.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : b) {
                viewState.setDistance(meters);
            }
            a.b(setDistanceCommand);
        }
    }

    @Override
    public void showProgressBar(boolean show) {
        ShowProgressBarCommand showProgressBarCommand = new ShowProgressBarCommand(show);
        a.a(showProgressBarCommand);
        if (b == null || b.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : b) {
                viewState.showProgressBar(show);
            }
            a.b(showProgressBarCommand);
        }
    }

    @Override
    public void setLocation(LatLng location) {
        SetLocationCommand setLocationCommand = new SetLocationCommand(location);
        a.a(setLocationCommand);
        if (b == null || b.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : b) {
                viewState.setLocation(location);
            }
            a.b(setLocationCommand);
        }
    }

    @Override
    public void onNetworkError(boolean active) {
        OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand(active);
        a.a(onNetworkErrorCommand);
        if (b == null || b.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : b) {
                viewState.onNetworkError(active);
            }
            a.b(onNetworkErrorCommand);
        }
    }

    @Override
    public void retry() {
        RetryCommand retryCommand = new RetryCommand();
        a.a(retryCommand);
        if (b == null || b.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : b) {
                viewState.retry();
            }
            a.b(retryCommand);
        }
    }

    @Override
    public void onNetworkConnected() {
        OnNetworkConnectedCommand onNetworkConnectedCommand = new OnNetworkConnectedCommand();
        a.a(onNetworkConnectedCommand);
        if (b == null || b.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : b) {
                viewState.onNetworkConnected();
            }
            a.b(onNetworkConnectedCommand);
        }
    }

    /**
     * Each command keeps its arguments in final fields, so a replay hands over the same values
     * that were first sent.
     */
    public class SetPlaceNameCommand extends com.arellomobile.mvp.b.b_2<PlaceDetailsActivityView> {
        public final String name;

        SetPlaceNameCommand(String name) {
            // The tag names the view method, and the class argument selects the strategy for
            // keeping this command in the queue.
            super("setPlaceName", com.arellomobile.mvp.b.a.a_2.class);
            this.name = name;
        }

        @Override
        public void a(PlaceDetailsActivityView mvpView) {
            mvpView.setPlaceName(name);
        }
    }

    public class ShowLockScoreCommand extends com.arellomobile.mvp.b.b_2<PlaceDetailsActivityView> {
        public final boolean show;

        ShowLockScoreCommand(boolean show) {
            super("showLockScore", com.arellomobile.mvp.b.a.a_2.class);
            this.show = show;
        }

        @Override
        public void a(PlaceDetailsActivityView mvpView) {
            mvpView.showLockScore(show);
        }
    }

    public class SetScoreCommand extends com.arellomobile.mvp.b.b_2<PlaceDetailsActivityView> {
        public final double score;
        public final int ownScore;
        public final int scores;

        SetScoreCommand(double score, int ownScore, int scores) {
            super("setScore", com.arellomobile.mvp.b.a.a_2.class);
            this.score = score;
            this.ownScore = ownScore;
            this.scores = scores;
        }

        @Override
        public void a(PlaceDetailsActivityView mvpView) {
            mvpView.setScore(score, ownScore, scores);
        }
    }

    public class SetCommentsCommand extends com.arellomobile.mvp.b.b_2<PlaceDetailsActivityView> {
        public final int commentsCount;
        public final int ownCommentsCount;

        SetCommentsCommand(int commentsCount, int ownCommentsCount) {
            super("setComments", com.arellomobile.mvp.b.a.a_2.class);
            this.commentsCount = commentsCount;
            this.ownCommentsCount = ownCommentsCount;
        }

        @Override
        public void a(PlaceDetailsActivityView mvpView) {
            mvpView.setComments(commentsCount, ownCommentsCount);
        }
    }

    public class ShowLockCommentsCommand extends com.arellomobile.mvp.b.b_2<PlaceDetailsActivityView> {
        public final boolean show;

        ShowLockCommentsCommand(boolean show) {
            super("showLockComments", com.arellomobile.mvp.b.a.a_2.class);
            this.show = show;
        }

        @Override
        public void a(PlaceDetailsActivityView mvpView) {
            mvpView.showLockComments(show);
        }
    }

    /**
     * Uses the b_2 strategy, which is shared only by the navigation and dialog commands.
     */
    public class OpenCommentsScreenCommand extends com.arellomobile.mvp.b.b_2<PlaceDetailsActivityView> {
        public final long placeId;

        OpenCommentsScreenCommand(long placeId) {
            // The strategy class here differs from the setters, so re-attach handling differs for
            // this command.
            super("openCommentsScreen", com.arellomobile.mvp.b.a.b_2.class);
            this.placeId = placeId;
        }

        @Override
        public void a(PlaceDetailsActivityView mvpView) {
            mvpView.openCommentsScreen(placeId);
        }
    }

    public class OpenLoginScreenCommand extends com.arellomobile.mvp.b.b_2<PlaceDetailsActivityView> {
        OpenLoginScreenCommand() {
            super("openLoginScreen", com.arellomobile.mvp.b.a.b_2.class);
        }

        @Override
        public void a(PlaceDetailsActivityView mvpView) {
            mvpView.openLoginScreen();
        }
    }

    /**
     * Replays the ownScore captured at creation, which may have gone stale by the time of replay.
     */
    public class ShowRatingDialogCommand extends com.arellomobile.mvp.b.b_2<PlaceDetailsActivityView> {
        public final long placeId;
        public final int ownScore;

        ShowRatingDialogCommand(long placeId, int ownScore) {
            super("showRatingDialog", com.arellomobile.mvp.b.a.b_2.class);
            this.placeId = placeId;
            this.ownScore = ownScore;
        }

        @Override
        public void a(PlaceDetailsActivityView mvpView) {
            mvpView.showRatingDialog(placeId, ownScore);
        }
    }

    public class CloseCommand extends com.arellomobile.mvp.b.b_2<PlaceDetailsActivityView> {
        CloseCommand() {
            super("close", com.arellomobile.mvp.b.a.a_2.class);
        }

        @Override
        public void a(PlaceDetailsActivityView mvpView) {
            mvpView.close();
        }
    }

    public class SetAvatarCommand extends com.arellomobile.mvp.b.b_2<PlaceDetailsActivityView> {
        public final String avatar;

        SetAvatarCommand(String avatar) {
            super("setAvatar", com.arellomobile.mvp.b.a.a_2.class);
            this.avatar = avatar;
        }

        @Override
        public void a(PlaceDetailsActivityView mvpView) {
            mvpView.setAvatar(avatar);
        }
    }

    public class SetCategoriesCommand extends com.arellomobile.mvp.b.b_2<PlaceDetailsActivityView> {
        public final List<PlaceCategory> categories;

        SetCategoriesCommand(List<PlaceCategory> categories) {
            super("setCategories", com.arellomobile.mvp.b.a.a_2.class);
            this.categories = categories;
        }

        @Override
        public void a(PlaceDetailsActivityView mvpView) {
            mvpView.setCategories(categories);
        }
    }

    public class InitMapCommand extends com.arellomobile.mvp.b.b_2<PlaceDetailsActivityView> {
        InitMapCommand() {
            super("initMap", com.arellomobile.mvp.b.a.a_2.class);
        }

        @Override
        public void a(PlaceDetailsActivityView mvpView) {
            mvpView.initMap();
        }
    }

    /**
     * Holds a reference to the Place object as given, so replay uses that same object.
     */
    public class SetPlaceCommand extends com.arellomobile.mvp.b.b_2<PlaceDetailsActivityView> {
        public final Place place;

        SetPlaceCommand(Place place) {
            super("setPlace", com.arellomobile.mvp.b.a.a_2.class);
            this.place = place;
        }

        @Override
        public void a(PlaceDetailsActivityView mvpView) {
            mvpView.setPlace(place);
        }
    }

    public class SetAddressCommand extends com.arellomobile.mvp.b.b_2<PlaceDetailsActivityView> {
        public final String address;

        SetAddressCommand(String address) {
            super("setAddress", com.arellomobile.mvp.b.a.a_2.class);
            this.address = address;
        }

        @Override
        public void a(PlaceDetailsActivityView mvpView) {
            mvpView.setAddress(address);
        }
    }

    public class SetDescriptionCommand extends com.arellomobile.mvp.b.b_2<PlaceDetailsActivityView> {
        public final String description;

        SetDescriptionCommand(String description) {
            super("setDescription", com.arellomobile.mvp.b.a.a_2.class);
            this.description = description;
        }

        @Override
        public void a(PlaceDetailsActivityView mvpView) {
            mvpView.setDescription(description);
        }
    }

    public class SetDistanceCommand extends com.arellomobile.mvp.b.b_2<PlaceDetailsActivityView> {
        public final double meters;

        SetDistanceCommand(double meters) {
            super("setDistance", com.arellomobile.mvp.b.a.a_2.class);
            this.meters = meters;
        }

        @Override
        public void a(PlaceDetailsActivityView mvpView) {
            mvpView.setDistance(meters);
        }
    }

    public class ShowProgressBarCommand extends com.arellomobile.mvp.b.b_2<PlaceDetailsActivityView> {
        public final boolean show;

        ShowProgressBarCommand(boolean show) {
            super("showProgressBar", com.arellomobile.mvp.b.a.a_2.class);
            this.show = show;
        }

        @Override
        public void a(PlaceDetailsActivityView mvpView) {
            mvpView.showProgressBar(show);
        }
    }

    public class SetLocationCommand extends com.arellomobile.mvp.b.b_2<PlaceDetailsActivityView> {
        public final LatLng location;

        SetLocationCommand(LatLng location) {
            super("setLocation", com.arellomobile.mvp.b.a.a_2.class);
            this.location = location;
        }

        @Override
        public void a(PlaceDetailsActivityView mvpView) {
            mvpView.setLocation(location);
        }
    }

    public class OnNetworkErrorCommand extends com.arellomobile.mvp.b.b_2<PlaceDetailsActivityView> {
        public final boolean active;

        OnNetworkErrorCommand(boolean active) {
            super("onNetworkError", com.arellomobile.mvp.b.a.a_2.class);
            this.active = active;
        }

        @Override
        public void a(PlaceDetailsActivityView mvpView) {
            mvpView.onNetworkError(active);
        }
    }

    public class RetryCommand extends com.arellomobile.mvp.b.b_2<PlaceDetailsActivityView> {
        RetryCommand() {
            super("retry", com.arellomobile.mvp.b.a.a_2.class);
        }

        @Override
        public void a(PlaceDetailsActivityView mvpView) {
            mvpView.retry();
        }
    }

    public class OnNetworkConnectedCommand extends com.arellomobile.mvp.b.b_2<PlaceDetailsActivityView> {
        OnNetworkConnectedCommand() {
            super("onNetworkConnected", com.arellomobile.mvp.b.a.a_2.class);
        }

        @Override
        public void a(PlaceDetailsActivityView mvpView) {
            mvpView.onNetworkConnected();
        }
    }
}
