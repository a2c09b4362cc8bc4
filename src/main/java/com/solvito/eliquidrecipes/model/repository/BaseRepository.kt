/*
 * Abstract repository over DataType, built from a DataSource; subclasses implement save and
 * delete.
 */
package com.solvito.eliquidrecipes.model.repository

abstract class BaseRepository<DataType, DataSource>(source: DataSource): Repository<DataType> {

}
