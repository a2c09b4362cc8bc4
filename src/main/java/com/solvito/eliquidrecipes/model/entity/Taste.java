package com.solvito.eliquidrecipes.model.entity;

import android.graphics.Color;

/**
 * Taste row from the tastes dictionary; color is the server's colour string and category may be
 * null.
 */
public class Taste {
    private long id;
    private String name;
    private String updated;
    private String color;
    private long imageId;
    private TasteCategory category;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * The colour parsed into an ARGB int, e.g. "#e5b717"; an unparsable color throws.
     */
    public int getIntColor() {
        return Color.parseColor(color);
    }

    public long getImageId() {
        return imageId;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }

    public TasteCategory getCategory() {
        return category;
    }

    public void setCategory(TasteCategory category) {
        this.category = category;
    }
}
