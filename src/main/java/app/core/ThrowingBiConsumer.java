package app.core;

/**
 * 接收两个参数并执行操作的接口，可抛出异常。
 *
 * @param <T1> 第一个对象类型
 * @param <T2> 第二个对象类型
 *
 */
public interface ThrowingBiConsumer<T1, T2> {
  /**
   * May throw any checked Exception, so callers must catch it or declare it.
   */
  void accept(T1 param, T2 result) throws Exception;
}
