/*
 * Handles the back key in the comment edit box by resetting the comment layout and then animating
 * the post button back into view.
 */
package com.umeng.comm.ui.fragments;

import com.umeng.comm.ui.widgets.CommentEditText;

class CommentBackListener implements CommentEditText.EditTextBackEventListener {
    /**
     * 关联的fragment
     */
    final BaseFeedsFragment fragment;

    CommentBackListener(BaseFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickBack() {
        fragment.resetCommentLayout();
        fragment.showPostButtonWithAnim();
    }
}
