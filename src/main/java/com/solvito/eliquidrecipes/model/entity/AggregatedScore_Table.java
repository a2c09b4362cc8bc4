/*
 * Maps AggregatedScore objects to and from the `AggregatedScore` SQLite table through DBFlow's
 * ModelAdapter, with id as the primary key. The static Property fields name the five columns for
 * query building and for getProperty lookups. The bind methods fill the placeholders of the
 * INSERT, UPDATE and DELETE strings returned at the bottom, and loadFromCursor reads a row back
 * into a model. Placeholders are bound by position, so the order id, scores, avg, own, ownId must
 * stay the same across ALL_COLUMN_PROPERTIES, the SQL strings and every binder.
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

public final class AggregatedScore_Table extends ModelAdapter<AggregatedScore> {
  /**
   * Primary Key id
   */
  public static final Property<Long> id = new Property<>(AggregatedScore.class, "id");

  public static final Property<Integer> scores = new Property<>(AggregatedScore.class, "scores");

  public static final Property<Double> avg = new Property<>(AggregatedScore.class, "avg");

  public static final Property<Integer> own = new Property<>(AggregatedScore.class, "own");

  public static final Property<Integer> ownId = new Property<>(AggregatedScore.class, "ownId");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,scores,avg,own,ownId};

  public AggregatedScore_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AggregatedScore> getModelClass() {
    return AggregatedScore.class;
  }

  @Override
  public final AggregatedScore newInstance() {
    return new AggregatedScore();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both "avg" and "`avg`" reach the `avg`
    // case; any other name, including a column of another table, falls through to the exception.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":
        return id;
      case "`scores`":
        return scores;
      case "`avg`":
        return avg;
      case "`own`":
        return own;
      case "`ownId`":
        return ownId;
    }
    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, AggregatedScore model) {
    // ContentValues keys use the backtick-quoted column names, the same spelling as in the table
    // definition.
    values.put("`id`", model.getId());
    values.put("`scores`", model.getScores());
    values.put("`avg`", model.getAvg());
    values.put("`own`", model.getOwn());
    values.put("`ownId`", model.getOwnId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      AggregatedScore model, int start) {
    // Positions are 1-based and shifted by start, so with start 0 id binds to placeholder 1 and
    // ownId to 5, in the column order of getCompiledStatementQuery.
    statement.bindLong(1 + start, model.getId());
    statement.bindLong(2 + start, model.getScores());
    statement.bindDouble(3 + start, model.getAvg());
    statement.bindLong(4 + start, model.getOwn());
    statement.bindLong(5 + start, model.getOwnId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      AggregatedScore model) {
    // Placeholders 1 to 5 set every column including id; placeholder 6 is the WHERE id, bound
    // again from the same model so the row is matched by its current id.
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getScores());
    statement.bindDouble(3, model.getAvg());
    statement.bindLong(4, model.getOwn());
    statement.bindLong(5, model.getOwnId());
    statement.bindLong(6, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      AggregatedScore model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AggregatedScore model) {
    // The OrDefault getters fall back to the primitive default when the column is absent or NULL,
    // so a missing avg loads as 0.0 and a missing own as 0.
    model.setId(cursor.getLongOrDefault("id"));
    model.setScores(cursor.getIntOrDefault("scores"));
    model.setAvg(cursor.getDoubleOrDefault("avg"));
    model.setOwn(cursor.getIntOrDefault("own"));
    model.setOwnId(cursor.getIntOrDefault("ownId"));
  }

  @Override
  public final boolean exists(AggregatedScore model, DatabaseWrapper wrapper) {
    // Counts rows that match the primary-key clause, giving true when a row with this model's id
    // is already stored.
    return SQLite.selectCountOf()
    .from(AggregatedScore.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(
      AggregatedScore model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `AggregatedScore`(`id`,`scores`,`avg`,`own`,`ownId`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table untouched; avg is REAL to match bindDouble and
    // getDoubleOrDefault, while the other columns are INTEGER.
    return "CREATE TABLE IF NOT EXISTS `AggregatedScore`(`id` INTEGER, `scores` INTEGER, `avg` REAL, `own` INTEGER, `ownId` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AggregatedScore` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`AggregatedScore`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `AggregatedScore` SET `id`=?,`scores`=?,`avg`=?,`own`=?,`ownId`=? WHERE `id`=?";
  }
}
