/*
 * Pairs one Score with one Place under a long key, _id, which getId reads but no method in this
 * class assigns.
 */
package com.solvito.eliquidrecipes.model.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

public final class Place_Score extends BaseModel {
    long _id;

    Score score;

    Place place;

    public final long getId() {
        return _id;
    }

    public final Score getScore() {
        return score;
    }

    public final void setScore(Score score) {
        this.score = score;
    }

    public final Place getPlace() {
        return place;
    }

    public final void setPlace(Place place) {
        this.place = place;
    }
}
