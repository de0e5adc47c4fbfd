/*
 * Binds the views of a FindFragmentNew layout to its fields and clears them again. inject looks up
 * each required view by resource id in source through the ButterKnife finder and stores it on the
 * target, casting to ImageButton or TextView where the field type needs it. reset sets each of
 * those same fields back to null. Both methods must cover the same field set, so a new bound field
 * needs a lookup in inject and a null assignment in reset.
 */
package org.evvovo.v3.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class FindFragmentNew$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, whose description string names the field so that an id
   * missing from the inflated layout is reported against that field. A view of the wrong class
   * fails at the cast to ImageButton or TextView. Lookups run in declaration order, so an earlier
   * failure leaves the later fields unset.
   */
  public static void inject(ButterKnife.Finder finder, final org.evvovo.v3.fragment.FindFragmentNew target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search, "field 'searchButton'");
    target.searchButton = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.circle_view, "field 'circleView'");
    target.circleView = view;
    view = finder.findRequiredView(source, R.id.new_dot, "field 'redDot'");
    target.redDot = view;
    view = finder.findRequiredView(source, R.id.beauty_view, "field 'vBeauty'");
    target.vBeauty = view;
    view = finder.findRequiredView(source, R.id.game_view, "field 'vGame'");
    target.vGame = view;
    view = finder.findRequiredView(source, R.id.sport_view, "field 'vSport'");
    target.vSport = view;
    view = finder.findRequiredView(source, R.id.news_view, "field 'vNews'");
    target.vNews = view;
    view = finder.findRequiredView(source, R.id.tv_view, "field 'vTv'");
    target.vTv = view;
    view = finder.findRequiredView(source, R.id.variety_view, "field 'vVariety'");
    target.vVariety = view;
    view = finder.findRequiredView(source, R.id.event_view, "field 'mEventView'");
    target.mEventView = view;
    view = finder.findRequiredView(source, R.id.text_circle_desc, "field 'circleDesc'");
    target.circleDesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.shake_view, "field 'vShake'");
    target.vShake = view;
    view = finder.findRequiredView(source, R.id.shop_view, "field 'vShop'");
    target.vShop = view;
    view = finder.findRequiredView(source, R.id.nav_view, "field 'vNav'");
    target.vNav = view;
    view = finder.findRequiredView(source, R.id.yiyuan_view, "field 'vYiyuan'");
    target.vYiyuan = view;
  }

  /**
   * Drops the references that inject took, so the fragment no longer holds views once its
   * hierarchy is gone. It does no lookups and needs no finder.
   */
  public static void reset(org.evvovo.v3.fragment.FindFragmentNew target) {
    target.searchButton = null;
    target.circleView = null;
    target.redDot = null;
    target.vBeauty = null;
    target.vGame = null;
    target.vSport = null;
    target.vNews = null;
    target.vTv = null;
    target.vVariety = null;
    target.mEventView = null;
    target.circleDesc = null;
    target.vShake = null;
    target.vShop = null;
    target.vNav = null;
    target.vYiyuan = null;
  }
}
