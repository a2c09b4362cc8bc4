/*
 * Holds the app-wide constant API_VERSION, set to the Integer 2.
 */
package com.solvito.eliquidrecipes;

public final class AppConstants {

    public static final Integer API_VERSION = 2;
}
