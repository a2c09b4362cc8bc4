/*
 * Maps Place_Score objects to the `Place_Score` table, a link row that joins one Score and one
 * Place through two foreign-key columns plus an auto-incrementing `_id`. Writes flatten the
 * `score` and `place` objects to their ids, bound either into SQL statements or into
 * ContentValues. Reads rebuild both objects with one extra single-row select each. After an
 * insert, the generated key returns to the model through updateAutoIncrement.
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

public final class Place_Score_Table extends ModelAdapter<Place_Score> {
  /**
   * Primary Key
   */
  public static final Property<Long> _id = new Property<Long>(Place_Score.class, "_id");

  public static final Property<Long> score_id = new Property<Long>(Place_Score.class, "score_id");

  public static final Property<Long> place_id = new Property<Long>(Place_Score.class, "place_id");

  /**
   * Order matches the column order in getCreationQuery and getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id,score_id,place_id};

  public Place_Score_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Place_Score> getModelClass() {
    return Place_Score.class;
  }

  @Override
  public final Place_Score newInstance() {
    return new Place_Score();
  }

  @Override
  public final Property getProperty(String name) {
    // Names are normalised to backtick-quoted form, so "score_id" and "`score_id`" reach the same
    // case, and any other name throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`_id`": {
        return _id;
      }
      case "`score_id`": {
        return score_id;
      }
      case "`place_id`": {
        return place_id;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(Place_Score model, Number id) {
    // Receives the row id SQLite generated for a new insert and stores its long value as the
    // model's key.
    model._id =  id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(Place_Score model) {
    return model._id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "_id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Unlike the insert query below, this one binds `_id` explicitly as its first parameter.
    return "INSERT INTO `Place_Score`(`_id`,`score_id`,`place_id`) VALUES (?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // `_id` is left out so SQLite assigns it through AUTOINCREMENT.
    return "INSERT INTO `Place_Score`(`score_id`,`place_id`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Place_Score` SET `_id`=?,`score_id`=?,`place_id`=? WHERE `_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Place_Score` WHERE `_id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Place_Score`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final ModelSaver<Place_Score> createSingleModelSaver() {
    // Pairs with updateAutoIncrement and getAutoIncrementingId so a saved model picks up its
    // generated `_id`.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Place_Score model) {
    // Only the referenced object's id is stored, and a missing object becomes SQL NULL rather than
    // an error.
    if (model.score != null) {
      values.put("`score_id`", model.score.getId());
    } else {
      values.putNull("`score_id`");
    }

    if (model.place != null) {
      values.put("`place_id`", model.place.getId());
    } else {
      values.putNull("`place_id`");
    }

  }

  @Override
  public final void bindToContentValues(ContentValues values, Place_Score model) {
    // Adds `_id` first, then reuses the insert binding for the two foreign keys.
    values.put("`_id`", model._id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Place_Score model,
      int start) {
    // Offsets follow `start`: with 0, score and place fill parameters 1 and 2 of the insert query;
    // bindToStatement passes 1, so they land at 2 and 3 after `_id`.
    if (model.score != null) {
      statement.bindLong(1 + start, model.score.getId());
    } else {
      statement.bindNull(1 + start);
    }

    if (model.place != null) {
      statement.bindLong(2 + start, model.place.getId());
    } else {
      statement.bindNull(2 + start);
    }

  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Place_Score model) {
    statement.bindLong(1, model._id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Place_Score model) {
    // Parameters 1–3 fill the SET list and parameter 4 the WHERE, so `_id` is bound twice.
    statement.bindLong(1, model._id);
    if (model.score != null) {
      statement.bindLong(2, model.score.getId());
    } else {
      statement.bindNull(2);
    }

    if (model.place != null) {
      statement.bindLong(3, model.place.getId());
    } else {
      statement.bindNull(3);
    }

    statement.bindLong(4, model._id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Place_Score model) {
    statement.bindLong(1, model._id);
  }

  @Override
  public final String getCreationQuery() {
    // NO ACTION means deleting a Score or Place leaves link rows pointing at the old id.
    return "CREATE TABLE IF NOT EXISTS `Place_Score`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `score_id` INTEGER, `place_id` INTEGER, FOREIGN KEY(`score_id`) REFERENCES "
        + FlowManager.getTableName(Score.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`place_id`) REFERENCES "
        + FlowManager.getTableName(Place.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Place_Score model) {
    // A missing or NULL `_id` column yields the cursor's default instead of throwing.
    model._id = cursor.getLongOrDefault("_id");
    int index_score = cursor.getColumnIndex("score_id");
    if(index_score != -1 && !cursor.isNull(index_score)) {
      // Each non-null foreign key triggers its own select; querySingle returns null when no Score
      // has that id.
      model.score = SQLite.select()
          .from(Score.class).where()
          .and(Score_Table.id.eq(cursor.getLong(index_score)))
          .querySingle();
    } else  {
      model.score = null;
    }

    int index_place = cursor.getColumnIndex("place_id");
    if(index_place != -1 && !cursor.isNull(index_place)) {
      model.place = SQLite.select()
          .from(Place.class).where()
          .and(Place_Table.id.eq(cursor.getLong(index_place)))
          .querySingle();
    } else  {
      model.place = null;
    }

  }

  @Override
  public final boolean exists(Place_Score model, DatabaseWrapper wrapper) {
    // Short-circuits before querying: a fresh model with `_id` 0 is reported as absent without
    // touching the database.
    return model._id > 0 && SQLite.selectCountOf()
     .from(Place_Score.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Place_Score model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Identity is the primary key alone, so two link rows with the same score and place are still
    // distinct.
    clause.and(_id.eq(model._id));
    return clause;
  }
}
