/*
 * Maps Manufacturer objects to the `Manufacturer` table, which has seven columns, id as its
 * primary key and no foreign keys. The bind methods write fields by position into the INSERT,
 * UPDATE and DELETE statements defined at the bottom, and loadFromCursor reads them back by column
 * name. The active flag is stored as the INTEGER 1 or 0, and text fields keep null as SQL NULL.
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

public final class Manufacturer_Table extends ModelAdapter<Manufacturer> {
  public static final Property<Long> id = new Property<Long>(Manufacturer.class, "id");

  public static final Property<String> name = new Property<String>(Manufacturer.class, "name");

  public static final Property<String> shortName = new Property<String>(Manufacturer.class, "shortName");

  public static final Property<String> site = new Property<String>(Manufacturer.class, "site");

  public static final Property<String> country = new Property<String>(Manufacturer.class, "country");

  public static final Property<String> updated = new Property<String>(Manufacturer.class, "updated");

  public static final Property<Boolean> active = new Property<Boolean>(Manufacturer.class, "active");

  /**
   * Same order as the columns in the statements below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,name,shortName,site,country,updated,active};

  public Manufacturer_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Manufacturer> getModelClass() {
    return Manufacturer.class;
  }

  @Override
  public final String getTableName() {
    return "`Manufacturer`";
  }

  @Override
  public final Manufacturer newInstance() {
    return new Manufacturer();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @SuppressWarnings("incomplete-switch")
  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both name and `name` match; unknown columns throw.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`shortName`": {
        return shortName;
      }
      case "`site`": {
        return site;
      }
      case "`country`": {
        return country;
      }
      case "`updated`": {
        return updated;
      }
      case "`active`": {
        return active;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Manufacturer model) {
    values.put("`id`", model.getId());
    // Text fields go in as given, so a null name stays NULL rather than becoming an empty string.
    values.put("`name`", model.getName());
    values.put("`shortName`", model.getShortName());
    values.put("`site`", model.getSite());
    values.put("`country`", model.getCountry());
    values.put("`updated`", model.getUpdated());
    // The boolean is stored as 1 or 0 to fit the INTEGER column.
    values.put("`active`", model.isActive() ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Manufacturer model, int start) {
    // Placeholder numbers are shifted by start: with start = 0, id binds to 1 and active to 7.
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindStringOrNull(3 + start, model.getShortName());
    statement.bindStringOrNull(4 + start, model.getSite());
    statement.bindStringOrNull(5 + start, model.getCountry());
    statement.bindStringOrNull(6 + start, model.getUpdated());
    statement.bindLong(7 + start, model.isActive() ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Manufacturer model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindStringOrNull(3, model.getShortName());
    statement.bindStringOrNull(4, model.getSite());
    statement.bindStringOrNull(5, model.getCountry());
    statement.bindStringOrNull(6, model.getUpdated());
    statement.bindLong(7, model.isActive() ? 1L : 0L);
    // Placeholder 8 is the WHERE id, taken from the same model id bound at placeholder 1.
    statement.bindLong(8, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Manufacturer model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Manufacturer model) {
    // Each value is read by column name; a missing or NULL string column falls back to the
    // cursor's default.
    model.setId(cursor.getLongOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setShortName(cursor.getStringOrDefault("shortName"));
    model.setSite(cursor.getStringOrDefault("site"));
    model.setCountry(cursor.getStringOrDefault("country"));
    model.setUpdated(cursor.getStringOrDefault("updated"));
    int index_active = cursor.getColumnIndex("active");
    // A missing column or NULL value reads as false; otherwise getBoolean converts the stored
    // value.
    if (index_active != -1 && !cursor.isNull(index_active)) {
      model.setActive(cursor.getBoolean(index_active));
    } else {
      model.setActive(false);
    }
  }

  @Override
  public final boolean exists(Manufacturer model, DatabaseWrapper wrapper) {
    // Counts Manufacturer rows whose id equals the model's id, on the given wrapper.
    return SQLite.selectCountOf()
            .from(Manufacturer.class)
            .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Manufacturer model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Seven placeholders in the same order the bind methods fill them.
    return "INSERT INTO `Manufacturer`(`id`,`name`,`shortName`,`site`,`country`,`updated`,`active`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Eight placeholders: the seven SET values, then the WHERE id.
    return "UPDATE `Manufacturer` SET `id`=?,`name`=?,`shortName`=?,`site`=?,`country`=?,`updated`=?,`active`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Manufacturer` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Flavor's manufacturer_id column refers to the id column of this table.
    return "CREATE TABLE IF NOT EXISTS `Manufacturer`(`id` INTEGER, `name` TEXT, `shortName` TEXT, `site` TEXT, `country` TEXT, `updated` TEXT, `active` INTEGER, PRIMARY KEY(`id`))";
  }
}
