package org.melvetor.danmaku.player.plugin;

/**
 * A VOD page parser plug-in: says whether it can parse a page itself, parses it for a programme
 * id and reports the result to the callback it was given.
 */
public interface IVodVideoParser {

    boolean supportLocalHtmlParse(String html);

    void supportHtmlParse(String html, int pid);

    /**
     * Results of supportHtmlParse go to this callback, so add it first.
     */
    void addCallBack(IVodVideoParserCallback callback);
}
