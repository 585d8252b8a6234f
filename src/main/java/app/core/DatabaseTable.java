package app.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class as a database table.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DatabaseTable {
	
	/** DAO class to use for the table. */
	public Class<?> daoClass() default Void.class;
	
	/** Name of the table created in the database. */
	public String tableName() default "";
}
