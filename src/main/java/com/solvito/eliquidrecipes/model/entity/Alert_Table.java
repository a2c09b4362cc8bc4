/*
 * Maps Alert objects to the `Alert` table with columns id, alert and updated, where updated is a
 * Date stored as an INTEGER through a DateConverter taken from the DatabaseHolder at construction.
 * The updated Property reaches that same converter lazily, by looking up the registered adapter
 * instance for the model class. Writers turn a null alert text into an empty string and a null
 * date into SQL NULL; loadFromCursor reads a missing text as empty and passes a NULL date through
 * the converter. Binding is positional, so the column order in the SQL strings and the bind
 * methods must agree.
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

public final class Alert_Table extends ModelAdapter<Alert> {
  /**
   * Primary Key id
   */
  public static final Property<Long> id = new Property<>(Alert.class, "id");

  public static final Property<String> alert = new Property<>(Alert.class, "alert");

  public static final TypeConvertedProperty<Long, Date> updated = new TypeConvertedProperty<Long, Date>(Alert.class, "updated", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          // Runs when the property needs its converter: the adapter registered for modelClass is
          // cast to Alert_Table, so this only works for the Alert model, and that adapter's
          // converter field is reused.
          return ((Alert_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
        }
      });

  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,alert,updated};

  /**
   * Taken from the holder's converter registry for Date and cast to DateConverter; every date read
   * and write in this adapter goes through it.
   */
  private final DateConverter global_typeConverterDateConverter;

  public Alert_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Alert> getModelClass() {
    return Alert.class;
  }

  @Override
  public final Alert newInstance() {
    return new Alert();
  }

  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":
        return id;
      case "`alert`":
        return alert;
      case "`updated`":
        return updated;
    }
    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Alert model) {
    values.put("`id`", model.getId());
    // A null alert is stored as an empty string rather than NULL, so after a round trip it reads
    // back as "" and not as null.
    values.put("`alert`", model.getAlert() != null ? model.getAlert() : "");
    // Only a non-null Date is converted; a null date is put as SQL NULL.
    values.put("`updated`", model.getUpdated() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdated()) : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Alert model, int start) {
    statement.bindLong(1 + start, model.getId());
    if (model.getAlert() != null) {
      statement.bindString(2 + start, model.getAlert());
    } else {
      statement.bindString(2 + start, "");
    }
    // bindNumberOrNull binds NULL when the converted value is null, which covers the null-date
    // branch of the conditional.
    statement.bindNumberOrNull(3 + start, model.getUpdated() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdated()) : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Alert model) {
    statement.bindLong(1, model.getId());
    if (model.getAlert() != null) {
      statement.bindString(2, model.getAlert());
    } else {
      statement.bindString(2, "");
    }
    statement.bindNumberOrNull(3, model.getUpdated() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdated()) : null);
    // The fourth placeholder is the WHERE id, so the update targets the row keyed by the model's
    // id.
    statement.bindLong(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Alert model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Alert model) {
    model.setId(cursor.getLongOrDefault("id"));
    model.setAlert(cursor.getStringOrDefault("alert", ""));
    // getColumnIndex returns -1 when the cursor lacks the column; both that case and a NULL value
    // take the else branch.
    int index_updated = cursor.getColumnIndex("updated");
    if (index_updated != -1 && !cursor.isNull(index_updated)) {
      model.setUpdated(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_updated)));
    } else {
      // The converter is still called with null, so the model's updated field is always assigned,
      // taking whatever the converter returns for null.
      model.setUpdated(global_typeConverterDateConverter.getModelValue(null));
    }
  }

  @Override
  public final boolean exists(Alert model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Alert.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Alert model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Alert`(`id`,`alert`,`updated`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // updated is INTEGER because the converter stores dates as numbers, matching bindNumberOrNull
    // and cursor.getLong.
    return "CREATE TABLE IF NOT EXISTS `Alert`(`id` INTEGER, `alert` TEXT, `updated` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Alert` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`Alert`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Alert` SET `id`=?,`alert`=?,`updated`=? WHERE `id`=?";
  }
}
