/*
 * Fastjson PropertyProcessable that reports a declared Type for each property name and receives
 * each parsed value through apply.
 */
package app.core;

import com.alibaba.fastjson.parser.deserializer.PropertyProcessable;

import java.lang.reflect.Type;

public abstract interface PropertyStore extends PropertyProcessable
{
  public abstract Type getType(String name);

  public abstract void apply(String name, Object value);
}
