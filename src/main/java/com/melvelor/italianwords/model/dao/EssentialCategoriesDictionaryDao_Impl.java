package com.melvelor.italianwords.model.dao;

import androidx.room.RoomDatabase;

/**
 * Implementation of EssentialCategoriesDictionaryDao, bound to the database that creates it.
 */
public final class EssentialCategoriesDictionaryDao_Impl implements EssentialCategoriesDictionaryDao {
  private final RoomDatabase __db;

  public EssentialCategoriesDictionaryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
