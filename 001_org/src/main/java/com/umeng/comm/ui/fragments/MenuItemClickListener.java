/*
 * Dialog menu handler: it dismisses the menu, appends the umeng_comm_this_feed string to the
 * chosen item's text, and passes that text and the item index to showOprationDialog.
 */
package com.umeng.comm.ui.fragments;

import android.content.DialogInterface;

import com.umeng.comm.core.utils.ResFinder;

/**
 * 菜单点击事件的监听器
 */
class MenuItemClickListener implements DialogInterface.OnClickListener {
    final BaseFeedsFragment fragment;
    /**
     * 菜单项文字
     */
    final String[] menus;

    MenuItemClickListener(BaseFeedsFragment fragment, String[] menus) {
        this.fragment = fragment;
        this.menus = menus;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        dialog.dismiss();
        String oprationMenu = menus[item]
                + ResFinder.getString("umeng_comm_this_feed");
        fragment.showOprationDialog(oprationMenu, item);
    }
}
