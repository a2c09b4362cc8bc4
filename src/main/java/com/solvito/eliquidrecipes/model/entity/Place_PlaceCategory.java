/*
 * Links one Place to one PlaceCategory as a row of its own; the two references can be set, but the
 * key can only be read.
 */
package com.solvito.eliquidrecipes.model.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

public final class Place_PlaceCategory extends BaseModel {
    /**
     * Holds 0 until Place_PlaceCategory_Table.updateAutoIncrement writes the generated key after
     * an insert.
     */
    long _id;

    PlaceCategory placeCategory;

    Place place;

    public final long getId() {
        return _id;
    }

    public final PlaceCategory getPlaceCategory() {
        return placeCategory;
    }

    public final void setPlaceCategory(PlaceCategory placeCategory) {
        this.placeCategory = placeCategory;
    }

    public final Place getPlace() {
        return place;
    }

    public final void setPlace(Place place) {
        this.place = place;
    }
}
