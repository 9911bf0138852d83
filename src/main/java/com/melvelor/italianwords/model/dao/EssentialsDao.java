package com.melvelor.italianwords.model.dao;

/**
 * DAO handed out by MyDatabase.essentialsDao(). It declares no queries yet.
 */
public interface EssentialsDao {
}
