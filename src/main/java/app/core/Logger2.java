/*
 * Wraps android.util.Log with overloads for each level (d, e, i, v, w) that share one gate: each
 * returns -1 without logging when the static enabled flag is false, and otherwise returns what the
 * matching Log method returns. The overloads differ in where the tag and message come from: an
 * explicit tag, the simple class name of a sender object, or the default TAG. The varargs forms
 * join their arguments through getLogMessage. Java overload resolution picks the form that runs,
 * so the static types of the arguments decide the behaviour.
 */
package app.core;

import android.util.Log;

/**
 * 该类对android.util.Log进行了封装，使其更容易使用。
 * <p>
 * 不带标签参数的 i 方法使用默认标签，初始值为“Log”。
 */
public final class Logger2 {

    /**
     * 默认日志标签
     */
    private static String TAG = "Log";

    /**
     * 如果设置为false，则防止打印任何日志消息。
     */
    public static boolean enabled = true;

    /**
     * 设置是否打印日志
     */
    public static void setShowLog(boolean showLog) {
        // Same effect as assigning the public enabled field directly; the field is not volatile,
        // so other threads are not guaranteed to see the change at once.
        enabled = showLog;
    }

    /**
     * 私有化构造
     */
    private Logger2() {
    }

    /**
     * 对特定的日志消息使用自定义TAG
     *
     * @param tag 日志标签
     * @param msg 消息
     */
    public static int d(String tag, String msg) {
        // A null msg is skipped rather than passed to Log, so callers get -1 both when logging is
        // disabled and when the message is null.
        int result = -1;
        if (enabled && msg != null) {
            result = Log.d(tag, msg);
        }
        return result;
    }

    /**
     * 对特定的日志消息使用自定义TAG
     *
     * @param tag 日志标签
     * @param msg 消息
     */
    public static int e(String tag, String msg) {
        int result = -1;
        if (enabled && msg != null) {
            result = Log.e(tag, msg);
        }
        return result;
    }

    /**
     * 将多个对象拼接后打印日志消息。
     *
     * @param args 可变数量的字符串调试信息。
     * @return 如果日志没有输出，则为-1，否则为字符串中的字节数。
     */
    public static int d(String tag, Object... args) {
        int result = -1;
        if (enabled) {
            // When args is null or empty, an empty message is still logged, unlike the String
            // overloads, which skip a null message. A single String argument never reaches here,
            // because d(String, String) is the more specific match.
            String message = args != null && args.length > 0 ? getLogMessage(args) : "";
            result = Log.d(tag, message);
        }
        return result;
    }

    /**
     * 将多个对象拼接后打印日志消息。
     *
     * @param args 可变数量的字符串调试信息。
     * @return 如果日志没有输出，则为-1，否则为字符串中的字节数。
     */
    public static int e(String tag, Object... args) {
        int result = -1;
        if (enabled) {
            String message = args != null && args.length > 0 ? getLogMessage(args) : "";
            result = Log.e(tag, message);
        }
        return result;
    }

    /**
     * 构建用于打印结果消息的对象的字符串表示形式。
     *
     * @param args 可变的字符串或调试日志信息。
     * @return 用于打印结果的单个字符串。
     */
    private static String getLogMessage(Object... args) {
        //创建一个字符串构建器来返回
        StringBuilder formattedMessage;
        formattedMessage = new StringBuilder();
        // Example: args ("x=", 5, null, true) yield "x=5true"; null elements are dropped and no
        // separator is added.
        if (args != null && args.length > 0) {
            //遍历Object数组并添加每个对象的字符串表示形式
            //合并为一个字符串
            for (Object arg : args) {
                if (arg != null) {
                    formattedMessage.append(arg.toString());
                }
            }
        }
        return formattedMessage.toString();
    }

    /**
     * 调用内部记录日志消息。
     *
     * @return 如果日志没有输出，则为-1，否则为字符串中的字节数。
     */
    public static int d(String tag, String msg, Throwable tr) {
        // A null msg suppresses the whole call even when tr is non-null, so the throwable is not
        // logged either.
        int result = -1;
        if (enabled && msg != null) {
            result = Log.d(tag, msg, tr);
        }
        return result;
    }

    /**
     * 调用内部记录日志消息。
     *
     * @return 如果日志没有输出，则为-1，否则为字符串中的字节数。
     */
    public static int e(String tag, String msg, Throwable tr) {
        int result = -1;
        if (enabled && msg != null) {
            result = Log.e(tag, msg, tr);
        }
        return result;
    }

    /**
     * 以发送者对象的类名作为标签打印日志消息。
     *
     * @return 如果日志没有输出，则为-1，否则为字符串中的字节数。
     */
    public static int d(Object sender, String msg) {
        int result = -1;
        if (enabled) {
            // Chosen only when the first argument's static type is not String, because d(String,
            // String) is more specific. Here msg is not null-checked, and sender must be non-null
            // because getClass is called on it.
            result = Log.d(sender.getClass().getSimpleName(), msg);
        }
        return result;
    }

    /**
     * 以发送者对象的类名作为标签打印日志消息。
     *
     * @return 如果日志没有输出，则为-1，否则为字符串中的字节数。
     */
    public static int e(Object sender, String msg) {
        int result = -1;
        if (enabled) {
            result = Log.e(sender.getClass().getSimpleName(), msg);
        }
        return result;
    }

