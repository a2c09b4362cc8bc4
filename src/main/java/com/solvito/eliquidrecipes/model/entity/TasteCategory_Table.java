/*
 * Maps TasteCategory objects to the TasteCategory table, whose three columns are id, name and
 * updated, with no type converters or foreign keys. The bind methods fill insert, update and
 * delete statements in the order of the SQL strings below, and loadFromCursor reverses the
 * mapping. name is kept non-null on both sides: a null name is written as an empty string, and a
 * NULL column is read back as one.
 */
package com.solvito.eliquidrecipes.model.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * This class is automatically generated based on the {@link TasteCategory} table.
 * It provides methods to access the underlying table information.
 */
public final class TasteCategory_Table extends ModelAdapter<TasteCategory> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(TasteCategory.class, "id");

  public static final Property<String> name = new Property<String>(TasteCategory.class, "name");

  /**
   * updated is kept as plain TEXT, unlike the converted Date column in Score.
   */
  public static final Property<String> updated = new Property<String>(TasteCategory.class, "updated");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,updated};

  public TasteCategory_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<TasteCategory> getModelClass() {
    return TasteCategory.class;
  }

  @Override
  public final Property getProperty(String name) {
    // The parameter name shadows the static name property, which is why that case returns
    // this.name. quoteIfNeeded lets "name" and "`name`" match the same case.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return this.name;
      }
      case "`updated`": {
        return updated;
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
  public final void bindToInsertValues(ContentValues contentValues, TasteCategory model) {
    contentValues.put("`id`", model.getId());
    // A null name becomes "" here, as in the statement bindings, so this adapter never writes NULL
    // to the name column.
    contentValues.put("`name`", model.getName() != null ? model.getName() : "");
    contentValues.put("`updated`", model.getUpdated());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, TasteCategory model, int start) {
    // With start 0, the three values land on the placeholders of getCompiledStatementQuery in
    // order: id, name, updated.
    statement.bindLong(1 + start, model.getId());
    if (model.getName() != null) {
      statement.bindString(2 + start, model.getName());
    } else {
      statement.bindString(2 + start, "");
    }
    statement.bindStringOrNull(3 + start, model.getUpdated());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, TasteCategory model) {
    statement.bindLong(1, model.getId());
    if (model.getName() != null) {
      statement.bindString(2, model.getName());
    } else {
      statement.bindString(2, "");
    }
    statement.bindStringOrNull(3, model.getUpdated());
    // The fourth placeholder is the WHERE id, bound with the same id as the first.
    statement.bindLong(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, TasteCategory model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, TasteCategory model) {
    model.setId(cursor.getLongOrDefault("id"));
    // The "" default pairs with the empty-string writes above, so a stored NULL reads back as an
    // empty name.
    model.setName(cursor.getStringOrDefault("name", ""));
    // Unlike name, updated is read with no empty-string default.
    model.setUpdated(cursor.getStringOrDefault("updated"));
  }

  @Override
  public final boolean exists(TasteCategory model, DatabaseWrapper wrapper) {
    // Counts rows with the model's id on the given wrapper.
    return SQLite.selectCountOf()
    .from(TasteCategory.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(TasteCategory model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `TasteCategory`(`id`,`name`,`updated`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `TasteCategory` SET `id`=?,`name`=?,`updated`=? WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`TasteCategory`";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `TasteCategory` WHERE `id`=?";
  }

  @Override
  public final TasteCategory newInstance() {
    return new TasteCategory();
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `TasteCategory`(`id` INTEGER, `name` TEXT, `updated` TEXT, PRIMARY KEY(`id`))";
  }
}
