/*
 * Maps UserSettings objects to and from the `UserSettings` SQLite table through DBFlow's
 * ModelAdapter contract. Each static Property names one column for query building, and getProperty
 * finds them by name. The bind methods copy a model's fields into ContentValues or into
 * prepared-statement slots, and those slots must line up with the column order of the insert and
 * update query strings. loadFromCursor does the reverse: it puts defaults in place of columns that
 * are missing or NULL. Booleans are stored as 1/0 integers, and id alone identifies a row for
 * update, delete and exists.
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

public final class UserSettings_Table extends ModelAdapter<UserSettings> {
  public static final Property<Long> id = new Property<Long>(UserSettings.class, "id");

  public static final Property<Long> userId = new Property<Long>(UserSettings.class, "userId");

  public static final Property<Boolean> isUnitMl = new Property<Boolean>(UserSettings.class, "isUnitMl");

  public static final Property<Boolean> isUnitG = new Property<Boolean>(UserSettings.class, "isUnitG");

  public static final Property<Boolean> isUnitDrops = new Property<Boolean>(UserSettings.class, "isUnitDrops");

  public static final Property<Boolean> isCheckStash = new Property<Boolean>(UserSettings.class, "isCheckStash");

  public static final Property<Integer> dropsPerMl = new Property<Integer>(UserSettings.class, "dropsPerMl");

  public static final Property<Double> nicotinePerMl = new Property<Double>(UserSettings.class, "nicotinePerMl");

  public static final Property<Double> pgPerMl = new Property<Double>(UserSettings.class, "pgPerMl");

  public static final Property<Double> vgPerMl = new Property<Double>(UserSettings.class, "vgPerMl");

  public static final Property<Double> waterPerMl = new Property<Double>(UserSettings.class, "waterPerMl");

  public static final Property<Double> flavorPerMl = new Property<Double>(UserSettings.class, "flavorPerMl");

  public static final Property<Integer> normalizerAmount = new Property<Integer>(UserSettings.class, "normalizerAmount");

  public static final Property<Boolean> isAutoNormalizer = new Property<Boolean>(UserSettings.class, "isAutoNormalizer");

  public static final Property<Boolean> isAutoPreset = new Property<Boolean>(UserSettings.class, "isAutoPreset");

  public static final Property<String> manufacturers = new Property<String>(UserSettings.class, "manufacturers");

  public static final Property<String> language = new Property<String>(UserSettings.class, "language");

  public static final Property<Boolean> isTos = new Property<Boolean>(UserSettings.class, "isTos");

  public static final Property<Long> defaultPreset = new Property<Long>(UserSettings.class, "defaultPreset");

  /**
   * Order matches the column order in getCreationQuery, getCompiledStatementQuery and the bind
   * methods; a column added or moved here must be changed at the same position in each of those.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, userId, isUnitMl, isUnitG, isUnitDrops, isCheckStash, dropsPerMl, nicotinePerMl, pgPerMl, vgPerMl, waterPerMl, flavorPerMl, normalizerAmount, isAutoNormalizer, isAutoPreset, manufacturers, language, isTos, defaultPreset};

  public UserSettings_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UserSettings> getModelClass() {
    return UserSettings.class;
  }

  @Override
  public final UserSettings newInstance() {
    return new UserSettings();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks and leaves an already quoted one alone, so both
    // "pgPerMl" and "`pgPerMl`" become "`pgPerMl`" and return pgPerMl.
    final String formattedName = QueryBuilder.quoteIfNeeded(name);
    switch(formattedName) {
      case "`id`":
        return id;
      case "`userId`":
        return userId;
      case "`isUnitMl`":
        return isUnitMl;
      case "`isUnitG`":
        return isUnitG;
      case "`isUnitDrops`":
        return isUnitDrops;
      case "`isCheckStash`":
        return isCheckStash;
      case "`dropsPerMl`":
        return dropsPerMl;
      case "`nicotinePerMl`":
        return nicotinePerMl;
      case "`pgPerMl`":
        return pgPerMl;
      case "`vgPerMl`":
        return vgPerMl;
      case "`waterPerMl`":
        return waterPerMl;
      case "`flavorPerMl`":
        return flavorPerMl;
      case "`normalizerAmount`":
        return normalizerAmount;
      case "`isAutoNormalizer`":
        return isAutoNormalizer;
      case "`isAutoPreset`":
        return isAutoPreset;
      case "`manufacturers`":
        return manufacturers;
      case "`language`":
        return language;
      case "`isTos`":
        return isTos;
      case "`defaultPreset`":
        return defaultPreset;
      default:
        // An unknown column name throws instead of returning null, so a typo fails at the call
        // site.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, UserSettings model) {
    values.put("`id`", model.getId());
    values.put("`userId`", model.getUserId());
    // Booleans go in as 1 or 0 to fit the INTEGER columns; loadFromCursor turns them back with
    // getBoolean.
    values.put("`isUnitMl`", model.isUnitMl() ? 1 : 0);
    values.put("`isUnitG`", model.isUnitG() ? 1 : 0);
    values.put("`isUnitDrops`", model.isUnitDrops() ? 1 : 0);
    values.put("`isCheckStash`", model.isCheckStash() ? 1 : 0);
    values.put("`dropsPerMl`", model.getDropsPerMl());
    values.put("`nicotinePerMl`", model.getNicotinePerMl());
    values.put("`pgPerMl`", model.getPgPerMl());
    values.put("`vgPerMl`", model.getVgPerMl());
    values.put("`waterPerMl`", model.getWaterPerMl());
    values.put("`flavorPerMl`", model.getFlavorPerMl());
    values.put("`normalizerAmount`", model.getNormalizerAmount());
    values.put("`isAutoNormalizer`", model.isAutoNormalizer() ? 1 : 0);
    values.put("`isAutoPreset`", model.isAutoPreset() ? 1 : 0);
    // A null string is stored as "" rather than NULL, so a model saved with a null manufacturers
    // or language loads back with an empty string.
    values.put("`manufacturers`", model.getManufacturers() != null ? model.getManufacturers() : "");
    values.put("`language`", model.getLanguage() != null ? model.getLanguage() : "");
    values.put("`isTos`", model.isTos() ? 1 : 0);
    values.put("`defaultPreset`", model.getDefaultPreset());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UserSettings model,
      int start) {
    // Slot n + start receives the nth column of the insert query, so with start 0 the id fills the
    // first ? of getCompiledStatementQuery; a nonzero start leaves earlier slots for parameters
    // bound by the caller.
    statement.bindLong(1 + start, model.getId());
    statement.bindLong(2 + start, model.getUserId());
    statement.bindLong(3 + start, model.isUnitMl() ? 1L : 0L);
    statement.bindLong(4 + start, model.isUnitG() ? 1L : 0L);
    statement.bindLong(5 + start, model.isUnitDrops() ? 1L : 0L);
    statement.bindLong(6 + start, model.isCheckStash() ? 1L : 0L);
    statement.bindLong(7 + start, model.getDropsPerMl());
    statement.bindDouble(8 + start, model.getNicotinePerMl());
    statement.bindDouble(9 + start, model.getPgPerMl());
    statement.bindDouble(10 + start, model.getVgPerMl());
    statement.bindDouble(11 + start, model.getWaterPerMl());
    statement.bindDouble(12 + start, model.getFlavorPerMl());
    statement.bindLong(13 + start, model.getNormalizerAmount());
    statement.bindLong(14 + start, model.isAutoNormalizer() ? 1L : 0L);
    statement.bindLong(15 + start, model.isAutoPreset() ? 1L : 0L);
    // Same null-to-empty rule as bindToInsertValues, so both insert paths write identical data.
    if (model.getManufacturers() != null) {
      statement.bindString(16 + start, model.getManufacturers());
    } else {
      statement.bindString(16 + start, "");
    }
    if (model.getLanguage() != null) {
      statement.bindString(17 + start, model.getLanguage());
    } else {
      statement.bindString(17 + start, "");
    }
    statement.bindLong(18 + start, model.isTos() ? 1L : 0L);
    statement.bindLong(19 + start, model.getDefaultPreset());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UserSettings model) {
    // Slots 1 to 19 fill the SET list in column order, and id is rewritten to its own value.
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getUserId());
    statement.bindLong(3, model.isUnitMl() ? 1L : 0L);
    statement.bindLong(4, model.isUnitG() ? 1L : 0L);
    statement.bindLong(5, model.isUnitDrops() ? 1L : 0L);
    statement.bindLong(6, model.isCheckStash() ? 1L : 0L);
    statement.bindLong(7, model.getDropsPerMl());
    statement.bindDouble(8, model.getNicotinePerMl());
    statement.bindDouble(9, model.getPgPerMl());
    statement.bindDouble(10, model.getVgPerMl());
    statement.bindDouble(11, model.getWaterPerMl());
    statement.bindDouble(12, model.getFlavorPerMl());
    statement.bindLong(13, model.getNormalizerAmount());
    statement.bindLong(14, model.isAutoNormalizer() ? 1L : 0L);
    statement.bindLong(15, model.isAutoPreset() ? 1L : 0L);
    if (model.getManufacturers() != null) {
      statement.bindString(16, model.getManufacturers());
    } else {
      statement.bindString(16, "");
    }
    if (model.getLanguage() != null) {
      statement.bindString(17, model.getLanguage());
    } else {
      statement.bindString(17, "");
    }
    statement.bindLong(18, model.isTos() ? 1L : 0L);
    statement.bindLong(19, model.getDefaultPreset());
    // Slot 20 is the WHERE `id`=? parameter; it uses the same id, so only the row with this
    // model's id is changed.
    statement.bindLong(20, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UserSettings model) {
    // Fills the only placeholder in getDeleteStatementQuery.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UserSettings model) {
    // The OrDefault readers give the cursor's default value instead of failing when the column is
    // absent from the result or holds NULL.
    model.setId(cursor.getLongOrDefault("id"));
    model.setUserId(cursor.getLongOrDefault("userId"));
    // getColumnIndex returns -1 when the query did not select this column, so a partial projection
    // leaves the flag false instead of throwing.
    int index_isUnitMl = cursor.getColumnIndex("isUnitMl");
    if (index_isUnitMl != -1 && !cursor.isNull(index_isUnitMl)) {
      model.setUnitMl(cursor.getBoolean(index_isUnitMl));
    } else {
      model.setUnitMl(false);
    }
    int index_isUnitG = cursor.getColumnIndex("isUnitG");
    if (index_isUnitG != -1 && !cursor.isNull(index_isUnitG)) {
      model.setUnitG(cursor.getBoolean(index_isUnitG));
    } else {
      model.setUnitG(false);
    }
    int index_isUnitDrops = cursor.getColumnIndex("isUnitDrops");
    if (index_isUnitDrops != -1 && !cursor.isNull(index_isUnitDrops)) {
      model.setUnitDrops(cursor.getBoolean(index_isUnitDrops));
    } else {
      model.setUnitDrops(false);
    }
    int index_isCheckStash = cursor.getColumnIndex("isCheckStash");
    if (index_isCheckStash != -1 && !cursor.isNull(index_isCheckStash)) {
      model.setCheckStash(cursor.getBoolean(index_isCheckStash));
    } else {
      model.setCheckStash(false);
    }
    model.setDropsPerMl(cursor.getIntOrDefault("dropsPerMl"));
    model.setNicotinePerMl(cursor.getDoubleOrDefault("nicotinePerMl"));
    model.setPgPerMl(cursor.getDoubleOrDefault("pgPerMl"));
    model.setVgPerMl(cursor.getDoubleOrDefault("vgPerMl"));
    model.setWaterPerMl(cursor.getDoubleOrDefault("waterPerMl"));
    model.setFlavorPerMl(cursor.getDoubleOrDefault("flavorPerMl"));
    model.setNormalizerAmount(cursor.getIntOrDefault("normalizerAmount"));
    int index_isAutoNormalizer = cursor.getColumnIndex("isAutoNormalizer");
    if (index_isAutoNormalizer != -1 && !cursor.isNull(index_isAutoNormalizer)) {
      model.setAutoNormalizer(cursor.getBoolean(index_isAutoNormalizer));
    } else {
      model.setAutoNormalizer(false);
    }
    int index_isAutoPreset = cursor.getColumnIndex("isAutoPreset");
    if (index_isAutoPreset != -1 && !cursor.isNull(index_isAutoPreset)) {
      model.setAutoPreset(cursor.getBoolean(index_isAutoPreset));
    } else {
      model.setAutoPreset(false);
    }
    // A missing or NULL text column becomes "", which matches what the bind methods write for a
    // null field.
    model.setManufacturers(cursor.getStringOrDefault("manufacturers", ""));
    model.setLanguage(cursor.getStringOrDefault("language", ""));
    int index_isTos = cursor.getColumnIndex("isTos");
    if (index_isTos != -1 && !cursor.isNull(index_isTos)) {
      model.setTos(cursor.getBoolean(index_isTos));
    } else {
      model.setTos(false);
    }
    model.setDefaultPreset(cursor.getLongOrDefault("defaultPreset"));
  }

  @Override
  public final boolean exists(UserSettings model, DatabaseWrapper wrapper) {
    // Counts the rows whose id equals the model's id; the result is true when that count is above
    // zero.
    return SQLite.selectCountOf()
    .from(UserSettings.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UserSettings model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id is compared, so a model with id 5 matches the stored row 5 even if every other field
    // differs.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Nineteen placeholders, one for each column in ALL_COLUMN_PROPERTIES order;
    // bindToInsertStatement fills them starting at offset start.
    return "INSERT INTO `UserSettings`(`id`,`userId`,`isUnitMl`,`isUnitG`,`isUnitDrops`,`isCheckStash`,`dropsPerMl`,`nicotinePerMl`,`pgPerMl`,`vgPerMl`,`waterPerMl`,`flavorPerMl`,`normalizerAmount`,`isAutoNormalizer`,`isAutoPreset`,`manufacturers`,`language`,`isTos`,`defaultPreset`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes a repeat run keep the existing table and its rows. No column is NOT
    // NULL, which is why loadFromCursor checks for NULL. id is the only key.
    return "CREATE TABLE IF NOT EXISTS `UserSettings`(`id` INTEGER, `userId` INTEGER, `isUnitMl` INTEGER, `isUnitG` INTEGER, `isUnitDrops` INTEGER, `isCheckStash` INTEGER, `dropsPerMl` INTEGER, `nicotinePerMl` REAL, `pgPerMl` REAL, `vgPerMl` REAL, `waterPerMl` REAL, `flavorPerMl` REAL, `normalizerAmount` INTEGER, `isAutoNormalizer` INTEGER, `isAutoPreset` INTEGER, `manufacturers` TEXT, `language` TEXT, `isTos` INTEGER, `defaultPreset` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UserSettings` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // The name includes its backticks, so it can go straight into SQL text.
    return "`UserSettings`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Nineteen SET placeholders and then a WHERE placeholder make twenty, matching the slots bound
    // in bindToUpdateStatement.
    return "UPDATE `UserSettings` SET `id`=?,`userId`=?,`isUnitMl`=?,`isUnitG`=?,`isUnitDrops`=?,`isCheckStash`=?,`dropsPerMl`=?,`nicotinePerMl`=?,`pgPerMl`=?,`vgPerMl`=?,`waterPerMl`=?,`flavorPerMl`=?,`normalizerAmount`=?,`isAutoNormalizer`=?,`isAutoPreset`=?,`manufacturers`=?,`language`=?,`isTos`=?,`defaultPreset`=? WHERE `id`=?";
  }
}
