/*
 * Decodes an encoded EPG string by stripping filler characters and Base64-decoding the rest. It
 * caches each non-empty sport result in the "epg" preferences file for later default reads, and
 * records when sport data was last decoded.
 */
package org.evvovo.v4.manager;

import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.SPUtils;

import org.melvetor.danmaku.helper.Constants;

public class EpgManager {
    private static final EpgManager ourInstance = new EpgManager();
    private long sport_Last_Refresh;
    private final int Epg_Refresh_Time=3000;
    public static EpgManager getInstance() {
        return ourInstance;
    }

    private EpgManager() {
        spUtils=SPUtils.getInstance("epg");
    }
    private SPUtils spUtils;
    public static final String SP_Epg_Sport="Epg_Sport";
    /**
     * True once more than 3000 ms have passed since decodeSportEpg last ran; the timestamp starts
     * at 0, so the first call returns true.
     */
    public boolean hasSportReply(){
        long cTime= System.currentTimeMillis();
       return  cTime-sport_Last_Refresh>Epg_Refresh_Time ;
    }
    public String getDefaultSportEpg(){
        return spUtils.getString(SP_Epg_Sport);
    }
    public String decodeSportEpg(String data){
        sport_Last_Refresh= System.currentTimeMillis();
        String epg=decodeEPG(data);
        if (!TextUtils.isEmpty(epg)){
            spUtils.put(SP_Epg_Sport,epg);
        }
        return epg;
    }



    public  String decodeEPG(String data) {
        String epg = null;
        try {
            //1. 去掉多余字段
            StringBuffer sbf = new StringBuffer(data);
            // Drops the first two characters, then the one now at index 20, which was index 22 of
            // the input; null, too-short or invalid input ends in the catch and yields null.
            sbf.delete(0, 2);
            sbf.deleteCharAt(20);

            byte[] decode = Base64.decode(sbf.toString(), Base64.DEFAULT);
            epg = new String(decode);
        } catch (Exception e) {
            if(Constants.Debug){
                e.printStackTrace();
            }
        }
        return epg;
    }
}
