package com.melvelor.italianwords;

import android.app.Application;

import androidx.room.Room;

import com.melvelor.italianwords.model.sqlite.MyDatabase;

/**
 * The app's start: builds the one MyDatabase that the rest of the app uses.
 */
public class MyApplication extends Application {
  private static final String DATABASE_NAME = "italian_words.db";

  private MyDatabase database;

  @Override
  public void onCreate() {
    super.onCreate();
    database = Room.databaseBuilder(this, MyDatabase.class, DATABASE_NAME).build();
  }

  public MyDatabase getDatabase() {
    return database;
  }
}
