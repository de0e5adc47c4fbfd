/*
 * A cancelable dialog, built from the vertical danmaku layout, that lets the user report one
 * danmaku comment by picking any of seven reason options. setReportStr supplies the comment text
 * and a callback of DanMuReportDialog's ReportDanmu type. initView shows the text, looks up the
 * options whose ids end in v along with cancel and submit, and routes every click to one shared
 * listener. The listener keeps selectStrs matching the checked options, and submit sends them as
 * one comma-joined string. Dismiss unchecks everything and empties the list for the next showing.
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

public class DanMuVerticalDialog extends BaseDialog {
    /**
     * A single listener is shared by the option, cancel and submit views, and it dispatches on
     * view id.
     */
    ClcikListener mClcikListener;
    private TextView mTvCancel, mTvSubmit;
    private CheckedTextView mCheckedTextView1v, mCheckedTextView2v, mCheckedTextView3v, mCheckedTextView4v, mCheckedTextView5v, mCheckedTextView6v, mCheckedTextView7v;
    /**
     * Comment text shown in the header line built by initView.
     */
    private String reportStr;
    /**
     * Checked option labels in click order; submit joins them in this order, so checking option 3
     * and then option 1 puts option 3's label first.
     */
    private List<String> selectStrs;
    /**
     * The callback is typed as DanMuReportDialog.ReportDanmu, so callers of either dialog can pass
     * the same implementation. A null value is allowed, and submit then only dismisses.
     */
    private DanMuReportDialog.ReportDanmu mReportDanmu;

    public DanMuVerticalDialog() {
        setLayoutId(R.layout.dialog_vertical_danmu);
        setCancelable(true);
        mClcikListener = new ClcikListener();
        selectStrs = new ArrayList<>();
    }

    @Override
    protected void initView() {
        super.initView();
        TextView textView = (TextView) mViewHolder.getView(R.id.tv_danmu_str);
        // The header is only filled when reportStr is non-empty, so a dialog shown before
        // setReportStr keeps the layout's default text.
        if (!TextUtils.isEmpty(reportStr)) {
            textView.setText("弹幕内容：" + reportStr);
        }
        // These fields are read by dismiss and by the click listener, so both depend on this
        // lookup having run.
        mCheckedTextView1v = (CheckedTextView) mViewHolder.getView(R.id.ct_1v);
        mCheckedTextView2v = (CheckedTextView) mViewHolder.getView(R.id.ct_2v);
        mCheckedTextView3v = (CheckedTextView) mViewHolder.getView(R.id.ct_3v);
        mCheckedTextView4v = (CheckedTextView) mViewHolder.getView(R.id.ct_4v);
        mCheckedTextView5v = (CheckedTextView) mViewHolder.getView(R.id.ct_5v);
        mCheckedTextView6v = (CheckedTextView) mViewHolder.getView(R.id.ct_6v);
        mCheckedTextView7v = (CheckedTextView) mViewHolder.getView(R.id.ct_7v);
        mTvCancel = (TextView) mViewHolder.getView(R.id.tv_cancel);
        mTvSubmit = (TextView) mViewHolder.getView(R.id.tv_submit);
        initListener();
    }

    /**
     * Text and callback are stored before updateView, so they are already set when that call runs.
     */
    public void setReportStr(String str, DanMuReportDialog.ReportDanmu reportDanmu) {
        this.reportStr = str;
        this.mReportDanmu = reportDanmu;
        updateView();
    }

    @Override
    public void dismiss() {
        // After the base dismiss, every option is unchecked and the list is cleared, so the list
        // and the check states agree again before the next showing.
        super.dismiss();
        mCheckedTextView1v.setChecked(false);
        mCheckedTextView2v.setChecked(false);
        mCheckedTextView3v.setChecked(false);
        mCheckedTextView4v.setChecked(false);
        mCheckedTextView5v.setChecked(false);
        mCheckedTextView6v.setChecked(false);
        mCheckedTextView7v.setChecked(false);
        selectStrs.clear();
        Log.e("ele: ", "dismiss");
    }

    private void initListener() {
        mCheckedTextView1v.setOnClickListener(mClcikListener);
        mCheckedTextView2v.setOnClickListener(mClcikListener);
        mCheckedTextView3v.setOnClickListener(mClcikListener);
        mCheckedTextView4v.setOnClickListener(mClcikListener);
        mCheckedTextView5v.setOnClickListener(mClcikListener);
        mCheckedTextView6v.setOnClickListener(mClcikListener);
        mCheckedTextView7v.setOnClickListener(mClcikListener);
        mTvCancel.setOnClickListener(mClcikListener);
        mTvSubmit.setOnClickListener(mClcikListener);
    }

    public interface ReportDanmu {
        void report(String str);
    }

    class ClcikListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Each option case flips its check and then adds or removes its label to match the new
            // state. remove(Object) deletes only the first equal string, so options with identical
            // labels would share entries.
            switch (v.getId()) {
                case R.id.ct_1v: {
                    mCheckedTextView1v.setChecked(!mCheckedTextView1v.isChecked());
                    if (mCheckedTextView1v.isChecked()) {
                        selectStrs.add(mCheckedTextView1v.getText().toString());
                    } else {
                        if (selectStrs.contains(mCheckedTextView1v.getText().toString())) {
                            selectStrs.remove(mCheckedTextView1v.getText().toString());
                        }
                    }
                    break;
                }
                case R.id.ct_2v: {
                    mCheckedTextView2v.setChecked(!mCheckedTextView2v.isChecked());
                    if (mCheckedTextView2v.isChecked()) {
                        selectStrs.add(mCheckedTextView2v.getText().toString());
                    } else {
                        if (selectStrs.contains(mCheckedTextView2v.getText().toString())) {
                            selectStrs.remove(mCheckedTextView2v.getText().toString());
                        }
                    }
                    break;
                }
                case R.id.ct_3v: {
                    mCheckedTextView3v.setChecked(!mCheckedTextView3v.isChecked());
                    if (mCheckedTextView3v.isChecked()) {
                        selectStrs.add(mCheckedTextView3v.getText().toString());
                    } else {
                        if (selectStrs.contains(mCheckedTextView3v.getText().toString())) {
                            selectStrs.remove(mCheckedTextView3v.getText().toString());
                        }
                    }
                    break;
                }
                case R.id.ct_4v: {
                    mCheckedTextView4v.setChecked(!mCheckedTextView4v.isChecked());
                    if (mCheckedTextView4v.isChecked()) {
                        selectStrs.add(mCheckedTextView4v.getText().toString());
                    } else {
                        if (selectStrs.contains(mCheckedTextView4v.getText().toString())) {
                            selectStrs.remove(mCheckedTextView4v.getText().toString());
                        }
                    }
                    break;
                }
                case R.id.ct_5v: {
                    mCheckedTextView5v.setChecked(!mCheckedTextView5v.isChecked());
                    if (mCheckedTextView5v.isChecked()) {
                        selectStrs.add(mCheckedTextView5v.getText().toString());
                    } else {
                        if (selectStrs.contains(mCheckedTextView5v.getText().toString())) {
                            selectStrs.remove(mCheckedTextView5v.getText().toString());
                        }
                    }
                    break;
                }
                case R.id.ct_6v: {
                    mCheckedTextView6v.setChecked(!mCheckedTextView6v.isChecked());
                    if (mCheckedTextView6v.isChecked()) {
                        selectStrs.add(mCheckedTextView6v.getText().toString());
                    } else {
                        if (selectStrs.contains(mCheckedTextView6v.getText().toString())) {
                            selectStrs.remove(mCheckedTextView6v.getText().toString());
                        }
                    }
                    break;
                }
                case R.id.ct_7v: {
                    mCheckedTextView7v.setChecked(!mCheckedTextView7v.isChecked());
                    if (mCheckedTextView7v.isChecked()) {
                        selectStrs.add(mCheckedTextView7v.getText().toString());
                    } else {
                        if (selectStrs.contains(mCheckedTextView7v.getText().toString())) {
                            selectStrs.remove(mCheckedTextView7v.getText().toString());
                        }
                    }
                    break;
                }
                // Cancel uses the overridden dismiss, so it resets the selections too.
                case R.id.tv_cancel: {
                    dismiss();
                    break;
                }
                case R.id.tv_submit: {
                    // Builds a comma-separated string with no trailing comma: ["A", "B"] gives
                    // "A,B", one element gives just that label, and an empty list gives "".
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < selectStrs.size(); i++) {
                        if (i == selectStrs.size() - 1) {
                            stringBuilder.append(selectStrs.get(i));
                        } else {
                            stringBuilder.append(selectStrs.get(i) + ",");
                        }
                    }
                    // The joined string is logged before the empty check, so an empty submission
                    // also produces a log line.
                    Log.e("ele: ", stringBuilder.toString());
                    // With nothing selected, the dialog stays open and a short toast asks for a
                    // report reason. Otherwise the callback, if present, receives the reasons, and
                    // dismiss then resets the selection.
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
