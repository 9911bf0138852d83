/*
 * Implements MyDatabase on the Room library for eight tables of phrases, essentials, their
 * categories and dictionary entries. Room calls createOpenHelper once; it returns a SQLite open
 * helper whose RoomOpenHelper callback creates the tables on a new file, checks them after a
 * migration, and prepares change tracking each time the file opens. createInvalidationTracker
 * names the same eight tables so that writes notify observers, and clearAllTables empties them.
 * The DAO getters build one DAO of each kind on first request, and every DAO shares this database
 * instance.
 */
package com.melvelor.italianwords.model.sqlite;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.melvelor.italianwords.model.dao.EssentialCategoriesDao;
import com.melvelor.italianwords.model.dao.EssentialCategoriesDao_Impl;
import com.melvelor.italianwords.model.dao.EssentialCategoriesDictionaryDao;
import com.melvelor.italianwords.model.dao.EssentialCategoriesDictionaryDao_Impl;
import com.melvelor.italianwords.model.dao.EssentialDictionaryDao;
import com.melvelor.italianwords.model.dao.EssentialDictionaryDao_Impl;
import com.melvelor.italianwords.model.dao.EssentialsDao;
import com.melvelor.italianwords.model.dao.EssentialsDao_Impl;
import com.melvelor.italianwords.model.dao.PhraseCategoriesDao;
import com.melvelor.italianwords.model.dao.PhraseCategoriesDao_Impl;
import com.melvelor.italianwords.model.dao.PhraseCategoriesDictionaryDao;
import com.melvelor.italianwords.model.dao.PhraseCategoriesDictionaryDao_Impl;
import com.melvelor.italianwords.model.dao.PhraseDictionaryDao;
import com.melvelor.italianwords.model.dao.PhraseDictionaryDao_Impl;
import com.melvelor.italianwords.model.dao.PhrasesDao;
import com.melvelor.italianwords.model.dao.PhrasesDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Every DAO getter and clearAllTables depends on the helper returned by createOpenHelper, so that
 * method must run first; Room's initialisation calls it.
 */
public final class MyDatabase_Impl extends MyDatabase {
  /**
   * Cached DAO, null until its getter first runs. The field is volatile so a thread that reads it
   * without the lock sees a fully built object, which double-checked locking needs.
   */
  private volatile EssentialCategoriesDao _essentialCategoriesDao;

  private volatile EssentialDictionaryDao _essentialDictionaryDao;

  private volatile EssentialsDao _essentialsDao;

  private volatile PhraseCategoriesDao _phraseCategoriesDao;

  private volatile PhraseDictionaryDao _phraseDictionaryDao;

  private volatile PhrasesDao _phrasesDao;

  /**
   * The two category-dictionary DAOs follow the same lazy, volatile caching as the fields above.
   */
  private volatile EssentialCategoriesDictionaryDao _essentialCategoriesDictionaryDao;

  private volatile PhraseCategoriesDictionaryDao _phraseCategoriesDictionaryDao;

