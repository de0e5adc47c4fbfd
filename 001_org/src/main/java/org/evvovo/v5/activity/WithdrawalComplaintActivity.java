/*
 * A report screen. It shows who or what is being reported from intent extras and offers a
 * three-column grid of reasons to pick. On submit it sends the chosen reasons, with the user's
 * serial id, reportId, content title and reportType, through EventReportManager, and closes on
 * success. reportType picks the reasons: the withdrawal type gets four withdrawal reasons and
 * hides the reported-user row, and every other value gets nine content reasons. initView binds the
 * views, reads the extras and builds the adapter before initEvent wires the buttons.
 */
package org.evvovo.v5.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.brisarex.main.mvvm.BaseActivity;
import org.brisarex.yuntu.report.YuntuReportModel;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.fungolive.R;
import org.evvovo.user.UserSp;
import org.evvovo.v4.emum.ComplaintType;
import org.melvetor.danmaku.adapter.ComplaintAdapter;
import org.melvetor.danmaku.helper.EventReportManager;

public class WithdrawalComplaintActivity extends BaseActivity {


    public enum TYPE{
        VIDEO,
        AUTHOR,
        CHANNEL,
        DANMU,
        WITHDRAWAL
    }

    /**
     * These fields are filled by the binding class and stay null until initView creates it.
     */
    @BindView(R.id.reportId)
    TextView reportTextView;
    @BindView(R.id.reportInfo)
    TextView reportInfoTextView;
    @BindView(R.id.reportContentLayout)
    View reportContentLayout;
    @BindView(R.id.reportRecycleView)
    RecyclerView reportRecycleView;
    @BindView(R.id.appname)
    TextView appnameTextView;
    @BindView(R.id.back_button)
    View backBtn;
    @BindView(R.id.submit)
    View submitBtn;
    @BindView(R.id.llReportUser)
    LinearLayout llReportUser;

    private RecyclerView.LayoutManager layoutManager;
    public ComplaintAdapter adapter;
    /**
     * The reason labels picked in initView, shown by the adapter in the same order.
     */
    public List<String> data;
    private String uid;
    private String reportId;
    /**
     * Filled at submit time from the adapter's selected reasons.
     */
    private String content = "";
    /**
     * Taken from the videoName extra; a null or empty value hides the content row.
     */
    private String reportInfo;
    /**
     * The reportType extra kept as a string and also sent as-is with the report.
     */
    private String reportType;
    @Override
    protected void initViewModel() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_drawal_complaint;
    }

    @Override
    protected void initView() {
        // Binds the @BindView fields (ButterKnife 8 style, generated binding class).
        new WithdrawalComplaintActivity_ViewBinding(this);
        // This runs after the binding line, since the text view field is null before it.
        appnameTextView.setText("举报");
        Intent getdata = getIntent();
        reportId = getdata.getStringExtra("reportId");
        reportType = getdata.getStringExtra("reportType");
        // The match is done on strings: the withdrawal type is turned into text and compared with
        // the extra, so a missing extra (null) gets the general reason list.
        if (String.valueOf(ComplaintType.WITHDRAWAL.getType()).equals(reportType)){
            data = new ArrayList<>(Arrays.asList(
                    "提现没到账",
                    "不能提现",
                    "信息泄漏",
                    "恶意诈骗"
            ));
            llReportUser.setVisibility(View.GONE);
        }else {
            data = new ArrayList<>(Arrays.asList(
                    "垃圾评论",
                    "涉黄信息",
                    "文不对题",
                    "违法信息",
                    "时政反动",
                    "诈骗信息",
                    "血腥暴力",
                    "版权侵犯",
                    "弹幕低俗"
            ));
        }

        reportInfo = getdata.getStringExtra("videoName");
        reportTextView.setText(getdata.getStringExtra("nickName"));
        reportInfoTextView.setText(reportInfo);

        // TextUtils.isEmpty treats null and "" the same, so a missing videoName also hides the
        // row.
        if (TextUtils.isEmpty(reportInfo)) {
            reportContentLayout.setVisibility(View.GONE);
        } else {
            reportContentLayout.setVisibility(View.VISIBLE);
        }
        // With 3 columns, the nine general reasons fill three full rows, and the four withdrawal
        // reasons fill one row plus one cell.
        layoutManager = new GridLayoutManager(this, 3);
        reportRecycleView.setLayoutManager(layoutManager);

        adapter = new ComplaintAdapter(this, data, R.layout.item_complaint);
        reportRecycleView.setAdapter(adapter);
        // Runs last because the submit handler reads the adapter set up just above.
        initEvent();
    }
    public void initEvent() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user's serial id is read when the button is clicked, not when the screen
                // opens.
                uid = UserSp.getInstance().getEntity().getSerial_id();
                content = adapter.getAllSelectedString();
                // The analytics event is logged before the upload starts, so it is recorded even
                // when the upload fails.
                AnalyticsCore.getInstance().onEvent(WithdrawalComplaintActivity.this, "submit_report", content);
                // On success a toast is shown and the screen closes; on failure the screen stays
                // open with no message, so the user can submit again.
                EventReportManager.getInstance().reportComplaint(uid, reportId, reportInfo, reportType, content, new YuntuReportModel.UploadReportCallback() {
                    @Override
                    public void uploadFinish() {
                        ToastUtils.showShort("举报成功");
                        WithdrawalComplaintActivity.this.finish();
                    }

                    @Override
                    public void uploadFail() {

                    }
                });
            }
        });
    }
}
