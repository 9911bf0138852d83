package com.melvelor.italianwords.model.dao;

import androidx.room.RoomDatabase;

/**
 * Implementation of EssentialCategoriesDao, bound to the database that creates it.
 */
public final class EssentialCategoriesDao_Impl implements EssentialCategoriesDao {
  private final RoomDatabase __db;

  public EssentialCategoriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
