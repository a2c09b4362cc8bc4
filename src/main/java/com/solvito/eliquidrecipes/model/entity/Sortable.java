/*
 * Exposes the value an implementing type is ordered by.
 */
package com.solvito.eliquidrecipes.model.entity;

public interface Sortable<T> {
    T getSortBy();
}
