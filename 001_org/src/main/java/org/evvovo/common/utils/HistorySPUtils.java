/*
 * Keeps a newest-first history of strings in preferences through SPUtils2, stored under one key as
 * a single string joined with a separator. Each read reloads the list from storage, and each put
 * rewrites the whole stored string.
 */
package org.evvovo.common.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class HistorySPUtils implements HistoryCallback {
    /**
     * Separator between stored entries; an entry that contains this text comes back split into
     * several entries.
     */
    private final String spiltKey = "=1#";
    private int maxSize ;
    private String KEY_History ;
    private ArrayList<String> mHistoryList ;

    public HistorySPUtils(String KEY_History , int maxSize){
        this.maxSize = maxSize ;
        this.KEY_History = KEY_History ;
        mHistoryList = new ArrayList<String>() ;
    }

    public HistorySPUtils(){
        this("HistorySp" , 10);
    }

    @Override
    public void setMax(int max ) {
        maxSize = max ;
    }

    @Override
    public void put(String string) {
        if(StringUtils.isEmpty(string)) return;

        // Reloads the list from storage before editing, so the write below starts from the stored
        // history.
        getList();
        mHistoryList.remove(string) ;
        // Only one entry is dropped, so after lowering the limit with setMax the list shrinks by
        // one per put. Example with max 3 and stored a,b,c: put d gives d,a,b, and put b gives
        // b,a,c with nothing dropped.
        if(mHistoryList.size() >= maxSize ){
            mHistoryList.remove(mHistoryList.size()-1) ;
        }
        mHistoryList.add(0 , string) ;

        StringBuilder sb = new StringBuilder();
        for ( int i = 0; i < mHistoryList.size() ; i++) {
            sb.append(mHistoryList.get(i));
            if (i < mHistoryList.size() - 1) {
                sb.append(spiltKey);
            }
        }
        SPUtils2.put(KEY_History, sb.toString());
    }

    @Override
    public ArrayList<String> getList() {
        // Returns the shared internal list, which is refilled on each call, so a list held by a
        // caller changes after later calls.
        mHistoryList.clear();
        String historyString = SPUtils2.getString(KEY_History);
        if (!TextUtils.isEmpty(historyString)) {
            String[] split = historyString.split(spiltKey);
            mHistoryList.addAll(Arrays.asList(split));
        }
        return mHistoryList;
    }

    @Override
    public void clear() {
        // The empty string makes the next getList return an empty list.
        SPUtils2.put(KEY_History, "");
        mHistoryList.clear();
        Logger.e( "clear size:" + mHistoryList.size());
    }
}
