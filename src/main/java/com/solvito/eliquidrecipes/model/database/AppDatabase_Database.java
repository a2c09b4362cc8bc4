/*
 * Describes the DBFlow database to the library. The constructor registers one migration per schema
 * version and one model adapter per stored type with the holder. The three getters tie the
 * definition to the name and version constants in AppDatabase. When the database opens, DBFlow
 * compares the installed version with getDatabaseVersion and runs the migrations keyed above the
 * installed one, in ascending order.
 */
package com.solvito.eliquidrecipes.model.database;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.solvito.eliquidrecipes.model.custom.RecipeFlavorAdapter;
import com.solvito.eliquidrecipes.model.custom.UserFlavorAdapter;
import com.solvito.eliquidrecipes.model.custom.UserPrivilegeAdapter;
import com.solvito.eliquidrecipes.model.db.DatabaseMigrations;
import com.solvito.eliquidrecipes.model.entity.AggregatedScore_Table;
import com.solvito.eliquidrecipes.model.entity.Alert_Table;
import com.solvito.eliquidrecipes.model.entity.Catalog_Table;
import com.solvito.eliquidrecipes.model.entity.Comment_Table;
import com.solvito.eliquidrecipes.model.entity.Flavor_Alert_Table;
import com.solvito.eliquidrecipes.model.entity.Flavor_Table;
import com.solvito.eliquidrecipes.model.entity.Manufacturer_Table;
import com.solvito.eliquidrecipes.model.entity.PlaceCategory_Table;
import com.solvito.eliquidrecipes.model.entity.Place_Comment_Table;
import com.solvito.eliquidrecipes.model.entity.Place_PlaceCategory_Table;
import com.solvito.eliquidrecipes.model.entity.Place_Score_Table;
import com.solvito.eliquidrecipes.model.entity.Place_Table;
import com.solvito.eliquidrecipes.model.entity.PresetBase_Table;
import com.solvito.eliquidrecipes.model.entity.Privilege_Table;
import com.solvito.eliquidrecipes.model.entity.Recipe_Table;
import com.solvito.eliquidrecipes.model.entity.Score_Table;
import com.solvito.eliquidrecipes.model.entity.TasteCategory_Table;
import com.solvito.eliquidrecipes.model.entity.Taste_Table;
import com.solvito.eliquidrecipes.model.entity.UserSettings_Table;
import com.solvito.eliquidrecipes.model.entity.User_Recipe_Table;
import com.solvito.eliquidrecipes.model.entity.User_Table;

/**
 * This class is automatically generated based on the {@link AppDatabase} database.
 * It registers the table adapters and, per version, the migrations of DatabaseMigrations.
 */
public final class AppDatabase_Database extends DatabaseDefinition {
  public AppDatabase_Database(DatabaseHolder holder) {
    // Each key is the version its migration upgrades to. A device installed at version 12 that
    // opens with VERSION 16 runs the entries for 13, 14, 15 and 16, in that order.
    addMigration(2, new DatabaseMigrations.TasteImageIdMigration());
    addMigration(3, new DatabaseMigrations.PlacementLeftMigration());
    addMigration(4, new DatabaseMigrations.RecipeSteepingMigration());
    addMigration(5, new DatabaseMigrations.UserSettingsTosMigration());
    addMigration(6, new DatabaseMigrations.UserSettingsPerMlMigration());
    addMigration(7, new DatabaseMigrations.BaseColumnMigration());
    addMigration(8, new DatabaseMigrations.FlavorBaseMigration());
    addMigration(9, new DatabaseMigrations.ClearRecipeFlavorsMigration());
    addMigration(10, new DatabaseMigrations.FlavorCommentsMigration());
    addMigration(11, new DatabaseMigrations.RecipeCommentsMigration());
    addMigration(12, new DatabaseMigrations.PlaceCommentsMigration());
    addMigration(13, new DatabaseMigrations.CommentParentMigration());
    addMigration(14, new DatabaseMigrations.ScoreParentMigration());
    addMigration(15, new DatabaseMigrations.ClearFlavorRecipeMigration());
    // Key 16 equals AppDatabase.VERSION, so this is the newest step. A new migration needs a key
    // above 16 and a matching rise of VERSION, or it never runs.
    addMigration(16, new DatabaseMigrations.DropTablesMigration());
    // Each adapter is registered with the holder under its model type, and a stored type with no
    // line here has no adapter in this database. Some constructors also take the holder, while
    // others take only this definition.
    addModelAdapter(new AggregatedScore_Table(this), holder);
    addModelAdapter(new Alert_Table(holder, this), holder);
    addModelAdapter(new Catalog_Table(this), holder);
    addModelAdapter(new Comment_Table(holder, this), holder);
    addModelAdapter(new Flavor_Table(this), holder);
    addModelAdapter(new Flavor_Alert_Table(this), holder);
    addModelAdapter(new Manufacturer_Table(this), holder);
    addModelAdapter(new Place_Table(holder, this), holder);
    addModelAdapter(new PlaceCategory_Table(this), holder);
    addModelAdapter(new Place_Comment_Table(this), holder);
    addModelAdapter(new Place_PlaceCategory_Table(this), holder);
    addModelAdapter(new Place_Score_Table(this), holder);
    addModelAdapter(new PresetBase_Table(holder, this), holder);
    addModelAdapter(new Privilege_Table(holder, this), holder);
    addModelAdapter(new Recipe_Table(holder, this), holder);
    addModelAdapter(new Score_Table(holder, this), holder);
    addModelAdapter(new Taste_Table(this), holder);
    addModelAdapter(new TasteCategory_Table(this), holder);
    addModelAdapter(new User_Table(holder, this), holder);
    addModelAdapter(new UserSettings_Table(this), holder);
    addModelAdapter(new User_Recipe_Table(this), holder);
    // The last three adapters come from the custom model package rather than the entity tables,
    // and they are registered the same way.
    addModelAdapter(new RecipeFlavorAdapter(this), holder);
    addModelAdapter(new UserFlavorAdapter(this), holder);
    addModelAdapter(new UserPrivilegeAdapter(holder, this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    // DBFlow uses this class to find this definition when code refers to the database by
    // AppDatabase.
    return AppDatabase.class;
  }

  @Override
  public final String getDatabaseName() {
    // DBFlow opens the database under this name, taken from AppDatabase.NAME, so changing it
    // points the app at a different database.
    return AppDatabase.NAME;
  }

  @Override
  public final int getDatabaseVersion() {
    // On open this is compared with the installed version to choose which of the constructor's
    // migrations run.
    return AppDatabase.VERSION;
  }
}
