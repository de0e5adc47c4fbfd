package org.evvovo.v4.emum;

/**
 * Lower-case names; renaming a constant changes its name() value.
 */
public enum TaskJumpType {
    noJump,// noJump 无跳转
    scheme,// scheme 统一scheme
    jiliVideo,// jiliVideo 激励视频
    hotTv,// hotTv 热门电视
    smallVideoPage,// smallVideoPage 小视频页面
    shortVideoPage,// shortVideoPage 短视频页面
    pullNewUserShare// pullNewUserShare 拉新用户分享

}
