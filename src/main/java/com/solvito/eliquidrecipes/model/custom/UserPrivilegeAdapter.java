/*
 * Maps CustomUserPrivilege objects to rows of the User_Privilege table: start and end dates stored
 * as INTEGER, an auto-increment id, and foreign keys to Privilege and User. The constructor takes
 * the Date converter from the DatabaseHolder. Each bind method uses it to turn a Date into a
 * number, or leaves null as null, before writing, and loadFromCursor uses it to turn stored
 * numbers back into Dates. Linked Privilege and User records are written as their ids and reloaded
 * with one single-row select each. START and END carry a converter getter, so typed queries on
 * those columns compare values in their stored form.
 */
package com.solvito.eliquidrecipes.model.custom;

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
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.solvito.eliquidrecipes.model.entity.Privilege;
import com.solvito.eliquidrecipes.model.entity.Privilege_Table;
import com.solvito.eliquidrecipes.model.entity.User;
import com.solvito.eliquidrecipes.model.entity.User_Table;

import java.util.Date;

public final class UserPrivilegeAdapter extends ModelAdapter<CustomUserPrivilege> {
  /**
   * The getter finds the adapter FlowManager holds for the model class and reads its
   * dateConverter, so the converter is resolved only when a query needs it. The cast requires that
   * adapter to be a UserPrivilegeAdapter.
   */
  public static final TypeConvertedProperty<Long, Date> START = new TypeConvertedProperty<Long, Date>(CustomUserPrivilege.class,"start",true,new TypeConvertedProperty.TypeConverterGetter() {

    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((UserPrivilegeAdapter) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
    }
  });

  public static final TypeConvertedProperty<Long, Date> END = new TypeConvertedProperty<Long, Date>(CustomUserPrivilege.class,"end",true,new TypeConvertedProperty.TypeConverterGetter() {

    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((UserPrivilegeAdapter) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
    }
  });

  public static final Property<Long> ID = new Property<>(CustomUserPrivilege.class, "id");

  public static final Property<Long> PRIVILEGE_ID = new Property<>(CustomUserPrivilege.class, "privilege_id");

  public static final Property<Long> USER_ID = new Property<>(CustomUserPrivilege.class, "user_id");

  /**
   * Column handles in the same order as the creation and compiled queries: start, end, id,
   * privilege_id, user_id.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{START,END,ID,PRIVILEGE_ID,USER_ID};

  /**
   * Set once in the constructor and shared by both property getters and every bind and load method
   * below.
   */
  private final DateConverter dateConverter;

  public UserPrivilegeAdapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast requires the holder's converter for Date to be a DateConverter; any other
    // registered type fails here with a ClassCastException.
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<CustomUserPrivilege> getModelClass() {
    return CustomUserPrivilege.class;
  }

