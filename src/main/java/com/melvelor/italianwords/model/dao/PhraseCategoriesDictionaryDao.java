package com.melvelor.italianwords.model.dao;

/**
 * DAO handed out by MyDatabase.phraseCategoriesDictionaryDao(). It declares no queries yet.
 */
public interface PhraseCategoriesDictionaryDao {
}
