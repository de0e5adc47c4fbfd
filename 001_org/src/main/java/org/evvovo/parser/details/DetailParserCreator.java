/*
 * Picks a DetailParser for a url by its prefix, tested in the order written, with the first match
 * winning.
 */
package org.evvovo.parser.details;

import android.content.Context;

import org.evvovo.parser.Lunbo;
import org.evvovo.parser.P2PnTvcoreParser;
import org.evvovo.parser.TvSource;
import org.evvovo.parser.UrlParser;

/**
 * 根据不同的链接类型：
 * "cntvauth://" <br/>
 * "cntvhtml://" <br/>
 * "hftvhtml://" <br/>
 * "tvnow://" <br/>
 * "letvhtml://" <br/>
 * "?tvid=" <br/>
 * "tvbus://"
 *
 * 创建不同的Parser
 *
 *
 */
public class DetailParserCreator {

    public static DetailParser getDetailParser(Context context, String url, UrlParser urlParser) {
        // Lunbo, TvSource and P2PnTvcoreParser receive the whole UrlParser, the others only its
        // callback; a url with none of these prefixes goes to EmptyContent, which hands it back
        // unchanged, and a null url throws here.
        return url.startsWith("cntvhtml://") ? new CntvContent(context, url, urlParser.getParseCallback())
                : url.startsWith("hftvhtml://") ? new HftvContent(context, url, urlParser.getParseCallback())
                : url.startsWith("tvnow://") ? new Lunbo(context, url, urlParser)
                :url.startsWith("letvhtml://") ? new LetvContent(context, url, urlParser.getParseCallback())
                : url.startsWith("?tvid=") ? new TvSource(context, url, urlParser)
                : url.startsWith("cntvauth://") ? new CntvAuth(context, url, urlParser.getParseCallback())
                : url.startsWith("tvbus://") ? new P2PnTvcoreParser(context, url, urlParser.getParseCallback())
                        :new EmptyContent(url, urlParser.getParseCallback())
                ;

    }
}
