/*
 * Maps PlaceCategory objects to the three-column `PlaceCategory` table, keyed by id. Each write
 * method binds id, name and updated by position into the matching statement, and loadFromCursor
 * reads them back by name. Null text is kept as SQL NULL.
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

public final class PlaceCategory_Table extends ModelAdapter<PlaceCategory> {
  public static final Property<Long> id = new Property<Long>(PlaceCategory.class, "id");

  public static final Property<String> name = new Property<String>(PlaceCategory.class, "name");

  public static final Property<String> updated = new Property<String>(PlaceCategory.class, "updated");

  /**
   * Same order as the columns in the INSERT and UPDATE statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,name,updated};

  public PlaceCategory_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PlaceCategory> getModelClass() {
    return PlaceCategory.class;
  }

  @Override
  public final String getTableName() {
    return "`PlaceCategory`";
  }

  @Override
  public final PlaceCategory newInstance() {
    return new PlaceCategory();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @SuppressWarnings("incomplete-switch")
  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both updated and `updated` match; any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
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
  public final void bindToInsertValues(ContentValues values, PlaceCategory model) {
    // A null name or updated value is stored as NULL, with no substitution.
    values.put("`id`", model.getId());
    values.put("`name`", model.getName());
    values.put("`updated`", model.getUpdated());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PlaceCategory model, int start) {
    // With start = 0 the three values take placeholders 1 to 3; a non-zero start shifts all three
    // by the same amount.
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindStringOrNull(3 + start, model.getUpdated());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PlaceCategory model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindStringOrNull(3, model.getUpdated());
    // The fourth placeholder is the WHERE id, bound from the same model id as the first.
    statement.bindLong(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PlaceCategory model) {
    // Only the id is needed to remove the row.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PlaceCategory model) {
    // Read by column name, so the order of columns in the cursor does not matter.
    model.setId(cursor.getLongOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setUpdated(cursor.getStringOrDefault("updated"));
  }

  @Override
  public final boolean exists(PlaceCategory model, DatabaseWrapper wrapper) {
    // Counts rows matching the id clause on the supplied wrapper.
    return SQLite.selectCountOf()
            .from(PlaceCategory.class)
            .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PlaceCategory model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Matching is by id alone, so name and updated play no part in exists.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PlaceCategory`(`id`,`name`,`updated`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // SET writes id with the same value used in WHERE, so this statement never changes the key.
    return "UPDATE `PlaceCategory` SET `id`=?,`name`=?,`updated`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PlaceCategory` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // No foreign keys; IF NOT EXISTS leaves an existing table as it is instead of failing.
    return "CREATE TABLE IF NOT EXISTS `PlaceCategory`(`id` INTEGER, `name` TEXT, `updated` TEXT, PRIMARY KEY(`id`))";
  }
}
