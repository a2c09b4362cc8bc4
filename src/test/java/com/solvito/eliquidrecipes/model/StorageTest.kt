/*
 * Exercises the persistence classes against the database FlowManager opened for the Robolectric
 * application. The first test covers the catalog repository's save, update, delete and child
 * query. The second covers RecipeStorage's asynchronous bulk save, read back with a direct SQLite
 * query. The third opens a database file that was left at an old schema version.
 */
package com.solvito.eliquidrecipes.model

import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.solvito.eliquidrecipes.model.database.AppDatabase
import com.solvito.eliquidrecipes.model.entity.AggregatedScore
import com.solvito.eliquidrecipes.model.entity.Catalog
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.model.entity.Recipe_Table
import com.solvito.eliquidrecipes.model.entity.User
import com.solvito.eliquidrecipes.model.repository.catalog.DbCatalogRepository
import com.solvito.eliquidrecipes.model.storage.RecipeStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import com.solvito.eliquidrecipes.AppStatics
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The app's storage classes over its database, as ELPApp configures it. */
@RunWith(RobolectricTestRunner::class)
class StorageTest {

    @After
    fun resetStatics() = AppStatics.reset()

    /**
     * The database is a getter, not a stored value, so each test asks FlowManager for the database
     * of its own application run.
     */
    private val database get() = FlowManager.getDatabase(AppDatabase::class.java)

    @Test
    fun catalogsAreSavedUpdatedAndDeleted() {
        val repository = DbCatalogRepository(database)
        val root = Catalog(id = 1, name = "Fruits")
        val berries = Catalog(id = 2, name = "Berries", parentId = 1)
        val apples = Catalog(id = 3, name = "Apples", parentId = 1)
        // The error callback rethrows, so a failed save fails the test instead of going unnoticed.
        listOf(root, berries, apples).forEach { repository.save(it, null) { e -> throw e } }

        // Berries was saved before Apples but is expected second, so root.catalogs must come back
        // sorted by name.
        assertEquals(listOf("Apples", "Berries"), root.catalogs.map { it.name })

        berries.name = "Red berries"
        // The checks right after expect the rename to be visible and the delete callback to have
        // run with no wait in between, so these calls must complete before the query reads them.
        repository.save(berries, null, null)
        var deleted = false
        repository.delete(apples, { deleted = true }, null)

        var children = emptyList<Catalog>()
        repository.getChildCatalogs(1) { children = it }
        assertTrue(deleted)
        assertEquals(listOf("Red berries"), children.map { it.name })
    }

    @Test
    fun recipesAreStoredWithTheirAuthorAndReadBackInOrder() {
        val author = User(id = 7, name = "mixer")
        // This gives ids 10, 11 and 12 and amounts of 30, 60 and 90 ml; all three share author 7,
        // so the query by user_id finds every one.
        val recipes = listOf("Lemon tart", "Apple pie", "Cherry cola").mapIndexed { i, name ->
            Recipe(id = 10L + i, name = name, amount = 30 * (i + 1), user = author, score = AggregatedScore(avg = 4.5))
        }
        var saved = false
        // A storage error is rethrown; the loop below pumps the main looper until the completion
        // callback sets saved, or 10 seconds pass.
        RecipeStorage(database) { throw it }.saveRecipes(recipes) { saved = true }
        val deadline = System.currentTimeMillis() + 10_000
        while (!saved && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper()
        assertTrue(saved)

        // The rows are ordered by name ascending, so the expected list is alphabetical rather than
        // in insertion order.
        val stored = SQLite.select().from(Recipe::class.java)
            .where(Recipe_Table.user_id.eq(7L))
            .orderBy(Recipe_Table.name, true)
            .queryList()
        assertEquals(listOf("Apple pie", "Cherry cola", "Lemon tart"), stored.map { it.name })
        // The author's name must come back through the stored user reference, not only its id.
        assertEquals("mixer", stored[0].user!!.name)
    }

    @Test
    fun upgradeAddsTheColumnsOfLaterMigrations() {
        val context = RuntimeEnvironment.getApplication()
        // Leaves a version 11 file at the path of the app's database, with a Place table holding
        // only id, so opening it through FlowManager below must run the later migrations.
        val file = context.getDatabasePath(AppDatabase.NAME + ".db")
        file.parentFile!!.mkdirs()
        val old = SQLiteDatabase.openOrCreateDatabase(file, null)
        old.execSQL("CREATE TABLE Place(id INTEGER PRIMARY KEY)")
        old.version = 11
        old.close()

        val columns = database.writableDatabase.rawQuery("PRAGMA table_info(Place)", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(1) else null }.toList()
        }
        // The column list is the failure message, so a failure shows what the upgrade produced.
        assertTrue(columns.toString(), "comments" in columns)
    }
}
