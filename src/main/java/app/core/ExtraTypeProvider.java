/*
 * Fastjson parse hook that supplies the Java type for a property path.
 */
package app.core;

import com.alibaba.fastjson.parser.deserializer.ParseProcess;

import java.lang.reflect.Type;

public interface ExtraTypeProvider extends ParseProcess {
    public Type getExtraType(Object viewInfoObject, String propNamePath);

}
