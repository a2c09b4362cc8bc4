/*
 * Maps Place_PlaceCategory objects, each pairing one PlaceCategory with one Place, to rows of the
 * Place_PlaceCategory table and back. Writes go through the bind methods, which store each
 * reference as its id or as NULL. Reads go through loadFromCursor, which runs one further query
 * for each non-null reference to rebuild the linked object. The auto-increment key _id ties these
 * together: inserts omit it, updateAutoIncrement copies the generated value onto the model, and
 * exists, update and delete all select the row by it.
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

public final class Place_PlaceCategory_Table extends ModelAdapter<Place_PlaceCategory> {
  
  public static final Property<Long> _id = new Property<Long>(Place_PlaceCategory.class, "_id");
  public static final Property<Long> placeCategory_id = new Property<Long>(Place_PlaceCategory.class, "placeCategory_id");
  public static final Property<Long> place_id = new Property<Long>(Place_PlaceCategory.class, "place_id");
  /**
   * These are listed as _id, placeCategory_id, place_id, the column order of the full insert and
   * update statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ _id, placeCategory_id, place_id };
  public Place_PlaceCategory_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Place_PlaceCategory> getModelClass() {
    return Place_PlaceCategory.class;
  }

  @Override
  public final Place_PlaceCategory newInstance() {
    return new Place_PlaceCategory();
  }

  @Override
  public final Property getProperty(String columnName) {
    final String quoted = QueryBuilder.quoteIfNeeded(columnName);
    // Cases are keyed on the hashCode of each backquoted name, and the equals check inside guards
    // against other strings that happen to share that hash.
    switch (quoted.hashCode()) {
      case 91592262:{
        if(quoted.equals("`_id`")) {
      		return this._id;
        }
        break;
        
      }
      case -866026965:{
        if(quoted.equals("`placeCategory_id`")) {
      		return this.placeCategory_id;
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
    // Reached for any unknown or foreign column name; callers get an exception, never null.
    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
  }

  @Override
  public final void updateAutoIncrement(Place_PlaceCategory model, Number id) {
    // Without this write-back the saved model keeps _id 0, so exists returns false and update or
    // delete match no row.
    model._id= id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(Place_PlaceCategory model) {
    return model._id;
  }

  @Override
  public final ModelSaver<Place_PlaceCategory> createSingleModelSaver() {
    return new AutoIncrementModelSaver<Place_PlaceCategory>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Place_PlaceCategory model) {
    // An unset placeCategory is written as NULL; otherwise only its id goes into the row.
    if (model.placeCategory != null) {
      values.put("`placeCategory_id`", model.placeCategory.getId()); 
    } else {
      values.putNull("`placeCategory_id`"); 
    }
    if (model.place != null) {
      values.put("`place_id`", model.place.getId()); 
    } else {
      values.putNull("`place_id`"); 
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, Place_PlaceCategory model) {
    // Adds _id in front of the insert values, for writes aimed at an existing row.
    values.put("`_id`", model._id); 
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Place_PlaceCategory model, int start) {
    // Both positions shift by start: start 0 puts placeCategory_id at 1 and place_id at 2, filling
    // the two placeholders of getInsertStatementQuery.
    if (model.placeCategory != null) {
      statement.bindLong(1 + start, model.placeCategory.getId()); 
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
  public final void bindToStatement(DatabaseStatement statement, Place_PlaceCategory model) {
    statement.bindLong(1, model._id); 
    // Start 1 leaves position 1 to _id and moves the references to 2 and 3, matching the three
    // placeholders of getCompiledStatementQuery.
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Place_PlaceCategory model) {
    // The first three positions are the SET values and the fourth is the WHERE key; _id fills both
    // the first and the fourth, so the row keeps its key.
    statement.bindLong(1, model._id); 
    if (model.placeCategory != null) {
      statement.bindLong(2, model.placeCategory.getId()); 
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
  public final void bindToDeleteStatement(DatabaseStatement statement, Place_PlaceCategory model) {
    statement.bindLong(1, model._id); 
  }

  @Override
  public final String getCreationQuery() {
    // Each foreign key refers to the id column of the PlaceCategory or Place table; with NO
    // ACTION, removing or changing a referenced row does not cascade here.
    return "CREATE TABLE IF NOT EXISTS `Place_PlaceCategory`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `placeCategory_id` INTEGER, `place_id` INTEGER, FOREIGN KEY(`placeCategory_id`) REFERENCES " + FlowManager.getTableName(PlaceCategory.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`place_id`) REFERENCES " + FlowManager.getTableName(Place.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Place_PlaceCategory model) {
    model._id = cursor.getLongOrDefault("_id");
    int index_placeCategory_id = cursor.getColumnIndex("placeCategory_id");
    // A column that is absent (index -1) or NULL leaves placeCategory null; otherwise a separate
    // query fetches the PlaceCategory by id, so reading many rows costs one extra query per
    // reference.
    if (index_placeCategory_id != -1 && !cursor.isNull(index_placeCategory_id)) {
      model.placeCategory = SQLite.select().from(PlaceCategory.class).where(PlaceCategory_Table.id.eq(cursor.getLong(index_placeCategory_id))).querySingle();
    } else {
      model.placeCategory = null;
    }
    int index_place_id = cursor.getColumnIndex("place_id");
    if (index_place_id != -1 && !cursor.isNull(index_place_id)) {
      model.place = SQLite.select().from(Place.class).where(Place_Table.id.eq(cursor.getLong(index_place_id))).querySingle();
    } else {
      model.place = null;
    }
  }

  @Override
  public final boolean exists(Place_PlaceCategory model, DatabaseWrapper wrapper) {
    // The _id > 0 test skips the query for unsaved models; a saved one counts as existing only if
    // a row with its key is found.
    return model._id > 0 && SQLite.selectCountOf()
    .from(Place_PlaceCategory.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Place_PlaceCategory model) {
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
    return "INSERT INTO `Place_PlaceCategory`(`_id`,`placeCategory_id`,`place_id`) VALUES (?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Place_PlaceCategory` WHERE `_id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omitting _id lets SQLite generate it; bindToInsertStatement binds the two values.
    return "INSERT INTO `Place_PlaceCategory`(`placeCategory_id`,`place_id`) VALUES (?,?)";
  }

  @Override
  public final String getTableName() {
    return "`Place_PlaceCategory`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Place_PlaceCategory` SET `_id`=?,`placeCategory_id`=?,`place_id`=? WHERE `_id`=?";
  }
}
