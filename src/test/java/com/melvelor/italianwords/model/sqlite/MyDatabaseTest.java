/*
 * Robolectric tests that open MyDatabase files in chosen states and check what Room does with
 * them: first creation, reopening, migration, destructive fallback, invalidation, clearing, DAO
 * sharing and the error paths. Every database a test opens through appDatabase or open is recorded
 * in opened so that closeDatabases can close it afterwards. Calls that Room refuses on the main
 * thread go through onWorker. The helpers createWithRowsUnderHash and createVersionOne write a
 * file and close it first, so the test can then reopen that file through a fresh builder.
 */
package com.melvelor.italianwords.model.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melvelor.italianwords.MyApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MyDatabaseTest {
  /**
   * The eight data tables the schema must hold; the list is also passed as the observer's table
   * names and walked for the per-table inserts and counts.
   */
  private static final List<String> TABLES = Arrays.asList("phrases", "phrase_dictionary",
      "phrase_categories", "essentials", "essential_dictionary", "essential_categories",
      "essential_categories_dictionary", "phrase_categories_dictionary");
  /**
   * The hash a newly created file stores, read back by storedHash; LEGACY_HASH is a second value
   * that reopening is shown to accept too.
   */
  private static final String IDENTITY_HASH = "35543d7bf4894e39b664653fb17486be";
  private static final String LEGACY_HASH = "96ebdf278a79a991243cff54b1507b13";

  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * Four threads serve onWorker and the eight concurrent getter calls; closeDatabases shuts the
   * pool down.
   */
  private final ExecutorService workers = Executors.newFixedThreadPool(4);
  private final List<MyDatabase> opened = new ArrayList<>();

  /**
   * Databases are closed first, then shutdownNow interrupts any worker task that is still running.
   */
  @After
  public void closeDatabases() {
    for (MyDatabase db : opened) {
      db.close();
    }
    workers.shutdownNow();
  }

  // Job 1: the Application that Robolectric created from the manifest builds the database.
  @Test
  public void appStartBuildsTheDatabaseWithTheEightTables() {
    // appDatabase returns the instance that MyApplication.onCreate built, so this checks what app
    // start alone produces.
    MyDatabase db = appDatabase();
    assertTrue(db instanceof MyDatabase_Impl);
    assertEquals(new HashSet<>(TABLES), dataTables(db.getOpenHelper().getWritableDatabase()));
  }

  @Test
  public void firstOpenCreatesSchemaAndIdentityThenRunsOnCreateThenOnOpen() {
    List<String> events = new ArrayList<>();
    // The file is new, so onCreate's two rows land in phrases before onOpen runs; the events list
    // records that order.
    MyDatabase db = open(builder("first.db").addCallback(new RoomDatabase.Callback() {
      @Override
      public void onCreate(SupportSQLiteDatabase d) {
        insertTwoRows(d, "phrases");
        events.add("onCreate");
      }

      @Override
      public void onOpen(SupportSQLiteDatabase d) {
        // The tracker's log table exists, on the writing connection, only once the tracker is
        // initialised.
        d.execSQL("UPDATE room_table_modification_log SET invalidated = ?", new Object[] {0});
        events.add("onOpen");
      }
    }));
    // Room opens the file lazily, so this call, not build(), is what creates the schema and fires
    // both callbacks.
    SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
    assertEquals(Arrays.asList("onCreate", "onOpen"), events);
    assertEquals(new HashSet<>(TABLES), dataTables(sql));
    assertEquals(IDENTITY_HASH, storedHash(sql));
    assertEquals(2, count(sql, "phrases"));
  }

  @Test
  public void reopenKeepsRowsUnderTheIdentityOrTheLegacyHash() {
    // Each hash gets its own file name, so the second pass never reopens the file from the first
    // pass.
    for (String hash : new String[] {IDENTITY_HASH, LEGACY_HASH}) {
      String name = "reopen-" + hash + ".db";
      createWithRowsUnderHash(name, hash);
      SupportSQLiteDatabase sql = open(builder(name)).getOpenHelper().getWritableDatabase();
      // The hash is the assertion message, so a failure shows which of the two passes broke.
      assertEquals(hash, 2, count(sql, "phrases"));
    }
  }

  @Test
  public void migrationToVersionTwoKeepsRowsOnceTheShapesMatch() {
    createVersionOne("migrate.db");
    // The file is at version 1 without the priority column; after this migration, Room checks
    // every table's shape and rewrites the stored hash.
    MyDatabase db = open(builder("migrate.db").addMigrations(new Migration(1, 2) {
      @Override
      public void migrate(SupportSQLiteDatabase d) {
        d.execSQL("ALTER TABLE phrase_categories_dictionary ADD COLUMN priority INTEGER NOT NULL DEFAULT 0");
      }
    }));
    SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
    assertEquals(2, count(sql, "phrases"));
    assertEquals(2, count(sql, "phrase_categories_dictionary"));
    // The placeholder hash written by createVersionOne has been replaced.
    assertEquals(IDENTITY_HASH, storedHash(sql));
  }

  @Test
  public void destructiveFallbackDropsAndRecreatesTheEightTables() {
    createVersionOne("destructive.db");
    // No migration is registered, so the fallback drops the version 1 tables and builds the
    // current ones: no rows remain, and priority exists.
    SupportSQLiteDatabase sql = open(builder("destructive.db").fallbackToDestructiveMigration())
        .getOpenHelper().getWritableDatabase();
    assertEquals(new HashSet<>(TABLES), dataTables(sql));
    assertEquals(0, count(sql, "phrases"));
    assertTrue(TableInfo.read(sql, "phrase_categories_dictionary").columns.containsKey("priority"));
  }

  @Test
  public void observerOfTheEightTablesIsToldWhichOneATransactionChanged() throws Exception {
    MyDatabase db = appDatabase();
    BlockingQueue<Set<String>> told = new LinkedBlockingQueue<>();
    // The observer watches all eight tables and queues each set it is told about.
    db.getInvalidationTracker().addObserver(new InvalidationTracker.Observer(TABLES.toArray(new String[0])) {
      @Override
      public void onInvalidated(Set<String> tables) {
        told.add(tables);
      }
    });
    // The write runs in a transaction on a worker; the tracker reports later, so poll waits up to
    // ten seconds and returns null on timeout, which fails the assertion instead of hanging.
    onWorker(() -> {
      db.runInTransaction(() -> insertTwoRows(db.getOpenHelper().getWritableDatabase(), "essentials"));
      return null;
    });
    // Only essentials was written, so the set holds that one name even though eight are watched.
    assertEquals(Collections.singleton("essentials"), told.poll(10, TimeUnit.SECONDS));
  }

  @Test
  public void clearAllTablesEmptiesTheEightButKeepsSchemaAndIdentity() throws Exception {
    MyDatabase db = appDatabase();
    SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
    // Direct inserts through SupportSQLiteDatabase are allowed on the main thread; only
    // clearAllTables is sent to a worker, because it throws on the main thread.
    for (String table : TABLES) {
      insertTwoRows(sql, table);
    }
    onWorker(() -> {
      db.clearAllTables();
      return null;
    });
    for (String table : TABLES) {
      assertEquals(table, 0, count(sql, table));
    }
    assertEquals(new HashSet<>(TABLES), dataTables(sql));
    // The stored hash survives, so room_master_table is not among the tables cleared.
    assertEquals(IDENTITY_HASH, storedHash(sql));
  }

  @Test
  public void eachDaoGetterHandsOneInstanceToEveryThread() throws Exception {
    MyDatabase db = appDatabase();
    List<Callable<Object>> getters = Arrays.asList(db::essentialCategoriesDao,
        db::essentialDictionaryDao, db::essentialsDao, db::phraseCategoriesDao,
        db::phraseDictionaryDao, db::phrasesDao, db::essentialCategoriesDictionaryDao,
        db::phraseCategoriesDictionaryDao);
    Set<Object> daos = Collections.newSetFromMap(new IdentityHashMap<>());
    for (Callable<Object> getter : getters) {
      // invokeAll waits for all eight copies, which run on four threads; the main-thread call is
      // then compared by identity with each result.
      List<Future<Object>> calls = workers.invokeAll(Collections.nCopies(8, getter));
      Object dao = getter.call();
      for (Future<Object> call : calls) {
        assertSame(dao, call.get());
      }
      daos.add(dao);
    }
    // The set compares by identity, so a size of eight means no two getters returned the same
    // object.
    assertEquals(8, daos.size());
  }

  // Error paths.

  @Test
  public void reopenRefusesAFileWithAnotherIdentityHash() {
    // A hash equal to neither IDENTITY_HASH nor LEGACY_HASH.
    createWithRowsUnderHash("other.db", "0123456789abcdef0123456789abcdef");
    MyDatabase db = open(builder("other.db"));
    // The mismatch only surfaces when the file is opened, not at build().
    IllegalStateException e = assertThrows(IllegalStateException.class,
        () -> db.getOpenHelper().getWritableDatabase());
    assertTrue(e.getMessage(), e.getMessage().contains("verify the data integrity"));
  }

  @Test
  public void migrationThatLeavesATableInTheWrongShapeIsRefusedNamingIt() {
    createVersionOne("badmigration.db");
    // An empty migration leaves phrase_categories_dictionary without priority, so Room's shape
    // check fails and names that table, printing the expected and found TableInfo.
    MyDatabase db = open(builder("badmigration.db").addMigrations(new Migration(1, 2) {
      @Override
      public void migrate(SupportSQLiteDatabase d) {
      }
    }));
    IllegalStateException e = assertThrows(IllegalStateException.class,
        () -> db.getOpenHelper().getWritableDatabase());
    assertTrue(e.getMessage(), e.getMessage().startsWith(
        "Migration didn't properly handle phrase_categories_dictionary("));
    assertTrue(e.getMessage(), e.getMessage().contains("Expected:\nTableInfo{name='phrase_categories_dictionary'"));
    assertTrue(e.getMessage(), e.getMessage().contains("Found:\nTableInfo{name='phrase_categories_dictionary'"));
  }

  @Test
  public void trackerRefusesATableOffItsList() {
    InvalidationTracker tracker = appDatabase().getInvalidationTracker();
    // room_master_table is not one of the tables the tracker follows, so registering an observer
    // for it throws.
    assertThrows(IllegalArgumentException.class, () -> tracker.addObserver(
        new InvalidationTracker.Observer("room_master_table") {
          @Override
          public void onInvalidated(Set<String> tables) {
          }
        }));
  }

  @Test
  public void clearAllTablesRefusesTheMainThreadAndKeepsTheRows() {
    MyDatabase db = appDatabase();
    SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
    insertTwoRows(sql, "phrases");
    // The main-thread check throws before anything is deleted, so both rows remain.
    assertThrows(IllegalStateException.class, db::clearAllTables);
    assertEquals(2, count(sql, "phrases"));
  }

  private MyDatabase appDatabase() {
    // The cast relies on Robolectric creating MyApplication from the manifest; adding it to opened
    // lets closeDatabases close it.
    MyDatabase db = ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase();
    opened.add(db);
    return db;
  }

  private RoomDatabase.Builder<MyDatabase> builder(String name) {
    return Room.databaseBuilder(context, MyDatabase.class, name);
  }

  private MyDatabase open(RoomDatabase.Builder<MyDatabase> builder) {
    // build() does not open the file; the first getWritableDatabase call does.
    MyDatabase db = builder.build();
    opened.add(db);
    return db;
  }

  private <T> T onWorker(Callable<T> work) throws Exception {
    // Blocks until the task ends; a failure inside it comes back from get() wrapped in an
    // ExecutionException.
    return workers.submit(work).get();
  }

  /** A version 2 file with two rows in phrases, whose room_master_table holds the given hash. */
  private void createWithRowsUnderHash(String name, String hash) {
    // This instance is not added to opened; it is closed below, so a later open of the same name
    // starts from the closed file.
    MyDatabase db = builder(name).build();
    SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
    insertTwoRows(sql, "phrases");
    // Overwrites the hash in the row with id 42, the same row that storedHash reads.
    sql.execSQL("UPDATE room_master_table SET identity_hash = ? WHERE id = ?", new Object[] {hash, 42});
    db.close();
  }

  /**
   * A version 1 file: phrase_categories_dictionary has no priority column yet, and phrases and
   * phrase_categories_dictionary hold two rows each.
   */
  private void createVersionOne(String name) {
    // The placeholder hash is not checked here; test 363 only shows that a successful migration
    // replaces it.
    createWithRowsUnderHash(name, "version one");
    // Opens the same file through the framework API, bypassing Room, so dropping the table and
    // lowering the version are not checked.
    SQLiteDatabase raw = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
    raw.execSQL("DROP TABLE phrase_categories_dictionary");
    // Same four columns as now, but without priority.
    raw.execSQL("CREATE TABLE `phrase_categories_dictionary` (`id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `lang` TEXT, `meaning` TEXT, PRIMARY KEY(`id`))");
    // Binds two rows, ids 1 and 2, both with category 3.
    raw.execSQL("INSERT INTO phrase_categories_dictionary VALUES (?, ?, ?, ?), (?, ?, ?, ?)",
        new Object[] {1, 3, "en", "Greetings", 2, 3, "it", "Saluti"});
    // Sets the file's version to 1, so the next Room open sees version 1 and needs a 1-to-2
    // migration or the destructive fallback.
    raw.setVersion(1);
    raw.close();
  }

  /** Inserts rows 1 and 2 into a table, binding the row number to every column. */
  private static void insertTwoRows(SupportSQLiteDatabase sql, String table) {
    // Columns come from the live schema; for a three-column table, marks is "?, ?, ?", and the
    // rows bind [1, 1, 1] and then [2, 2, 2].
    Set<String> columns = TableInfo.read(sql, table).columns.keySet();
    String marks = String.join(", ", Collections.nCopies(columns.size(), "?"));
    for (int row = 1; row <= 2; row++) {
      // Table and column names are quoted with backticks; every column, text ones included,
      // receives the integer row number.
      sql.execSQL("INSERT INTO `" + table + "` (`" + String.join("`, `", columns) + "`) VALUES (" + marks + ")",
          Collections.nCopies(columns.size(), row).toArray());
    }
  }

  private static Set<String> dataTables(SupportSQLiteDatabase sql) {
    Set<String> names = new HashSet<>();
    // android_metadata and room_master_table are excluded, so only data tables remain to compare
    // with TABLES.
    try (Cursor c = sql.query("SELECT name FROM sqlite_master WHERE type = ? AND name NOT IN (?, ?)",
        new Object[] {"table", "android_metadata", "room_master_table"})) {
      while (c.moveToNext()) {
        names.add(c.getString(0));
      }
    }
    return names;
  }

  private static String storedHash(SupportSQLiteDatabase sql) {
    try (Cursor c = sql.query("SELECT identity_hash FROM room_master_table WHERE id = ?", new Object[] {42})) {
      // Returns null when no row has id 42.
      return c.moveToFirst() ? c.getString(0) : null;
    }
  }

  private static int count(SupportSQLiteDatabase sql, String table) {
    try (Cursor c = sql.query("SELECT COUNT(*) FROM `" + table + "`")) {
      // COUNT(*) always yields exactly one row, so the result of moveToFirst is not checked.
      c.moveToFirst();
      return c.getInt(0);
    }
  }
}
