/*
 * Maps the User model onto a SQLite table whose primary key `id` comes from the model, with no
 * auto-increment. The `updated` Date is stored as a Long through the DateConverter that the
 * database holder registers for Date. The constructor keeps that converter, and the static
 * `updated` property reaches the same instance through the adapter registered in FlowManager. A
 * null name or avatar is written as an empty string and read back with "" as the default, so only
 * `updated` can hold NULL. Inserts bind all ten columns including `id`, and updates bind those ten
 * plus `id` again for the WHERE clause.
 */
package com.solvito.eliquidrecipes.model.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

public final class User_Table extends ModelAdapter<User> {

    /**
     * Primary key column; getPrimaryConditionClause filters on it, so update, delete and exists
     * depend on the model carrying its id.
     */
    public static final Property<Long> id = new Property<Long>(User.class, "id");

    public static final Property<String> name = new Property<String>(User.class, "name");

    public static final Property<String> avatar = new Property<String>(User.class, "avatar");

    public static final Property<Integer> role = new Property<Integer>(User.class, "role");

    /**
     * The getter is static, so it fetches the adapter registered for the model class from
     * FlowManager and reads its converter; the cast assumes that adapter is a User_Table.
     */
    public static final TypeConvertedProperty<Long, Date> updated = new TypeConvertedProperty<Long, Date>(User.class, "updated", true,
    new TypeConvertedProperty.TypeConverterGetter() {

        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((User_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
        }
    });

    public static final Property<Integer> recipes = new Property<Integer>(User.class, "recipes");

    public static final Property<Integer> follows = new Property<Integer>(User.class, "follows");

    public static final Property<Integer> followers = new Property<Integer>(User.class, "followers");

    public static final Property<Integer> comments = new Property<Integer>(User.class, "comments");

    public static final Property<Integer> scores = new Property<Integer>(User.class, "scores");

    /**
     * Order equals the columns of getCompiledStatementQuery and the bind slots 1 to 10 used by
     * bindToInsertStatement.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,avatar,role,updated,recipes,follows,followers,comments,scores};

    /**
     * Set once in the constructor and used by every bind method and by loadFromCursor, so dates
     * are converted the same way in both directions.
     */
    private final DateConverter dateConverter;

    public User_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast requires the holder's converter for Date to be a DateConverter; any other type
        // throws ClassCastException when the adapter is built.
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<User> getModelClass() {
        return User.class;
    }

    @Override
    public final User newInstance() {
        return new User();
    }

    @Override
    public final String getTableName() {
        return "`" + "User" + "`";
    }

    @Override
    public final Property getProperty(String columnName) {
        // Backticks are added if missing, so quoted and bare names match the same case; an unknown
        // column throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`name`": {
                return name;
            }
            case "`avatar`": {
                return avatar;
            }
            case "`role`": {
                return role;
            }
            case "`updated`": {
                return updated;
            }
            case "`recipes`": {
                return recipes;
            }
            case "`follows`": {
                return follows;
            }
            case "`followers`": {
                return followers;
            }
            case "`comments`": {
                return comments;
            }
            case "`scores`": {
                return scores;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, User model) {
        // `id` is written explicitly because the table has no auto-increment, so the caller must
        // set it before saving.
        values.put("`id`", model.getId());
        // A null name is stored as "" here and in both statement binders, so these paths never
        // write NULL to `name` or `avatar`.
        if (model.getName() != null) {
            values.put("`name`", model.getName());
        } else {
            values.put("`name`", "");
        }
        if (model.getAvatar() != null) {
            values.put("`avatar`", model.getAvatar());
        } else {
            values.put("`avatar`", "");
        }
        values.put("`role`", model.getRole());
        // The converter runs only when a Date is present; a null date becomes SQL NULL, not a
        // converted value.
        Long refupdated = model.getUpdated() != null? dateConverter.getDBValue(model.getUpdated()) : null;
        if (refupdated != null) {
            values.put("`updated`", refupdated);
        } else {
            values.putNull("`updated`");
        }
        values.put("`recipes`", model.getRecipes());
        values.put("`follows`", model.getFollows());
        values.put("`followers`", model.getFollowers());
        values.put("`comments`", model.getComments());
        values.put("`scores`", model.getScores());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, User model, int start) {
        // With start 0, slots 1 to 10 follow getCompiledStatementQuery: id, name, avatar, role,
        // updated, recipes, follows, followers, comments, scores; int values are widened by
        // bindLong.
        statement.bindLong(1 + start, model.getId());
        if (model.getName() != null) {
            statement.bindString(2 + start, model.getName());
        } else {
            statement.bindString(2 + start, "");
        }
        if (model.getAvatar() != null) {
            statement.bindString(3 + start, model.getAvatar());
        } else {
            statement.bindString(3 + start, "");
        }
        statement.bindLong(4 + start, model.getRole());
        Long refupdated = model.getUpdated() != null? dateConverter.getDBValue(model.getUpdated()) : null;
        if (refupdated != null) {
            statement.bindLong(5 + start, refupdated);
        } else {
            statement.bindNull(5 + start);
        }
        statement.bindLong(6 + start, model.getRecipes());
        statement.bindLong(7 + start, model.getFollows());
        statement.bindLong(8 + start, model.getFollowers());
        statement.bindLong(9 + start, model.getComments());
        statement.bindLong(10 + start, model.getScores());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, User model) {
        // Slots 1 to 10 are the SET values and slot 11 is the WHERE key, so `id` is bound twice
        // and the key is rewritten with itself.
        statement.bindLong(1, model.getId());
        if (model.getName() != null) {
            statement.bindString(2, model.getName());
        } else {
            statement.bindString(2, "");
        }
        if (model.getAvatar() != null) {
            statement.bindString(3, model.getAvatar());
        } else {
            statement.bindString(3, "");
        }
        statement.bindLong(4, model.getRole());
        Long refupdated = model.getUpdated() != null? dateConverter.getDBValue(model.getUpdated()) : null;
        if (refupdated != null) {
            statement.bindLong(5, refupdated);
        } else {
            statement.bindNull(5);
        }
        statement.bindLong(6, model.getRecipes());
        statement.bindLong(7, model.getFollows());
        statement.bindLong(8, model.getFollowers());
        statement.bindLong(9, model.getComments());
        statement.bindLong(10, model.getScores());
        statement.bindLong(11, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, User model) {
        statement.bindLong(1, model.getId());
    }

    @Override
    public final String getCreationQuery() {
        // PRIMARY KEY without AUTOINCREMENT: ids must come from the model, and a second insert
        // with the same id fails the key constraint.
        return "CREATE TABLE IF NOT EXISTS `User`" +
                "(`id` INTEGER, `name` TEXT, `avatar` TEXT, `role` INTEGER, `updated` INTEGER, `recipes` INTEGER, `follows` INTEGER, `followers` INTEGER, `comments` INTEGER, `scores` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, User model) {
        model.setId(cursor.getLongOrDefault("id"));
        // The "" default matches the empty strings written for a null name, so a loaded User never
        // has a null name or avatar.
        model.setName(cursor.getStringOrDefault("name", ""));
        model.setAvatar(cursor.getStringOrDefault("avatar", ""));
        model.setRole(cursor.getIntOrDefault("role"));
        int index_updated = cursor.getColumnIndex("updated");
        // A missing column or NULL value passes null to the converter, so the converter decides
        // what an absent date becomes.
        if (index_updated != -1 && !cursor.isNull(index_updated)) {
            model.setUpdated(dateConverter.getModelValue(cursor.getLong(index_updated)));
        } else {
            model.setUpdated(dateConverter.getModelValue(null));
        }
        model.setRecipes(cursor.getIntOrDefault("recipes"));
        model.setFollows(cursor.getIntOrDefault("follows"));
        model.setFollowers(cursor.getIntOrDefault("followers"));
        model.setComments(cursor.getIntOrDefault("comments"));
        model.setScores(cursor.getIntOrDefault("scores"));
    }

    @Override
    public final boolean exists(User model, DatabaseWrapper wrapper) {
        // Unlike the link table's check, there is no guard on the id value; a count query always
        // runs, even for an id of 0.
        return SQLite.selectCountOf().from(User.class).where(getPrimaryConditionClause(model)).hasData(wrapper);    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(User model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Includes `id` because keys are supplied by the caller; the ten placeholders line up with
        // bindToInsertStatement.
        return "INSERT INTO `User`(`id`,`name`,`avatar`,`role`,`updated`,`recipes`,`follows`,`followers`,`comments`,`scores`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `User` SET `id`=?,`name`=?,`avatar`=?,`role`=?,`updated`=?,`recipes`=?,`follows`=?,`followers`=?,`comments`=?,`scores`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // Only the key is bound, in bindToDeleteStatement, so deletion depends on getId alone.
        return "DELETE FROM `User` WHERE `id`=?";
    }
}
