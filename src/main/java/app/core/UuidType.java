/*
 * Singleton ORMLite UUID persister mapped to SqlType.UUID; getSingleton returns the single shared
 * instance.
 */
package app.core;

import com.j256.ormlite.field.SqlType;

public class UuidType extends com.j256.ormlite.field.types.UuidType {
	private static final UuidType INSTANCE = new UuidType();

	private UuidType() {
		super(SqlType.UUID);
	}
	
	public static UuidType getSingleton() {
		return INSTANCE;
	}
}
