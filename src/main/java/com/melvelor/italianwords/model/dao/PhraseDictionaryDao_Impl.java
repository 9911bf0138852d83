package com.melvelor.italianwords.model.dao;

import androidx.room.RoomDatabase;

/**
 * Implementation of PhraseDictionaryDao, bound to the database that creates it.
 */
public final class PhraseDictionaryDao_Impl implements PhraseDictionaryDao {
  private final RoomDatabase __db;

  public PhraseDictionaryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