    /**
     * 对特定的日志消息使用自定义TAG
     *
     * @param tag 日志标签
     * @param msg 消息
     */
    public static int i(String tag, String msg) {
        int result = -1;
        if (enabled && msg != null) {
            result = Log.i(tag, msg);
        }
        return result;
    }
    /**
     * 使用默认TAG打印对象的字符串表示形式。
     *
     * @return 如果没有输出日志，则为-1，否则为字符串中的字节数。
     */
    public static int i(Object msg) {
        int result = -1;
        if (enabled && msg != null) {
            // Reached for any non-String object, since a String argument selects i(String)
            // instead; the message is msg.toString() under the default tag.
            result = Log.i(TAG, msg.toString());
        }
        return result;
    }

    /**
     * 使用默认TAG打印日志消息。
     *
     * @return 如果没有输出日志，则为-1，否则为字符串中的字节数。
     */
    public static int i(String msg) {
        int result = -1;
        if (enabled && msg != null) {
            result = Log.i(TAG, msg);
        }
        return result;
    }

    /**
     * 设置默认TAG。
     *
     * @param tag 日志的自定义TAG。
     */
    public static void setTag(String tag) {
        // Affects only the two i overloads that log under TAG; every other overload takes its tag
        // from the caller or from the sender's class name.
        TAG = tag;
    }

    /**
     * 将多个对象拼接后打印日志消息。
     *
     * @param args 可变数量的字符串调试信息。
     * @return 如果日志没有输出，则为-1，否则为字符串中的字节数。
     */
    public static int i(String tag,Object... args) {
        int result = -1;
        if (enabled) {
            // A call with one non-String value lands here, for example i("T", 42) logs "42" under
            // tag "T".
            String message = args != null && args.length > 0 ? getLogMessage(args) : "";
            result = Log.i(tag, message);
        }
        return result;
    }

    /**
     * 调用内部日志记录消息。
     *
     * @return 如果没有输出日志，则为-1，否则为字符串中的字节数。
     */
    public static int i(String tag, String msg, Throwable tr) {
        int result = -1;
        if (enabled && msg != null) {
            result = Log.i(tag, msg, tr);
        }
        return result;
    }

    /**
     * 以发送者对象的类名作为标签打印日志消息。
     *
     * @return 如果没有输出日志，则为-1，否则为字符串中的字节数。
     */
    public static int i(Object sender, String msg) {
        int result = -1;
        if (enabled) {
            result = Log.i(sender.getClass().getSimpleName(), msg);
        }
        return result;
    }

    /**
     *  对特定的日志消息使用自定义TAG
     *
     * @param tag 日志标签
     * @param msg 消息
     */
    public static int v(String tag, String msg) {
        int result = -1;
        if (enabled && msg != null) {
            result = Log.v(tag, msg);
        }
        return result;
    }

    /**
     * 将多个对象拼接后打印日志消息。
     *
     * @param args 可变数量的字符串调试信息。
     * @return 如果日志没有输出，则为-1，否则为字符串中的字节数。
     */
    public static int v(String tag, Object... args) {
        int result = -1;
        if (enabled) {
            String message = args != null && args.length > 0 ? getLogMessage(args) : "";
            result = Log.v(tag, message);
        }
        return result;
    }

    /**
     * 以发送者对象的类名作为标签打印日志消息。
     *
     * @return 如果没有输出日志，则为-1，否则为字符串中的字节数。
     */
    public static int v(Object sender, String msg) {
        int result = -1;
        if (enabled) {
            result = Log.v(sender.getClass().getSimpleName(), msg);
        }
        return result;
    }
    /**
     * 调用内部日志记录消息。
     *
     * @return 如果没有输出日志，则为-1，否则为字符串中的字节数。
     */
    public static int v(String tag, String msg, Throwable tr) {
        int result = -1;
        if (enabled && msg != null) {
            result = Log.v(tag, msg, tr);
        }
        return result;
    }

    /**
     *  对特定的日志消息使用自定义TAG
     *
     * @param tag 日志标签
     * @param msg 消息
     */
    public static int w(String tag, String msg) {
        // The v and w families follow the same enabled and null-message rules as d above; neither
        // has a default-tag form.
        int result = -1;
        if (enabled && msg != null) {
            result = Log.w(tag, msg);
        }
        return result;
    }

    /**
     * 将多个对象拼接后打印日志消息。
     *
     * @param args 可变数量的字符串调试信息。
     * @return 如果日志没有输出，则为-1，否则为字符串中的字节数。
     */
    public static int w(String tag, Object... args) {
        int result = -1;
        if (enabled) {
            String message = args != null && args.length > 0 ? getLogMessage(args) : "";
            result = Log.w(tag, message);
        }
        return result;
    }

    /**
     * 以发送者对象的类名作为标签打印日志消息。
     *
     * @return 如果没有输出日志，则为-1，否则为字符串中的字节数。
     */
    public static int w(Object sender, String msg) {
        int result = -1;
        if (enabled) {
            result = Log.w(sender.getClass().getSimpleName(), msg);
        }
        return result;
    }
    /**
     * 调用内部日志记录消息。
     *
     * @return 如果没有输出日志，则为-1，否则为字符串中的字节数。
     */
    public static int w(String tag, String msg, Throwable tr) {
        int result = -1;
        if (enabled && msg != null) {
            result = Log.w(tag, msg, tr);
        }
        return result;
    }
}
