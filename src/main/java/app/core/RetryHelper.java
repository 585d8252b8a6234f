/*
 * Runs an action, and while the retry strategy keeps returning a non-null next input, runs it
 * again with that input, up to a cap on total calls; the last result is returned.
 */
package app.core;

import com.google.android.datatransport.runtime.retries.Function;
import com.google.android.datatransport.runtime.retries.RetryStrategy;

/**
 * 实用程序类，用于运行，并在必要时重试可能失败的操作。
 */
public final class RetryHelper {

  /**
   * 私有化的工具
   */
  private RetryHelper() {
  }

  /**
   * 执行给定的操作，当重试策略返回新的输入时再次执行，直到达到给定的次数
   *
   * @param retryAttempts 最多执行的次数
   * @param value 传递给操作的输入值
   * @param action 要重复的方法
   * @param retryPolicy 决定是否重复运行该方法
   * @return 最后一次执行动作的返回值
   */
  public static <TInput, TResult, TException extends Throwable> TResult retry(
          int retryAttempts,
          TInput value,
          Function<TInput, TResult, TException> action, RetryStrategy<TInput, TResult> retryPolicy)
          throws TException {
    // A value below 1 still means exactly one call, and the strategy is never consulted.
    if (retryAttempts < 1) {
      return action.apply(value);
    }

    TResult result;
    // Example: retryAttempts 3 with a strategy that never returns null gives three calls. An
    // exception from the action or the strategy propagates at once.
    do {
      result = action.apply(value);
      value = retryPolicy.shouldRetry(value, result);

      if (value == null) {
        break;
      }
    } while (--retryAttempts >= 1);

    return result;
  }
}
