/*
 * Maps CustomRecipeFlavor objects to rows of the Recipe_Flavor table for DBFlow. It describes the
 * columns, binds model values into insert, update and delete statements or ContentValues, and
 * rebuilds models from cursors. Flavor and recipe are stored as their ids and, on load, each is
 * fetched back with one extra query. The base enum is stored as text through baseConverter. The id
 * is an autoincrement key, so plain inserts omit it and the generated value is written back to the
 * model through updateAutoIncrement.
 */
package com.solvito.eliquidrecipes.model.custom;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.solvito.eliquidrecipes.model.RecipeBase;
import com.solvito.eliquidrecipes.model.converter.BaseTypeConverter;
import com.solvito.eliquidrecipes.model.entity.Flavor;
import com.solvito.eliquidrecipes.model.entity.Flavor_Table;
import com.solvito.eliquidrecipes.model.entity.Recipe;
import com.solvito.eliquidrecipes.model.entity.Recipe_Table;

public final class RecipeFlavorAdapter extends ModelAdapter<CustomRecipeFlavor> {
  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Double> amountPercentProperty = new com.raizlabs.android.dbflow.sql.language.property.Property(CustomRecipeFlavor.class, "amount_percent");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Long> idProperty = new com.raizlabs.android.dbflow.sql.language.property.Property(CustomRecipeFlavor.class, "id");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Long> flavorIdProperty = new com.raizlabs.android.dbflow.sql.language.property.Property(CustomRecipeFlavor.class, "flavor_id");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Long> recipeIdProperty = new com.raizlabs.android.dbflow.sql.language.property.Property(CustomRecipeFlavor.class, "recipe_id");