  /**
   * Wraps a RoomOpenHelper callback in a SupportSQLiteOpenHelper configuration using the caller's
   * context and database name, then asks the configured factory to build the helper. Nothing is
   * opened here.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate declares schema version 2. RoomOpenHelper compares this with the file's stored
    // version to decide whether to create the tables, run migrations, or open the file as it is.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs only when the database file is new. IF NOT EXISTS lets a repeated run leave existing
      // tables untouched. No table declares a foreign key or an index, so columns such as
      // category_id, phrase_id and essential_id join rows by value only, and SQLite does not
      // enforce those links.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only the integer columns are NOT NULL; every TEXT column here and below accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phrases` (`id` INTEGER NOT NULL, `phrase` TEXT, `category_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phrase_dictionary` (`id` INTEGER NOT NULL, `meaning` TEXT, `lang` TEXT, `sound` TEXT, `phrase_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // essential_cat_ids is a single TEXT column, so any collection of ids for a phrase
        // category is stored as one string value rather than in a join table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phrase_categories` (`id` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `essential_cat_ids` TEXT, `color` TEXT, `fade_image` TEXT, `priority` INTEGER NOT NULL, `status_color` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `essentials` (`id` INTEGER NOT NULL, `essential` TEXT, `category_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `essential_dictionary` (`id` INTEGER NOT NULL, `meaning` TEXT, `lang` TEXT, `sound` TEXT, `essential_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `essential_categories` (`id` INTEGER NOT NULL, `name` TEXT, `fade_image` TEXT, `single_image` TEXT, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `essential_categories_dictionary` (`id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `lang` TEXT, `meaning` TEXT, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phrase_categories_dictionary` (`id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `lang` TEXT, `meaning` TEXT, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The master row holds the same first literal that is passed to RoomOpenHelper below. On
        // open, RoomOpenHelper checks the stored value against that argument, so a schema change
        // must update both together. INSERT OR REPLACE on the fixed id keeps exactly one row even
        // if this runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"35543d7bf4894e39b664653fb17486be\")");
      }

      // Drops the eight entity tables but keeps room_master_table. RoomOpenHelper uses this on a
      // destructive fallback and then calls createAllTables, so this list must name the same
      // tables as that method.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `phrases`");
        _db.execSQL("DROP TABLE IF EXISTS `phrase_dictionary`");
        _db.execSQL("DROP TABLE IF EXISTS `phrase_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `essentials`");
        _db.execSQL("DROP TABLE IF EXISTS `essential_dictionary`");
        _db.execSQL("DROP TABLE IF EXISTS `essential_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `essential_categories_dictionary`");
        _db.execSQL("DROP TABLE IF EXISTS `phrase_categories_dictionary`");
      }

      // Passes the creation event to the callbacks registered when the database was built, in
      // registration order. mCallbacks is null when none were registered, hence the guard.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase must be set before internalInitInvalidationTracker and the user callbacks run,
      // because both work on this connection. Change tracking is therefore ready before any
      // callback can issue queries.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations. For each table it builds the expected TableInfo, reads the real one
      // with TableInfo.read, and throws IllegalStateException at the first mismatch, which stops
      // the open. The tables are checked in a fixed order, so the message reports only the first
      // bad table, with the expected and found descriptions side by side.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count. TableInfo.Column takes the name, the type
        // affinity, the not-null flag and the primary-key position. Position 1 marks id as the
        // first and only key column, and 0 means the column is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsPhrases = new HashMap<String, TableInfo.Column>(3);
        _columnsPhrases.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPhrases.put("phrase", new TableInfo.Column("phrase", "TEXT", false, 0));
        _columnsPhrases.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0));
        // The expected foreign keys and indices are empty, and both take part in the equality
        // check. A migration that leaves a foreign key or an index on phrases therefore fails
        // validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhrases = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhrases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhrases = new TableInfo("phrases", _columnsPhrases, _foreignKeysPhrases, _indicesPhrases);
        final TableInfo _existingPhrases = TableInfo.read(_db, "phrases");
        // Example: if a migration created phrase as TEXT NOT NULL, the found column has notNull
        // true while the expected one has false, so equals returns false and the open aborts.
        if (!_infoPhrases.equals(_existingPhrases)) {
          throw new IllegalStateException("Migration didn't properly handle phrases(com.melvelor.italianwords.model.entity.Phrases).\n"
                  + " Expected:\n" + _infoPhrases + "\n"
                  + " Found:\n" + _existingPhrases);
        }
        // phrase_dictionary expects five columns. Only id and phrase_id are NOT NULL; meaning,
        // lang and sound may be null.
        final HashMap<String, TableInfo.Column> _columnsPhraseDictionary = new HashMap<String, TableInfo.Column>(5);
        _columnsPhraseDictionary.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPhraseDictionary.put("meaning", new TableInfo.Column("meaning", "TEXT", false, 0));
        _columnsPhraseDictionary.put("lang", new TableInfo.Column("lang", "TEXT", false, 0));
        _columnsPhraseDictionary.put("sound", new TableInfo.Column("sound", "TEXT", false, 0));
        _columnsPhraseDictionary.put("phrase_id", new TableInfo.Column("phrase_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhraseDictionary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhraseDictionary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhraseDictionary = new TableInfo("phrase_dictionary", _columnsPhraseDictionary, _foreignKeysPhraseDictionary, _indicesPhraseDictionary);
        final TableInfo _existingPhraseDictionary = TableInfo.read(_db, "phrase_dictionary");
        if (!_infoPhraseDictionary.equals(_existingPhraseDictionary)) {
          throw new IllegalStateException("Migration didn't properly handle phrase_dictionary(com.melvelor.italianwords.model.entity.PhraseDictionary).\n"
                  + " Expected:\n" + _infoPhraseDictionary + "\n"
                  + " Found:\n" + _existingPhraseDictionary);
        }
        // phrase_categories has eight expected columns. priority is the only non-key column
        // declared NOT NULL, and the other six are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsPhraseCategories = new HashMap<String, TableInfo.Column>(8);
        _columnsPhraseCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPhraseCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPhraseCategories.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsPhraseCategories.put("essential_cat_ids", new TableInfo.Column("essential_cat_ids", "TEXT", false, 0));
        _columnsPhraseCategories.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        _columnsPhraseCategories.put("fade_image", new TableInfo.Column("fade_image", "TEXT", false, 0));
        _columnsPhraseCategories.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0));
        _columnsPhraseCategories.put("status_color", new TableInfo.Column("status_color", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhraseCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhraseCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhraseCategories = new TableInfo("phrase_categories", _columnsPhraseCategories, _foreignKeysPhraseCategories, _indicesPhraseCategories);
        final TableInfo _existingPhraseCategories = TableInfo.read(_db, "phrase_categories");
        if (!_infoPhraseCategories.equals(_existingPhraseCategories)) {
          throw new IllegalStateException("Migration didn't properly handle phrase_categories(com.melvelor.italianwords.model.entity.PhraseCategories).\n"
                  + " Expected:\n" + _infoPhraseCategories + "\n"
                  + " Found:\n" + _existingPhraseCategories);
        }
        // essentials has the same shape as phrases (key, one nullable text, a non-null
        // category_id), but it is checked against its own map.
        final HashMap<String, TableInfo.Column> _columnsEssentials = new HashMap<String, TableInfo.Column>(3);
        _columnsEssentials.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEssentials.put("essential", new TableInfo.Column("essential", "TEXT", false, 0));
        _columnsEssentials.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEssentials = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEssentials = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEssentials = new TableInfo("essentials", _columnsEssentials, _foreignKeysEssentials, _indicesEssentials);
        final TableInfo _existingEssentials = TableInfo.read(_db, "essentials");
        if (!_infoEssentials.equals(_existingEssentials)) {
          throw new IllegalStateException("Migration didn't properly handle essentials(com.melvelor.italianwords.model.entity.Essentials).\n"
                  + " Expected:\n" + _infoEssentials + "\n"
                  + " Found:\n" + _existingEssentials);
        }
        // essential_dictionary mirrors phrase_dictionary, except that essential_id takes the place
        // of phrase_id.
        final HashMap<String, TableInfo.Column> _columnsEssentialDictionary = new HashMap<String, TableInfo.Column>(5);
        _columnsEssentialDictionary.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEssentialDictionary.put("meaning", new TableInfo.Column("meaning", "TEXT", false, 0));
        _columnsEssentialDictionary.put("lang", new TableInfo.Column("lang", "TEXT", false, 0));
        _columnsEssentialDictionary.put("sound", new TableInfo.Column("sound", "TEXT", false, 0));
        _columnsEssentialDictionary.put("essential_id", new TableInfo.Column("essential_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEssentialDictionary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEssentialDictionary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEssentialDictionary = new TableInfo("essential_dictionary", _columnsEssentialDictionary, _foreignKeysEssentialDictionary, _indicesEssentialDictionary);
        final TableInfo _existingEssentialDictionary = TableInfo.read(_db, "essential_dictionary");
        if (!_infoEssentialDictionary.equals(_existingEssentialDictionary)) {
          throw new IllegalStateException("Migration didn't properly handle essential_dictionary(com.melvelor.italianwords.model.entity.EssentialDictionary).\n"
                  + " Expected:\n" + _infoEssentialDictionary + "\n"
                  + " Found:\n" + _existingEssentialDictionary);
        }
        // essential_categories has no image, colour or id-list columns. A column copied over from
        // phrase_categories in a migration would fail this check.
        final HashMap<String, TableInfo.Column> _columnsEssentialCategories = new HashMap<String, TableInfo.Column>(5);
        _columnsEssentialCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEssentialCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsEssentialCategories.put("fade_image", new TableInfo.Column("fade_image", "TEXT", false, 0));
        _columnsEssentialCategories.put("single_image", new TableInfo.Column("single_image", "TEXT", false, 0));
        _columnsEssentialCategories.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEssentialCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEssentialCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEssentialCategories = new TableInfo("essential_categories", _columnsEssentialCategories, _foreignKeysEssentialCategories, _indicesEssentialCategories);
        final TableInfo _existingEssentialCategories = TableInfo.read(_db, "essential_categories");
        if (!_infoEssentialCategories.equals(_existingEssentialCategories)) {
          throw new IllegalStateException("Migration didn't properly handle essential_categories(com.melvelor.italianwords.model.entity.EssentialCategories).\n"
                  + " Expected:\n" + _infoEssentialCategories + "\n"
                  + " Found:\n" + _existingEssentialCategories);
        }
        // This column set is identical to phrase_categories_dictionary's, but each table has its
        // own expected map, so a change to one must be mirrored only in its own map.
        final HashMap<String, TableInfo.Column> _columnsEssentialCategoriesDictionary = new HashMap<String, TableInfo.Column>(5);
        _columnsEssentialCategoriesDictionary.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEssentialCategoriesDictionary.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0));
        _columnsEssentialCategoriesDictionary.put("lang", new TableInfo.Column("lang", "TEXT", false, 0));
        _columnsEssentialCategoriesDictionary.put("meaning", new TableInfo.Column("meaning", "TEXT", false, 0));
        _columnsEssentialCategoriesDictionary.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEssentialCategoriesDictionary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEssentialCategoriesDictionary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEssentialCategoriesDictionary = new TableInfo("essential_categories_dictionary", _columnsEssentialCategoriesDictionary, _foreignKeysEssentialCategoriesDictionary, _indicesEssentialCategoriesDictionary);
        final TableInfo _existingEssentialCategoriesDictionary = TableInfo.read(_db, "essential_categories_dictionary");
        if (!_infoEssentialCategoriesDictionary.equals(_existingEssentialCategoriesDictionary)) {
          throw new IllegalStateException("Migration didn't properly handle essential_categories_dictionary(com.melvelor.italianwords.model.entity.EssentialCategoriesDictionary).\n"
                  + " Expected:\n" + _infoEssentialCategoriesDictionary + "\n"
                  + " Found:\n" + _existingEssentialCategoriesDictionary);
        }
        // The last table checked. If it passes, validateMigration returns normally and
        // RoomOpenHelper goes on to open the database.
        final HashMap<String, TableInfo.Column> _columnsPhraseCategoriesDictionary = new HashMap<String, TableInfo.Column>(5);
        _columnsPhraseCategoriesDictionary.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPhraseCategoriesDictionary.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0));
        _columnsPhraseCategoriesDictionary.put("lang", new TableInfo.Column("lang", "TEXT", false, 0));
        _columnsPhraseCategoriesDictionary.put("meaning", new TableInfo.Column("meaning", "TEXT", false, 0));
        _columnsPhraseCategoriesDictionary.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhraseCategoriesDictionary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhraseCategoriesDictionary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhraseCategoriesDictionary = new TableInfo("phrase_categories_dictionary", _columnsPhraseCategoriesDictionary, _foreignKeysPhraseCategoriesDictionary, _indicesPhraseCategoriesDictionary);
        final TableInfo _existingPhraseCategoriesDictionary = TableInfo.read(_db, "phrase_categories_dictionary");
        if (!_infoPhraseCategoriesDictionary.equals(_existingPhraseCategoriesDictionary)) {
          throw new IllegalStateException("Migration didn't properly handle phrase_categories_dictionary(com.melvelor.italianwords.model.entity.PhraseCategoriesDictionary).\n"
                  + " Expected:\n" + _infoPhraseCategoriesDictionary + "\n"
                  + " Found:\n" + _existingPhraseCategoriesDictionary);
        }
      }
    }, "35543d7bf4894e39b664653fb17486be", "96ebdf278a79a991243cff54b1507b13");
    // The first string passed to RoomOpenHelper just above must equal the literal written into
    // room_master_table, or opening an existing file fails the identity check.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory returns the helper without touching the file. The callback above runs when a
    // readable or writable database is first requested.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Tracks changes to the eight tables by name. Writes to any of them notify observers of queries
   * that read them, and a table left off this list would never trigger a notification.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "phrases","phrase_dictionary","phrase_categories","essentials","essential_dictionary","essential_categories","essential_categories_dictionary","phrase_categories_dictionary");
  }

  /**
   * Empties all eight tables while keeping the schema and room_master_table. assertNotMainThread
   * rejects a call on the main thread unless main-thread queries were allowed when the database
   * was built.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction rolls everything back, so the tables end up either all emptied
      // or all unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `phrases`");
      _db.execSQL("DELETE FROM `phrase_dictionary`");
      _db.execSQL("DELETE FROM `phrase_categories`");
      _db.execSQL("DELETE FROM `essentials`");
      _db.execSQL("DELETE FROM `essential_dictionary`");
      _db.execSQL("DELETE FROM `essential_categories`");
      _db.execSQL("DELETE FROM `essential_categories_dictionary`");
      _db.execSQL("DELETE FROM `phrase_categories_dictionary`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction before maintenance runs. The checkpoint and the
      // vacuum are attempted even when a delete failed.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller still holds
      // an outer transaction. In that case the freed pages stay in the file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * The first null check is unlocked so that repeat calls take no lock. The second check, inside
   * synchronized(this), makes two racing first calls build only one EssentialCategoriesDao_Impl.
   * Every getter locks this same object, so their first calls are serialised.
   */
  @Override
  public EssentialCategoriesDao essentialCategoriesDao() {
    if (_essentialCategoriesDao != null) {
      return _essentialCategoriesDao;
    } else {
      synchronized(this) {
        if(_essentialCategoriesDao == null) {
          _essentialCategoriesDao = new EssentialCategoriesDao_Impl(this);
        }
        return _essentialCategoriesDao;
      }
    }
  }

