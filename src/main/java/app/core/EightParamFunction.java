/*
 * A function of eight typed arguments whose apply may throw any checked exception.
 */
package app.core;

public interface EightParamFunction<T1, T2, T3, T4, T5, T6, T7, T8, R> {

  R apply(T1 p1, T2 p2, T3 p3, T4 p4, T5 p5, T6 p6, T7 p7, T8 p8) throws Exception;
}
