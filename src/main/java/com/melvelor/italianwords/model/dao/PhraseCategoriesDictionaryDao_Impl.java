package com.melvelor.italianwords.model.dao;

import androidx.room.RoomDatabase;

/**
 * Implementation of PhraseCategoriesDictionaryDao, bound to the database that creates it.
 */
public final class PhraseCategoriesDictionaryDao_Impl implements PhraseCategoriesDictionaryDao {
  private final RoomDatabase __db;

  public PhraseCategoriesDictionaryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
