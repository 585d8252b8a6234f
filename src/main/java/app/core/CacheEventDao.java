/*
 * Wraps an ORMLite DAO for CacheEvent rows, taken from StatisticDbHelper. Every exception,
 * including one left by a failed constructor, is caught and printed, so callers get an empty list
 * or null rather than an error.
 */
package app.core;

import com.ab.libstatic.logic.model.CacheEvent;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CacheEventDao {
	private com.j256.ormlite.dao.Dao<CacheEvent, Integer> dao;
	
	public CacheEventDao() {
		try {
			dao = StatisticDbHelper.getHelper().getDao(CacheEvent.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void add(CacheEvent e) {
		try {
			dao.create(e);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public void delete(CacheEvent e) {
		try {
			dao.delete(e);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public List<CacheEvent> queryForAll() {
		List<CacheEvent> list=new ArrayList<CacheEvent>();
		try {
			list=dao.queryForAll();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return list;
	}
	
	public List<CacheEvent> queryForEvents(Collection<Integer> eventTypes,
	                                       long limit) {
		List<CacheEvent> list = new ArrayList<CacheEvent>();
		try {
			QueryBuilder<CacheEvent, Integer> builder = dao.queryBuilder();
			// The query keeps events whose eventType is in the given collection, orders them by
			// createTime from newest to oldest, and caps the result at limit rows; with a limit of
			// 10 it returns at most the 10 latest matches.
			builder.where().in("eventType", eventTypes);
			builder.orderBy("createTime", false);
			builder.limit(limit);
			List<CacheEvent> ll = dao.query(builder.prepare());
			// A null result is skipped and the empty list is returned.
			if (ll != null) {
				list.addAll(ll);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return list;
	}
	
	public CacheEvent queryForId(int id) {
		CacheEvent achivement = null;
		try {
			// The result stays null when no row has this id or the lookup fails.
			achivement = dao.queryForId(id);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return achivement;
	}
	
	public void delete(List<CacheEvent> list) {
		if (list == null) {
			return;
		}
		try {
			// Rows are deleted one at a time. An exception ends the loop, so earlier rows stay
			// deleted and later rows are not tried.
			for (CacheEvent e : list) {
				dao.delete(e);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
