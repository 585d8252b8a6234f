/*
 * An ORMLite persister that stores booleans in INTEGER columns as 1 or 0 and converts them back,
 * with one shared instance available through getSingleton.
 */
package app.core;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.BaseDataType;
import com.j256.ormlite.support.DatabaseResults;

import java.sql.SQLException;

/**
 * A type that persists a boolean via an integer database field of {@link SqlType#INTEGER}.
 */
public class BooleanIntType extends BaseDataType {

    private static final Integer TRUE_INT = 1;
    private static final Integer FALSE_INT = 0;
    private static final BooleanIntType INSTANCE = new BooleanIntType();

    public BooleanIntType() {
        super(SqlType.INTEGER);
    }

    public static BooleanIntType getSingleton() {
        return INSTANCE;
    }

    @Override
    public Object javaToSqlArg(FieldType fieldType, Object javaObject) {
        // javaObject must be a non-null Boolean for this cast to succeed.
        boolean aBoolean = (Boolean) javaObject;
        return aBoolean ? TRUE_INT : FALSE_INT;
    }

    @Override
    public Object parseDefaultString(FieldType fieldType, String defaultStr) {
        // The default text is first parsed as a boolean, so "true" in any case becomes 1 and any
        // other text, or null, becomes 0.
        return javaToSqlArg(fieldType, Boolean.parseBoolean(defaultStr));
    }

    @Override
    public Object resultStringToJava(FieldType fieldType, String defaultStr, int columnPos) {
        // An empty string reads as false; any other text must be a whole number, or parseInt
        // throws NumberFormatException.
        if (defaultStr.length() == 0) {
            return Boolean.FALSE;
        }
        int i = Integer.parseInt(defaultStr);
        return sqlArgToJava(fieldType, i, columnPos);
    }

    @Override
    public Object resultToSqlArg(FieldType fieldType, DatabaseResults results, int dbColumnPos)
            throws SQLException {
        return results.getInt(dbColumnPos);
    }

    @Override
    public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) {
        int i = (Integer) sqlArg;
        // Any nonzero value reads as true, so 2 or -1 also give TRUE.
        return i == 0 ? Boolean.FALSE : Boolean.TRUE;
    }
}
