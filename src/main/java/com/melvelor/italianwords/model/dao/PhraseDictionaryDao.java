package com.melvelor.italianwords.model.dao;

/**
 * DAO handed out by MyDatabase.phraseDictionaryDao(). It declares no queries yet.
 */
public interface PhraseDictionaryDao {
}
