/*
 * Shows the outcome of a feed report as a short toast on the owner fragment's activity. Code 0
 * shows the success text and returns, 40002 shows the umeng_comm_text_spammered text, and every
 * other code shows the failure text. onStart does nothing.
 */
package com.umeng.comm.ui.fragments;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.SimpleResponse;
import com.umeng.comm.core.utils.ToastMsg;

/**
 * 返回服务器举报Feed的结果
 * 
 */
class SpammerResultListener implements Listeners.FetchListener<SimpleResponse> {
    final SpammerFetchListener owner;

    SpammerResultListener(SpammerFetchListener spammerFetchListener) {
        owner = spammerFetchListener;
    }

    @Override
    public void onStart() {}

    @Override
    public void onComplete(SimpleResponse response) {
        if (response.errCode == 0) {
            ToastMsg.showShortMsgByResName(owner.fragment.getActivity(),
                    "umeng_comm_text_spammer_success");
            return;
        }
        if (response.errCode == 40002) {
            ToastMsg.showShortMsgByResName(owner.fragment.getActivity(),
                    "umeng_comm_text_spammered");
        } else {
            ToastMsg.showShortMsgByResName(owner.fragment.getActivity(),
                    "umeng_comm_text_spammer_failed");
        }
    }
}
