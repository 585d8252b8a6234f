package app.core;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.BaseDataType;

import java.lang.reflect.Field;
import java.sql.SQLException;

/**
 * Base for data types backed by a Java enum.
 */
public abstract class EnumDataType extends BaseDataType {

	protected EnumDataType(SqlType sqlType, Class<?>[] classes) {
		super(sqlType, classes);
	}

	protected EnumDataType(SqlType sqlType) {
		super(sqlType);
	}

	@Override
	public boolean isValidForField(Field field) {
		// Only fields whose declared type is an enum can use this type.
		return field.getType().isEnum();
	}

	/**
	 * Resolve the value or default value as per the databaseResults (return !null if one of them is not null).
	 */
	protected static Enum<?> resolveEnumValue(FieldType fieldType, Object val, Enum<?> enumVal,
			Enum<?> defaultEnum) throws SQLException {
		// The matched enum wins, and the default is used only when nothing matched; with both null
		// an SQLException names the raw value and field.
		if (enumVal != null) {
			return enumVal;
		} else if (defaultEnum == null) {
			throw new SQLException("Cannot get enum value of '" + val + "' for field " + fieldType);
		} else {
			return defaultEnum;
		}
	}
}
