package com.melvelor.italianwords.model.dao;

import androidx.room.RoomDatabase;

/**
 * Implementation of PhraseCategoriesDao, bound to the database that creates it.
 */
public final class PhraseCategoriesDao_Impl implements PhraseCategoriesDao {
  private final RoomDatabase __db;

  public PhraseCategoriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
