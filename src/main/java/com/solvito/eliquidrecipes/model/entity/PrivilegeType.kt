/*
 * Enumerates two privilege kinds, each holding a capitalized string in type.
 */
package com.solvito.eliquidrecipes.model.entity

enum class PrivilegeType(val type: String) {
    AD("Ad"),
    CATALOGS("Catalogs")
}
