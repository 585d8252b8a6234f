package app.core;

import java.sql.SQLException;

public interface KeyColumnInfo {

	void addKey(Number keyValue) throws SQLException;

	String getColumnName();
}
