/*
 * Lists the calls the presenter makes on the screen, plus the network callbacks inherited from
 * NetworkListener; the generated state class queues each of them for replay.
 */
package com.solvito.eliquidrecipes.ui.places.details;

import com.google.android.gms.maps.model.LatLng;
import com.solvito.eliquidrecipes.base.NetworkListener;
import com.solvito.eliquidrecipes.model.entity.Place;
import com.solvito.eliquidrecipes.model.entity.PlaceCategory;

import java.util.List;

public interface PlaceDetailsActivityView extends NetworkListener {

    void initMap();

    void setLocation(LatLng location);

    void showProgressBar(boolean show);

    void setPlace(Place place);

    void setPlaceName(String name);

    void setAvatar(String avatar);

    void setCategories(List<PlaceCategory> categories);

    void setDescription(String description);

    void setDistance(double meters);

    void setAddress(String address);

    void showLockScore(boolean show);

    /**
     * ownScore is -1 for a logged-out user.
     */
    void setScore(double score, int ownScore, int scores);

    void showLockComments(boolean show);

    /**
     * Receives a string or plurals resource id first and a count second, despite the parameter
     * names.
     */
    void setComments(int commentsCount, int ownCommentsCount);

    void openCommentsScreen(long placeId);

    void openLoginScreen();

    void showRatingDialog(long placeId, int ownScore);

    void close();
}
