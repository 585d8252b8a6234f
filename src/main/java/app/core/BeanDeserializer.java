/*
 * A fastjson deserializer that reflectively creates a new instance of the configured PropertyStore
 * class and has the parser fill it from the current JSON input. The result is cast to whatever
 * type the caller asked for.
 */
package app.core;

import com.alibaba.fastjson.JSONException;

import java.lang.reflect.Type;

public class BeanDeserializer implements Deserializer {

    public final Class<PropertyStore> beanClass;

    public BeanDeserializer(Class<PropertyStore> clazz) {
        beanClass = clazz;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T deserialze(com.alibaba.fastjson.parser.DefaultJSONParser parser, Type type, Object fieldName) {
        PropertyStore object;
        try {
            // This needs an accessible no-argument constructor; any reflective failure is turned
            // into a JSONException, so the caller never gets a partly built object.
            object = beanClass.newInstance();
        } catch (Exception e) {
            throw new JSONException("craete instance error");
        }
        return (T) parser.parse(object, fieldName);
    }

    @Override
    public int getFastMatchToken() {
        return 12;
    }
}
