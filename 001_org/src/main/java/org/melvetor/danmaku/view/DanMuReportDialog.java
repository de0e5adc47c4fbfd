/*
 * A cancelable dialog for reporting one danmaku comment: the caller passes the comment text and a
 * ReportDanmu callback through setReportStr, and initView shows that text and wires seven
 * checkable reason options plus cancel and submit to one shared click listener. Toggling an option
 * keeps selectStrs in step with the checked states. Submit joins the selected labels with commas
 * and hands them to the callback. Dismiss clears every check and the list, so the same instance
 * can be reopened with no leftover choices.
 */
package org.melvetor.danmaku.view;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common.dialog.BaseDialog;
import org.evvovo.fungolive.R;

public class DanMuReportDialog extends BaseDialog {
    /**
     * One listener instance is shared by all nine clickable views; its onClick tells them apart by
     * view id.
     */
    ClcikListener mClcikListener;
    private TextView mTvCancel, mTvSubmit;
    private CheckedTextView mCheckedTextView1, mCheckedTextView2, mCheckedTextView3, mCheckedTextView4, mCheckedTextView5, mCheckedTextView6, mCheckedTextView7;
    /**
     * Comment text for the header; initView only sets the header when this is non-empty, so a null
     * or empty value leaves the layout's own text in place.
     */
    private String reportStr;
    /**
     * Labels of the currently checked options, in the order they were checked, which is also their
     * order in the submitted string.
     */
    private List<String> selectStrs;
    /**
     * Callback that receives the joined reasons; it may be null, in which case submit still
     * dismisses but reports nothing.
     */
    private ReportDanmu mReportDanmu;

    public DanMuReportDialog() {
        setLayoutId(R.layout.dialog_danmureport);
        setCancelable(true);
        mClcikListener = new ClcikListener();
        selectStrs = new ArrayList<>();
    }

    /**
     * Both fields are assigned before updateView is called, so they are in place for anything that
     * call triggers; initView is where reportStr is read.
     */
    public void setReportStr(String str, ReportDanmu reportDanmu) {
        this.reportStr = str;
        this.mReportDanmu = reportDanmu;
        updateView();
    }

    @Override
    protected void initView() {
        super.initView();
        TextView textView = (TextView) mViewHolder.getView(R.id.tv_danmu_str);
        if (!TextUtils.isEmpty(reportStr)) {
            textView.setText("弹幕内容：" + reportStr);
        }
        // The seven option views are looked up once here; dismiss and the click listener use these
        // fields directly, so both expect initView to have run first.
        mCheckedTextView1 = (CheckedTextView) mViewHolder.getView(R.id.ct_1);
        mCheckedTextView2 = (CheckedTextView) mViewHolder.getView(R.id.ct_2);
        mCheckedTextView3 = (CheckedTextView) mViewHolder.getView(R.id.ct_3);
        mCheckedTextView4 = (CheckedTextView) mViewHolder.getView(R.id.ct_4);
        mCheckedTextView5 = (CheckedTextView) mViewHolder.getView(R.id.ct_5);
        mCheckedTextView6 = (CheckedTextView) mViewHolder.getView(R.id.ct_6);
        mCheckedTextView7 = (CheckedTextView) mViewHolder.getView(R.id.ct_7);
        mTvCancel = (TextView) mViewHolder.getView(R.id.tv_cancel);
        mTvSubmit = (TextView) mViewHolder.getView(R.id.tv_submit);
        // Listeners are attached only after every field above is assigned, since initListener
        // dereferences each one.
        initListener();
    }

    @Override
    public void dismiss() {
        // The base dismiss runs first, then check states and the selection list are reset
        // together, so selectStrs still matches the checked options when the dialog is shown
        // again.
        super.dismiss();
        mCheckedTextView1.setChecked(false);
        mCheckedTextView2.setChecked(false);
        mCheckedTextView3.setChecked(false);
        mCheckedTextView4.setChecked(false);
        mCheckedTextView5.setChecked(false);
        mCheckedTextView6.setChecked(false);
        mCheckedTextView7.setChecked(false);
        selectStrs.clear();
        Log.e("ele: ", "dismiss");
    }

    private void initListener() {
        mCheckedTextView1.setOnClickListener(mClcikListener);
        mCheckedTextView2.setOnClickListener(mClcikListener);
        mCheckedTextView3.setOnClickListener(mClcikListener);
        mCheckedTextView4.setOnClickListener(mClcikListener);
        mCheckedTextView5.setOnClickListener(mClcikListener);
        mCheckedTextView6.setOnClickListener(mClcikListener);
        mCheckedTextView7.setOnClickListener(mClcikListener);
        mTvCancel.setOnClickListener(mClcikListener);
        mTvSubmit.setOnClickListener(mClcikListener);
    }

