package com.melvelor.italianwords.model.dao;

import androidx.room.RoomDatabase;

/**
 * Implementation of EssentialsDao, bound to the database that creates it.
 */
public final class EssentialsDao_Impl implements EssentialsDao {
  private final RoomDatabase __db;

  public EssentialsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
