/*
 * Process-wide OrmLite helper for a statistics database holding the CacheEvent table. init must
 * run once with a Context; until then getHelper returns null. DAOs are cached per entity class
 * name until close clears the cache.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ab.libstatic.logic.model.CacheEvent;
import app.core.Logger2;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class StatisticDbHelper extends OrmLiteSqliteOpenHelper {
    private static StatisticDbHelper instance;
    private Map<String, Dao> daoCache = new HashMap<String, Dao>();

    private StatisticDbHelper(Context context) {
        // No cursor factory, schema version 1. Logs the path of the database file on disk.
        super(context, "com.surmobi.statistic.db", null, 1);
        Logger2.i("Statistic2", "tqw statistic db file path: " + context.getDatabasePath("com.surmobi.statistic.db").getPath());
    }

    /**
     * Only returns the instance and never creates it; callers must have called init.
     */
    public static synchronized StatisticDbHelper getHelper() {
        return instance;
    }

    /**
     * The outer method is already synchronized on the class, so the inner double check runs under
     * the same lock. Later calls with other contexts are ignored.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            synchronized (StatisticDbHelper.class) {
                if (instance == null)
                    instance = new StatisticDbHelper(context);
            }
        }
    }

    @Override
    public void close() {
        // Clearing the cache after closing makes later getDao calls build fresh DAOs instead of
        // reusing ones bound to the closed connection.
        super.close();
        daoCache.clear();
    }

    @Override
    public synchronized <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) {
        // Entries are keyed by simple class name, not the fully qualified name.
        String className = clazz.getSimpleName();

        Dao dao = null;
        if (daoCache.containsKey(className)) {
            dao = daoCache.get(className);
        } else {
            try {
                dao = super.getDao(clazz);
                daoCache.put(className, dao);
            } catch (SQLException e) {
                // On failure nothing is cached and null is returned, so the next call tries to
                // create the DAO again.
                e.printStackTrace();
            }
        }
        return (D) dao;
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            // Runs only when the database file is first created; initData then runs after the
            // table exists.
            TableUtils.createTable(connectionSource, CacheEvent.class);
            initData();
        } catch (SQLException e) {
            e.printStackTrace();
            // Rethrown unchecked so database creation fails instead of leaving the database
            // without its table.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {

    }

    private void initData() {

    }
}
