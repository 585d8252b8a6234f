/*
 * SQL where-clause comparison that renders a column as IS NULL; it passes no comparison value to
 * the base class, and because IS NULL takes no operand, appendValue adds nothing and binds no
 * arguments.
 */
package app.core;

import com.surmobi.basemodule.ormlite.field.FieldType;
import com.surmobi.basemodule.ormlite.stmt.ArgumentHolder;

import java.sql.SQLException;
import java.util.List;

public class IsNullClause extends BaseComparison {
    public IsNullClause(String columnName, FieldType fieldType) throws SQLException {
        super(columnName, fieldType, null, false);
    }

    @Override
    public void appendOperation(StringBuilder sb) {
        sb.append("IS NULL ");
    }

    @Override
    public void appendValue(DatabaseType databaseType, StringBuilder sb, List<ArgumentHolder> list) {
    }
}
