package com.melvelor.italianwords.model.dao;

/**
 * DAO handed out by MyDatabase.essentialDictionaryDao(). It declares no queries yet.
 */
public interface EssentialDictionaryDao {
}
