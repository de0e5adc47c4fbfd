package org.evvovo.rx;

/**
 * 线程切换接口定义
 */
public interface RxAsyncCallback<T> {
    /** 后台线程 */
    abstract T doInBackgroud();
    /** 主线程 */
    abstract void onPost(T o);
}
