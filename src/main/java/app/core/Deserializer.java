/*
 * Contract for reading a value of a given type through a fastjson parser.
 */
package app.core;

import java.lang.reflect.Type;

public interface Deserializer {

    int getFastMatchToken();

    <T> T deserialze(com.alibaba.fastjson.parser.DefaultJSONParser parser, Type type, Object fieldName);
}
