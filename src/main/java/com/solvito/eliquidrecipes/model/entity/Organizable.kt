/*
 * Declares an empty marker interface; implementing it adds no members.
 */
package com.solvito.eliquidrecipes.model.entity

interface Organizable
