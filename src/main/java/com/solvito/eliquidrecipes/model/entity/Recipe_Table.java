/*
 * Maps Recipe objects to the `Recipe` SQLite table for DBFlow: it declares one typed property per
 * column, supplies the CREATE, INSERT, UPDATE and DELETE SQL, binds model fields to statement
 * placeholders, and fills a model back from a cursor row. Column order is a shared contract:
 * ALL_COLUMN_PROPERTIES, the INSERT and UPDATE column lists, the CREATE statement and every bind
 * method use the same 23-column sequence. Date columns go through one DateConverter taken from the
 * DatabaseHolder at construction. The user and score references are stored as ids, and reading a
 * row runs one extra single-row query for each non-null id.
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

public final class Recipe_Table extends ModelAdapter<Recipe> {
  /**
   * id
   */
  public static final Property<Long> id = new Property<Long>(Recipe.class, "id");

  /**
   * user_id
   */
  public static final Property<Long> user_id = new Property<Long>(Recipe.class, "user_id");

  /**
   * name
   */
  public static final Property<String> name = new Property<String>(Recipe.class, "name");

  /**
   * note
   */
  public static final Property<String> note = new Property<String>(Recipe.class, "note");

  /**
   * amount
   */
  public static final Property<Integer> amount = new Property<Integer>(Recipe.class, "amount");

  /**
   * strengthMg
   */
  public static final Property<Double> strengthMg = new Property<Double>(Recipe.class, "strengthMg");

  /**
   * waterPercent
   */
  public static final Property<Integer> waterPercent = new Property<Integer>(Recipe.class, "waterPercent");

  /**
   * pgPercent
   */
  public static final Property<Integer> pgPercent = new Property<Integer>(Recipe.class, "pgPercent");

  /**
   * vgPercent
   */
  public static final Property<Integer> vgPercent = new Property<Integer>(Recipe.class, "vgPercent");

  /**
   * nicotineStrengthMg
   */
  public static final Property<Integer> nicotineStrengthMg = new Property<Integer>(Recipe.class, "nicotineStrengthMg");

  /**
   * nicotinePgPercent
   */
  public static final Property<Integer> nicotinePgPercent = new Property<Integer>(Recipe.class, "nicotinePgPercent");

  /**
   * nicotineVgPercent
   */
  public static final Property<Integer> nicotineVgPercent = new Property<Integer>(Recipe.class, "nicotineVgPercent");

  /**
   * isPrivate
   */
  public static final Property<Boolean> isPrivate = new Property<Boolean>(Recipe.class, "isPrivate");

  /**
   * created
   */
  public static final TypeConvertedProperty<Long, Date> created = new TypeConvertedProperty<Long, Date>(Recipe.class, "created", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      // Resolves the converter through the registered adapter instance because dateConverter is an
      // instance field and this property is static, so it cannot be read directly when the
      // property is built.
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        Recipe_Table adapter = (Recipe_Table) FlowManager.getInstanceAdapter(modelClass);
        return adapter.dateConverter;
      }
    });

  /**
   * updated
   */
  public static final TypeConvertedProperty<Long, Date> updated = new TypeConvertedProperty<Long, Date>(Recipe.class, "updated", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      // Same lookup as for created, returning the shared dateConverter so both date columns
      // convert identically.
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        Recipe_Table adapter = (Recipe_Table) FlowManager.getInstanceAdapter(modelClass);
        return adapter.dateConverter;
      }
    });

  /**
   * favorites
   */
  public static final Property<Integer> favorites = new Property<Integer>(Recipe.class, "favorites");

  /**
   * isFavorite
   */
  public static final Property<Boolean> isFavorite = new Property<Boolean>(Recipe.class, "isFavorite");

  /**
   * baseRecipeId
   */
  public static final Property<Long> baseRecipeId = new Property<Long>(Recipe.class, "baseRecipeId");

  /**
   * steeping
   */
  public static final Property<Integer> steeping = new Property<Integer>(Recipe.class, "steeping");

  /**
   * categories
   */
  public static final Property<String> categories = new Property<String>(Recipe.class, "categories");

  /**
   * comments
   */
  public static final Property<Integer> comments = new Property<Integer>(Recipe.class, "comments");

  /**
   * score_id
   */
  public static final Property<Long> score_id = new Property<Long>(Recipe.class, "score_id");

  /**
   * catalogId
   */
  public static final Property<Long> catalogId = new Property<Long>(Recipe.class, "catalogId");

  /**
   * Order here is positional: element k corresponds to placeholder k in getCompiledStatementQuery
   * and to index k+start in bindToInsertStatement, so inserting or reordering a column means
   * changing all of them together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, user_id, name, note, amount, strengthMg, waterPercent, pgPercent, vgPercent, nicotineStrengthMg, nicotinePgPercent, nicotineVgPercent, isPrivate, created, updated, favorites, isFavorite, baseRecipeId, steeping, categories, comments, score_id, catalogId};

  /**
   * Set once in the constructor and read by every bind method and by loadFromCursor to turn a Date
   * into the Long stored in `created`/`updated` and back.
   */
  private final DateConverter dateConverter;

  public Recipe_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast requires the holder's Date converter to be a DateConverter; any other converter
    // type registered for Date makes construction fail with ClassCastException.
    TypeConverter object = holder.getTypeConverterForClass(Date.class);
    dateConverter = (DateConverter) object;
  }

  @Override
  public final Class<Recipe> getModelClass() {
    return Recipe.class;
  }

  @Override
  public final Recipe newInstance() {
    return new Recipe();
  }

  @Override
  public final Property getProperty(String name) {
    // Names are matched in backtick-quoted form, so a bare "name" is quoted to "`name`" before the
    // switch and already-quoted input matches as well.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`":
        return id;
      case "`user_id`":
        return user_id;
      case "`name`":
        // Qualified with the class name because the parameter `name` shadows the static property
        // of the same name.
        return Recipe_Table.name;
      case "`note`":
        return note;
      case "`amount`":
        return amount;
      case "`strengthMg`":
        return strengthMg;
      case "`waterPercent`":
        return waterPercent;
      case "`pgPercent`":
        return pgPercent;
      case "`vgPercent`":
        return vgPercent;
      case "`nicotineStrengthMg`":
        return nicotineStrengthMg;
      case "`nicotinePgPercent`":
        return nicotinePgPercent;
      case "`nicotineVgPercent`":
        return nicotineVgPercent;
      case "`isPrivate`":
        return isPrivate;
      case "`created`":
        return created;
      case "`updated`":
        return updated;
      case "`favorites`":
        return favorites;
      case "`isFavorite`":
        return isFavorite;
      case "`baseRecipeId`":
        return baseRecipeId;
      case "`steeping`":
        return steeping;
      case "`categories`":
        return categories;
      case "`comments`":
        return comments;
      case "`score_id`":
        return score_id;
      case "`catalogId`":
        return catalogId;
      default:
        // Any name outside the 23 known columns, including a column of another table, ends here
        // with an exception rather than a null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Recipe model) {
    // Keys carry the same backticks as the SQL; id is always written, so a model whose id was
    // never set is stored with id 0 instead of letting SQLite assign one.
    values.put("`id`", model.getId());
    // The User is stored only by its id; a null user becomes SQL NULL, which loadFromCursor turns
    // back into a null user.
    if (model.getUser() != null) {
      values.put("`user_id`", model.getUser().getId());
    } else {
      values.putNull("`user_id`");
    }
    // Null strings are written as "", so name, note and categories never receive NULL through this
    // path; loadFromCursor also defaults them to "".
    values.put("`name`", model.getName() != null ? model.getName() : "");
    values.put("`note`", model.getNote() != null ? model.getNote() : "");
    values.put("`amount`", model.getAmount());
    values.put("`strengthMg`", model.getStrengthMg());
    values.put("`waterPercent`", model.getWaterPercent());
    values.put("`pgPercent`", model.getPgPercent());
    values.put("`vgPercent`", model.getVgPercent());
    values.put("`nicotineStrengthMg`", model.getNicotineStrengthMg());
    values.put("`nicotinePgPercent`", model.getNicotinePgPercent());
    values.put("`nicotineVgPercent`", model.getNicotineVgPercent());
    // Booleans are stored as integers 1 and 0, matching the INTEGER column type and the getBoolean
    // read in loadFromCursor.
    values.put("`isPrivate`", model.isPrivate() ? 1 : 0);
    // A null date stays NULL; otherwise dateConverter supplies the stored Long value.
    values.put("`created`", model.getCreated() != null ? dateConverter.getDBValue(model.getCreated()) : null);
    values.put("`updated`", model.getUpdated() != null ? dateConverter.getDBValue(model.getUpdated()) : null);
    values.put("`favorites`", model.getFavorites());
    values.put("`isFavorite`", model.isFavorite() ? 1 : 0);
    values.put("`baseRecipeId`", model.getBaseRecipeId());
    values.put("`steeping`", model.getSteeping());
    values.put("`categories`", model.getCategories() != null ? model.getCategories() : "");
    values.put("`comments`", model.getComments());
    // Like the user, the score is reduced to its id, with NULL when absent.
    if (model.getScore() != null) {
      values.put("`score_id`", model.getScore().getId());
    } else {
      values.putNull("`score_id`");
    }
    values.put("`catalogId`", model.getCatalogId());
  }

  /**
   * Positions 1 to 23 match the placeholders of getCompiledStatementQuery, shifted by start so a
   * caller can place these values after other bound arguments; with start 0 the name lands at 3
   * and catalogId at 23.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Recipe model, int start) {
    statement.bindLong(1 + start, model.getId());
    if (model.getUser() != null) {
      statement.bindLong(2 + start, model.getUser().getId());
    } else {
      statement.bindNull(2 + start);
    }
    if (model.getName() != null) {
      statement.bindString(3 + start, model.getName());
    } else {
      statement.bindString(3 + start, "");
    }
    if (model.getNote() != null) {
      statement.bindString(4 + start, model.getNote());
    } else {
      statement.bindString(4 + start, "");
    }
    statement.bindLong(5 + start, model.getAmount());
    statement.bindDouble(6 + start, model.getStrengthMg());
    statement.bindLong(7 + start, model.getWaterPercent());
    statement.bindLong(8 + start, model.getPgPercent());
    statement.bindLong(9 + start, model.getVgPercent());
    statement.bindLong(10 + start, model.getNicotineStrengthMg());
    statement.bindLong(11 + start, model.getNicotinePgPercent());
    statement.bindLong(12 + start, model.getNicotineVgPercent());
    statement.bindLong(13 + start, model.isPrivate() ? 1 : 0);
    // bindNumberOrNull binds NULL when the ternary yields null, so an unset date is stored as NULL
    // rather than 0.
    statement.bindNumberOrNull(14 + start, model.getCreated() != null ? dateConverter.getDBValue(model.getCreated()) : null);
    statement.bindNumberOrNull(15 + start, model.getUpdated() != null ? dateConverter.getDBValue(model.getUpdated()) : null);
    statement.bindLong(16 + start, model.getFavorites());
    statement.bindLong(17 + start, model.isFavorite() ? 1 : 0);
    statement.bindLong(18 + start, model.getBaseRecipeId());
    statement.bindLong(19 + start, model.getSteeping());
    if (model.getCategories() != null) {
      statement.bindString(20 + start, model.getCategories());
    } else {
      statement.bindString(20 + start, "");
    }
    statement.bindLong(21 + start, model.getComments());
    if (model.getScore() != null) {
      statement.bindLong(22 + start, model.getScore().getId());
    } else {
      statement.bindNull(22 + start);
    }
    statement.bindLong(23 + start, model.getCatalogId());
  }

  /**
   * Binds the 23 SET values in the same order as the insert, then binds the id a second time for
   * the WHERE clause; the SET rebinds id to its current value, so the row key is not changed by an
   * update.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Recipe model) {
    statement.bindLong(1, model.getId());
    if (model.getUser() != null) {
      statement.bindLong(2, model.getUser().getId());
    } else {
      statement.bindNull(2);
    }
    if (model.getName() != null) {
      statement.bindString(3, model.getName());
    } else {
      statement.bindString(3, "");
    }
    if (model.getNote() != null) {
      statement.bindString(4, model.getNote());
    } else {
      statement.bindString(4, "");
    }
    statement.bindLong(5, model.getAmount());
    statement.bindDouble(6, model.getStrengthMg());
    statement.bindLong(7, model.getWaterPercent());
    statement.bindLong(8, model.getPgPercent());
    statement.bindLong(9, model.getVgPercent());
    statement.bindLong(10, model.getNicotineStrengthMg());
    statement.bindLong(11, model.getNicotinePgPercent());
    statement.bindLong(12, model.getNicotineVgPercent());
    statement.bindLong(13, model.isPrivate() ? 1 : 0);
    statement.bindNumberOrNull(14, model.getCreated() != null ? dateConverter.getDBValue(model.getCreated()) : null);
    statement.bindNumberOrNull(15, model.getUpdated() != null ? dateConverter.getDBValue(model.getUpdated()) : null);
    statement.bindLong(16, model.getFavorites());
    statement.bindLong(17, model.isFavorite() ? 1 : 0);
    statement.bindLong(18, model.getBaseRecipeId());
    statement.bindLong(19, model.getSteeping());
    if (model.getCategories() != null) {
      statement.bindString(20, model.getCategories());
    } else {
      statement.bindString(20, "");
    }
    statement.bindLong(21, model.getComments());
    if (model.getScore() != null) {
      statement.bindLong(22, model.getScore().getId());
    } else {
      statement.bindNull(22);
    }
    statement.bindLong(23, model.getCatalogId());
    // Placeholder 24 is the `WHERE `id`=?` condition from getUpdateStatementQuery.
    statement.bindLong(24, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Recipe model) {
    // The single placeholder is the primary key from getDeleteStatementQuery.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation a no-op; the referenced User and AggregatedScore table
    // names are looked up from FlowManager each time the query is built, and both foreign keys use
    // NO ACTION on update and delete.
    return "CREATE TABLE IF NOT EXISTS `Recipe`(`id` INTEGER, `user_id` INTEGER, `name` TEXT, `note` TEXT, `amount` INTEGER, `strengthMg` REAL, `waterPercent` INTEGER, `pgPercent` INTEGER, `vgPercent` INTEGER, `nicotineStrengthMg` INTEGER, `nicotinePgPercent` INTEGER, `nicotineVgPercent` INTEGER, `isPrivate` INTEGER, `created` INTEGER, `updated` INTEGER, `favorites` INTEGER, `isFavorite` INTEGER, `baseRecipeId` INTEGER, `steeping` INTEGER, `categories` TEXT, `comments` INTEGER, `score_id` INTEGER, `catalogId` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`user_id`) REFERENCES " + FlowManager.getTableName(User.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`score_id`) REFERENCES " + FlowManager.getTableName(AggregatedScore.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Recipe model) {
    // Missing or NULL numeric columns fall back to the cursor's default value instead of throwing.
    model.setId(cursor.getLongOrDefault("id"));
    // A non-null user_id triggers a separate query for that User; querySingle yields null when no
    // such row exists, so the user can be null even when the id column is set.
    int index_User = cursor.getColumnIndex("user_id");
    if (index_User != -1 && !cursor.isNull(index_User)) {
      model.setUser(SQLite.select()
      .from(User.class)
      .where().and(User_Table.id.eq(cursor.getLong(index_User)))
      .querySingle());
    } else {
      model.setUser(null);
    }
    // Text columns read back as "" when missing or NULL, mirroring how the bind methods write
    // nulls.
    model.setName(cursor.getStringOrDefault("name", ""));
    model.setNote(cursor.getStringOrDefault("note", ""));
    model.setAmount(cursor.getIntOrDefault("amount"));
    model.setStrengthMg(cursor.getDoubleOrDefault("strengthMg"));
    model.setWaterPercent(cursor.getIntOrDefault("waterPercent"));
    model.setPgPercent(cursor.getIntOrDefault("pgPercent"));
    model.setVgPercent(cursor.getIntOrDefault("vgPercent"));
    model.setNicotineStrengthMg(cursor.getIntOrDefault("nicotineStrengthMg"));
    model.setNicotinePgPercent(cursor.getIntOrDefault("nicotinePgPercent"));
    model.setNicotineVgPercent(cursor.getIntOrDefault("nicotineVgPercent"));
    // The boolean is read only when the column exists and is not NULL; otherwise the model is
    // explicitly reset to false.
    int index_isPrivate = cursor.getColumnIndex("isPrivate");
    if (index_isPrivate != -1 && !cursor.isNull(index_isPrivate)) {
      model.setPrivate(cursor.getBoolean(index_isPrivate));
    } else {
      model.setPrivate(false);
    }
    // Unlike the other columns there is no else branch: a missing or NULL `created` leaves
    // whatever date the model already held, so reusing a model across rows can carry an old value
    // forward.
    int index_created = cursor.getColumnIndex("created");
    if (index_created != -1 && !cursor.isNull(index_created)) {
      model.setCreated(dateConverter.getModelValue(cursor.getLong(index_created)));
    }
    int index_updated = cursor.getColumnIndex("updated");
    if (index_updated != -1 && !cursor.isNull(index_updated)) {
      model.setUpdated(dateConverter.getModelValue(cursor.getLong(index_updated)));
    }
    model.setFavorites(cursor.getIntOrDefault("favorites"));
    int index_isFavorite = cursor.getColumnIndex("isFavorite");
    if (index_isFavorite != -1 && !cursor.isNull(index_isFavorite)) {
      model.setFavorite(cursor.getBoolean(index_isFavorite));
    } else {
      model.setFavorite(false);
    }
    model.setBaseRecipeId(cursor.getLongOrDefault("baseRecipeId"));
    model.setSteeping(cursor.getIntOrDefault("steeping"));
    model.setCategories(cursor.getStringOrDefault("categories", ""));
    model.setComments(cursor.getIntOrDefault("comments"));
    // Loaded the same way as the user: one extra query per row with a non-null score_id, and null
    // when absent.
    int index_Score = cursor.getColumnIndex("score_id");
    if (index_Score != -1 && !cursor.isNull(index_Score)) {
      model.setScore(SQLite.select()
      .from(AggregatedScore.class)
      .where().and(AggregatedScore_Table.id.eq(cursor.getLong(index_Score)))
      .querySingle());
    } else {
      model.setScore(null);
    }
    model.setCatalogId(cursor.getLongOrDefault("catalogId"));
  }

  @Override
  public final boolean exists(Recipe model, DatabaseWrapper wrapper) {
    // Counts rows matching the primary key clause; the result is true when at least one `Recipe`
    // row has this model's id.
    return SQLite.selectCountOf().from(Recipe.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Recipe model) {
    // Only id forms the key, so rows are identified by id alone, as in the delete and update WHERE
    // clauses.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Exactly 23 placeholders, one per column in ALL_COLUMN_PROPERTIES order, filled by
    // bindToInsertStatement.
    return "INSERT INTO `Recipe`(`id`,`user_id`,`name`,`note`,`amount`,`strengthMg`,`waterPercent`,`pgPercent`,`vgPercent`,`nicotineStrengthMg`,`nicotinePgPercent`,`nicotineVgPercent`,`isPrivate`,`created`,`updated`,`favorites`,`isFavorite`,`baseRecipeId`,`steeping`,`categories`,`comments`,`score_id`,`catalogId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Recipe` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // Returned with backticks, the same quoted form used in the SQL strings.
    return "`Recipe`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // 23 SET placeholders plus the WHERE id placeholder give 24, matching bindToUpdateStatement.
    return "UPDATE `Recipe` SET `id`=?,`user_id`=?,`name`=?,`note`=?,`amount`=?,`strengthMg`=?,`waterPercent`=?,`pgPercent`=?,`vgPercent`=?,`nicotineStrengthMg`=?,`nicotinePgPercent`=?,`nicotineVgPercent`=?,`isPrivate`=?,`created`=?,`updated`=?,`favorites`=?,`isFavorite`=?,`baseRecipeId`=?,`steeping`=?,`categories`=?,`comments`=?,`score_id`=?,`catalogId`=? WHERE `id`=?";
  }
}