  @Override
  public final String getTableName() {
    return "`User_Privilege`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Normalising to backtick-quoted form lets both "end" and "`end`" reach the same case; unknown
    // names throw.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`start`": {
        return START;
      }
      case "`end`": {
        return END;
      }
      case "`id`": {
        return ID;
      }
      case "`privilege_id`": {
        return PRIVILEGE_ID;
      }
      case "`user_id`": {
        return USER_ID;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(CustomUserPrivilege model, Number id) {
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(CustomUserPrivilege model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<CustomUserPrivilege> createSingleModelSaver() {
    return new AutoIncrementModelSaver<CustomUserPrivilege>();
  }

  @Override
  public final String getCreationQuery() {
    // Dates are kept as INTEGER values produced by the converter. Both foreign keys use NO ACTION,
    // so removing a Privilege or User leaves rows here untouched.
    return "CREATE TABLE IF NOT EXISTS `User_Privilege`(`start` INTEGER, `end` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `privilege_id` INTEGER, `user_id` INTEGER, FOREIGN KEY(`privilege_id`) REFERENCES " + FlowManager.getTableName(Privilege.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`user_id`) REFERENCES " + FlowManager.getTableName(User.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      CustomUserPrivilege model, int start) {
    statement.bindNumberOrNull(1 + start, model.getStart() != null ? dateConverter.getDBValue(model.getStart()) : null);
    statement.bindNumberOrNull(2 + start, model.getEnd() != null ? dateConverter.getDBValue(model.getEnd()) : null);
    if (model.getPrivilege() != null) {
      statement.bindLong(3 + start, model.getPrivilege().getId());
    } else {
      statement.bindNull(3 + start);
    }
    if (model.getUser() != null) {
      statement.bindLong(4 + start, model.getUser().getId());
    } else {
      statement.bindNull(4 + start);
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      CustomUserPrivilege model) {
    statement.bindNumberOrNull(1, model.getStart() != null ? dateConverter.getDBValue(model.getStart()) : null);
    statement.bindNumberOrNull(2, model.getEnd() != null ? dateConverter.getDBValue(model.getEnd()) : null);
    statement.bindLong(3, model.getId());
    if (model.getPrivilege() != null) {
      statement.bindLong(4, model.getPrivilege().getId());
    } else {
      statement.bindNull(4);
    }
    if (model.getUser() != null) {
      statement.bindLong(5, model.getUser().getId());
    } else {
      statement.bindNull(5);
    }
    statement.bindLong(6, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      CustomUserPrivilege model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      CustomUserPrivilege model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,
      CustomUserPrivilege model) {
    contentValues.put("`id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      CustomUserPrivilege model) {
    // A null Date is put as null rather than converted, so the column is written as NULL.
    contentValues.put("`start`", model.getStart() != null ? dateConverter.getDBValue(model.getStart()) : null);
    contentValues.put("`end`", model.getEnd() != null ? dateConverter.getDBValue(model.getEnd()) : null);
    if (model.getPrivilege() != null) {
      contentValues.put("`privilege_id`", model.getPrivilege().getId());
    } else {
      contentValues.putNull("`privilege_id`");
    }
    if (model.getUser() != null) {
      contentValues.put("`user_id`", model.getUser().getId());
    } else {
      contentValues.putNull("`user_id`");
    }
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CustomUserPrivilege model) {
    int index_START = cursor.getColumnIndex("start");
    if (index_START != -1 && !cursor.isNull(index_START)) {
      model.setStart(dateConverter.getModelValue(cursor.getLong(index_START)));
    } else {
      model.setStart(dateConverter.getModelValue(null));
    }
    int index_END = cursor.getColumnIndex("end");
    if (index_END != -1 && !cursor.isNull(index_END)) {
      model.setEnd(dateConverter.getModelValue(cursor.getLong(index_END)));
    } else {
      model.setEnd(dateConverter.getModelValue(null));
    }
    // Unlike the dates, the id has no null branch and falls back to the cursor's default when the
    // column is absent.
    model.setId(cursor.getLongOrDefault("id"));
    int index_PRIVILEGE = cursor.getColumnIndex("privilege_id");
    if (index_PRIVILEGE != -1 && !cursor.isNull(index_PRIVILEGE)) {
      // Each non-null link costs one more query per loaded row. An id with no matching Privilege
      // yields null from querySingle, the same result as a NULL column.
      model.setPrivilege(SQLite.select()
          .from(Privilege.class)
          .where()
          .and(Privilege_Table.id.eq(cursor.getLong(index_PRIVILEGE)))
          .querySingle());
    } else {
      model.setPrivilege(null);
    }
    int index_USER = cursor.getColumnIndex("user_id");
    if (index_USER != -1 && !cursor.isNull(index_USER)) {
      model.setUser(SQLite.select()
          .from(User.class)
          .where()
          .and(User_Table.id.eq(cursor.getLong(index_USER)))
          .querySingle());
    } else {
      model.setUser(null);
    }
  }

  @Override
  public final boolean exists(CustomUserPrivilege model, DatabaseWrapper wrapper) {
    // Ids of 0 or below return false with no query, so a model that was never inserted is treated
    // as absent. Otherwise a count keyed on id decides.
    return model.getId() > 0 && SQLite.selectCountOf()
        .from(CustomUserPrivilege.class).where(getPrimaryConditionClause(model))
        .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CustomUserPrivilege model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(ID.eq(model.getId()));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getInsertStatementQuery() {
    // id is left out so that SQLite assigns it through AUTOINCREMENT.
    return "INSERT INTO `User_Privilege`(`start`,`end`,`privilege_id`,`user_id`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `User_Privilege` SET `start`=?,`end`=?,`id`=?,`privilege_id`=?,`user_id`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `User_Privilege` WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Lists all five columns including id, in table order.
    return "INSERT INTO `User_Privilege`(`start`,`end`,`id`,`privilege_id`,`user_id`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final CustomUserPrivilege newInstance() {
    // Blank instances created here are what loadFromCursor fills from each row.
    return new CustomUserPrivilege();
  }
}
