/*
 * Maps Place objects to the `Place` table through their getters and setters, keyed by an id the
 * caller supplies rather than one the database generates. The `updated` Date is stored as a number
 * through a DateConverter taken from the database holder at construction. The `score_id` column
 * refers to an AggregatedScore: saveForeignKeys writes that score before the place, and
 * loadFromCursor fetches it back with a separate query. Statement binders and cursor loading all
 * use one fixed column order, from `id` to `score_id`.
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

public final class Place_Table extends ModelAdapter<Place> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(Place.class, "id");

  public static final Property<String> name = new Property<String>(Place.class, "name");

  public static final Property<String> description = new Property<String>(Place.class, "description");

  public static final Property<Double> latitude = new Property<Double>(Place.class, "latitude");

  public static final Property<Double> longitude = new Property<Double>(Place.class, "longitude");

  /**
   * The column holds a Long in the database and a Date in the model. The getter finds the
   * converter through the Place_Table instance FlowManager holds, so this static property can use
   * the per-instance converter set in the constructor.
   */
  public static final TypeConvertedProperty<Long, Date> updated = new TypeConvertedProperty<Long, Date>(Place.class, "updated", true,
   new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      Place_Table adapter = (Place_Table)
          FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
   });

  public static final Property<String> address = new Property<String>(Place.class, "address");

  public static final Property<Integer> comments = new Property<Integer>(Place.class, "comments");

  public static final Property<Long> score_id = new Property<Long>(Place.class, "score_id");

  /**
   * Order matches the creation, compiled-insert and update queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,description,latitude,longitude,updated,address,comments,score_id};

  private final DateConverter global_typeConverterDateConverter;

  public Place_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The holder's converter for Date must be a DateConverter for this cast to succeed.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Place> getModelClass() {
    return Place.class;
  }

  @Override
  public final Place newInstance() {
    return new Place();
  }

  @Override
  public final Property getProperty(String name) {
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        // Qualified because the method parameter `name` hides the static field.
        return Place_Table.name;
      }
      case "`description`": {
        return description;
      }
      case "`latitude`": {
        return latitude;
      }
      case "`longitude`": {
        return longitude;
      }
      case "`updated`": {
        return updated;
      }
      case "`address`": {
        return address;
      }
      case "`comments`": {
        return comments;
      }
      case "`score_id`": {
        return score_id;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getCompiledStatementQuery() {
    // `id` is one of the bound values, so inserts keep the id already on the model.
    return "INSERT INTO `Place`(`id`,`name`,`description`,`latitude`,`longitude`,`updated`,`address`,`comments`,`score_id`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Nine SET parameters, then the tenth matches the row by id.
    return "UPDATE `Place` SET `id`=?,`name`=?,`description`=?,`latitude`=?,`longitude`=?,`updated`=?,`address`=?,`comments`=?,`score_id`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Place` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Place`";
  }

  @Override
  public final void saveForeignKeys(Place model, DatabaseWrapper wrapper) {
    // Saving the score first makes `score_id` refer to a stored row; a null score skips this and
    // is written as NULL.
    if (model.getScore() != null) {
      FlowManager.getModelAdapter(AggregatedScore.class).save(model.getScore(), wrapper);
    }

  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Place model) {
    values.put("`id`", model.getId());
    values.put("`name`", model.getName());
    values.put("`description`", model.getDescription());
    values.put("`latitude`", model.getLatitude());
    values.put("`longitude`", model.getLongitude());
    // A null Date is stored as NULL; otherwise the converter's database value is stored, a Long by
    // the property's declared type.
    values.put("`updated`", model.getUpdated() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdated()) : null);
    values.put("`address`", model.getAddress());
    values.put("`comments`", model.getComments());
    if (model.getScore() != null) {
      values.put("`score_id`", model.getScore().getId());
    } else {
      values.putNull("`score_id`");
    }

  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Place model, int start) {
    // Parameters run 1–9 plus `start` in the column order of the compiled insert query.
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindStringOrNull(3 + start, model.getDescription());
    statement.bindDouble(4 + start, model.getLatitude());
    statement.bindDouble(5 + start, model.getLongitude());
    statement.bindNumberOrNull(6 + start, model.getUpdated() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdated()) : null);
    statement.bindStringOrNull(7 + start, model.getAddress());
    statement.bindLong(8 + start, model.getComments());
    // Only the score's id is stored; the AggregatedScore itself is persisted by saveForeignKeys.
    if (model.getScore() != null) {
      statement.bindLong(9 + start, model.getScore().getId());
    } else {
      statement.bindNull(9 + start);
    }

  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Place model) {
    // Same bindings as the insert with no offset, followed by the id again for the WHERE clause.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindStringOrNull(3, model.getDescription());
    statement.bindDouble(4, model.getLatitude());
    statement.bindDouble(5, model.getLongitude());
    statement.bindNumberOrNull(6, model.getUpdated() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdated()) : null);
    statement.bindStringOrNull(7, model.getAddress());
    statement.bindLong(8, model.getComments());
    if (model.getScore() != null) {
      statement.bindLong(9, model.getScore().getId());
    } else {
      statement.bindNull(9);
    }

    statement.bindLong(10, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Place model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    // `id` is a plain INTEGER primary key without AUTOINCREMENT, and deleting the referenced score
    // leaves `score_id` unchanged.
    return "CREATE TABLE IF NOT EXISTS `Place`(`id` INTEGER, `name` TEXT, `description` TEXT, `latitude` REAL, `longitude` REAL, `updated` INTEGER, `address` TEXT, `comments` INTEGER, `score_id` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`score_id`) REFERENCES "
        + FlowManager.getTableName(AggregatedScore.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Place model) {
    model.setId(cursor.getLongOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setLatitude(cursor.getDoubleOrDefault("latitude"));
    model.setLongitude(cursor.getDoubleOrDefault("longitude"));
    // A missing or NULL `updated` column still passes null through the converter, so the converter
    // decides the model value.
    int index_updated = cursor.getColumnIndex("updated");
    if(index_updated != -1 && !cursor.isNull(index_updated)) {
      model.setUpdated(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_updated)));
    } else  {
      model.setUpdated(global_typeConverterDateConverter.getModelValue(null));
    }

    model.setAddress(cursor.getStringOrDefault("address"));
    model.setComments(cursor.getIntOrDefault("comments"));
    int index_score = cursor.getColumnIndex("score_id");
    // Costs one extra query per row loaded; a NULL `score_id`, or a score id with no matching row,
    // leaves the score null.
    if(index_score != -1 && !cursor.isNull(index_score)) {
      model.setScore(SQLite.select()
          .from(AggregatedScore.class).where()
          .and(AggregatedScore_Table.id.eq(cursor.getLong(index_score)))
          .querySingle());
    } else  {
      model.setScore(null);
    }

  }

  @Override
  public final boolean exists(Place model, DatabaseWrapper wrapper) {
    // Unlike Place_Score there is no id shortcut here, so even an id of 0 runs the count query.
    return SQLite.selectCountOf()
     .from(Place.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Place model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Matches on `id` alone, the same key the update and delete queries use.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
