/*
 * Maps Comment objects to and from the `Comment` table as a DBFlow ModelAdapter. The static
 * Property objects name the seven columns for building queries. The instance methods write a
 * model's values into ContentValues or prepared statements, in the same column order as the SQL
 * strings they pair with. loadFromCursor reads a row back, reloading the linked User with its own
 * query. Dates are converted through a DateConverter taken from the DatabaseHolder when the
 * adapter is built; the static updated property reaches it through the adapter instance that
 * FlowManager holds.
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

public final class Comment_Table extends ModelAdapter<Comment> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(Comment.class, "id");

  public static final Property<Long> user_id = new Property<Long>(Comment.class, "user_id");

  public static final Property<String> comment = new Property<String>(Comment.class, "comment");

  public static final Property<Boolean> blocked = new Property<Boolean>(Comment.class, "blocked");

  /**
   * The column stores a Long and the model a Date. A static field cannot read the instance
   * converter, so the getter looks up this adapter through FlowManager and returns its
   * DateConverter.
   */
  public static final TypeConvertedProperty<Long, Date> updated = new TypeConvertedProperty<Long, Date>(Comment.class, "updated", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      Comment_Table adapter = (Comment_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final Property<String> parentType = new Property<String>(Comment.class, "parentType");

  public static final Property<Long> parentId = new Property<Long>(Comment.class, "parentId");

  /**
   * This array's order matches the column lists in the INSERT, UPDATE and CREATE strings and the
   * bind indexes 1 to 7.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,user_id,comment,blocked,updated,parentType,parentId};

  private final DateConverter global_typeConverterDateConverter;

  public Comment_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast needs the converter the holder has registered for Date to be a DateConverter.
    this.global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Comment> getModelClass() {
    return Comment.class;
  }

  @Override
  public final Comment newInstance() {
    return new Comment();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both "id" and "`id`" reach the first case;
    // any unknown column throws below.
    String name = QueryBuilder.quoteIfNeeded(columnName);
    switch (name) {
      case "`id`": {
        return id;
      }
      case "`user_id`": {
        return user_id;
      }
      case "`comment`": {
        return comment;
      }
      case "`blocked`": {
        return blocked;
      }
      case "`updated`": {
        return updated;
      }
      case "`parentType`": {
        return parentType;
      }
      case "`parentId`": {
        return parentId;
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
  public final String getTableName() {
    return "`Comment`";
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Comment model) {
    values.put("`id`", model.getId());
    // A comment without a user is stored with a NULL user_id, and only the user's id is saved, not
    // the User row.
    if (model.getUser() != null) {
      values.put("`user_id`", model.getUser().getId());
    } else {
      values.putNull("`user_id`");
    }

    values.put("`comment`", model.getComment());
    // SQLite has no boolean type, so blocked is stored as 1 or 0.
    values.put("`blocked`", model.isBlocked() ? 1 : 0);
    // A null date stays null; otherwise the converter turns it into its Long database value.
    values.put("`updated`", (model.getUpdated() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdated()) : null));
    values.put("`parentType`", model.parentType);
    values.put("`parentId`", model.parentId);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Comment model, int start) {
    // start offsets every index so these values can follow earlier placeholders; with start 0, id
    // binds to 1 and parentId to 7.
    statement.bindLong(1 + start, model.getId());
    if (model.getUser() != null) {
      statement.bindLong(2 + start, model.getUser().getId());
    } else {
      statement.bindNull(2 + start);
    }

    statement.bindStringOrNull(3 + start, model.getComment());
    statement.bindLong(4 + start, model.isBlocked() ? 1L : 0L);
    statement.bindNumberOrNull(5 + start, (model.getUpdated() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdated()) : null));
    statement.bindStringOrNull(6 + start, model.parentType);
    statement.bindLong(7 + start, model.parentId);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Comment model) {
    statement.bindLong(1, model.getId());
    if (model.getUser() != null) {
      statement.bindLong(2, model.getUser().getId());
    } else {
      statement.bindNull(2);
    }
    statement.bindStringOrNull(3, model.getComment());
    statement.bindLong(4, model.isBlocked() ? 1L : 0L);
    statement.bindNumberOrNull(5, (model.getUpdated() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdated()) : null));
    statement.bindStringOrNull(6, model.parentType);
    statement.bindLong(7, model.parentId);
    // Index 8 fills the WHERE placeholder with the same id as index 1, so the row is matched by
    // its primary key.
    statement.bindLong(8, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Comment`(`id`,`user_id`,`comment`,`blocked`,`updated`,`parentType`,`parentId`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Comment` SET `id`=?,`user_id`=?,`comment`=?,`blocked`=?,`updated`=?,`parentType`=?,`parentId`=? WHERE `id`=?";
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Comment model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Comment` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The user_id foreign key points at the User table's id, whose table name FlowManager supplies
    // when this query is built.
    return "CREATE TABLE IF NOT EXISTS `Comment`(`id` INTEGER, `user_id` INTEGER, `comment` TEXT, `blocked` INTEGER, `updated` INTEGER, `parentType` TEXT, `parentId` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`user_id`) REFERENCES " + FlowManager.getTableName(User.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Comment model) {
    // getLongOrDefault falls back to a default when the column is absent or null, instead of
    // throwing.
    model.setId(cursor.getLongOrDefault("id"));
    int index_user_id = cursor.getColumnIndex("user_id");
    if (index_user_id != -1 && !cursor.isNull(index_user_id)) {
      // Each loaded comment runs one more single-row query for its User; a user_id with no
      // matching User row leaves the user null.
      model.setUser(SQLite.select().from(User.class).where()
          .and(User_Table.id.eq(cursor.getLong(index_user_id))).querySingle());
    } else {
      model.setUser(null);
    }
    model.setComment(cursor.getStringOrDefault("comment"));
    int index_blocked = cursor.getColumnIndex("blocked");
    if (index_blocked != -1 && !cursor.isNull(index_blocked)) {
      model.setBlocked(cursor.getBoolean(index_blocked));
    } else {
      // A missing or NULL blocked column reads as false.
      model.setBlocked(false);
    }
    int index_updated = cursor.getColumnIndex("updated");
    if (index_updated != -1 && !cursor.isNull(index_updated)) {
      model.setUpdated(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_updated)));
    } else {
      // A missing or NULL updated value goes through the converter as null, so the model gets no
      // date.
      model.setUpdated(global_typeConverterDateConverter.getModelValue(null));
    }
    model.parentType = cursor.getStringOrDefault("parentType");
    model.parentId = cursor.getLongOrDefault("parentId");
  }

  @Override
  public final boolean exists(Comment model, DatabaseWrapper wrapper) {
    // Counts the rows that have this model's id; hasData reports whether that count found any.
    return SQLite.selectCountOf()
    .from(Comment.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Comment model) {
    OperatorGroup clause = OperatorGroup.clause();
    // id is the only primary-key column, so exists, delete and the UPDATE's WHERE all match on it
    // alone.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
