/*
 * A help dialog showing a title and scrollable body text, with an optional action button that
 * navigates through a NavigationItem and a button that only closes. setValue stores all five
 * values and then calls updateView. initView reads those stored fields into the views and attaches
 * both click handlers.
 */
package org.evvovo.v4.dialog;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import org.evvovo.common.dialog.BaseDialog;
import org.evvovo.fungolive.R;
import org.melvetor.danmaku.db.NavigationItem;

public class DiySixCodeHelperDialog extends BaseDialog {
    private String title;
    private String content;
    private String nextcontext;
    private boolean shownext;
    private NavigationItem item;

    public DiySixCodeHelperDialog(){
        setLayoutId(R.layout.dialog_yunbi_exchange);
    }

    @Override
    protected void initView() {
        super.initView();
        // The chained calls fill the title and content and label the spv_check action with
        // nextcontext. The action is shown only when shownext is true, and tapping it navigates
        // with item and then dismisses.
        mViewHolder.setText(R.id.tv_title,title)
        .setText(R.id.tv_content,content)
        .setText(R.id.spv_check,nextcontext)
        .setVisible(R.id.spv_check,shownext)
        .getView(R.id.spv_check).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                NavigationItem.itemClick(getContext(),item);
                DiySixCodeHelperDialog.this.dismiss();
            }
        });
        ((TextView)mViewHolder.getView(R.id.tv_content)).setMovementMethod(ScrollingMovementMethod.getInstance());

        mViewHolder.getView(R.id.tv_yunbi_know).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                DiySixCodeHelperDialog.this.dismiss();
            }
        });
    }

    /**
     * item is used only if the spv_check action is visible and tapped.
     */
    public void setValue(String title, String content, String nextcontext, boolean shownext, NavigationItem item){
        this.title = title;
        this.content = content;
        this.nextcontext = nextcontext;
        this.shownext = shownext;
        this.item = item;

        updateView();
    }
}
