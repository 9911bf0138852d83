package com.melvelor.italianwords.model.dao;

/**
 * DAO handed out by MyDatabase.phraseCategoriesDao(). It declares no queries yet.
 */
public interface PhraseCategoriesDao {
}