  /**
   * Same lazy single-instance scheme. The EssentialDictionaryDao_Impl is built with this database
   * instance, so it shares the open helper above.
   */
  @Override
  public EssentialDictionaryDao essentialDictionaryDao() {
    if (_essentialDictionaryDao != null) {
      return _essentialDictionaryDao;
    } else {
      synchronized(this) {
        if(_essentialDictionaryDao == null) {
          _essentialDictionaryDao = new EssentialDictionaryDao_Impl(this);
        }
        return _essentialDictionaryDao;
      }
    }
  }

  /**
   * Returns the one EssentialsDao for this database, building it under the lock only when the
   * volatile field is still null.
   */
  @Override
  public EssentialsDao essentialsDao() {
    if (_essentialsDao != null) {
      return _essentialsDao;
    } else {
      synchronized(this) {
        if(_essentialsDao == null) {
          _essentialsDao = new EssentialsDao_Impl(this);
        }
        return _essentialsDao;
      }
    }
  }

  /**
   * Returns the shared PhraseCategoriesDao; after the first call, every caller gets that same
   * instance without locking.
   */
  @Override
  public PhraseCategoriesDao phraseCategoriesDao() {
    if (_phraseCategoriesDao != null) {
      return _phraseCategoriesDao;
    } else {
      synchronized(this) {
        if(_phraseCategoriesDao == null) {
          _phraseCategoriesDao = new PhraseCategoriesDao_Impl(this);
        }
        return _phraseCategoriesDao;
      }
    }
  }

