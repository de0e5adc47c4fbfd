/*
 * Binds the views of a MyFragmentNew layout to that fragment's fields, and unbinds them again.
 * inject asks the ButterKnife.Finder for each resource id under source and stores the result in
 * the matching target field. Where the field is typed that way, it first casts the view to
 * CircleImageView, TextView or ImageView. reset undoes inject by setting each of those fields back
 * to null, so afterwards the fragment holds no references to the views.
 */
package org.evvovo.v3.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;
import org.evvovo.v3.view.CircleImageView;

public class MyFragmentNew$$ViewInjector {
    /**
     * Lookups run in the order shown, and each one is required. findRequiredView throws an
     * exception naming the description passed as its third argument when the id is not found under
     * source. A layout that lacks any one of these ids therefore aborts injection, with the fields
     * before it already set.
     */
    public static void inject(ButterKnife.Finder finder, final org.evvovo.v3.fragment.MyFragmentNew target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_top_head, "field 'avataView'");
        // The cast ties the layout to the field type: if R.id.iv_top_head is not a
        // CircleImageView, a ClassCastException is thrown here. The TextView and ImageView casts
        // below behave the same way.
        target.avataView = (CircleImageView) view;
        view = finder.findRequiredView(source, R.id.text_nick, "field 'screenNameView'");
        target.screenNameView = (TextView) view;
        view = finder.findRequiredView(source, R.id.vip_flag, "field 'vipFlagView'");
        target.vipFlagView = (ImageView) view;
        view = finder.findRequiredView(source, R.id.show_on_login, "field 'vLogin'");
        // Fields typed as plain View, like vLogin, take the found view without a cast, so any
        // widget type in the layout is accepted for them.
        target.vLogin = view;
        view = finder.findRequiredView(source, R.id.show_on_logout, "field 'vLogout'");
        target.vLogout = view;
        view = finder.findRequiredView(source, R.id.msg_box, "field 'vMsgBox'");
        target.vMsgBox = view;
        view = finder.findRequiredView(source, R.id.more_view, "field 'vMore'");
        target.vMore = view;
        view = finder.findRequiredView(source, R.id.msg_box_red_point, "field 'vRedPoint'");
        target.vRedPoint = view;
        view = finder.findRequiredView(source, R.id.sex_sign, "field 'sexSign'");
        target.sexSign = (ImageView) view;
        view = finder.findRequiredView(source, R.id.age, "field 'age'");
        target.age = (TextView) view;
        view = finder.findRequiredView(source, R.id.personality_sign, "field 'signatrue'");
        target.signatrue = (TextView) view;
        view = finder.findRequiredView(source, R.id.yunbi_view, "field 'vYunbi'");
        target.vYunbi = view;
        view = finder.findRequiredView(source, R.id.event_view, "field 'vEvent'");
        target.vEvent = view;
        view = finder.findRequiredView(source, R.id.order_view, "field 'vOrder'");
        target.vOrder = view;
        view = finder.findRequiredView(source, R.id.custom_view, "field 'vCustom'");
        target.vCustom = view;
        view = finder.findRequiredView(source, R.id.favor_view, "field 'vFavor'");
        target.vFavor = view;
        view = finder.findRequiredView(source, R.id.settings_view, "field 'vSetttins'");
        target.vSetttins = view;
        view = finder.findRequiredView(source, R.id.vip_view, "field 'vVip'");
        target.vVip = view;
        view = finder.findRequiredView(source, R.id.my_feedback_view, "field 'vMyFeedback'");
        target.vMyFeedback = view;
        view = finder.findRequiredView(source, R.id.my_local_view, "field 'vMyLocal'");
        target.vMyLocal = view;
        view = finder.findRequiredView(source, R.id.my_sex_age_wrapper, "field 'vMySexAgeWrapper'");
        target.vMySexAgeWrapper = view;
        view = finder.findRequiredView(source, R.id.my_recent_watch, "field 'vMyRecentWatch'");
        target.vMyRecentWatch = view;
        view = finder.findRequiredView(source, R.id.my_sign_in, "field 'vMySignIn'");
        target.vMySignIn = view;
        view = finder.findRequiredView(source, R.id.my_recharge, "field 'vMyRechare'");
        target.vMyRechare = view;
        view = finder.findRequiredView(source, R.id.my_yunbi_exchange, "field 'vMyYunbiExcheage'");
        target.vMyYunbiExcheage = view;
        view = finder.findRequiredView(source, R.id.my_earn_yunbi, "field 'vMyEarnYunbi'");
        target.vMyEarnYunbi = view;
        view = finder.findRequiredView(source, R.id.wall_list, "field 'vWallList'");
        target.vWallList = view;
        view = finder.findRequiredView(source, R.id.offer_wall_duomeng, "field 'vDuomeng'");
        target.vDuomeng = view;
        view = finder.findRequiredView(source, R.id.offer_wall_dianle, "field 'vDianle'");
        target.vDianle = view;
        view = finder.findRequiredView(source, R.id.new_dot_wall, "field 'vNewDotWall'");
        target.vNewDotWall = view;
        view = finder.findRequiredView(source, R.id.my_yunbi_now, "field 'myYunbiNow'");
        target.myYunbiNow = (TextView) view;
        view = finder.findRequiredView(source, R.id.recent_watch_count, "field 'recentWatchCount'");
        target.recentWatchCount = (TextView) view;
        view = finder.findRequiredView(source, R.id.my_order_count, "field 'myOrderCount'");
        target.myOrderCount = (TextView) view;
        view = finder.findRequiredView(source, R.id.my_favor_count, "field 'myFavorCount'");
        target.myFavorCount = (TextView) view;
    }

    /**
     * Sets each field that inject assigns back to null, using the same names in the same order. A
     * field added to inject needs a matching line here, or the fragment keeps that view after
     * reset.
     */
    public static void reset(org.evvovo.v3.fragment.MyFragmentNew target) {
        target.avataView = null;
        target.screenNameView = null;
        target.vipFlagView = null;
        target.vLogin = null;
        target.vLogout = null;
        target.vMsgBox = null;
        target.vMore = null;
        target.vRedPoint = null;
        target.sexSign = null;
        target.age = null;
        target.signatrue = null;
        target.vYunbi = null;
        target.vEvent = null;
        target.vOrder = null;
        target.vCustom = null;
        target.vFavor = null;
        target.vSetttins = null;
        target.vVip = null;
        target.vMyFeedback = null;
        target.vMyLocal = null;
        target.vMySexAgeWrapper = null;
        target.vMyRecentWatch = null;
        target.vMySignIn = null;
        target.vMyRechare = null;
        target.vMyYunbiExcheage = null;
        target.vMyEarnYunbi = null;
        target.vWallList = null;
        target.vDuomeng = null;
        target.vDianle = null;
        target.vNewDotWall = null;
        target.myYunbiNow = null;
        target.recentWatchCount = null;
        target.myOrderCount = null;
        target.myFavorCount = null;
    }
}
