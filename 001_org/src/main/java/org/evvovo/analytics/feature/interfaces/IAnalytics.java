package org.evvovo.analytics.feature.interfaces;

import android.content.Context;

import java.util.Map;

/**
 * 第三方统计工具接口
 */
public interface IAnalytics {
    /**
     * 统计时长，获得焦点时调用
     * @param context 上下文
     */
    void onResume(Context context);

    /**
     * 统计时长，失焦时调用
     * @param context 上下文
     */
    void onPause(Context context);

    /**
     * 计数事件
     * @param context 上下文
     * @param eventId 唯一标识
     * @param label 计数
     */
    void onEvent(Context context, String eventId, String label);

    /**
     * 计数事件
     * @param context 上下文
     * @param eventId 唯一标识
     */
    public void onEvent(Context context, String eventId);

    /**
     * 计数事件
     * @param context 上下文
     * @param eventId 唯一标识
     * @param map 计数内容<Key, Value>
     */
    void onEvent(Context context, String eventId, Map<String, String> map);

    /**
     * 统计异常
     * @param context 上下文
     * @param ex 异常信息
     */
    void reportError(Context context, Throwable ex);

    /**
     * 结束所有进程
     * @param context 上下文
     */
    void onKillProcess(Context context);

    /**
     * 统计页面(仅有Activity的应用中使用)Activity 获得焦点时调用
     * @param pageName 页面名称
     */
    void onPageStart(String pageName);

    /**
     * 与onPageStart对应,Activity失去焦点时调用
     * @param pageName 页面名称
     */
    void onPageEnd(String pageName);
}
