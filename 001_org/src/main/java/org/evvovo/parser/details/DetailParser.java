package org.evvovo.parser.details;

/**
 * DetailParser 的设计思想与UrlParser类似，用
 * BaseParser,
 * CntvContent,
 * HftvContent,
 * LetvContent,
 * TvSource
 * 等工具解析成真实的播放url.
 */
public interface DetailParser {
    /**
     * Starts resolution; results arrive through the parser's callback.
     */
    public void parse();
}
