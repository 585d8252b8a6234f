package app.core;

import com.surmobi.basemodule.ormlite.field.SqlType;

public class UuidType extends SqlTypeBase {
	private static final UuidType INSTANCE = new UuidType();

	private UuidType() {
		super(SqlType.UUID);
	}
	
	public static UuidType getSingleton() {
		return INSTANCE;
	}
}
