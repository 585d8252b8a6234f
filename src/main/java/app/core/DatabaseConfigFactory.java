/*
 * Contract for ORMLite field setup: builds a DatabaseFieldConfig for a reflected field and gives
 * the entity name for a class.
 */
package app.core;

import com.j256.ormlite.db.DatabaseType;
import com.j256.ormlite.field.DatabaseFieldConfig;

import java.lang.reflect.Field;
import java.sql.SQLException;

public interface DatabaseConfigFactory {
    public DatabaseFieldConfig createFieldConfig(DatabaseType databaseType, Field field) throws SQLException;

    public String getEntityName(Class<?> clazz);
}
