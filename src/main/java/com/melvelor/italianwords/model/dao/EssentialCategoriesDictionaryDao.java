package com.melvelor.italianwords.model.dao;

/**
 * DAO handed out by MyDatabase.essentialCategoriesDictionaryDao(). It declares no queries yet.
 */
public interface EssentialCategoriesDictionaryDao {
}
