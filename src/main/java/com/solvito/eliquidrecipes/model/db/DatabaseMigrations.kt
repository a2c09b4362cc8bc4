/*
 * Schema and data migrations for the app's DBFlow database, one nested class per step. The
 * AlterTableMigration subclasses each add columns to one entity's table and leave existing rows in
 * place. The BaseMigration subclasses run raw SQL that empties or drops whole tables. None of the
 * classes share state.
 */
package com.solvito.eliquidrecipes.model.db

import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration
import com.raizlabs.android.dbflow.sql.migration.BaseMigration
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import com.solvito.eliquidrecipes.model.custom.CustomRecipeFlavor
import com.solvito.eliquidrecipes.model.custom.CustomUserFlavor
import com.solvito.eliquidrecipes.model.entity.Comment
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.Place
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.model.entity.Score
import com.solvito.eliquidrecipes.model.entity.Taste
import com.solvito.eliquidrecipes.model.entity.UserSettings

object DatabaseMigrations {
    class TasteImageIdMigration : AlterTableMigration<Taste>(Taste::class.java) {

        /**
         * Columns are only queued by addColumn here; the ALTER TABLE statements run later, in the
         * migration's migrate step.
         */
        override fun onPreMigrate() {
            super.onPreMigrate()
            // No default is given, so rows that already exist get NULL in the new column.
            addColumn(SQLiteType.INTEGER, "imageId")
        }

    }

    class PlacementLeftMigration : AlterTableMigration<CustomUserFlavor>(CustomUserFlavor::class.java) {

        override fun onPreMigrate() {
            super.onPreMigrate()
            addColumn(SQLiteType.REAL, "left")
        }

    }

    class RecipeSteepingMigration : AlterTableMigration<Recipe>(Recipe::class.java) {

        override fun onPreMigrate() {
            super.onPreMigrate()
            addColumn(SQLiteType.INTEGER, "steeping")
        }

    }

    class UserSettingsTosMigration : AlterTableMigration<UserSettings>(UserSettings::class.java) {

        override fun onPreMigrate() {
            super.onPreMigrate()
            addColumn(SQLiteType.INTEGER, "tos")
        }

    }

    /**
     * SQLite's ADD COLUMN takes one column per statement, so each of these five queued columns
     * becomes its own ALTER TABLE.
     */
    class UserSettingsPerMlMigration : AlterTableMigration<UserSettings>(UserSettings::class.java) {

        override fun onPreMigrate() {
            super.onPreMigrate()
            addColumn(SQLiteType.REAL, "nicotinePerMl")
            addColumn(SQLiteType.REAL, "pgPerMl")
            addColumn(SQLiteType.REAL, "vgPerMl")
            addColumn(SQLiteType.REAL, "waterPerMl")
            addColumn(SQLiteType.REAL, "flavorPerMl")
        }

    }

    /**
     * This adds a "base" TEXT column to the CustomRecipeFlavor table, and FlavorBaseMigration adds
     * one of the same name to the Flavor table.
     */
    class BaseColumnMigration : AlterTableMigration<CustomRecipeFlavor>(CustomRecipeFlavor::class.java) {

        override fun onPreMigrate() {
            super.onPreMigrate()
            addColumn(SQLiteType.TEXT, "base")
        }

    }

    class FlavorBaseMigration : AlterTableMigration<Flavor>(Flavor::class.java) {

        override fun onPreMigrate() {
            super.onPreMigrate()
            addColumn(SQLiteType.TEXT, "base")
        }

    }

    class ClearRecipeFlavorsMigration : BaseMigration() {

        /**
         * Join rows are deleted before the Flavor rows they point to, so no Recipe_Flavor row is
         * left referring to a deleted flavor. Both tables keep their schema.
         */
        override fun migrate(database: DatabaseWrapper) {
            database.execSQL("DELETE FROM Recipe_Flavor")
            database.execSQL("DELETE FROM Flavor")
        }

    }

    class FlavorCommentsMigration : AlterTableMigration<Flavor>(Flavor::class.java) {

        override fun onPreMigrate() {
            super.onPreMigrate()
            addColumn(SQLiteType.INTEGER, "comments")
        }

    }

    /**
     * The comment count and catalogId are added in one migration, so both columns appear together
     * on the Recipe table.
     */
    class RecipeCommentsMigration : AlterTableMigration<Recipe>(Recipe::class.java) {

        override fun onPreMigrate() {
            super.onPreMigrate()
            addColumn(SQLiteType.INTEGER, "comments")
            addColumn(SQLiteType.INTEGER, "catalogId")
        }

    }

    class PlaceCommentsMigration : AlterTableMigration<Place>(Place::class.java) {

        override fun onPreMigrate() {
            super.onPreMigrate()
            addColumn(SQLiteType.INTEGER, "comments")
        }

    }

    /**
     * parentType and parentId are added as a pair; old comments get NULL in both, so they have no
     * parent.
     */
    class CommentParentMigration : AlterTableMigration<Comment>(Comment::class.java) {

        override fun onPreMigrate() {
            super.onPreMigrate()
            addColumn(SQLiteType.TEXT, "parentType")
            addColumn(SQLiteType.INTEGER, "parentId")
        }

    }

    /**
     * Scores get the same parentType/parentId pair as CommentParentMigration, added to the Score
     * table.
     */
    class ScoreParentMigration : AlterTableMigration<Score>(Score::class.java) {

        override fun onPreMigrate() {
            super.onPreMigrate()
            addColumn(SQLiteType.TEXT, "parentType")
            addColumn(SQLiteType.INTEGER, "parentId")
        }

    }

    class ClearFlavorRecipeMigration : BaseMigration() {

        /**
         * Only rows are removed, and Recipe_Flavor is not cleared here, unlike
         * ClearRecipeFlavorsMigration.
         */
        override fun migrate(database: DatabaseWrapper) {
            database.execSQL("DELETE FROM Flavor")
            database.execSQL("DELETE FROM Recipe")
        }

    }

    class DropTablesMigration : BaseMigration() {

        /**
         * This removes the tables themselves, not just their rows, so later access to these
         * entities needs the tables created again.
         */
        override fun migrate(database: DatabaseWrapper) {
            database.execSQL("DROP TABLE UserSettings")
            database.execSQL("DROP TABLE Recipe")
            database.execSQL("DROP TABLE Flavor")
            database.execSQL("DROP TABLE Taste")
            database.execSQL("DROP TABLE Manufacturer")
        }

    }
}
