/*
 * Holds one map place: its position, text fields, update time, a comment count and an aggregated
 * score. Extending DBFlow's BaseModel gives it save, update, delete and load through the
 * Place_Table adapter registered in AppDatabase_Database. Getters and setters pass values straight
 * through, with no range checks on the coordinates.
 */
package com.solvito.eliquidrecipes.model.entity;

import com.raizlabs.android.dbflow.annotation.ColumnIgnore;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;
import java.util.List;

/**
 * Place on the map; categories and distance are not stored as columns, and distance is set on the
 * client from the user's position.
 */
public class Place extends BaseModel {
    private long id;
    private String name;
    private String description;
    /**
     * Degrees as stored. It is 0.0 until set, which is a real point on the map rather than a
     * missing value.
     */
    private double latitude;
    private double longitude;
    /**
     * A Date here, unlike the text updated fields of Manufacturer and PlaceCategory.
     */
    private Date updated;
    private String address;
    /**
     * A count held on the place itself. The comment rows are linked separately through
     * Place_Comment, and each of those rows pairs a Comment with a Place.
     */
    private int comments;
    private AggregatedScore score;
    @ColumnIgnore
    private List<PlaceCategory> categories;
    @ColumnIgnore
    private double distance;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public AggregatedScore getScore() {
        return score;
    }

    public void setScore(AggregatedScore score) {
        this.score = score;
    }

    public List<PlaceCategory> getCategories() {
        return categories;
    }

    /**
     * Metres from the position last passed to the distance calculation; 0 until then.
     */
    public double getDistance() {
        return distance;
    }

    /**
     * A client-side value only: the column is ignored for storage, so it is lost when the place is
     * read back.
     */
    public void setDistance(double distance) {
        this.distance = distance;
    }
}
