/*
 * Holds one user's numeric score for a parent item identified by type, id and name, is persisted
 * as a DBFlow model, and is ordered by its updated date through Sortable. getUpdated replaces a
 * null date with the epoch and stores it, while getSortBy reads the raw field and can return null
 * until a date has been set or read. equals and hashCode cover the same seven fields, parentName
 * included even though it is not a stored column.
 */
package com.solvito.eliquidrecipes.model.entity;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.annotation.ColumnIgnore;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

/**
 * Score row; its sort key is the updated date. Fields annotated with SerializedName carry the names given in
 * those annotations.
 */
public class Score extends BaseModel implements Sortable<Date> {
    public static final String TYPE_PLACE = "place";
    public static final String TYPE_RECIPE = "recipe";
    @ColumnIgnore
    public static final String TYPE_FLAVOR = "flavor";
    @SerializedName(value = "parent_type")
    String parentType;
    @SerializedName(value = "parent_name")
    @ColumnIgnore
    String parentName;
    /**
     * The parent fields have getters but no setters in this class; they are assigned only by
     * direct field access.
     */
    @SerializedName(value = "parent_id")
    long parentId;
    private long id;

    private User user;

    private double score;

    private Date updated;

    public String getParentType() {
        return parentType;
    }

    public String getParentName() {
        return parentName;
    }

    public long getParentId() {
        return parentId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    @Override
    public String toString() {
        return "Score{" +
                "id=" + id +
                ", user=" + user +
                ", score=" + score +
                '}';
    }

    public Date getUpdated() {
        // Null is replaced by new Date(0), the epoch, and kept in the field, so this getter never
        // returns null and later getSortBy calls see the epoch instead of null.
        if (updated == null) {
            updated = new Date(0);
        }
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    @Override
    public Date getSortBy() {
        // Reads the field directly rather than through getUpdated, so a Score whose date was never
        // set or read sorts with a null key.
        return this.updated;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Score score1 = (Score) o;

        if (id != score1.id) return false;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching
        // the bitwise doubleToLongBits used in hashCode.
        if (Double.compare(score1.score, score) != 0) return false;
        if (parentId != score1.parentId) return false;
        if (user != null ? !user.equals(score1.user) : score1.user != null) return false;
        if (updated != null ? !updated.equals(score1.updated) : score1.updated != null) return false;
        if (parentType != null ? !parentType.equals(score1.parentType) : score1.parentType != null)
            return false;
        return parentName != null ? parentName.equals(score1.parentName) : score1.parentName == null;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Each long is folded to an int by XOR-ing its high and low 32 bits, and fields are
        // combined with multiplier 31 over the same set that equals compares.
        result = (int) (id ^ (id >>> 32));
        result = 31 * result + (user != null ? user.hashCode() : 0);
        temp = Double.doubleToLongBits(score);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (updated != null ? updated.hashCode() : 0);
        result = 31 * result + (parentType != null ? parentType.hashCode() : 0);
        result = 31 * result + (parentName != null ? parentName.hashCode() : 0);
        result = 31 * result + (int) (parentId ^ (parentId >>> 32));
        return result;
    }
}
