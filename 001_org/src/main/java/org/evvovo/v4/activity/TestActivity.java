/*
 * Builds a debug screen whose switches set test flags and whose tag buttons run actions on the
 * text in the input field. Four switches keep their state through MMKVUtils under fixed keys, so
 * those flags are read again on later launches. Two more switches write the public static fields
 * openDanmuYali and openDanmuYaliSendComment, which last only as long as the process. Each tag
 * click reads the trimmed input and uses a built-in scheme string if it is empty. It then acts on
 * the tapped label: open a page, route a scheme URI, load an image into mIvHead, or request a
 * native ad into adLayout.
 */
package org.evvovo.v4.activity;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.brisarex.main.mvvm.BaseActivity;
import org.evvovo.common.utils.MMKVUtils;
import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;
import org.evvovo.v3.activity.scheme.SchemeActivity;
import org.evvovo.v3.ads.NativeAds;
import org.evvovo.v3.ads.NativeAdsCallbacksNew;
import org.evvovo.v3.ads.NativeAdsManagerNew;
import org.evvovo.v3.model.AdsConfItem;
import org.melvetor.danmaku.activity.MoreActivity;

public class TestActivity extends BaseActivity {

    @BindView(R.id.flow_history_tags)
    TagFlowLayout mFlowHistoryTags;
    @BindView(R.id.edit_input)
    EditText mEditInput;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.ll_action)
    LinearLayout mLlAction;

    @BindView(R.id.frame_ad_layout)
    FrameLayout adLayout;
    /**
     * Public and static, so the value outlives this activity instance but not the process; in this
     * file only the danmaku-load switch below sets it.
     */
    public static boolean openDanmuYali = false;
    /**
     * Defaults to false; the label of its switch says that on means sending comments is tested and
     * off means sending danmaku.
     */
    public static boolean openDanmuYaliSendComment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_react_native_test;
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Must come first: mLlAction, mFlowHistoryTags and the other bound fields stay null until
        // this binding assigns them, and the code below would throw.
        new TestActivity_ViewBinding(this);
        // Each persisted switch follows one pattern: read the stored flag with a false default,
        // show it as the checked state, and write every toggle straight back under the same key.
        boolean isOpen = MMKVUtils.getInstance().getBoolean("Test_Switch_PPIO_YUNYING", false);
        Switch switchPPIO = new Switch(this);
        switchPPIO.setText("是否添加ppio测试线路");
        switchPPIO.setChecked(isOpen);
        switchPPIO.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                MMKVUtils.getInstance().putBoolean("Test_Switch_PPIO_YUNYING", b);
            }
        });

        boolean isOpen2 = MMKVUtils.getInstance().getBoolean("Test_Switch_NextOpen_TestService", false);
        Switch TestService = new Switch(this);
        TestService.setText("下次启动是否使用测试服务器地址");
        TestService.setChecked(isOpen2);
        TestService.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                MMKVUtils.getInstance().putBoolean("Test_Switch_NextOpen_TestService", b);
            }
        });

        boolean isOpen3 = MMKVUtils.getInstance().getBoolean("Test_Switch_AdAdConfig_TRUE", false);
        Switch Ads = new Switch(this);
        Ads.setText("下次启动是否强制为审核模式");
        TestService.setChecked(isOpen2);
        Ads.setChecked(isOpen3);
        Ads.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                MMKVUtils.getInstance().putBoolean("Test_Switch_AdAdConfig_TRUE", b);
            }
        });

        boolean isOpen4 = MMKVUtils.getInstance().getBoolean("Test_Switch_MyFragment1_AvatarNull", false);
        Switch avatarNull = new Switch(this);
        avatarNull.setText("个人中心加载头像是否强制为null");
        avatarNull.setChecked(isOpen4);
        avatarNull.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                MMKVUtils.getInstance().putBoolean("Test_Switch_MyFragment1_AvatarNull", b);
            }
        });

        // Unlike the switches above, this one keeps its state only in the static field, so it
        // starts unchecked after each process restart.
        Switch switchDanmu = new Switch(this);
        switchDanmu.setText("是否开启弹幕压力测试");
        switchDanmu.setChecked(openDanmuYali);
        switchDanmu.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                openDanmuYali = isChecked;
            }
        });

        Switch switchSWitchSendDanmu = new Switch(this);
        switchSWitchSendDanmu.setText("开启时测试发送评论，关闭时测试发送弹幕");
        switchSWitchSendDanmu.setChecked(openDanmuYaliSendComment);
        switchSWitchSendDanmu.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                openDanmuYaliSendComment = isChecked;

            }
        });
        // The order of these calls sets the order of the switches inside mLlAction.
        mLlAction.addView(switchPPIO);
        mLlAction.addView(TestService);
        mLlAction.addView(Ads);
        mLlAction.addView(avatarNull);
        mLlAction.addView(switchDanmu);
        mLlAction.addView(switchSWitchSendDanmu);

        // The labels double as dispatch keys: the click handler switches on tags.get(position), so
        // renaming a label here means the matching case below must change too.
        final List<String> tags = new ArrayList<>();
        tags.add("H5跳转");
        tags.add("Scheme跳转");
        tags.add("加载图片");
        tags.add("测试代码");
        mFlowHistoryTags.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag inflates its own ShapeView with a red stroke of size 1; attachToRoot is
                // false so the TagFlowLayout can add the view itself.
                ShapeView txt = (ShapeView) getLayoutInflater().inflate(R.layout.item_search_history, parent, false);
                txt.setStrokeColor(0xffff0000).setStrokeSize(1).show();
                txt.setText(s);
                return txt;
            }
        });
        // Fills the input with a sample scheme URL so the Scheme and H5 buttons work without
        // typing.
        mEditInput.setText("loveshow://hotroom?url=https%3A%2F%2Fh5.app.example%2Fwx%2Floveshow%2F2023%2Fromantic_turntable");
        mFlowHistoryTags.setOnTagClickListener((view, position, parent) -> {
            // Trimmed, so input made only of whitespace counts as empty and takes the built-in
            // scheme string.
            String str = mEditInput.getText().toString().trim();
            if (TextUtils.isEmpty(str)) {
                str = "evvovo://openRNVC?url=WithoutIndex&fileName=debug&moduleName=YTDSWithdrawalView&md5=&isHiddeNav=1";
            }

            if (TextUtils.isEmpty(str)) {
                ToastUtils.showShort("请输入内容");
            }

            // The position indexes the same list the adapter was built from, so it always names
            // one of the four labels handled here.
            switch (tags.get(position)) {
                case "H5跳转":
                    MoreActivity.start(this, null, str);
                    break;
                case "Scheme跳转":
                    // Uri.parse does no validation, so malformed input reaches SchemeActivity as
                    // it is.
                    SchemeActivity.start(this, Uri.parse(str));
                    break;
                case "加载图片":
                    // Glide takes the string as its load model, usually a URL or path, and
                    // delivers the result on the main thread through the CustomTarget below.
                    Glide.with(this)
                            .load(str)
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    mIvHead.setImageDrawable(resource);
                                    // A null resource is reported with its own tip text, separate
                                    // from a normal success.
                                    if (resource != null) {
                                        mTvTip.setText("加载成功");
                                    } else {
                                        mTvTip.setText("加载成功，但source为空");
                                    }
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    // Only the fact of failure is shown in mTvTip; the error
                                    // drawable and reason are not displayed.
                                    mTvTip.setText("加载失败：");
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                }
                            });
                    break;

                case "测试代码":
                    // Only the placement code is set on the config item; its other fields keep
                    // their AdsConfItem defaults.
                    AdsConfItem item = new AdsConfItem();
                    item.setpCode("946909389");
                    // 测试广告服务
                    NativeAdsManagerNew.getInstance().loadTTPatchAd(this, item, "", new NativeAdsCallbacksNew() {
                        @Override
                        public void onSuccess(ArrayList<NativeAds> ads, String source) {
                            Log.e("loadGroMoreInsertAd", "success");
                            // Only the first returned ad is shown, exposed into adLayout.
                            ads.get(0).onExposured(adLayout, "");

                        }

                        @Override
                        public void onFailed(String msg) {
                            // Failure is only logged; msg is not used and the screen shows
                            // nothing.
                            Log.e("loadGroMoreInsertAd", "fail");
                        }
                    });
                    break;
            }
            // Returning true marks the tag click as handled.
            return true;
        });

    }
}
