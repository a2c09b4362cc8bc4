/*
 * Maps Taste objects to the Taste table. The static properties name columns for queries, the bind
 * methods copy fields into statements in the order of the INSERT, UPDATE and DELETE strings, and
 * loadFromCursor fills a model from a row. The category link is stored only as the TasteCategory
 * id. Restoring it runs a query through TasteCategory_Table for each loaded row, so the matching
 * TasteCategory row must exist for the category to come back non-null. Unlike TasteCategory, name
 * may be stored as NULL.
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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * This class is automatically generated based on the {@link Taste} table.
 * It provides methods to access the underlying table information.
 */
public final class Taste_Table extends ModelAdapter<Taste> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(Taste.class, "id");

  public static final Property<String> name = new Property<String>(Taste.class, "name");

  public static final Property<String> updated = new Property<String>(Taste.class, "updated");

  public static final Property<String> color = new Property<String>(Taste.class, "color");

  public static final Property<Long> imageId = new Property<Long>(Taste.class, "imageId");

  /**
   * Stores only the id of the linked TasteCategory; loadFromCursor rebuilds the object itself.
   */
  public static final Property<Long> category_id = new Property<Long>(Taste.class, "category_id");

  /**
   * The order matches the INSERT column list and the bind positions 1 to 6.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,updated,color,imageId,category_id};

  public Taste_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Taste> getModelClass() {
    return Taste.class;
  }

  @Override
  public final Property getProperty(String name) {
    // The parameter name shadows the static name property, so the name case returns this.name.
    // quoteIfNeeded lets both "color" and "`color`" match.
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
      case "`color`": {
        return color;
      }
      case "`imageId`": {
        return imageId;
      }
      case "`category_id`": {
        return category_id;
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
  public final void bindToInsertValues(ContentValues contentValues, Taste model) {
    contentValues.put("`id`", model.getId());
    contentValues.put("`name`", model.getName());
    contentValues.put("`updated`", model.getUpdated());
    contentValues.put("`color`", model.getColor());
    contentValues.put("`imageId`", model.getImageId());
    // When there is no category, category_id is written as SQL NULL rather than left out.
    if (model.getCategory() != null) {
      contentValues.put("`category_id`", model.getCategory().getId());
    } else {
      contentValues.putNull("`category_id`");
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Taste model, int start) {
    // Positions run id, name, updated, color, imageId, category_id from 1 + start. With start 0
    // these are placeholders 1 to 6 of getCompiledStatementQuery.
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindStringOrNull(3 + start, model.getUpdated());
    statement.bindStringOrNull(4 + start, model.getColor());
    // imageId is bound as a plain long, with no null branch, unlike the string columns, which use
    // bindStringOrNull.
    statement.bindLong(5 + start, model.getImageId());
    if (model.getCategory() != null) {
      statement.bindLong(6 + start, model.getCategory().getId());
    } else {
      statement.bindNull(6 + start);
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Taste model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindStringOrNull(3, model.getUpdated());
    statement.bindStringOrNull(4, model.getColor());
    statement.bindLong(5, model.getImageId());
    if (model.getCategory() != null) {
      statement.bindLong(6, model.getCategory().getId());
    } else {
      statement.bindNull(6);
    }
    // Placeholder 7 is the WHERE id, bound with the same id as placeholder 1.
    statement.bindLong(7, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Taste model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    // The TasteCategory table name is looked up at run time. NO ACTION on both update and delete
    // means nothing cascades to Taste rows.
    return "CREATE TABLE IF NOT EXISTS `Taste`(`id` INTEGER, `name` TEXT, `updated` TEXT, `color` TEXT, `imageId` INTEGER, `category_id` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`category_id`) REFERENCES " + FlowManager.getTableName(TasteCategory.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Taste model) {
    model.setId(cursor.getLongOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setUpdated(cursor.getStringOrDefault("updated"));
    model.setColor(cursor.getStringOrDefault("color"));
    model.setImageId(cursor.getLongOrDefault("imageId"));
    // An index of -1 means the cursor has no category_id column; that or a NULL value clears the
    // category. Otherwise one select by TasteCategory id runs for each row, and querySingle yields
    // null when that id has no row.
    int index_Category = cursor.getColumnIndex("category_id");
    if(index_Category != -1 && !cursor.isNull(index_Category)) {
      model.setCategory(SQLite.select()
      .from(TasteCategory.class)
      .where()
      .and(TasteCategory_Table.id.eq(cursor.getLong(index_Category)))
      .querySingle());
    } else 
    {
      model.setCategory(null);
    }
  }

  @Override
  public final boolean exists(Taste model, DatabaseWrapper wrapper) {
    // Counts rows with this model's id on the given wrapper.
    return SQLite.selectCountOf()
    .from(Taste.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Taste model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Taste`(`id`,`name`,`updated`,`color`,`imageId`,`category_id`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Taste` SET `id`=?,`name`=?,`updated`=?,`color`=?,`imageId`=?,`category_id`=? WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Taste`";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Taste` WHERE `id`=?";
  }

  @Override
  public final Taste newInstance() {
    return new Taste();
  }
}