  /**
   * The converter is fetched from the adapter registered for the model class when it is needed,
   * because this static field cannot reach the instance field baseConverter directly.
   */
  public static final TypeConvertedProperty<String, RecipeBase> baseProperty = new TypeConvertedProperty(CustomRecipeFlavor.class, "base", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((RecipeFlavorAdapter) FlowManager.getInstanceAdapter(modelClass)).baseConverter;
        }
      });

  /**
   * Order matches the columns of the creation query and the SET list of the update query.
   */
  public static final IProperty[] allProperties = new IProperty[]{amountPercentProperty,idProperty,flavorIdProperty,recipeIdProperty,baseProperty};

  private final BaseTypeConverter baseConverter = new BaseTypeConverter();

  @Override
  public final Class<CustomRecipeFlavor> getModelClass() {
    return CustomRecipeFlavor.class;
  }

  @Override
  public final CustomRecipeFlavor newInstance() {
    return new CustomRecipeFlavor();
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.language.property.Property getProperty(String name) {
    // The name is quoted before matching, so "id" and "`id`" both resolve to idProperty. Any name
    // not listed here throws IllegalArgumentException.
    switch (QueryBuilder.quoteIfNeeded(name)) {
      case "`amount_percent`": {
        return amountPercentProperty;
      }
      case "`id`": {
        return idProperty;
      }
      case "`flavor_id`": {
        return flavorIdProperty;
      }
      case "`recipe_id`": {
        return recipeIdProperty;
      }
      case "`base`": {
        return baseProperty;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(CustomRecipeFlavor model, Number id) {
    // Receives the key the database generated; longValue() narrows it to the model's long id.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(CustomRecipeFlavor model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  /**
   * The autoincrement saver relies on getAutoIncrementingId, getAutoIncrementingColumnName and
   * updateAutoIncrement above to handle the generated key.
   */
  @Override
  public final ModelSaver<CustomRecipeFlavor> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.language.property.IProperty[] getAllColumnProperties(
      ) {
    return allProperties;
  }

  @Override
  public final void bindToContentValues(ContentValues values, CustomRecipeFlavor model) {
    // Full-row values include the id. bindToInsertValues below leaves it out so the database
    // assigns it.
    toContentValuesWithId(values, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CustomRecipeFlavor model) {
    toContentValues(values, model);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, CustomRecipeFlavor model) {
    bindAllColumns(statement, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CustomRecipeFlavor model,
      int start) {
    bindInsertStatement(statement, model, start);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CustomRecipeFlavor model) {
    bindUpdateStatement(statement, model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CustomRecipeFlavor model) {
    bindDeleteStatement(statement, model);
  }

    public RecipeFlavorAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  public final void toContentValues(ContentValues values, CustomRecipeFlavor model) {
    // A null flavor or recipe is stored as SQL NULL instead of an id, and a null base is stored as
    // null as well.
    values.put("`amount_percent`", ((double) (model.getAmountPercent())));
    if (model.getFlavor() != null){
      values.put("`flavor_id`", ((long) (long) model.getFlavor().getId()));
    } else {
      values.putNull("`flavor_id`");
    }

    if (model.getRecipe() != null){
      values.put("`recipe_id`", ((long) (long) model.getRecipe().getId()));
    } else {
      values.putNull("`recipe_id`");
    }

    values.put("`base`", model.getBase() != null ? baseConverter.enumToString(model.getBase()) : null);
  }

  public final void toContentValuesWithId(ContentValues values, CustomRecipeFlavor model) {
    // Puts the id, then the same four columns an insert would write.
    values.put("`id`", ((long) (long) model.getId()));
    toContentValues(values, model);
  }

  /**
   * Binds amount_percent, flavor_id, recipe_id and base to positions start+1 through start+4. With
   * start 0 these fill the four placeholders of the insert query. With start 1, id takes position
   * 1 and these shift to 2–5, matching the compiled statement query.
   */
  public final void bindInsertStatement(DatabaseStatement statement, CustomRecipeFlavor model,
      int start) {
    statement.bindDouble(1 + start, model.getAmountPercent());
    if (model.getFlavor() != null){
      statement.bindLong(2 + start, (long) model.getFlavor().getId());
    } else {
      statement.bindNull(2 + start);
    }

    if (model.getRecipe() != null){
      statement.bindLong(3 + start, (long) model.getRecipe().getId());
    } else {
      statement.bindNull(3 + start);
    }

    statement.bindStringOrNull(4 + start, model.getBase() != null ? baseConverter.enumToString(model.getBase()) : null);
  }

  public final void bindAllColumns(DatabaseStatement statement, CustomRecipeFlavor model) {
    // Position 1 is the id, as in the compiled statement query, so the remaining columns are bound
    // with offset 1.
    statement.bindLong(1, model.getId());
    bindInsertStatement(statement, model, 1);
  }

  public final void bindUpdateStatement(DatabaseStatement statement, CustomRecipeFlavor model) {
    // Positions follow the update query: 1 amount_percent, 2 id in the SET list, 3 flavor_id, 4
    // recipe_id, 5 base, and 6 the id again for the WHERE clause. As a result the row's key is
    // rewritten with its own value.
    statement.bindDouble(1, model.getAmountPercent());
    statement.bindLong(2, model.getId());
    if (model.getFlavor() != null){
      statement.bindLong(3, (long) model.getFlavor().getId());
    } else {
      statement.bindNull(3);
    }

    if (model.getRecipe() != null){
      statement.bindLong(4, (long) model.getRecipe().getId());
    } else {
      statement.bindNull(4);
    }

    statement.bindStringOrNull(5, model.getBase() != null ? baseConverter.enumToString(model.getBase()) : null);
    statement.bindLong(6, model.getId());
  }

  public final void bindDeleteStatement(DatabaseStatement statement, CustomRecipeFlavor model) {
    // The only placeholder is the id in the delete query's WHERE clause.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    // Foreign keys point at the table names registered for Flavor and Recipe. NO ACTION means
    // changes to those rows are not cascaded to these rows.
    return "CREATE TABLE IF NOT EXISTS `Recipe_Flavor`(`amount_percent` REAL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `flavor_id` INTEGER, `recipe_id` INTEGER, `base` TEXT, FOREIGN KEY(`flavor_id`) REFERENCES "
        + FlowManager.getTableName(Flavor.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`recipe_id`) REFERENCES "
        + FlowManager.getTableName(Recipe.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CustomRecipeFlavor model) {
    loadFields(cursor, model);
  }

  /**
   * Absent or NULL amount and id columns fall back to the cursor's defaults. Each non-null foreign
   * key costs one extra single-row query, and if no Flavor or Recipe has that id, querySingle
   * leaves the reference null.
   */
  public final void loadFields(FlowCursor cursor, CustomRecipeFlavor model) {
    model.setAmountPercent(cursor.getDoubleOrDefault("amount_percent"));
    model.setId(cursor.getLongOrDefault("id"));
    // A column absent from the cursor (index -1) or holding NULL sets the flavor to null, so
    // partial projections load without error.
    int flavor_idIndex = cursor.getColumnIndex("flavor_id");
    if(flavor_idIndex != -1 && !cursor.isNull(flavor_idIndex)) {
      model.setFlavor(SQLite.select()
          .from(Flavor.class)
          .where()
          .and(Flavor_Table.id.eq(cursor.getLong(flavor_idIndex)))
          .querySingle());
    } else {
      model.setFlavor(null);
    }

    int recipe_idIndex = cursor.getColumnIndex("recipe_id");
    if(recipe_idIndex != -1 && !cursor.isNull(recipe_idIndex)) {
      model.setRecipe(SQLite.select()
          .from(Recipe.class)
          .where()
          .and(Recipe_Table.id.eq(cursor.getLong(recipe_idIndex)))
          .querySingle());
    } else {
      model.setRecipe(null);
    }

    // Unlike flavor and recipe, a missing or NULL base leaves the model's current base unchanged
    // instead of clearing it.
    int baseIndex = cursor.getColumnIndex("base");
    if(baseIndex != -1 && !cursor.isNull(baseIndex)) {
      model.setBase(baseConverter.stringToEnum(cursor.getString(baseIndex)));
    }
  }

  @Override
  public final boolean exists(CustomRecipeFlavor model, DatabaseWrapper wrapper) {
    // An id of zero or below counts as never saved and skips the count query. Otherwise the model
    // exists if a row with its id is found.
    return model.getId() > 0 && SQLite.selectCountOf().from(CustomRecipeFlavor.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  public final OperatorGroup buildPrimaryKeyClause(CustomRecipeFlavor model) {
    // The primary key is the id alone, so the clause is just id equal to the model's id.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(RecipeFlavorAdapter.idProperty.eq(model.getId()));
    return clause;
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CustomRecipeFlavor model) {
    return buildPrimaryKeyClause(model);
  }

  @Override
  public final String getTableName() {
    return "`Recipe_Flavor`";
  }

  @Override
  public final String getInsertStatementQuery() {
    // The id is left out so the AUTOINCREMENT column picks it. bindInsertStatement with start 0
    // fills these four placeholders.
    return "INSERT INTO `Recipe_Flavor`(`amount_percent`,`flavor_id`,`recipe_id`,`base`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Recipe_Flavor`(`id`,`amount_percent`,`flavor_id`,`recipe_id`,`base`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Recipe_Flavor` SET `amount_percent`=?,`id`=?,`flavor_id`=?,`recipe_id`=?,`base`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Recipe_Flavor` WHERE `id`=?";
  }
}
