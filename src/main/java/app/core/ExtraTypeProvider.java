package app.core;

import java.lang.reflect.Type;

public interface ExtraTypeProvider extends TypeBase {
    /**
     * Resolves a property name path on the given object to a reflected Type.
     */
    public Type getExtraType(Object viewInfoObject, String propNamePath);

}
