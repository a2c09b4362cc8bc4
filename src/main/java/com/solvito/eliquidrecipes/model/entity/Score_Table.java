/*
 * Maps Score objects to and from rows of the Score SQLite table for DBFlow. The static properties
 * name each column for queries, and the bind methods copy a model's fields into insert, update and
 * delete statements in the column order of the matching SQL strings. loadFromCursor fills a model
 * back from a row. The user link is stored only as the user's id and restored with a separate User
 * lookup. The updated Date goes through a DateConverter taken from the DatabaseHolder in the
 * constructor, and the updated property reaches that same converter through the registered
 * adapter.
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

/**
 * This class is automatically generated based on the {@link Score} table.
 * It provides methods to access the underlying table information.
 */
public final class Score_Table extends ModelAdapter<Score> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(Score.class, "id");

  /**
   * Holds only the linked user's id; bindToInsertValues flattens the user to this id and
   * loadFromCursor rebuilds it.
   */
  public static final Property<Long> user_id = new Property<Long>(Score.class, "user_id");

  public static final Property<Double> score = new Property<Double>(Score.class, "score");

  /**
   * Queries on updated compare the Long stored in the column. The getter below finds the Date
   * converter by casting the adapter registered for the model class, so that adapter must be a
   * Score_Table or the cast fails.
   */
  public static final TypeConvertedProperty<Long, Date> updated =
      new TypeConvertedProperty<Long, Date>(Score.class, "updated", true,
          new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(Class<?> modelClass) {
              return ((Score_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
            }
          });

  public static final Property<String> parentType = new Property<String>(Score.class, "parentType");

  public static final Property<Long> parentId = new Property<Long>(Score.class, "parentId");

  /**
   * The order matches the column list of the INSERT and UPDATE strings and the bind positions 1 to
   * 6.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,user_id,score,updated,parentType,parentId};

  /**
   * Set once in the constructor from the holder's converter for Date, and shared by the bind
   * methods, loadFromCursor and the updated property.
   */
  private final DateConverter global_typeConverterDateConverter;

  public Score_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Score> getModelClass() {
    return Score.class;
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so getProperty("score") and
    // getProperty("`score`") both reach the score case. Any other spelling, such as "Score",
    // matches no case and throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`user_id`": {
        return user_id;
      }
      case "`score`": {
        return score;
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
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Score model) {
    // A missing user is written as SQL NULL in user_id rather than left out, so the key is always
    // present in the values.
    contentValues.put("`id`", model.getId());
    if (model.getUser() != null) {
      contentValues.put("`user_id`", model.getUser().getId());
    } else {
      contentValues.putNull("`user_id`");
    }
    contentValues.put("`score`", model.getScore());
    // updated is stored as the converter's Long value, or null when the model has no date.
    contentValues.put("`updated`", model.getUpdated() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdated()) : null);
    contentValues.put("`parentType`", model.parentType);
    contentValues.put("`parentId`", model.parentId);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Score model, int start) {
    // start shifts every position so the same binding can fill a statement whose placeholders
    // begin later. With start 0, the id goes to placeholder 1 and parentId to placeholder 6,
    // matching getCompiledStatementQuery.
    statement.bindLong(1 + start, model.getId());
    if (model.getUser() != null) {
      statement.bindLong(2 + start, model.getUser().getId());
    } else {
      statement.bindNull(2 + start);
    }
    statement.bindDouble(3 + start, model.getScore());
    statement.bindNumberOrNull(4 + start, model.getUpdated() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdated()) : null);
    statement.bindStringOrNull(5 + start, model.parentType);
    statement.bindLong(6 + start, model.parentId);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Score model) {
    // Positions 1 to 6 fill the SET list and position 7 fills the WHERE clause, both with the
    // current id, so the row is matched by the id it already has.
    statement.bindLong(1, model.getId());
    if (model.getUser() != null) {
      statement.bindLong(2, model.getUser().getId());
    } else {
      statement.bindNull(2);
    }
    statement.bindDouble(3, model.getScore());
    statement.bindNumberOrNull(4, model.getUpdated() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdated()) : null);
    statement.bindStringOrNull(5, model.parentType);
    statement.bindLong(6, model.parentId);
    statement.bindLong(7, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Score model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    // The referenced User table name is resolved at run time. Both foreign key actions are NO
    // ACTION, so nothing cascades to Score rows.
    return "CREATE TABLE IF NOT EXISTS `Score`(`id` INTEGER, `user_id` INTEGER, `score` REAL, `updated` INTEGER, `parentType` TEXT, `parentId` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`user_id`) REFERENCES " + FlowManager.getTableName(User.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Score model) {
    model.setId(cursor.getLongOrDefault("id"));
    // getColumnIndex gives -1 when the cursor lacks the column; in that case, or on NULL, the user
    // is cleared. Otherwise one extra select runs for each loaded row, and querySingle leaves the
    // user null if no User has that id.
    int index_User = cursor.getColumnIndex("user_id");
    if(index_User != -1 && !cursor.isNull(index_User)) {
      model.setUser(SQLite.select()
      .from(User.class)
      .where()
      .and(User_Table.id.eq(cursor.getLong(index_User)))
      .querySingle());
    } else 
    {
      model.setUser(null);
    }
    model.setScore(cursor.getDoubleOrDefault("score"));
    // A NULL or absent updated column is still passed to the converter, as null, rather than set
    // on the model directly.
    int index_Updated = cursor.getColumnIndex("updated");
    if(index_Updated != -1 && !cursor.isNull(index_Updated)) {
      model.setUpdated(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_Updated)));
    } else 
    {
      model.setUpdated(global_typeConverterDateConverter.getModelValue(null));
    }
    // parentType and parentId are public fields, so they are read and written directly rather than
    // through setters.
    model.parentType = cursor.getStringOrDefault("parentType");
    model.parentId = cursor.getLongOrDefault("parentId");
  }

  @Override
  public final boolean exists(Score model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals the model's id, using the given wrapper instead of the default
    // database.
    return SQLite.selectCountOf()
    .from(Score.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Score model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Score`(`id`,`user_id`,`score`,`updated`,`parentType`,`parentId`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Score` SET `id`=?,`user_id`=?,`score`=?,`updated`=?,`parentType`=?,`parentId`=? WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Score`";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Score` WHERE `id`=?";
  }

  @Override
  public final Score newInstance() {
    return new Score();
  }
}
