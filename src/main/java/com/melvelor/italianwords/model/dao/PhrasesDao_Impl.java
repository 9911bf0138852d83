package com.melvelor.italianwords.model.dao;

import androidx.room.RoomDatabase;

/**
 * Implementation of PhrasesDao, bound to the database that creates it.
 */
public final class PhrasesDao_Impl implements PhrasesDao {
  private final RoomDatabase __db;

  public PhrasesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
