package org.evvovo.rx;

/**
 * 线程切换接口定义
 */
public abstract class RxAsyncCallback<T> {
    /** 后台线程 */
    public abstract T doInBackgroud();
    /** 主线程 */
    public abstract void onPost(T o);
}
