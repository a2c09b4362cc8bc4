/*
 * Maps PresetBase objects to and from the `PresetBase` SQLite table through DBFlow's ModelAdapter.
 * Static Property fields name the eleven columns for query building, and getProperty resolves a
 * column name back to one of them. The bind methods copy model getters into ContentValues or into
 * positional statement parameters. Those positions must match the INSERT, UPDATE and DELETE
 * strings at the end of the class, while loadFromCursor copies a row back through the setters. The
 * Date column passes through a DateConverter taken from the DatabaseHolder in the constructor,
 * which the static updated property also reaches by looking this adapter up through FlowManager.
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

public final class PresetBase_Table extends ModelAdapter<PresetBase> {

  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<>(PresetBase.class, "id");

  public static final Property<String> name = new Property<>(PresetBase.class, "name");

  public static final Property<Integer> amount = new Property<>(PresetBase.class, "amount");

  public static final Property<Double> strengthMg = new Property<>(PresetBase.class, "strengthMg");

  public static final Property<Integer> waterPercent = new Property<>(PresetBase.class, "waterPercent");

  public static final Property<Integer> pgPercent = new Property<>(PresetBase.class, "pgPercent");

  public static final Property<Integer> vgPercent = new Property<>(PresetBase.class, "vgPercent");

  public static final Property<Integer> nicotineStrengthMg = new Property<>(PresetBase.class, "nicotineStrengthMg");

  public static final Property<Integer> nicotinePgPercent = new Property<>(PresetBase.class, "nicotinePgPercent");

  public static final Property<Integer> nicotineVgPercent = new Property<>(PresetBase.class, "nicotineVgPercent");

  /**
   * Unlike the plain properties, this one does not hold its converter: the getter fetches the
   * registered adapter instance for the table and reads its converter field. Query building with
   * this column therefore relies on FlowManager already holding a PresetBase_Table instance.
   */
  public static final TypeConvertedProperty<Long, Date> updated = new TypeConvertedProperty<>(PresetBase.class, "updated", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> table) {
        return ((PresetBase_Table) FlowManager.getInstanceAdapter(table)).global_typeConverterDateConverter;
      }
  });

  /**
   * Order matches the column order of the CREATE and INSERT strings; getAllColumnProperties hands
   * out this same shared array, so callers must not modify it.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,name,amount,strengthMg,waterPercent,pgPercent,vgPercent,nicotineStrengthMg,nicotinePgPercent,nicotineVgPercent,updated};

  /**
   * Set once per adapter instance; converts Date values to the Long stored in the INTEGER
   * `updated` column and back.
   */
  private final DateConverter global_typeConverterDateConverter;

  public PresetBase_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The holder's converter for Date is cast to DateConverter, so a converter of another type
    // registered for Date would fail here with a ClassCastException.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<PresetBase> getModelClass() {
    return PresetBase.class;
  }

  @Override
  public final String getTableName() {
    return "`PresetBase`";
  }

  @Override
  public final PresetBase newInstance() {
    return new PresetBase();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Accepts names with or without backticks: quoteIfNeeded turns a bare amount into `amount`, so
    // both forms reach the same case below, and unknown names fall to the exception.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":{
        return id;
      }
      case "`name`":{
        return name;
      }
      case "`amount`":{
        return amount;
      }
      case "`strengthMg`":{
        return strengthMg;
      }
      case "`waterPercent`":{
        return waterPercent;
      }
      case "`pgPercent`":{
        return pgPercent;
      }
      case "`vgPercent`":{
        return vgPercent;
      }
      case "`nicotineStrengthMg`":{
        return nicotineStrengthMg;
      }
      case "`nicotinePgPercent`":{
        return nicotinePgPercent;
      }
      case "`nicotineVgPercent`":{
        return nicotineVgPercent;
      }
      case "`updated`":{
        return updated;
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
  public final void bindToInsertValues(ContentValues values, PresetBase model) {
    // A null name is stored as an empty string rather than SQL NULL, matching the "" fallback in
    // loadFromCursor, whereas a null updated date is stored as NULL.
    values.put("`id`", model.getId());
    if (model.getName() != null) {
      values.put("`name`", model.getName());
    } else {
      values.put("`name`", "");
    }
    values.put("`amount`", model.getAmount());
    values.put("`strengthMg`", model.getStrengthMg());
    values.put("`waterPercent`", model.getWaterPercent());
    values.put("`pgPercent`", model.getPgPercent());
    values.put("`vgPercent`", model.getVgPercent());
    values.put("`nicotineStrengthMg`", model.getNicotineStrengthMg());
    values.put("`nicotinePgPercent`", model.getNicotinePgPercent());
    values.put("`nicotineVgPercent`", model.getNicotineVgPercent());
    if (model.getUpdated() != null) {
      values.put("`updated`", global_typeConverterDateConverter.getDBValue(model.getUpdated()));
    } else {
      values.putNull("`updated`");
    }
  }

  /**
   * Parameter positions are offset by start: with start 0, id binds to 1, name to 2 and updated to
   * 11, the same order as the eleven placeholders in getCompiledStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PresetBase model, int start) {
    statement.bindLong(1 + start, model.getId());
    if (model.getName() != null) {
      statement.bindString(2 + start, model.getName());
    } else {
      statement.bindString(2 + start, "");
    }
    statement.bindLong(3 + start, model.getAmount());
    statement.bindDouble(4 + start, model.getStrengthMg());
    statement.bindLong(5 + start, model.getWaterPercent());
    statement.bindLong(6 + start, model.getPgPercent());
    statement.bindLong(7 + start, model.getVgPercent());
    statement.bindLong(8 + start, model.getNicotineStrengthMg());
    statement.bindLong(9 + start, model.getNicotinePgPercent());
    statement.bindLong(10 + start, model.getNicotineVgPercent());
    statement.bindNumberOrNull(11 + start, model.getUpdated() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdated()) : null);
  }

  /**
   * Positions 1 to 11 fill the SET list of getUpdateStatementQuery and position 12 fills its WHERE
   * clause, so the id is bound twice and the row is matched by the model's current id.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PresetBase model) {
    statement.bindLong(1, model.getId());
    if (model.getName() != null) {
      statement.bindString(2, model.getName());
    } else {
      statement.bindString(2, "");
    }
    statement.bindLong(3, model.getAmount());
    statement.bindDouble(4, model.getStrengthMg());
    statement.bindLong(5, model.getWaterPercent());
    statement.bindLong(6, model.getPgPercent());
    statement.bindLong(7, model.getVgPercent());
    statement.bindLong(8, model.getNicotineStrengthMg());
    statement.bindLong(9, model.getNicotinePgPercent());
    statement.bindLong(10, model.getNicotineVgPercent());
    statement.bindNumberOrNull(11, model.getUpdated() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdated()) : null);
    statement.bindLong(12, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PresetBase model) {
    statement.bindLong(1, model.getId());
  }

  /**
   * Columns are read by name; numeric reads fall back to the cursor's defaults when a column is
   * absent or NULL, and name falls back to an empty string.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, PresetBase model) {
    model.setId(cursor.getLongOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name", ""));
    model.setAmount(cursor.getIntOrDefault("amount"));
    model.setStrengthMg(cursor.getDoubleOrDefault("strengthMg"));
    model.setWaterPercent(cursor.getIntOrDefault("waterPercent"));
    model.setPgPercent(cursor.getIntOrDefault("pgPercent"));
    model.setVgPercent(cursor.getIntOrDefault("vgPercent"));
    model.setNicotineStrengthMg(cursor.getIntOrDefault("nicotineStrengthMg"));
    model.setNicotinePgPercent(cursor.getIntOrDefault("nicotinePgPercent"));
    model.setNicotineVgPercent(cursor.getIntOrDefault("nicotineVgPercent"));
    // When `updated` is absent or NULL the setter is not called, so the model keeps whatever date
    // it already held.
    int index_updated = cursor.getColumnIndex("updated");
    if(index_updated != -1 && !cursor.isNull(index_updated)) {
      model.setUpdated(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_updated)));
    }
  }

  /**
   * Runs a count query restricted by getPrimaryConditionClause, so existence is decided by id
   * alone.
   */
  @Override
  public final boolean exists(PresetBase model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(PresetBase.class)
    .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Builds the `id` = model id condition used by exists; no other column takes part in identifying
   * a row.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(PresetBase model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /**
   * IF NOT EXISTS makes this a no-op when the table is already present, so editing the column list
   * here does not change a table that already exists.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `PresetBase`(`id` INTEGER, `name` TEXT, `amount` INTEGER, `strengthMg` REAL, `waterPercent` INTEGER, `pgPercent` INTEGER, `vgPercent` INTEGER, `nicotineStrengthMg` INTEGER, `nicotinePgPercent` INTEGER, `nicotineVgPercent` INTEGER, `updated` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PresetBase`(`id`,`name`,`amount`,`strengthMg`,`waterPercent`,`pgPercent`,`vgPercent`,`nicotineStrengthMg`,`nicotinePgPercent`,`nicotineVgPercent`,`updated`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `PresetBase` SET `id`=?,`name`=?,`amount`=?,`strengthMg`=?,`waterPercent`=?,`pgPercent`=?,`vgPercent`=?,`nicotineStrengthMg`=?,`nicotinePgPercent`=?,`nicotineVgPercent`=?,`updated`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PresetBase` WHERE `id`=?";
  }
}
