package com.melvelor.italianwords.model.dao;

/**
 * DAO handed out by MyDatabase.essentialCategoriesDao(). It declares no queries yet.
 */
public interface EssentialCategoriesDao {
}