    public interface ReportDanmu {
        void report(String str);
    }

    class ClcikListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Each option case flips its check, then adds its label when it is now checked or
            // removes it when it is now unchecked. remove(Object) drops only the first equal
            // string, so two options with identical labels would share entries in the list.
            switch (v.getId()) {
                case R.id.ct_1: {
                    mCheckedTextView1.setChecked(!mCheckedTextView1.isChecked());
                    if (mCheckedTextView1.isChecked()) {
                        selectStrs.add(mCheckedTextView1.getText().toString());
                    } else {
                        if (selectStrs.contains(mCheckedTextView1.getText().toString())) {
                            selectStrs.remove(mCheckedTextView1.getText().toString());
                        }
                    }
                    break;
                }
                case R.id.ct_2: {
                    mCheckedTextView2.setChecked(!mCheckedTextView2.isChecked());
                    if (mCheckedTextView2.isChecked()) {
                        selectStrs.add(mCheckedTextView2.getText().toString());
                    } else {
                        if (selectStrs.contains(mCheckedTextView2.getText().toString())) {
                            selectStrs.remove(mCheckedTextView2.getText().toString());
                        }
                    }
                    break;
                }
                case R.id.ct_3: {
                    mCheckedTextView3.setChecked(!mCheckedTextView3.isChecked());
                    if (mCheckedTextView3.isChecked()) {
                        selectStrs.add(mCheckedTextView3.getText().toString());
                    } else {
                        if (selectStrs.contains(mCheckedTextView3.getText().toString())) {
                            selectStrs.remove(mCheckedTextView3.getText().toString());
                        }
                    }
                    break;
                }
                case R.id.ct_4: {
                    mCheckedTextView4.setChecked(!mCheckedTextView4.isChecked());
                    if (mCheckedTextView4.isChecked()) {
                        selectStrs.add(mCheckedTextView4.getText().toString());
                    } else {
                        if (selectStrs.contains(mCheckedTextView4.getText().toString())) {
                            selectStrs.remove(mCheckedTextView4.getText().toString());
                        }
                    }
                    break;
                }
                case R.id.ct_5: {
                    mCheckedTextView5.setChecked(!mCheckedTextView5.isChecked());
                    if (mCheckedTextView5.isChecked()) {
                        selectStrs.add(mCheckedTextView5.getText().toString());
                    } else {
                        if (selectStrs.contains(mCheckedTextView5.getText().toString())) {
                            selectStrs.remove(mCheckedTextView5.getText().toString());
                        }
                    }
                    break;
                }
                case R.id.ct_6: {
                    mCheckedTextView6.setChecked(!mCheckedTextView6.isChecked());
                    if (mCheckedTextView6.isChecked()) {
                        selectStrs.add(mCheckedTextView6.getText().toString());
                    } else {
                        if (selectStrs.contains(mCheckedTextView6.getText().toString())) {
                            selectStrs.remove(mCheckedTextView6.getText().toString());
                        }
                    }
                    break;
                }
                case R.id.ct_7: {
                    mCheckedTextView7.setChecked(!mCheckedTextView7.isChecked());
                    if (mCheckedTextView7.isChecked()) {
                        selectStrs.add(mCheckedTextView7.getText().toString());
                    } else {
                        if (selectStrs.contains(mCheckedTextView7.getText().toString())) {
                            selectStrs.remove(mCheckedTextView7.getText().toString());
                        }
                    }
                    break;
                }
                // Cancel goes through the overridden dismiss, so the selections are reset as well.
                case R.id.tv_cancel: {
                    dismiss();
                    break;
                }
                case R.id.tv_submit: {
                    // Joins selectStrs with commas, putting the separator after every element
                    // except the last: ["A", "B", "C"] gives "A,B,C", a single element gives just
                    // that label, and an empty list gives an empty string.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < selectStrs.size(); i++) {
                        if (i == selectStrs.size() - 1) {
                            stringBuilder.append(selectStrs.get(i));
                        } else {
                            stringBuilder.append(selectStrs.get(i) + ",");
                        }
                    }
                    // An empty join means nothing was checked, so the dialog stays open and a
                    // short toast asks the user to choose a report reason. Otherwise the callback,
                    // if set, gets the joined reasons, and the dialog is dismissed, which also
                    // clears the selection.
                    if (!TextUtils.isEmpty(stringBuilder.toString())) {
                        if (mReportDanmu != null) {
                            mReportDanmu.report(stringBuilder.toString());
                        }
                        dismiss();
                    } else {
                        ToastUtils.showShort("请选择举报理由~");
                    }
                    break;
                }
            }
        }
    }
}
