/*
 * Maps Catalog objects to the `Catalog` table, whose user_id column is a foreign key to the User
 * table's id. On write, the model's User object is reduced to its id, or to NULL when there is no
 * user. On read, loadFromCursor runs a further single-row query on User to rebuild that object, so
 * each loaded row that has a user costs one extra query. name and color are never written as NULL
 * and fall back to empty strings, while parentId is a plain long. Binding is by position, so the
 * column order must match across the property array, the SQL strings and the binders.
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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Catalog_Table extends ModelAdapter<Catalog> {
  /**
   * Primary Key id
   */
  public static final Property<Long> id = new Property<>(Catalog.class, "id");

  /**
   * Holds the referenced user's id rather than the User object; the model itself exposes getUser
   * and setUser.
   */
  public static final Property<Long> user_id = new Property<>(Catalog.class, "user_id");

  public static final Property<String> name = new Property<>(Catalog.class, "name");

  public static final Property<String> color = new Property<>(Catalog.class, "color");

  public static final Property<Long> parentId = new Property<>(Catalog.class, "parentId");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,user_id,name,color,parentId};

  public Catalog_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Catalog> getModelClass() {
    return Catalog.class;
  }

  @Override
  public final Catalog newInstance() {
    return new Catalog();
  }

  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":
        return id;
      case "`user_id`":
        return user_id;
      case "`name`":
        return name;
      case "`color`":
        return color;
      case "`parentId`":
        return parentId;
    }
    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Catalog model) {
    values.put("`id`", model.getId());
    // Only the user's id is stored; no other User field is written by this adapter.
    if (model.getUser() != null) {
      values.put("`user_id`", model.getUser().getId());
    } else {
      values.putNull("`user_id`");
    }
    values.put("`name`", model.getName() != null ? model.getName() : "");
    values.put("`color`", model.getColor() != null ? model.getColor() : "");
    values.put("`parentId`", model.getParentId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Catalog model, int start) {
    // start offsets every placeholder, so with start 0 the five columns bind to placeholders 1
    // through 5 in the order of getCompiledStatementQuery.
    statement.bindLong(1 + start, model.getId());
    if (model.getUser() != null) {
      statement.bindLong(2 + start, model.getUser().getId());
    } else {
      // A missing user becomes SQL NULL, which the schema permits because user_id carries no NOT
      // NULL constraint.
      statement.bindNull(2 + start);
    }
    // name and color never go in as NULL; a null value is written as an empty string, and
    // loadFromCursor also defaults them to "".
    if (model.getName() != null) {
      statement.bindString(3 + start, model.getName());
    } else {
      statement.bindString(3 + start, "");
    }
    if (model.getColor() != null) {
      statement.bindString(4 + start, model.getColor());
    } else {
      statement.bindString(4 + start, "");
    }
    statement.bindLong(5 + start, model.getParentId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Catalog model) {
    statement.bindLong(1, model.getId());
    if (model.getUser() != null) {
      statement.bindLong(2, model.getUser().getId());
    } else {
      statement.bindNull(2);
    }
    if (model.getName() != null) {
      statement.bindString(3, model.getName());
    } else {
      statement.bindString(3, "");
    }
    if (model.getColor() != null) {
      statement.bindString(4, model.getColor());
    } else {
      statement.bindString(4, "");
    }
    statement.bindLong(5, model.getParentId());
    // The sixth placeholder is the WHERE id, bound from the same model as the SET value in
    // placeholder 1.
    statement.bindLong(6, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Catalog model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    // The User table name is resolved through FlowManager each time the query is built; NO ACTION
    // on update and delete means no cascading change is made to Catalog rows.
    return "CREATE TABLE IF NOT EXISTS `Catalog`(`id` INTEGER, `user_id` INTEGER, `name` TEXT, `color` TEXT, `parentId` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`user_id`) REFERENCES "
     + FlowManager.getTableName(User.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Catalog model) {
    model.setId(cursor.getLongOrDefault("id"));
    int index_user_id = cursor.getColumnIndex("user_id");
    // An absent or NULL user_id sets the user to null without running the User query.
    if (index_user_id != -1 && !cursor.isNull(index_user_id)) {
      // A separate query selects the User row whose id equals the stored user_id and takes a
      // single result; it runs once for every loaded Catalog that has a user.
      model.setUser(SQLite.select()
      .from(User.class)
      .where()
      .and(User_Table.id.eq(cursor.getLong(index_user_id)))
      .querySingle());
    } else {
      model.setUser(null);
     }
    model.setName(cursor.getStringOrDefault("name", ""));
    model.setColor(cursor.getStringOrDefault("color", ""));
    // parentId, like id, loads as 0 when the column is absent or NULL.
    model.setParentId(cursor.getLongOrDefault("parentId"));
  }

  @Override
  public final boolean exists(Catalog model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Catalog.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Catalog model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Catalog`(`id`,`user_id`,`name`,`color`,`parentId`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Catalog` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Catalog`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Catalog` SET `id`=?,`user_id`=?,`name`=?,`color`=?,`parentId`=? WHERE `id`=?";
  }
}
