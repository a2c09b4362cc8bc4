/*
 * Maps the User_Recipe model onto a SQLite table that links one Recipe to one User, keyed by an
 * auto-increment `_id` with two nullable foreign-key columns. The binding methods write the
 * related objects' ids, never the objects themselves. Loading reads those ids back and runs one
 * extra query per key to rebuild the full Recipe and User objects. Inserts leave `_id` out so
 * SQLite assigns it, and the auto-increment saver stores the new key through updateAutoIncrement.
 * Updates, deletes and existence checks all find rows by `_id`.
 */
package com.solvito.eliquidrecipes.model.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class User_Recipe_Table extends ModelAdapter<User_Recipe> {

    /**
     * Row key column, used by getPrimaryConditionClause and so by update, delete and exists.
     */
    public static final Property<Long> _id = new Property<Long>(User_Recipe.class, "_id");

    public static final Property<Long> recipe_id = new Property<Long>(User_Recipe.class, "recipe_id");

    public static final Property<Long> user_id = new Property<Long>(User_Recipe.class, "user_id");

    /**
     * Order matches the columns of getCompiledStatementQuery and getCreationQuery: `_id`,
     * `recipe_id`, `user_id`.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id,recipe_id,user_id};

    public User_Recipe_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<User_Recipe> getModelClass() {
        return User_Recipe.class;
    }

    @Override
    public final User_Recipe newInstance() {
        return new User_Recipe();
    }

    @Override
    public final String getTableName() {
        return "`" + "User_Recipe" + "`";
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks to a bare name, so "user_id" and "`user_id`" both reach the
        // same case; any other name throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`_id`": {
                return _id;
            }
            case "`recipe_id`": {
                return recipe_id;
            }
            case "`user_id`": {
                return user_id;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(User_Recipe model, Number id) {
        // Receives the row id SQLite assigned on insert and narrows it to long so later updates
        // and deletes can target the row.
        model._id = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(User_Recipe model) {
        return model._id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "_id";
    }

    /**
     * The auto-increment saver inserts without `_id` and then writes the new key back through
     * updateAutoIncrement.
     */
    @Override
    public final ModelSaver<User_Recipe> createSingleModelSaver() {return new AutoIncrementModelSaver<User_Recipe>();}

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, User_Recipe model) {
        // Only the two foreign-key columns are written, leaving `_id` to AUTOINCREMENT; a missing
        // recipe or user is stored as SQL NULL instead of failing.
        if (model.recipe != null) {
            values.put("`recipe_id`", model.recipe.getId()); }
        else {;
            values.putNull("`recipe_id`");

        }if (model.user != null) {
            values.put("`user_id`", model.user.getId()); }
        else {;
            values.putNull("`user_id`");

        }
    }

    @Override
    public final void bindToContentValues(ContentValues values, User_Recipe model) {
        // Adds the key first and then reuses the insert columns, for writes that must name `_id`
        // explicitly.
        values.put("`_id`", model._id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, User_Recipe model, int start) {

        // Slots are 1-based and shifted by start: with start 0, `recipe_id` goes to slot 1 and
        // `user_id` to slot 2, matching getInsertStatementQuery; with start 1 they go to slots 2
        // and 3.
        if (model.recipe != null) {
            statement.bindLong(1 + start, model.recipe.getId());
        } else {
            statement.bindNull(1 + start);
        }

        if (model.user != null) {
            statement.bindLong(2 + start, model.user.getId());
        } else {
            statement.bindNull(2 + start);
        }

    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, User_Recipe model) {
        // `_id` fills slot 1 of getCompiledStatementQuery, and the offset of 1 moves the foreign
        // keys to slots 2 and 3.
        statement.bindLong(1, model._id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, User_Recipe model) {
        // Slots 1 to 3 are the SET values of getUpdateStatementQuery and slot 4 is the WHERE key,
        // so `_id` is bound twice and the key is rewritten with its own value.
        statement.bindLong(1, model._id);

        if (model.recipe != null) {
            statement.bindLong(2, model.recipe.getId());
        } else {
            statement.bindNull(2);
        }

        if (model.user != null) {
            statement.bindLong(3, model.user.getId());
        } else {
            statement.bindNull(3);
        }

        statement.bindLong(4, model._id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, User_Recipe model) {
        statement.bindLong(1, model._id);
    }

    @Override
    public final String getCreationQuery() {
        // The referenced table names are looked up at runtime through FlowManager; NO ACTION means
        // deleting a Recipe or User leaves its id stored in this row.
        return "CREATE TABLE IF NOT EXISTS `User_Recipe`" +
                "(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `recipe_id` INTEGER, `user_id` INTEGER, FOREIGN KEY(`recipe_id`) REFERENCES " + FlowManager.getTableName(Recipe.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`user_id`) REFERENCES " + FlowManager.getTableName(User.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, User_Recipe model) {
        model._id = cursor.getLongOrDefault("_id");
        // A missing column (index -1) or a NULL value sets recipe to null; otherwise a separate
        // SELECT loads the Recipe by id, and querySingle yields null if that id no longer exists.
        int index_recipe_id = cursor.getColumnIndex("recipe_id");
        if (index_recipe_id != -1 && !cursor.isNull(index_recipe_id)) {
            model.recipe = SQLite.select()
                    .from(Recipe.class).where(Recipe_Table.id.eq(cursor.getLong(index_recipe_id)))
                    .querySingle();
        } else {
            model.recipe = null;
        }
        int index_user_id = cursor.getColumnIndex("user_id");
        // Same lookup for the user, so each loaded row can cost up to two extra queries.
        if (index_user_id != -1 && !cursor.isNull(index_user_id)) {
            model.user = SQLite.select()
                    .from(User.class).where(User_Table.id.eq(cursor.getLong(index_user_id)))
                    .querySingle();
        } else {
            model.user = null;
        }
    }

    @Override
    public final boolean exists(User_Recipe model, DatabaseWrapper wrapper) {
        // An `_id` of 0 or less counts as not stored and returns false without running a query.
        return model._id > 0 && SQLite.selectCountOf()
            .from(User_Recipe.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }


    @Override
    public final OperatorGroup getPrimaryConditionClause(User_Recipe model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(_id.eq(model._id));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        // Leaves out `_id` so SQLite assigns it; its two placeholders match bindToInsertStatement
        // called with start 0.
        return "INSERT INTO `User_Recipe`(`recipe_id`,`user_id`) VALUES (?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `User_Recipe`(`_id`,`recipe_id`,`user_id`) VALUES (?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `User_Recipe` SET `_id`=?,`recipe_id`=?,`user_id`=? WHERE `_id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `User_Recipe` WHERE `_id`=?";
    }
}
