/*
 * Maps CustomUserFlavor objects to rows of the User_Flavor SQLite table for DBFlow. Each row holds
 * a REAL `left` amount, an auto-increment id, and foreign keys to the Flavor and User tables. On
 * write, the bind methods copy model fields into prepared-statement slots or ContentValues,
 * keeping only the ids of the linked Flavor and User and writing NULL when either is absent. On
 * read, loadFromCursor fills a model and runs one extra single-row select for each non-null
 * foreign key. The static Property fields let callers build typed queries against the table's
 * columns.
 */
package com.solvito.eliquidrecipes.model.custom;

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
import com.solvito.eliquidrecipes.model.entity.Flavor;
import com.solvito.eliquidrecipes.model.entity.Flavor_Table;
import com.solvito.eliquidrecipes.model.entity.User;
import com.solvito.eliquidrecipes.model.entity.User_Table;

public final class UserFlavorAdapter extends ModelAdapter<CustomUserFlavor> {
  public static final Property<Double> LEFT = new Property<>(CustomUserFlavor.class, "left");

  public static final Property<Long> ID = new Property<>(CustomUserFlavor.class, "id");

  public static final Property<Long> FLAVOR_ID = new Property<>(CustomUserFlavor.class, "flavor_id");

  public static final Property<Long> USER_ID = new Property<>(CustomUserFlavor.class, "user_id");

  /**
   * Column handles in the same order as the creation and compiled queries: left, id, flavor_id,
   * user_id.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{LEFT,ID,FLAVOR_ID,USER_ID};

  public UserFlavorAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CustomUserFlavor> getModelClass() {
    return CustomUserFlavor.class;
  }

  @Override
  public final String getTableName() {
    return "`User_Flavor`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Normalising to the backtick-quoted form lets both "left" and "`left`" reach the same case;
    // any other name, such as "amount", falls through to the exception.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`left`": {
        return LEFT;
      }
      case "`id`": {
        return ID;
      }
      case "`flavor_id`": {
        return FLAVOR_ID;
      }
      case "`user_id`": {
        return USER_ID;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(CustomUserFlavor model, Number id) {
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(CustomUserFlavor model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<CustomUserFlavor> createSingleModelSaver() {
    return new AutoIncrementModelSaver<CustomUserFlavor>();
  }

  @Override
  public final String getCreationQuery() {
    // Both foreign keys use NO ACTION, so deleting or renumbering a Flavor or User leaves rows
    // here unchanged. The referenced table names are looked up from FlowManager each time the
    // query is built.
    return "CREATE TABLE IF NOT EXISTS `User_Flavor`(`left` REAL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `flavor_id` INTEGER, `user_id` INTEGER, FOREIGN KEY(`flavor_id`) REFERENCES " + FlowManager.getTableName(Flavor.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`user_id`) REFERENCES " + FlowManager.getTableName(User.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      CustomUserFlavor model, int start) {
    statement.bindDouble(1 + start, model.getLeft());
    if (model.getFlavor() != null) {
      statement.bindLong(2 + start, model.getFlavor().getId());
    } else {
      statement.bindNull(2 + start);
    }
    if (model.getUser() != null) {
      statement.bindLong(3 + start, model.getUser().getId());
    } else {
      statement.bindNull(3 + start);
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      CustomUserFlavor model) {
    statement.bindDouble(1, model.getLeft());
    statement.bindLong(2, model.getId());
    if (model.getFlavor() != null) {
      statement.bindLong(3, model.getFlavor().getId());
    } else {
      statement.bindNull(3);
    }
    if (model.getUser() != null) {
      statement.bindLong(4, model.getUser().getId());
    } else {
      statement.bindNull(4);
    }
    statement.bindLong(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      CustomUserFlavor model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, CustomUserFlavor model) {
    // The compiled query is left, id, flavor_id, user_id. The insert binding shifted by one fills
    // flavor_id at 3 and user_id at 4; slot 2 is then rebound to id and left goes at 1.
    bindToInsertStatement(statement, model, 1);
    statement.bindLong(2, model.getId());
    statement.bindDouble(1, model.getLeft());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, CustomUserFlavor model) {
    contentValues.put("`id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, CustomUserFlavor model) {
    contentValues.put("`left`", model.getLeft());
    if (model.getFlavor() != null) {
      contentValues.put("`flavor_id`", model.getFlavor().getId());
    } else {
      contentValues.putNull("`flavor_id`");
    }
    if (model.getUser() != null) {
      contentValues.put("`user_id`", model.getUser().getId());
    } else {
      contentValues.putNull("`user_id`");
    }
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CustomUserFlavor model) {
    model.setLeft(cursor.getDoubleOrDefault("left"));
    model.setId(cursor.getLongOrDefault("id"));
    int index_Flavor = cursor.getColumnIndex("flavor_id");
    if (index_Flavor != -1 && !cursor.isNull(index_Flavor)) {
      // This costs one more query per loaded row. If no Flavor has the stored id, querySingle
      // yields null and the model ends up as if flavor_id were NULL.
      model.setFlavor(SQLite.select()
          .from(Flavor.class)
          .where()
          .and(Flavor_Table.id.eq(cursor.getLong(index_Flavor)))
          .querySingle());
    } else {
      model.setFlavor(null);
    }
    int index_User = cursor.getColumnIndex("user_id");
    if (index_User != -1 && !cursor.isNull(index_User)) {
      model.setUser(SQLite.select()
          .from(User.class)
          .where()
          .and(User_Table.id.eq(cursor.getLong(index_User)))
          .querySingle());
    } else {
      model.setUser(null);
    }
  }

  @Override
  public final boolean exists(CustomUserFlavor model, DatabaseWrapper wrapper) {
    // Ids of 0 or below count as unsaved and return false without querying; otherwise a count
    // keyed on id decides. For example, id 7 is true only if a row with id 7 is present.
    return model.getId() > 0 && SQLite.selectCountOf()
        .from(CustomUserFlavor.class).where(getPrimaryConditionClause(model))
        .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CustomUserFlavor model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(ID.eq(model.getId()));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getInsertStatementQuery() {
    // id is left out so that SQLite assigns it through AUTOINCREMENT.
    return "INSERT INTO `User_Flavor`(`left`,`flavor_id`,`user_id`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `User_Flavor` SET `left`=?,`id`=?,`flavor_id`=?,`user_id`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `User_Flavor` WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Unlike the insert query, this one lists id explicitly; bindToStatement fills its four slots.
    return "INSERT INTO `User_Flavor`(`left`,`id`,`flavor_id`,`user_id`) VALUES (?,?,?,?)";
  }

  @Override
  public final CustomUserFlavor newInstance() {
    return new CustomUserFlavor();
  }
}
