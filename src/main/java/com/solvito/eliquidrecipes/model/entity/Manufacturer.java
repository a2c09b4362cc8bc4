/*
 * A plain mutable holder for one manufacturer's values. Each getter returns the field as last set,
 * and each setter stores its argument without checks. It does not extend DBFlow's BaseModel, so it
 * has no save or load methods of its own.
 */
package com.solvito.eliquidrecipes.model.entity;

/**
 * Manufacturer row from the manufacturers dictionary; only active ones are listed.
 */
public class Manufacturer {
    private long id;
    private String name;
    private String shortName;
    private String site;
    private String country;
    /**
     * Kept as the raw text received, not parsed into a date.
     */
    private String updated;
    /**
     * False until set, as with any Java boolean field, so a manufacturer built without it counts
     * as inactive.
     */
    private boolean active;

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

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
