/*
 * Defines each backend as a pair: a header string "Domain-Name:<key>" placed on Retrofit methods,
 * and the bare key used to register that backend's URL with NetworkHelper.putDomain. Both halves
 * of a pair must carry the same key or requests will not find their URL; for example Domain_User
 * is "Domain-Name:user" and HostManager registers user_service under "user".
 */
package org.brisarex.network;

public class YuntuConsts {

    private static final String DomainKey = "Domain-Name:";
    //服务别名
    public final static String Domain_User = DomainKey + "user";
    public final static String Domain_UserUrlKey = "user";

    public final static String Domain_Ad = DomainKey + "ad";
    public final static String Domain_AdUrlKey= "ad";

    public final static String Domain_Report = DomainKey + "report";
    public final static String Domain_ReportUrlKey= "report";

    public final static String Domain_NowTvNew = DomainKey + "nowtv_new";
    public final static String Domain_NowTvNewUrlKey = "nowtv_new";

    public final static String Domain_NowTv = DomainKey + "nowtv";
    public final static String Domain_NowTvUrlKey = "nowtv";

    public final static String Domain_NowTvPic = DomainKey + "nowtv_pic";
    public final static String Domain_NowTvPicUrlKey = "nowtv_pic";

    public final static String Domain_A8 = DomainKey + "a8";
    public final static String Domain_A8UrlKey = "a8";

    public final static String Domain_Comment = DomainKey + "comment";
    public final static String Domain_CommentUrlKey = "comment";

    public final static String Domain_Activity = DomainKey + "activity";
    public final static String Domain_ActivityUrlKey = "activity";

    public final static String Domain_Track = DomainKey + "track";
    public final static String Domain_TrackUrlKey = "track";

    /**
     * Declared before Domain_XProxy because that initializer reads it by simple name, which Java
     * rejects as a forward reference.
     */
    public final static String Domain_XProxyUrlKey= "xproxy";
    public final static String Domain_XProxy = DomainKey + Domain_XProxyUrlKey;

    //直播服务器
    public final static String Domain_LoveShowKey = "loveshow";
    public final static String Domain_LoveShow = DomainKey + Domain_LoveShowKey;

    //websocket
    public final static String Domain_Ws = DomainKey + "ws";
    public final static String Domain_WsUrlKey = "ws";
    public final static String Domain_WsBarrage = DomainKey + "ws_barrage";
    public final static String Domain_WsBarrageUrlKey = "ws_barrage";
}
