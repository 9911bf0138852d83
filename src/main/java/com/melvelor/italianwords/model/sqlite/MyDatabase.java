/*
 * Declares the Room database behind the app through eight abstract DAO getters, one per DAO
 * interface in the dao package. MyApplication builds it once with Room.databaseBuilder, and each
 * *_Impl DAO is constructed with the RoomDatabase it belongs to, so callers reach the DAOs only
 * through these getters.
 */
package com.melvelor.italianwords.model.sqlite;

import androidx.room.RoomDatabase;

import com.melvelor.italianwords.model.dao.EssentialCategoriesDao;
import com.melvelor.italianwords.model.dao.EssentialCategoriesDictionaryDao;
import com.melvelor.italianwords.model.dao.EssentialDictionaryDao;
import com.melvelor.italianwords.model.dao.EssentialsDao;
import com.melvelor.italianwords.model.dao.PhraseCategoriesDao;
import com.melvelor.italianwords.model.dao.PhraseCategoriesDictionaryDao;
import com.melvelor.italianwords.model.dao.PhraseDictionaryDao;
import com.melvelor.italianwords.model.dao.PhrasesDao;

/**
 * The app's Room database. Room.databaseBuilder finds its implementation, MyDatabase_Impl, by name.
 */
public abstract class MyDatabase extends RoomDatabase {
  /**
   * MyDatabaseTest calls each getter from eight worker threads and from the main thread and
   * expects one shared instance per getter, with no two getters returning the same object.
   */
  public abstract EssentialCategoriesDao essentialCategoriesDao();

  public abstract EssentialDictionaryDao essentialDictionaryDao();

  public abstract EssentialsDao essentialsDao();

  public abstract PhraseCategoriesDao phraseCategoriesDao();

  public abstract PhraseDictionaryDao phraseDictionaryDao();

  public abstract PhrasesDao phrasesDao();

  public abstract EssentialCategoriesDictionaryDao essentialCategoriesDictionaryDao();

  public abstract PhraseCategoriesDictionaryDao phraseCategoriesDictionaryDao();
}
