package app.core;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

/**
 * 生成显示内容的接口
 */
public interface ContentGenerator extends FileNameGenerator {
    /**
     * 获取文本内容
     * @param origin 原始文本
     * @return 生成的内容文本
     */
    String generate(String origin);
}