  /**
   * Built on first request and cached. A later call from any thread reads the volatile field and
   * returns the same PhraseDictionaryDao.
   */
  @Override
  public PhraseDictionaryDao phraseDictionaryDao() {
    if (_phraseDictionaryDao != null) {
      return _phraseDictionaryDao;
    } else {
      synchronized(this) {
        if(_phraseDictionaryDao == null) {
          _phraseDictionaryDao = new PhraseDictionaryDao_Impl(this);
        }
        return _phraseDictionaryDao;
      }
    }
  }

  /**
   * PhrasesDao follows the same double-checked creation, and the unlocked first read is safe only
   * because _phrasesDao is volatile.
   */
  @Override
  public PhrasesDao phrasesDao() {
    if (_phrasesDao != null) {
      return _phrasesDao;
    } else {
      synchronized(this) {
        if(_phrasesDao == null) {
          _phrasesDao = new PhrasesDao_Impl(this);
        }
        return _phrasesDao;
      }
    }
  }

  /**
   * Same pattern for the essential-category dictionary. The recheck inside the lock stops a second
   * instance when two threads see null together.
   */
  @Override
  public EssentialCategoriesDictionaryDao essentialCategoriesDictionaryDao() {
    if (_essentialCategoriesDictionaryDao != null) {
      return _essentialCategoriesDictionaryDao;
    } else {
      synchronized(this) {
        if(_essentialCategoriesDictionaryDao == null) {
          _essentialCategoriesDictionaryDao = new EssentialCategoriesDictionaryDao_Impl(this);
        }
        return _essentialCategoriesDictionaryDao;
      }
    }
  }

  /**
   * The final getter works like the others. The instance, once stored, is never replaced for the
   * life of this database object.
   */
  @Override
  public PhraseCategoriesDictionaryDao phraseCategoriesDictionaryDao() {
    if (_phraseCategoriesDictionaryDao != null) {
      return _phraseCategoriesDictionaryDao;
    } else {
      synchronized(this) {
        if(_phraseCategoriesDictionaryDao == null) {
          _phraseCategoriesDictionaryDao = new PhraseCategoriesDictionaryDao_Impl(this);
        }
        return _phraseCategoriesDictionaryDao;
      }
    }
  }
}
