/*
 * Holds one comment as a DBFlow BaseModel that also carries Gson JSON key names. A comment has an
 * id, its author, its text, a blocked flag, an update time, nested replies, and a parent given by
 * type, name and id. The replies list and parentName are marked @ColumnIgnore, so they are not
 * table columns and exist only in memory or in JSON. Sorting goes through the Sortable interface
 * using the update time, and equals compares every instance field.
 */
package com.solvito.eliquidrecipes.model.entity;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.annotation.ColumnIgnore;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public class Comment extends BaseModel implements Sortable<Date> {

    /**
     * String constants for the parent kinds; nothing in this class checks parentType against them.
     */
    public static final String TYPE_RECIPE = "recipe";
    public static final String TYPE_PLACE = "place";
    public static final String TYPE_FLAVOR = "flavor";


    public Comment() {
    }

    private long id;
    private User user;
    private String comment;
    private boolean blocked;
    private Date updated;
    /**
     * Replies to this comment; toString leaves them out, but equals and hashCode include them.
     */
    @ColumnIgnore List<Comment> comments;


    // Parent

    @SerializedName(value = "parent_type")
    String parentType;

    @SerializedName(value = "parent_name")
    @ColumnIgnore
    String parentName;

    @SerializedName(value = "parent_id")
    long parentId;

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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    @Override
    public String toString() {
        return "Comment{" +
                "id=" + id +
                ", user=" + user +
                ", comment='" + comment + '\'' +
                ", blocked=" + blocked +
                '}';
    }

    @Override
    public Date getSortBy() {
        return updated;
    }

    public Date getUpdated() {
        // A null time is replaced by the epoch, new Date(0), and kept; because equals and hashCode
        // read the field, calling this can change them for a comment whose time was null.
        if (updated == null) updated = new Date(0);
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    @Override
    public boolean equals(Object o) {
        // Requires exactly the same class, so an instance of a subclass never equals a plain
        // Comment.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Comment comment1 = (Comment) o;

        if (id != comment1.id) return false;
        if (blocked != comment1.blocked) return false;
        if (parentId != comment1.parentId) return false;
        if (user != null ? !user.equals(comment1.user) : comment1.user != null) return false;
        if (comment != null ? !comment.equals(comment1.comment) : comment1.comment != null)
            return false;
        if (updated != null ? !updated.equals(comment1.updated) : comment1.updated != null)
            return false;
        if (comments != null ? !comments.equals(comment1.comments) : comment1.comments != null)
            return false;
        if (parentType != null ? !parentType.equals(comment1.parentType) : comment1.parentType != null)
            return false;
        return parentName != null ? parentName.equals(comment1.parentName) : comment1.parentName == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR-ing its high and low halves, then mixes in each
        // field with the usual multiply-by-31; it covers the same fields as equals, so equal
        // comments get equal hashes.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (user != null ? user.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (blocked ? 1 : 0);
        result = 31 * result + (updated != null ? updated.hashCode() : 0);
        result = 31 * result + (comments != null ? comments.hashCode() : 0);
        result = 31 * result + (parentType != null ? parentType.hashCode() : 0);
        result = 31 * result + (parentName != null ? parentName.hashCode() : 0);
        result = 31 * result + (int) (parentId ^ (parentId >>> 32));
        return result;
    }

}
