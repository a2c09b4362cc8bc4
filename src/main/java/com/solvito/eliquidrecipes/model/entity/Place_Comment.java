package com.solvito.eliquidrecipes.model.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Row linking one Comment to one Place; either reference may be null.
 */
public final class Place_Comment extends BaseModel {
    long _id;

    Comment comment;

    Place place;
}
