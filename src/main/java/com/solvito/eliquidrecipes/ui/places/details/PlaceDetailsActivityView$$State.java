/*
 * Implements the view interface by turning each call into a command object that holds its
 * arguments, queuing it through mViewCommands.beforeApply, calling every attached view, and then
 * calling afterApply. Each command names its strategy class: AddToEndStrategy appends the command
 * and keeps it, so every such call is replayed in order, while OneExecutionStateStrategy appends
 * it and drops it in afterApply, so it runs once. The inner command classes' apply methods replay
 * the stored arguments on a view that attaches later.
 */
package com.solvito.eliquidrecipes.ui.places.details;

import com.google.android.gms.maps.model.LatLng;
import com.solvito.eliquidrecipes.model.entity.Place;
import com.solvito.eliquidrecipes.model.entity.PlaceCategory;

import java.util.List;

/**
 * Records each view command in queue mViewCommands and forwards it to the attached views in mViews, so that views
 * attaching later replay the recorded commands.
 */
public class PlaceDetailsActivityView$$State extends com.arellomobile.mvp.viewstate.MvpViewState<PlaceDetailsActivityView> implements PlaceDetailsActivityView {
    /**
     * The name is queued before delivery, so the command is kept even when no view is attached;
     * afterApply runs only after at least one view has received it.
     */
    @Override
    public void setPlaceName(String name) {
        SetPlaceNameCommand setPlaceNameCommand = new SetPlaceNameCommand(name);
        mViewCommands.beforeApply(setPlaceNameCommand);
        // With no view attached, the queued command waits for the next view to attach and
        // afterApply is skipped; every method below follows this same pattern.
        if (mViews == null || mViews.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : mViews) {
                viewState.setPlaceName(name);
            }
            mViewCommands.afterApply(setPlaceNameCommand);
        }
    }

    /**
     * The presenter passes true when the user is logged out; each call is appended under
     * AddToEndStrategy, so the last one replayed decides the lock.
     */
    @Override
    public void showLockScore(boolean show) {
        ShowLockScoreCommand showLockScoreCommand = new ShowLockScoreCommand(show);
        mViewCommands.beforeApply(showLockScoreCommand);
        if (mViews == null || mViews.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : mViews) {
                viewState.showLockScore(show);
            }
            mViewCommands.afterApply(showLockScoreCommand);
        }
    }

    /**
     * Receives the average, the user's own score or -1 when logged out, and the number of ratings,
     * all stored together in one SetScoreCommand.
     */
    @Override
    public void setScore(double score, int ownScore, int scores) {
        SetScoreCommand setScoreCommand = new SetScoreCommand(score, ownScore, scores);
        mViewCommands.beforeApply(setScoreCommand);
        if (mViews == null || mViews.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : mViews) {
                viewState.setScore(score, ownScore, scores);
            }
            mViewCommands.afterApply(setScoreCommand);
        }
    }

    /**
     * Despite its parameter names, the presenter sends a resource id first and a count second, for
     * example the plurals resource with 5, or the add-comment string with 0.
     */
    @Override
    public void setComments(int commentsCount, int ownCommentsCount) {
        SetCommentsCommand setCommentsCommand = new SetCommentsCommand(commentsCount, ownCommentsCount);
        mViewCommands.beforeApply(setCommentsCommand);
        if (mViews == null || mViews.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : mViews) {
                viewState.setComments(commentsCount, ownCommentsCount);
            }
            mViewCommands.afterApply(setCommentsCommand);
        }
    }

    /**
     * The presenter sends this only when the place has no comments.
     */
    @Override
    public void showLockComments(boolean show) {
        ShowLockCommentsCommand showLockCommentsCommand = new ShowLockCommentsCommand(show);
        mViewCommands.beforeApply(showLockCommentsCommand);
        if (mViews == null || mViews.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : mViews) {
                viewState.showLockComments(show);
            }
            mViewCommands.afterApply(showLockCommentsCommand);
        }
    }

    /**
     * Carries the place id; under OneExecutionStateStrategy the queue drops this command once a
     * view has handled it, so attaching a view again does not reopen the screen.
     */
    @Override
    public void openCommentsScreen(long placeId) {
        OpenCommentsScreenCommand openCommentsScreenCommand = new OpenCommentsScreenCommand(placeId);
        // Same queue-then-deliver flow; this command is registered under the OneExecutionStateStrategy, unlike
        // the plain setters.
        mViewCommands.beforeApply(openCommentsScreenCommand);
        if (mViews == null || mViews.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : mViews) {
                viewState.openCommentsScreen(placeId);
            }
            mViewCommands.afterApply(openCommentsScreenCommand);
        }
    }

    /**
     * Takes no arguments, so its command stores only the tag and the strategy; a call made while
     * no view is attached is delivered once when a view attaches.
     */
    @Override
    public void openLoginScreen() {
        OpenLoginScreenCommand openLoginScreenCommand = new OpenLoginScreenCommand();
        // Navigation command, registered under the same OneExecutionStateStrategy as openCommentsScreen.
        mViewCommands.beforeApply(openLoginScreenCommand);
        if (mViews == null || mViews.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : mViews) {
                viewState.openLoginScreen();
            }
            mViewCommands.afterApply(openLoginScreenCommand);
        }
    }

    /**
     * Carries the place id and the own score the presenter cached, which is -1 when logged out; it
     * runs once per call like the navigation commands.
     */
    @Override
    public void showRatingDialog(long placeId, int ownScore) {
        ShowRatingDialogCommand showRatingDialogCommand = new ShowRatingDialogCommand(placeId, ownScore);
        mViewCommands.beforeApply(showRatingDialogCommand);
        if (mViews == null || mViews.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : mViews) {
                viewState.showRatingDialog(placeId, ownScore);
            }
            mViewCommands.afterApply(showRatingDialogCommand);
        }
    }

    /**
     * The presenter sends this when the deep link id cannot be parsed and when the place fails to
     * load.
     */
    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        // Registered under the AddToEndStrategy like the plain setters, so its handling on re-attach
        // follows that strategy.
        mViewCommands.beforeApply(closeCommand);
        if (mViews == null || mViews.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : mViews) {
                viewState.close();
            }
            mViewCommands.afterApply(closeCommand);
        }
    }

    /**
     * Receives the URL that ImageUrls builds from the session user, not from the place.
     */
    @Override
    public void setAvatar(String avatar) {
        SetAvatarCommand setAvatarCommand = new SetAvatarCommand(avatar);
        mViewCommands.beforeApply(setAvatarCommand);
        if (mViews == null || mViews.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : mViews) {
                viewState.setAvatar(avatar);
            }
            mViewCommands.afterApply(setAvatarCommand);
        }
    }

    /**
     * The list reference is handed to each view and stored in the command unchanged.
     */
    @Override
    public void setCategories(List<PlaceCategory> categories) {
        SetCategoriesCommand setCategoriesCommand = new SetCategoriesCommand(categories);
        mViewCommands.beforeApply(setCategoriesCommand);
        if (mViews == null || mViews.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : mViews) {
                viewState.setCategories(categories);
            }
            mViewCommands.afterApply(setCategoriesCommand);
        }
    }

    /**
     * Sent only after location permission is granted; since it stays in the queue, a view that
     * attaches later also gets initMap on replay.
     */
    @Override
    public void initMap() {
        InitMapCommand initMapCommand = new InitMapCommand();
        mViewCommands.beforeApply(initMapCommand);
        if (mViews == null || mViews.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : mViews) {
                viewState.initMap();
            }
            mViewCommands.afterApply(initMapCommand);
        }
    }

    /**
     * Delivers the whole Place object, sent just before its separate fields.
     */
    @Override
    public void setPlace(Place place) {
        SetPlaceCommand setPlaceCommand = new SetPlaceCommand(place);
        mViewCommands.beforeApply(setPlaceCommand);
        if (mViews == null || mViews.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : mViews) {
                viewState.setPlace(place);
            }
            mViewCommands.afterApply(setPlaceCommand);
        }
    }

    /**
     * Like the other setters, repeated calls all stay queued, so replay applies each address in
     * call order and the last one shows.
     */
    @Override
    public void setAddress(String address) {
        SetAddressCommand setAddressCommand = new SetAddressCommand(address);
        mViewCommands.beforeApply(setAddressCommand);
        if (mViews == null || mViews.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : mViews) {
                viewState.setAddress(address);
            }
            mViewCommands.afterApply(setAddressCommand);
        }
    }

    /**
     * Forwards the place description unchanged; each call adds one more queued command.
     */
    @Override
    public void setDescription(String description) {
        SetDescriptionCommand setDescriptionCommand = new SetDescriptionCommand(description);
        mViewCommands.beforeApply(setDescriptionCommand);
        if (mViews == null || mViews.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : mViews) {
                viewState.setDescription(description);
            }
            mViewCommands.afterApply(setDescriptionCommand);
        }
    }

    /**
     * Takes the meters computed by GeoUtils; every refresh through showDistance appends another
     * command.
     */
    @Override
    public void setDistance(double meters) {
        SetDistanceCommand setDistanceCommand = new SetDistanceCommand(meters);
        mViewCommands.beforeApply(setDistanceCommand);
        if (mViews == null || mViews.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : mViews) {
                viewState.setDistance(meters);
            }
            mViewCommands.afterApply(setDistanceCommand);
        }
    }

    /**
     * Both true and false calls are appended; a view attaching after showProgressBar(true) and
     * then showProgressBar(false) replays both and ends with the bar hidden.
     */
    @Override
    public void showProgressBar(boolean show) {
        ShowProgressBarCommand showProgressBarCommand = new ShowProgressBarCommand(show);
        mViewCommands.beforeApply(showProgressBarCommand);
        if (mViews == null || mViews.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : mViews) {
                viewState.showProgressBar(show);
            }
            mViewCommands.afterApply(showProgressBarCommand);
        }
    }

    /**
     * Receives the LatLng built from the intent extras, which is (0, 0) when they are absent.
     */
    @Override
    public void setLocation(LatLng location) {
        SetLocationCommand setLocationCommand = new SetLocationCommand(location);
        mViewCommands.beforeApply(setLocationCommand);
        if (mViews == null || mViews.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : mViews) {
                viewState.setLocation(location);
            }
            mViewCommands.afterApply(setLocationCommand);
        }
    }

    /**
     * Declared by NetworkListener; the flag is stored and replayed like the other appended
     * commands.
     */
    @Override
    public void onNetworkError(boolean active) {
        OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand(active);
        mViewCommands.beforeApply(onNetworkErrorCommand);
        if (mViews == null || mViews.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : mViews) {
                viewState.onNetworkError(active);
            }
            mViewCommands.afterApply(onNetworkErrorCommand);
        }
    }

    /**
     * Uses OneExecutionStateStrategy, so unlike the network status calls it is not replayed once a
     * view has handled it.
     */
    @Override
    public void retry() {
        RetryCommand retryCommand = new RetryCommand();
        mViewCommands.beforeApply(retryCommand);
        if (mViews == null || mViews.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : mViews) {
                viewState.retry();
            }
            mViewCommands.afterApply(retryCommand);
        }
    }

    /**
     * Kept under AddToEndStrategy, so a later view replays it along with any earlier
     * onNetworkError calls, in call order.
     */
    @Override
    public void onNetworkConnected() {
        OnNetworkConnectedCommand onNetworkConnectedCommand = new OnNetworkConnectedCommand();
        mViewCommands.beforeApply(onNetworkConnectedCommand);
        if (mViews == null || mViews.isEmpty()) {
            //noinspection UnnecessaryReturnStatement
            return;
        } else {
            for (PlaceDetailsActivityView viewState : mViews) {
                viewState.onNetworkConnected();
            }
            mViewCommands.afterApply(onNetworkConnectedCommand);
        }
    }

    /**
     * The first constructor argument is the command's tag, matching the view method name; the
     * second picks the strategy that decides how the queue treats the command.
     */
    public class SetPlaceNameCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlaceDetailsActivityView> {
        public final String name;

        SetPlaceNameCommand(String name) {
            super("setPlaceName", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(PlaceDetailsActivityView mvpView) {
            mvpView.setPlaceName(name);
        }
    }

    /**
     * Holds the lock flag in a final field, so replay shows the value from the original call.
     */
    public class ShowLockScoreCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlaceDetailsActivityView> {
        public final boolean show;

        ShowLockScoreCommand(boolean show) {
            super("showLockScore", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(PlaceDetailsActivityView mvpView) {
            mvpView.showLockScore(show);
        }
    }

    /**
     * Stores all three score values so a single apply call restores them together.
     */
    public class SetScoreCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlaceDetailsActivityView> {
        public final double score;
        public final int ownScore;
        public final int scores;

        SetScoreCommand(double score, int ownScore, int scores) {
            super("setScore", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.score = score;
            this.ownScore = ownScore;
            this.scores = scores;
        }

        @Override
        public void apply(PlaceDetailsActivityView mvpView) {
            mvpView.setScore(score, ownScore, scores);
        }
    }

    /**
     * commentsCount holds whatever the caller passed first, which from the presenter is a resource
     * id.
     */
    public class SetCommentsCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlaceDetailsActivityView> {
        public final int commentsCount;
        public final int ownCommentsCount;

        SetCommentsCommand(int commentsCount, int ownCommentsCount) {
            super("setComments", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.commentsCount = commentsCount;
            this.ownCommentsCount = ownCommentsCount;
        }

        @Override
        public void apply(PlaceDetailsActivityView mvpView) {
            mvpView.setComments(commentsCount, ownCommentsCount);
        }
    }

    /**
     * Replays the comment lock flag in call order with the other appended commands.
     */
    public class ShowLockCommentsCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlaceDetailsActivityView> {
        public final boolean show;

        ShowLockCommentsCommand(boolean show) {
            super("showLockComments", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(PlaceDetailsActivityView mvpView) {
            mvpView.showLockComments(show);
        }
    }

    /**
     * Uses the OneExecutionStateStrategy, which is shared only by the navigation and dialog commands.
     */
    public class OpenCommentsScreenCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlaceDetailsActivityView> {
        /**
         * Stored so that a view attaching after the call still opens the comments for this id.
         */
        public final long placeId;

        OpenCommentsScreenCommand(long placeId) {
            super("openCommentsScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.placeId = placeId;
        }

        @Override
        public void apply(PlaceDetailsActivityView mvpView) {
            mvpView.openCommentsScreen(placeId);
        }
    }

    /**
     * Has no fields; the no-argument constructor only sets the tag and the one-execution strategy.
     */
    public class OpenLoginScreenCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlaceDetailsActivityView> {
        OpenLoginScreenCommand() {
            super("openLoginScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlaceDetailsActivityView mvpView) {
            mvpView.openLoginScreen();
        }
    }

    /**
     * Stores the own score as it was at call time; a later showScore does not change a dialog
     * command already queued.
     */
    public class ShowRatingDialogCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlaceDetailsActivityView> {
        public final long placeId;
        public final int ownScore;

        ShowRatingDialogCommand(long placeId, int ownScore) {
            super("showRatingDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.placeId = placeId;
            this.ownScore = ownScore;
        }

        @Override
        public void apply(PlaceDetailsActivityView mvpView) {
            mvpView.showRatingDialog(placeId, ownScore);
        }
    }

    /**
     * Kept in the queue after delivery, so a view that attaches afterwards also receives close on
     * replay.
     */
    public class CloseCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlaceDetailsActivityView> {
        CloseCommand() {
            super("close", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(PlaceDetailsActivityView mvpView) {
            mvpView.close();
        }
    }

    /**
     * Holds the avatar string computed at call time.
     */
    public class SetAvatarCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlaceDetailsActivityView> {
        public final String avatar;

        SetAvatarCommand(String avatar) {
            super("setAvatar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.avatar = avatar;
        }

        @Override
        public void apply(PlaceDetailsActivityView mvpView) {
            mvpView.setAvatar(avatar);
        }
    }

    /**
     * Holds the same list object the caller passed, so changes made to that list after the call
     * are seen on replay.
     */
    public class SetCategoriesCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlaceDetailsActivityView> {
        public final List<PlaceCategory> categories;

        SetCategoriesCommand(List<PlaceCategory> categories) {
            super("setCategories", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.categories = categories;
        }

        @Override
        public void apply(PlaceDetailsActivityView mvpView) {
            mvpView.setCategories(categories);
        }
    }

    /**
     * Argument-free, so each replay simply asks the view to set up its map again.
     */
    public class InitMapCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlaceDetailsActivityView> {
        InitMapCommand() {
            super("initMap", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(PlaceDetailsActivityView mvpView) {
            mvpView.initMap();
        }
    }

    /**
     * Holds the Place reference so replay hands the same object to the new view.
     */
    public class SetPlaceCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlaceDetailsActivityView> {
        public final Place place;

        SetPlaceCommand(Place place) {
            super("setPlace", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.place = place;
        }

        @Override
        public void apply(PlaceDetailsActivityView mvpView) {
            mvpView.setPlace(place);
        }
    }

    /**
     * Holds the address text passed at call time.
     */
    public class SetAddressCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlaceDetailsActivityView> {
        public final String address;

        SetAddressCommand(String address) {
            super("setAddress", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(PlaceDetailsActivityView mvpView) {
            mvpView.setAddress(address);
        }
    }

    public class SetDescriptionCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlaceDetailsActivityView> {
        public final String description;

        SetDescriptionCommand(String description) {
            super("setDescription", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.description = description;
        }

        @Override
        public void apply(PlaceDetailsActivityView mvpView) {
            mvpView.setDescription(description);
        }
    }

    /**
     * Stores the meters as the unrounded double it was given.
     */
    public class SetDistanceCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlaceDetailsActivityView> {
        public final double meters;

        SetDistanceCommand(double meters) {
            super("setDistance", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.meters = meters;
        }

        @Override
        public void apply(PlaceDetailsActivityView mvpView) {
            mvpView.setDistance(meters);
        }
    }

    /**
     * Each instance records one visibility change; several may sit in the queue at once.
     */
    public class ShowProgressBarCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlaceDetailsActivityView> {
        public final boolean show;

        ShowProgressBarCommand(boolean show) {
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(PlaceDetailsActivityView mvpView) {
            mvpView.showProgressBar(show);
        }
    }

    /**
     * Holds the LatLng passed in, an immutable value type from the Maps library.
     */
    public class SetLocationCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlaceDetailsActivityView> {
        public final LatLng location;

        SetLocationCommand(LatLng location) {
            super("setLocation", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.location = location;
        }

        @Override
        public void apply(PlaceDetailsActivityView mvpView) {
            mvpView.setLocation(location);
        }
    }

    /**
     * Stores the active flag, replayed in order with OnNetworkConnectedCommand.
     */
    public class OnNetworkErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlaceDetailsActivityView> {
        public final boolean active;

        OnNetworkErrorCommand(boolean active) {
            super("onNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.active = active;
        }

        @Override
        public void apply(PlaceDetailsActivityView mvpView) {
            mvpView.onNetworkError(active);
        }
    }

    /**
     * Also under the one-execution strategy, so a retry issued while no view is attached runs once
     * when a view attaches and is then dropped.
     */
    public class RetryCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlaceDetailsActivityView> {
        RetryCommand() {
            super("retry", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlaceDetailsActivityView mvpView) {
            mvpView.retry();
        }
    }

    /**
     * Has no fields; like the other AddToEndStrategy commands it stays queued after delivery.
     */
    public class OnNetworkConnectedCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlaceDetailsActivityView> {
        OnNetworkConnectedCommand() {
            super("onNetworkConnected", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(PlaceDetailsActivityView mvpView) {
            mvpView.onNetworkConnected();
        }
    }
}
