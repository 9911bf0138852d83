package com.melvelor.italianwords.model.dao;

import androidx.room.RoomDatabase;

/**
 * Implementation of EssentialDictionaryDao, bound to the database that creates it.
 */
public final class EssentialDictionaryDao_Impl implements EssentialDictionaryDao {
  private final RoomDatabase __db;

  public EssentialDictionaryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
