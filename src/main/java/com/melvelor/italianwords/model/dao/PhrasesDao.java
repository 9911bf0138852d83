package com.melvelor.italianwords.model.dao;

/**
 * DAO handed out by MyDatabase.phrasesDao(). It declares no queries yet.
 */
public interface PhrasesDao {
}
