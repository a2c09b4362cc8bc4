/*
 * Maps Place_Comment objects, each linking one Comment to one Place, to rows of the Place_Comment
 * table and back. The bind methods write a model into insert, update and delete statements or into
 * ContentValues. loadFromCursor reads a row back and runs a further query for each linked object,
 * looking it up by id. The key _id is auto-incremented: plain inserts leave it out,
 * updateAutoIncrement stores the generated value on the model, and exists, update and delete then
 * match rows by it. A reference is stored as the linked object's id, or as NULL when it is unset.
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

public final class Place_Comment_Table extends ModelAdapter<Place_Comment> {
  
  public static final Property<Long> _id = new Property<Long>(Place_Comment.class, "_id");
  public static final Property<Long> comment_id = new Property<Long>(Place_Comment.class, "comment_id");
  public static final Property<Long> place_id = new Property<Long>(Place_Comment.class, "place_id");
  /**
   * The order is _id, comment_id, place_id, the same column order that the full insert and the
   * update query use below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ _id, comment_id, place_id };
  public Place_Comment_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Place_Comment> getModelClass() {
    return Place_Comment.class;
  }

  @Override
  public final Place_Comment newInstance() {
    return new Place_Comment();
  }

  @Override
  public final Property getProperty(String columnName) {
    final String quoted = QueryBuilder.quoteIfNeeded(columnName);
    // Each case label is the hashCode of one backquoted name, so the switch finds a candidate
    // quickly and equals rejects other strings with the same hash; columnName is quoted first
    // because the cases compare against backquoted names.
    switch (quoted.hashCode()) {
      case 91592262:{
        if(quoted.equals("`_id`")) {
      		return this._id;
        }
        break;
        
      }
      case 1610903653:{
        if(quoted.equals("`comment_id`")) {
      		return this.comment_id;
        }
        break;
        
      }
      case 107097869:{
        if(quoted.equals("`place_id`")) {
      		return this.place_id;
        }
        break;
        
      }
      
    }
    // Any name outside these three columns, including a column of another table, ends here instead
    // of returning null.
    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
  }

  @Override
  public final void updateAutoIncrement(Place_Comment model, Number id) {
    // Keeps the key that SQLite generated on insert; without it _id stays 0, and exists would
    // report false for the saved row.
    model._id= id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(Place_Comment model) {
    return model._id;
  }

  @Override
  public final ModelSaver<Place_Comment> createSingleModelSaver() {
    return new AutoIncrementModelSaver<Place_Comment>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Place_Comment model) {
    // Only the linked Comment's id is stored, and a null comment becomes a NULL column rather than
    // an error.
    if (model.comment != null) {
      values.put("`comment_id`", model.comment.getId()); 
    } else {
      values.putNull("`comment_id`"); 
    }
    if (model.place != null) {
      values.put("`place_id`", model.place.getId()); 
    } else {
      values.putNull("`place_id`"); 
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, Place_Comment model) {
    values.put("`_id`", model._id); 
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Place_Comment model, int start) {
    if (model.comment != null) {
      // Positions are offset by start: with start 0, comment_id binds to 1 and place_id to 2, the
      // two placeholders of getInsertStatementQuery.
      statement.bindLong(1 + start, model.comment.getId()); 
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
  public final void bindToStatement(DatabaseStatement statement, Place_Comment model) {
    statement.bindLong(1, model._id); 
    // _id takes position 1, so start 1 shifts comment_id to 2 and place_id to 3, filling the three
    // placeholders of getCompiledStatementQuery.
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Place_Comment model) {
    // Positions 1 to 3 fill the SET list and position 4 fills the WHERE clause; both carry
    // model._id, so the row keeps its key.
    statement.bindLong(1, model._id); 
    if (model.comment != null) {
      statement.bindLong(2, model.comment.getId()); 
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
  public final void bindToDeleteStatement(DatabaseStatement statement, Place_Comment model) {
    statement.bindLong(1, model._id); 
  }

  @Override
  public final String getCreationQuery() {
    // The foreign keys point at the id column of the tables named for Comment and Place; NO ACTION
    // means deleting or changing those rows does not cascade into this table.
    return "CREATE TABLE IF NOT EXISTS `Place_Comment`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `comment_id` INTEGER, `place_id` INTEGER, FOREIGN KEY(`comment_id`) REFERENCES " + FlowManager.getTableName(Comment.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`place_id`) REFERENCES " + FlowManager.getTableName(Place.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Place_Comment model) {
    model._id = cursor.getLongOrDefault("_id");
    int index_comment_id = cursor.getColumnIndex("comment_id");
    // A missing column (index -1) and a NULL value both leave comment null; otherwise one extra
    // query per row loads the Comment, and querySingle yields null if no Comment has that id.
    if (index_comment_id != -1 && !cursor.isNull(index_comment_id)) {
      model.comment = SQLite.select().from(Comment.class).where(Comment_Table.id.eq(cursor.getLong(index_comment_id))).querySingle();
    } else {
      model.comment = null;
    }
    int index_place_id = cursor.getColumnIndex("place_id");
    if (index_place_id != -1 && !cursor.isNull(index_place_id)) {
      model.place = SQLite.select().from(Place.class).where(Place_Table.id.eq(cursor.getLong(index_place_id))).querySingle();
    } else {
      model.place = null;
    }
  }

  @Override
  public final boolean exists(Place_Comment model, DatabaseWrapper wrapper) {
    // A model with _id 0 or below returns false at once with no query; otherwise a count on the
    // primary key decides.
    return model._id > 0 && SQLite.selectCountOf()
    .from(Place_Comment.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Place_Comment model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(_id.eq(model._id));
    return clause;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "_id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Place_Comment`(`_id`,`comment_id`,`place_id`) VALUES (?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Place_Comment` WHERE `_id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // _id is left out so SQLite assigns it; bindToInsertStatement fills these two placeholders.
    return "INSERT INTO `Place_Comment`(`comment_id`,`place_id`) VALUES (?,?)";
  }

  @Override
  public final String getTableName() {
    return "`Place_Comment`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Place_Comment` SET `_id`=?,`comment_id`=?,`place_id`=? WHERE `_id`=?";
  }
}
