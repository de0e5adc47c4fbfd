/*
 * Holds lazily resolved references to the child views of one match row that shows support for
 * team1, team2 and a draw, so each child is searched for once per instance rather than on every
 * bind. Each getter looks up its id under baseView on first call and stores the result. The two
 * static tables map side numbers to getter names, so a getter can be picked for a side by name.
 * The constructor does no lookups, so a missing id only shows up later as a null from its getter.
 */
package org.evvovo.v3.view;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.evvovo.fungolive.R;

/**
 * the support information of a match
 * columns:team1,team2,mid(draw)
 */
public class ViewCacheEventType1 {
    /**
     * Root of every lookup; the getters dereference it without a check, so a null root throws
     * NullPointerException at the first getter call.
     */
    View baseView;
    /**
     * Each cache field starts null and is filled on demand. findViewById returns null for an
     * absent id, so a missing child is not remembered but searched for again on every call.
     */
    View team1,team2,draw;
    View s_team1,s_team2,s_draw;//icon of supporting,return info
    TextView text_date;
    TextView odds_draw,text_team1,text_team2,odds_team1,odds_team2;
    ImageView img_team1,img_team2;
    View sign_team1,sign_team2,sign_draw;
    View sign_win_team1,sign_win_team2,sign_win_draw;//sign that bet match win
    View info_bar;
    TextView text_tv;
    View support_bar;
    TextView bet_time,my_bet_info;

    // getter names looked up by side: 1 = team1, 2 = draw, 3 = team2
    public static SparseArray<String> methodNameForSign;
    /**
     * Both tables are public, static and mutable, so every instance shares them and any code can
     * change them. Their entries are strings equal to getter names in this class, so renaming a
     * getter leaves its entry naming a method that no longer exists.
     */
    public static SparseArray<String> methodNameForWinSign;
    static{
        // Only keys 1 to 3 are filled; SparseArray.get returns null for any other key, such as 0
        // or 4.
        methodNameForSign = new SparseArray<String>();
        methodNameForSign.put(1,"getSign_team1");
        methodNameForSign.put(2,"getSign_draw");
        methodNameForSign.put(3,"getSign_team2");
        methodNameForWinSign = new SparseArray<String>();
        methodNameForWinSign.put(1,"getSign_win_team1");
        methodNameForWinSign.put(2,"getSign_win_draw");
        methodNameForWinSign.put(3,"getSign_win_team2");
    }

    public ViewCacheEventType1(View baseView){
        this.baseView = baseView;
    }

    /**
     * The pattern shared by every getter: the first getTeam1 call runs findViewById(R.id.team1)
     * and stores the view, and a second call returns the stored field without searching.
     */
    public View getTeam1() {
        if(team1 == null) {
            team1 = baseView.findViewById(R.id.team1);
        }
        return team1;
    }

    public View getTeam2() {
        if(team2 == null) {
            team2 = baseView.findViewById(R.id.team2);
        }
        return team2;
    }

    public View getDraw() {
        if(draw == null) {
            draw = baseView.findViewById(R.id.draw);
        }
        return draw;
    }

    public View getS_team1() {
        if(s_team1 == null) {
            s_team1 = baseView.findViewById(R.id.s_team1);
        }
        return s_team1;
    }

    public View getS_team2() {
        if(s_team2 == null) {
            s_team2 = baseView.findViewById(R.id.s_team2);
        }
        return s_team2;
    }

    public View getS_draw() {
        if(s_draw == null) {
            s_draw = baseView.findViewById(R.id.s_draw);
        }
        return s_draw;
    }

    /**
     * The TextView cast is checked only at run time. If odds_draw names a view of another type,
     * the first call throws ClassCastException, and the same holds for every casting getter below.
     */
    public TextView getOdds_draw() {
        if(odds_draw == null) {
            odds_draw = (TextView) baseView.findViewById(R.id.odds_draw);
        }
        return odds_draw;
    }

    public TextView getText_team1() {
        if(text_team1 == null) {
            text_team1 = (TextView) baseView.findViewById(R.id.text_team1);
        }
        return text_team1;
    }

    public TextView getText_team2() {
        if(text_team2 == null) {
            text_team2 = (TextView) baseView.findViewById(R.id.text_team2);
        }
        return text_team2;
    }

    public TextView getOdds_team1() {
        if(odds_team1 == null) {
            odds_team1 = (TextView) baseView.findViewById(R.id.odds_team1);
        }
        return odds_team1;
    }

    public TextView getOdds_team2() {
        if(odds_team2 == null) {
            odds_team2 = (TextView) baseView.findViewById(R.id.odds_team2);
        }
        return odds_team2;
    }

    public ImageView getImg_team1() {
        if(img_team1 == null) {
            img_team1 = (ImageView) baseView.findViewById(R.id.img_team1);
        }
        return img_team1;
    }

    public ImageView getImg_team2() {
        if(img_team2 == null) {
            img_team2 = (ImageView) baseView.findViewById(R.id.img_team2);
        }
        return img_team2;
    }

    public TextView getText_tv() {
        if(text_tv == null) {
            text_tv = (TextView)baseView.findViewById(R.id.text_tv);
        }
        return text_tv;
    }

    public TextView getText_date() {
        if(text_date == null) {
            text_date = (TextView) baseView.findViewById(R.id.text_date);
        }
        return text_date;
    }

    public View getInfo_bar() {
        if(info_bar == null) {
            info_bar = baseView.findViewById(R.id.info_bar);
        }
        return info_bar;
    }

    public View getSupport_bar(){
        if(support_bar==null){
            support_bar = baseView.findViewById(R.id.support_bar);
        }
        return support_bar;
    }

    /**
     * The sign getters take no side argument; choosing one by side goes through methodNameForSign,
     * where key 1 yields the name getSign_team1.
     */
    public View getSign_team1() {
        if(sign_team1==null){
            sign_team1 = baseView.findViewById(R.id.sign_team1);
        }
        return sign_team1;
    }

    public View getSign_team2() {
        if(sign_team2==null){
            sign_team2 = baseView.findViewById(R.id.sign_team2);
        }
        return sign_team2;
    }

    public View getSign_draw() {
        if(sign_draw==null){
            sign_draw = baseView.findViewById(R.id.sign_draw);
        }
        return sign_draw;
    }

    public View getSign_win_team1() {
        if(sign_win_team1==null){
            sign_win_team1 = baseView.findViewById(R.id.sign_win_team1);
        }
        return sign_win_team1;
    }

    public View getSign_win_team2() {
        if(sign_win_team2==null){
            sign_win_team2 = baseView.findViewById(R.id.sign_win_team2);
        }
        return sign_win_team2;
    }

    public View getSign_win_draw() {
        if(sign_win_draw==null){
            sign_win_draw = baseView.findViewById(R.id.sign_win_draw);
        }
        return sign_win_draw;
    }

    public TextView getBet_time() {
        if(bet_time==null){
            bet_time = (TextView)baseView.findViewById(R.id.bet_time);
        }
        return bet_time;
    }

    public TextView getMy_bet_info() {
        if(my_bet_info==null){
            my_bet_info = (TextView)baseView.findViewById(R.id.my_bet_info);
        }
        return my_bet_info;
    }
}
