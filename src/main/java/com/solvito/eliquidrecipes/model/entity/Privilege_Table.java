/*
 * Maps Privilege objects to and from the `Privilege` SQLite table, which holds an id key, a name
 * and two dates, start and end. Static properties describe the four columns for DBFlow queries.
 * The bind methods write model values into ContentValues or statement parameters in the order of
 * the SQL strings at the bottom, and loadFromCursor reads a row back. Both date columns go through
 * one DateConverter obtained from the DatabaseHolder in the constructor, which the static start
 * and end properties reach by looking this adapter up through FlowManager.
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

public final class Privilege_Table extends ModelAdapter<Privilege> {

  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<>(Privilege.class, "id");

  public static final Property<String> name = new Property<>(Privilege.class, "name");

  /**
   * The getter resolves the converter from the registered Privilege_Table instance at use time, so
   * this static property needs that adapter to exist before it converts values; end works the same
   * way.
   */
  public static final TypeConvertedProperty<Long, Date> start = new TypeConvertedProperty<>(Privilege.class, "start", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> table) {
        return ((Privilege_Table) FlowManager.getInstanceAdapter(table)).global_typeConverterDateConverter;
      }
  });

  public static final TypeConvertedProperty<Long, Date> end = new TypeConvertedProperty<>(Privilege.class, "end", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> table) {
        return ((Privilege_Table) FlowManager.getInstanceAdapter(table)).global_typeConverterDateConverter;
      }
  });

  /**
   * Same order as the columns in the CREATE and INSERT strings; every getAllColumnProperties call
   * returns this one shared array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,name,start,end};

  private final DateConverter global_typeConverterDateConverter;

  public Privilege_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Privilege> getModelClass() {
    return Privilege.class;
  }

  @Override
  public final String getTableName() {
    return "`Privilege`";
  }

  @Override
  public final Privilege newInstance() {
    return new Privilege();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Bare and backticked names both match, since quoteIfNeeded turns start into `start`; any
    // other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":{
        return id;
      }
      case "`name`":{
        return name;
      }
      case "`start`":{
        return start;
      }
      case "`end`":{
        return end;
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
  public final void bindToInsertValues(ContentValues values, Privilege model) {
    values.put("`id`", model.getId());
    // Here a null name is passed straight through instead of being replaced by an empty string,
    // and null dates are written as SQL NULL without going through the converter.
    values.put("`name`", model.getName());
    if (model.getStart() != null) {
      values.put("`start`", global_typeConverterDateConverter.getDBValue(model.getStart()));
    } else {
      values.putNull("`start`");
    }
    if (model.getEnd() != null) {
      values.put("`end`", global_typeConverterDateConverter.getDBValue(model.getEnd()));
    } else {
      values.putNull("`end`");
    }
  }

  /**
   * Offsets each position by start: with start 0 the id binds to 1 and end to 4, matching the four
   * placeholders of getCompiledStatementQuery; a null name or date binds as NULL.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Privilege model, int start) {
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindNumberOrNull(3 + start, model.getStart() != null ? global_typeConverterDateConverter.getDBValue(model.getStart()) : null);
    statement.bindNumberOrNull(4 + start, model.getEnd() != null ? global_typeConverterDateConverter.getDBValue(model.getEnd()) : null);
  }

  /**
   * Positions 1 to 4 fill the SET list and position 5 the WHERE clause of getUpdateStatementQuery,
   * so the row is located by the model's own id.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Privilege model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindNumberOrNull(3, model.getStart() != null ? global_typeConverterDateConverter.getDBValue(model.getStart()) : null);
    statement.bindNumberOrNull(4, model.getEnd() != null ? global_typeConverterDateConverter.getDBValue(model.getEnd()) : null);
    statement.bindLong(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Privilege model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Privilege model) {
    model.setId(cursor.getLongOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    int index_start = cursor.getColumnIndex("start");
    if(index_start != -1 && !cursor.isNull(index_start)) {
      model.setStart(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_start)));
    } else {
      model.setStart(global_typeConverterDateConverter.getModelValue(null));
    }
    int index_end = cursor.getColumnIndex("end");
    if(index_end != -1 && !cursor.isNull(index_end)) {
      model.setEnd(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_end)));
    } else {
      model.setEnd(global_typeConverterDateConverter.getModelValue(null));
    }
  }

  /**
   * Counts rows matching the id clause from getPrimaryConditionClause.
   */
  @Override
  public final boolean exists(Privilege model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Privilege.class)
    .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Privilege model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /**
   * `start` and `end` are INTEGER columns holding the converter's Long form of each Date.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Privilege`(`id` INTEGER, `name` TEXT, `start` INTEGER, `end` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Privilege`(`id`,`name`,`start`,`end`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Privilege` SET `id`=?,`name`=?,`start`=?,`end`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Privilege` WHERE `id`=?";
  }
}
