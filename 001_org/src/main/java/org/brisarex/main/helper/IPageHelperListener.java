package org.brisarex.main.helper;

import org.brisarex.main.mvvm.RxObserver;
import org.evvovo.bean.BaseResponse;

/**
 * The list screen's side of {@link PageListHelper}: it requests one page and hands the result to
 * the observer.
 */
public interface IPageHelperListener {

    /** request page (from {@link PageListHelper#getPage_default()}) of page_size items and subscribe observer */
    void requestObserver(int page, int page_size, RxObserver<BaseResponse> observer);

    /** whether the first page replaces the items shown (true) or is added to them */
    boolean hasClear();
}
