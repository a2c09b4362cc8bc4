/*
 * DBFlow model that links one User to one Recipe through two object fields, with a long _id
 * exposed read-only through getId; saving and loading come from BaseModel.
 */
package com.solvito.eliquidrecipes.model.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Join model linking a user to a recipe.
 */
public final class User_Recipe extends BaseModel {
    long _id;

    Recipe recipe;

    User user;

    public final long getId() {
        return _id;
    }

    public final Recipe getRecipe() {
        return recipe;
    }

    public final void setRecipe(Recipe recipe) {
        this.recipe = recipe;
    }

    public final User getUser() {
        return user;
    }

    public final void setUser(User user) {
        this.user = user;
    }

}
