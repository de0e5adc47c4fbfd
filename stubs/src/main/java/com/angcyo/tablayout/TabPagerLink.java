package com.angcyo.tablayout;

/** Stand-in for DslTabLayout (not served): lets the pager delegate listen to tab selection. */
public final class TabPagerLink {
  private TabPagerLink() {
  }

  public interface Listener {
    void onSelected(int index, boolean fromUser);
  }

  public static void listen(DslTabLayout tabs, Listener l) {
    tabs.addOnTabSelected(l::onSelected);
  }
}
