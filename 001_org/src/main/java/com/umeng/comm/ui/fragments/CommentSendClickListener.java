/*
 * Click handler for the send button that reads the comment box text, checks it with
 * checkCommentData, and either posts it with the fragment's shared mPostCommentListener or shows a
 * short invalid-content toast.
 */
package com.umeng.comm.ui.fragments;

import android.view.View;

import com.umeng.comm.core.utils.ToastMsg;

class CommentSendClickListener implements View.OnClickListener {
    /**
     * 关联的fragment
     */
    final BaseFeedsFragment fragment;

    CommentSendClickListener(BaseFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String content = fragment.mCommentEditText.getText().toString();
        if (fragment.checkCommentData(content)) {
            fragment.postComment(content, fragment.mPostCommentListener);
        } else {
            ToastMsg.showShortMsgByResName(fragment.getActivity(),
                    "umeng_comm_content_invalid");
        }
    }
}
