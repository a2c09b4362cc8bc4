package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.DateConverter;
import com.solvito.eliquidrecipes.model.database.AppDatabase_Database;

import java.util.Date;

/**
 * This class is automatically generated. FlowManager.init creates it to register the type
 * converters and the app's databases.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    typeConverters.put(Date.class, new DateConverter());
    new AppDatabase_Database(this);
  }
}
