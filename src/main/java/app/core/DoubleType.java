/*
 * ORMLite persister that maps Double fields to SQL DOUBLE columns through one shared instance.
 * Because isEscapedValue is false, values are written unquoted. Column defaults are parsed with
 * Double.parseDouble, so a non-numeric default throws NumberFormatException. Reads take the double
 * value of the column.
 */
package app.core;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.BaseDataType;
import com.j256.ormlite.support.DatabaseResults;

import java.sql.SQLException;

/**
 * Double 类型的持久化
 */

public class DoubleType extends BaseDataType {

    private static final DoubleType INSTANCE = new DoubleType();

    private DoubleType() {
        super(SqlType.DOUBLE, new Class<?>[]{ Double.class });
    }

    protected DoubleType(SqlType sqlType, Class<?>[] classes) {
        super(sqlType, classes);
    }

    public static DoubleType getSingleton() {
        return INSTANCE;
    }

    @Override
    public boolean isEscapedValue() {
        return false;
    }

    @Override
    public Object parseDefaultString(FieldType fieldType, String defaultStr) {
        return Double.parseDouble(defaultStr);
    }

    @Override
    public Object resultToSqlArg(FieldType fieldType, DatabaseResults results, int columnPos) throws SQLException {
       return results.getDouble(columnPos);
    }
}
