/*
 * Filters the flavor list for a search box. An empty query restores a saved copy of the full list.
 * A non-empty query is split into words and run as SQL over flavors joined to their taste and
 * active manufacturer. performFiltering builds the result, and publishResults copies it into the
 * shared filtered list and tells the adapter to redraw. The filtering flag records whether the
 * last query was non-empty.
 */
package com.solvito.eliquidrecipes.ui.flavor.list.adapter.filter

import android.widget.Filter
import com.raizlabs.android.dbflow.sql.queriable.StringQuery
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.ui.flavor.list.adapter.FlavorsListAdapter
import java.util.LinkedList

class FlavorFilter(
        private val adapter: FlavorsListAdapter,
        originalList: List<Flavor?>,
        private val filteredList: MutableList<Flavor?>
): Filter() {

    /**
     * Copied into a LinkedList once, so later changes to the caller's list do not alter what an
     * empty query restores.
     */
    private val originalList: List<Flavor?> = LinkedList(originalList)

    private var filtering = false

    val isFiltering
        get() = filtering

    /**
     * Android's Filter calls this off the main thread and later hands the result to publishResults
     * on the main thread.
     */
    override fun performFiltering(constraint: CharSequence): FilterResults {
        val matches = ArrayList<Flavor?>()
        val results = FilterResults()
        if (constraint.isEmpty()) {
            matches.addAll(originalList)
            filtering = false
        } else {
            matches.clear()
            matches.addAll(queryFlavors(constraint.toString()))
            filtering = true
        }
        results.values = ArrayList(matches)
        results.count = matches.size
        return results
    }

    private fun queryFlavors(filterText: String): List<Flavor?> {
        // Trailing empty pieces are dropped, so "mint " gives one word. A query of only spaces
        // gives no words, so there is no WHERE clause and the first 30 active flavors come back.
        val filterWords = filterText.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var tasteWhereCondition = ""
        var index = 0
        while (index < filterWords.size) {
            if (filterWords[index].isNotEmpty()) {
                // Single quotes are doubled so the word stays inside the SQL string literal
                val searchWord = filterWords[index].trim().toLowerCase().replace("'", "''")
                val manufacturerWord = filterWords[index].trim { it <= ' ' }.toLowerCase().replace("'", "''")
                tasteWhereCondition +=
                        " (LOWER(t.name) LIKE '%$searchWord%' OR " +
                        "LOWER(m.name) LIKE '%$manufacturerWord%' OR " +
                        "LOWER(m.shortName) LIKE '%$manufacturerWord%') "
                // Each word's clause is ANDed with the next, so "mint cap" keeps only flavors
                // where both words match some column. Empty middle words from double spaces add
                // nothing and no extra AND.
                if (index < filterWords.size - 1) {
                    tasteWhereCondition += "AND "
                }
            }
            index++;
        }
        // The inner joins drop flavors that lack a taste or manufacturer row. Shorter taste names
        // sort first, and at most 30 rows are returned.
        val query = "SELECT f.* " +
                "FROM flavor AS f " +
                "JOIN taste AS t ON f.taste_id = t.id " +
                "JOIN manufacturer AS m ON f.manufacturer_id = m.id AND m.active = 1 " +
                (if (tasteWhereCondition.isNotEmpty()) "WHERE $tasteWhereCondition" else "") +
                "ORDER BY length(t.name), t.name " +
                "LIMIT 30"
        val raw = StringQuery(Flavor::class.java, query)
        raw.execute()
        return raw.queryList()
    }

    /**
     * filteredList is changed in place rather than replaced, so every holder of that same list
     * sees the new rows before the adapter redraws.
     */
    override fun publishResults(constraint: CharSequence, results: FilterResults) {
        filteredList.clear()
        filteredList.addAll(results.values as List<Flavor?>)
        adapter.notifyDataSetChanged()
    }
}
