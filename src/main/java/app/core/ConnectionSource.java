/*
 * Declares a closeable source of ORMLite database connections, read-write or read-only per table
 * name, with release, saving and fetching of a special connection, and queries for database type,
 * open state and single-connection mode.
 */
package app.core;

import com.j256.ormlite.db.DatabaseType;
import com.j256.ormlite.support.DatabaseConnection;

import java.io.Closeable;
import java.sql.SQLException;

public interface ConnectionSource extends Closeable {
	DatabaseConnection getReadWriteConnection(String tableName) throws SQLException;
	DatabaseConnection getReadOnlyConnection(String tableName) throws SQLException;
	void releaseConnection(DatabaseConnection connection) throws SQLException;
	boolean saveSpecialConnection(DatabaseConnection connection) throws SQLException;
	DatabaseConnection getSpecialConnection(String tableName);
	void clearSpecialConnection(DatabaseConnection connection);
	void closeQuietly();
	DatabaseType getDatabaseType();
	boolean isOpen(String tableName);
	boolean isSingleConnection(String table);

}
