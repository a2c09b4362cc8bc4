/*
 * Maps Flavor objects to and from the `Flavor` SQLite table for DBFlow's ModelAdapter. The static
 * Property fields name the eight columns in the same order as the CREATE, INSERT and UPDATE
 * statements, and the bind methods fill those statements' placeholders by position from the model.
 * Three columns hold the ids of related Taste, Manufacturer and AggregatedScore rows. The base
 * enum is stored as text through one BaseTypeConverter held by this adapter. Reading a row back
 * runs an extra single-row query for each non-null reference, so loading a Flavor also loads its
 * related objects.
 */
package com.solvito.eliquidrecipes.model.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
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
import com.solvito.eliquidrecipes.model.RecipeBase;
import com.solvito.eliquidrecipes.model.converter.BaseTypeConverter;

public final class Flavor_Table extends ModelAdapter<Flavor> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(Flavor.class, "id");

  public static final Property<Long> taste_id = new Property<Long>(Flavor.class, "taste_id");

  public static final Property<Long> manufacturer_id = new Property<Long>(Flavor.class, "manufacturer_id");

  public static final Property<String> dataSheet = new Property<String>(Flavor.class, "dataSheet");

  public static final Property<String> updated = new Property<String>(Flavor.class, "updated");

  public static final Property<Integer> comments = new Property<Integer>(Flavor.class, "comments");

  public static final Property<Long> score_id = new Property<Long>(Flavor.class, "score_id");

  /**
   * Typed as String on the SQL side and RecipeBase on the Java side. The getter fetches the
   * adapter instance registered with FlowManager and returns its converter, so queries on this
   * column convert values the same way the bind and load methods below do.
   */
  public static final TypeConvertedProperty<String, RecipeBase> base = new TypeConvertedProperty<String, RecipeBase>(
      Flavor.class, "base", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          Flavor_Table adapter = (Flavor_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.typeConverterFlavorBaseConverter;
        }
      });

  /**
   * Listed in the same order as the columns in the CREATE, INSERT and UPDATE statements below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,taste_id,manufacturer_id,dataSheet,updated,comments,score_id,base};

  /**
   * Shared by the base property's getter and by every bind and load method: enumToString on write,
   * stringToEnum on read.
   */
  private final BaseTypeConverter typeConverterFlavorBaseConverter = new BaseTypeConverter();

  public Flavor_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Flavor> getModelClass() {
    return Flavor.class;
  }

  @Override
  public final String getTableName() {
    return "`Flavor`";
  }

  @Override
  public final Flavor newInstance() {
    return new Flavor();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @SuppressWarnings("incomplete-switch")
  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either id or `id`, and both reach the same case. A name that
    // is not a column of this table throws rather than returning null.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`taste_id`": {
        return taste_id;
      }
      case "`manufacturer_id`": {
        return manufacturer_id;
      }
      case "`dataSheet`": {
        return dataSheet;
      }
      case "`updated`": {
        return updated;
      }
      case "`comments`": {
        return comments;
      }
      case "`score_id`": {
        return score_id;
      }
      case "`base`": {
        return base;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Flavor model) {
    // ContentValues form of an insert. Related objects are written as their ids, and a missing
    // related object becomes SQL NULL in that foreign key column.
    values.put("`id`", model.getId());
    if (model.getTaste() != null) {
      values.put("`taste_id`", model.getTaste().getId());
    } else {
      values.putNull("`taste_id`");
    }
    if (model.getManufacturer() != null) {
      values.put("`manufacturer_id`", model.getManufacturer().getId());
    } else {
      values.putNull("`manufacturer_id`");
    }
    // A null data sheet is written as an empty string, never as NULL. loadFromCursor also defaults
    // it to "", so a null data sheet is read back as "".
    values.put("`dataSheet`", model.getDataSheet() != null ? model.getDataSheet() : "");
    values.put("`updated`", model.getUpdated());
    values.put("`comments`", model.getComments());
    if (model.getScore() != null) {
      values.put("`score_id`", model.getScore().getId());
    } else {
      values.putNull("`score_id`");
    }
    // A null base stays NULL; otherwise the converter turns the enum into text.
    values.put("`base`", model.getBase() != null ? typeConverterFlavorBaseConverter.enumToString(model.getBase()) : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Flavor model, int start) {
    // Placeholders are numbered from start + 1 in the INSERT column order: with start = 0, id goes
    // to 1, score_id to 7 and base to 8.
    statement.bindLong(1 + start, model.getId());
    if (model.getTaste() != null) {
      statement.bindLong(2 + start, model.getTaste().getId());
    } else {
      statement.bindNull(2 + start);
    }
    if (model.getManufacturer() != null) {
      statement.bindLong(3 + start, model.getManufacturer().getId());
    } else {
      statement.bindNull(3 + start);
    }
    if (model.getDataSheet() != null) {
      statement.bindString(4 + start, model.getDataSheet());
    } else {
      statement.bindString(4 + start, "");
    }
    statement.bindStringOrNull(5 + start, model.getUpdated());
    statement.bindLong(6 + start, model.getComments());
    if (model.getScore() != null) {
      statement.bindLong(7 + start, model.getScore().getId());
    } else {
      statement.bindNull(7 + start);
    }
    String refValue02 = model.getBase() != null ? typeConverterFlavorBaseConverter.enumToString(model.getBase()) : null;
    statement.bindStringOrNull(8 + start, refValue02);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Flavor model) {
    // Binds the eight SET values in column order, then binds the id again at placeholder 9 for the
    // WHERE clause.
    statement.bindLong(1, model.getId());
    if (model.getTaste() != null) {
      statement.bindLong(2, model.getTaste().getId());
    } else {
      statement.bindNull(2);
    }
    if (model.getManufacturer() != null) {
      statement.bindLong(3, model.getManufacturer().getId());
    } else {
      statement.bindNull(3);
    }
    if (model.getDataSheet() != null) {
      statement.bindString(4, model.getDataSheet());
    } else {
      statement.bindString(4, "");
    }
    statement.bindStringOrNull(5, model.getUpdated());
    statement.bindLong(6, model.getComments());
    if (model.getScore() != null) {
      statement.bindLong(7, model.getScore().getId());
    } else {
      statement.bindNull(7);
    }
    String refValue12 = model.getBase() != null ? typeConverterFlavorBaseConverter.enumToString(model.getBase()) : null;
    statement.bindStringOrNull(8, refValue12);
    // The SET id and the WHERE id come from the same getter. The row is therefore matched by the
    // model's current id, and its id column is rewritten to that same value.
    statement.bindLong(9, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Flavor model) {
    // Only the primary key is bound; it fills the single placeholder of the DELETE statement.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    // Referenced table names are looked up through FlowManager each time this string is built.
    // Under NO ACTION, changing or deleting a referenced row does not alter Flavor rows.
    return "CREATE TABLE IF NOT EXISTS `Flavor`(`id` INTEGER, `taste_id` INTEGER, `manufacturer_id` INTEGER, `dataSheet` TEXT, `updated` TEXT, `comments` INTEGER, `score_id` INTEGER, `base` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`taste_id`) REFERENCES "
            + FlowManager.getTableName(Taste.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`manufacturer_id`) REFERENCES "
            + FlowManager.getTableName(Manufacturer.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`score_id`) REFERENCES "
            + FlowManager.getTableName(AggregatedScore.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Flavor model) {
    // Columns are read by name, so the cursor may hold them in any order.
    model.setId(cursor.getLongOrDefault("id"));
    int index_taste = cursor.getColumnIndex("taste_id");
    // A missing column (-1) or a NULL value clears the taste. Otherwise a separate single-row
    // query fetches the Taste with that id, and its result is stored as returned.
    if (index_taste != -1 && !cursor.isNull(index_taste)) {
      model.setTaste(SQLite.select()
              .from(Taste.class)
              .where()
              .and(Taste_Table.id.eq(cursor.getLong(index_taste)))
              .querySingle());
    } else {
      model.setTaste(null);
    }
    int index_manufacturer = cursor.getColumnIndex("manufacturer_id");
    // Same pattern as taste. Each non-null reference costs one extra query, so loading a list of
    // 10 flavors can issue up to 30 further queries.
    if (index_manufacturer != -1 && !cursor.isNull(index_manufacturer)) {
      model.setManufacturer(SQLite.select()
              .from(Manufacturer.class)
              .where()
              .and(Manufacturer_Table.id.eq(cursor.getLong(index_manufacturer)))
              .querySingle());
    } else {
      model.setManufacturer(null);
    }
    // Defaults to "" to match how a null data sheet is written.
    model.setDataSheet(cursor.getStringOrDefault("dataSheet", ""));
    model.setUpdated(cursor.getStringOrDefault("updated"));
    model.setComments(cursor.getIntOrDefault("comments"));
    int index_score = cursor.getColumnIndex("score_id");
    if (index_score != -1 && !cursor.isNull(index_score)) {
      model.setScore(SQLite.select()
              .from(AggregatedScore.class)
              .where()
              .and(AggregatedScore_Table.id.eq(cursor.getLong(index_score)))
              .querySingle());
    } else {
      model.setScore(null);
    }
    int index_base = cursor.getColumnIndex("base");
    // Unlike the other fields, a missing or NULL base leaves the model's current base untouched
    // instead of clearing it.
    if (index_base != -1 && !cursor.isNull(index_base)) {
      model.setBase(typeConverterFlavorBaseConverter.stringToEnum(cursor.getString(index_base)));
    }
  }

  @Override
  public final boolean exists(Flavor model, DatabaseWrapper wrapper) {
    // Counts Flavor rows that match the primary-key clause, running on the supplied wrapper.
    return SQLite.selectCountOf()
            .from(Flavor.class)
            .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Flavor model) {
    // The clause is id = model id, so exists depends on the id alone.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Eight placeholders, filled by bindToInsertStatement in this exact column order.
    return "INSERT INTO `Flavor`(`id`,`taste_id`,`manufacturer_id`,`dataSheet`,`updated`,`comments`,`score_id`,`base`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Nine placeholders: the eight SET values, then the WHERE id.
    return "UPDATE `Flavor` SET `id`=?,`taste_id`=?,`manufacturer_id`=?,`dataSheet`=?,`updated`=?,`comments`=?,`score_id`=?,`base`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Flavor` WHERE `id`=?";
  }
}
