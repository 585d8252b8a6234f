package app.core;

/**
 * 生成显示内容的接口
 */
public interface ContentGenerator {
    /**
     * 获取文本内容
     * @param origin 原始文本
     * @return 生成的内容文本
     */
    String generate(String origin);
}
