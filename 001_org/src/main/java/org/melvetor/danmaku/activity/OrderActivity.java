/*
 * Lists the user's stored program reservations and lets them open or cancel each one. initData
 * loads every OrderItem through the ORMLite DAO, deletes reservations whose time has passed and
 * cancels their reminders through ProgramViewModel, and keeps the rest in itemBeans, which backs
 * ItemAdapter. When nothing is left, a placeholder offers login or a jump to the home tab
 * depending on login state, and returning from login reruns initData. Row taps start playback of
 * the channel, and the cancel button deletes the reservation and its reminder.
 */
package org.melvetor.danmaku.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.brisarex.main.SwipeBackActivity;
import org.brisarex.yuntu.event.EventMessageSwitchMainTab;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.DateUtil;
import org.evvovo.enums.MainTabType;
import org.evvovo.fungolive.R;
import org.evvovo.user.UserSp;
import org.evvovo.v4.utils.DiyHelper;
import org.greenrobot.eventbus.EventBus;
import org.melvetor.danmaku.activity.login.LoginActivity;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.OrderItem;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.player.program.viewmodel.ProgramViewModel;
import org.melvetor.danmaku.view.EmptyLayout;

public class OrderActivity extends SwipeBackActivity {

    /**
     * Lets onActivityResult recognise the return from LoginActivity.
     */
    private static final int REQUEST_CODE_LOGIN = 1;

    @BindView(R.id.favlist)
    ListView orderListView;

    @BindView(R.id.appname)
    TextView titleNameView;

    @BindView(R.id.login_layout)
    LinearLayout loginLayout;

    @BindView(R.id.back_button)
    ImageButton backButton;

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.iv_login)
    ImageView ivLogin;

    private ItemAdapter beanAdapter;

    private EmptyLayout mEmptyLayout;

    private DBHelper databaseHelper = null;
    public Dao<OrderItem, Integer> orderDao;
    List<OrderItem> itemBeans = new ArrayList<>();

    private ProgramViewModel programViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order);

        // Fills the annotated view fields and the click binding; it must follow setContentView,
        // and the fields are null before it.
        new OrderActivity_ViewBinding(this);


        AnalyticsCore.getInstance().onEvent(this, "my order");


        // initView must run first, because initData uses programViewModel, beanAdapter and
        // mEmptyLayout.
        initView();
        initData();
    }

    private void initView() {
        programViewModel = new ViewModelProvider(this).get(ProgramViewModel.class);
        programViewModel.setLifecycleOwner(this);
        beanAdapter = new ItemAdapter(this, itemBeans);
        orderListView.setAdapter(beanAdapter);

        mEmptyLayout = new EmptyLayout(this, orderListView);

        titleNameView.setText("我的预约");

        //设置字体下划线
        tvAction.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
        tvAction.getPaint().setAntiAlias(true);// 抗锯齿


    }

    private void initData() {


        showLoadingText();

        try {
            // Every query result is copied into a local list first, so deleting expired rows from
            // the table does not disturb the loop.
            orderDao = getHelper().getOrderItemDao();
            List<OrderItem> oderItemList = new ArrayList<OrderItem>();
            oderItemList.addAll(orderDao.queryForAll());
            //过滤掉已经开始了的预约
            for (OrderItem orderItem : oderItemList) {
                try {
                    // The stored time is parsed with the minute-precision format and re-rendered
                    // as "yyyy-MM-dd HH:mm" for compareTime; an unparsable time skips the item,
                    // which is then neither shown nor deleted.
                    Date date = DateUtil.dateTimeMinuteFormat.parse(orderItem.getOrdertime());
                    String orderTime = Utils.dateToString(date, "yyyy-MM-dd HH:mm");
                    // A true result means the reservation has passed: its row is deleted and its
                    // local reminder is cancelled through saveOrder(item, false).
                    if (Utils.compareTime(orderTime)) {
                        //已经结束，移除预约
                        orderDao.deleteById(orderItem.getGeneralID());
                        //取消本地预约提醒
                        programViewModel.saveOrder(orderItem, false);
                    } else {
                        //未开始，添加进当前活动预约列表
                        itemBeans.add(orderItem);
                    }
                } catch (ParseException e) {
                    if (org.melvetor.danmaku.helper.Constants.Debug)
                        e.printStackTrace();
                }

            }

        } catch (SQLException e) {
            // A database error ends loading early; whatever was added before it is still shown.
            if (org.melvetor.danmaku.helper.Constants.Debug)
                e.printStackTrace();
        }

        beanAdapter.notifyDataSetChanged();

        // An empty list, from no rows, only expired rows or a failed query, switches to the
        // placeholder.
        if (itemBeans.size() == 0) {
            showErrorText();
        }
    }

    private void showLoadingText() {
        if (beanAdapter != null) {
            // ArrayAdapter uses the given list as its data, so clear() also empties itemBeans;
            // this stops a rerun after login from listing reservations twice.
            beanAdapter.clear();
            mEmptyLayout.setLoadingMessage("读取消息中...");
            mEmptyLayout.showLoading();
        }
    }

    private void showErrorText() {
        AnalyticsCore.getInstance().onEvent(this, "orde_no_pv", "预约缺省页曝光");

        if (beanAdapter != null) {
            beanAdapter.clear();
            loginLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.release();
            mEmptyLayout.getLoadingView().setVisibility(View.GONE);
            // The placeholder text and image depend on login state, and the same check decides in
            // onClick what tvAction does.
            if (!UserSp.getInstance().isLogin()) {
                ivLogin.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_blank_plane));
                tvTip.setText("哎呀，您还没有登录哦");
                tvAction.setText("去登录发现更多精彩");
            } else {
                ivLogin.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_blank_box));
                tvTip.setText("哎呀，您还没有观看过节目");
                tvAction.setText("去首页发现更多精彩");
            }
        }
    }

    public DBHelper getHelper() {
        if (databaseHelper == null) {
            // Created on first use and then reused by each later call.
            databaseHelper = OpenHelperManager.getHelper(this, DBHelper.class);
        }
        return databaseHelper;
    }

    @OnClick({R.id.back_button, R.id.tv_action})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.tv_action:
                // When logged in, the action posts a tab switch to the home tab and closes;
                // otherwise it opens login for a result.
                if (UserSp.getInstance().isLogin()) {
                    AnalyticsCore.getInstance().onEvent(this, "orde_go_home", "预约缺省页去首页");
                    EventBus.getDefault().post(new EventMessageSwitchMainTab(MainTabType.HOME, "预约缺省页"));
                    finish();
                } else {
                    AnalyticsCore.getInstance().onEvent(this, "order_go_login", "预约缺省页去登录");

                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("INTENT_FROM", "FROM_COMMENT");
                    startActivityForResult(intent, REQUEST_CODE_LOGIN);
                }

                break;

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from login, whatever its result code, reloads the list.
        if (requestCode == REQUEST_CODE_LOGIN) {
            //登录后刷新下数据
            initData();
        }
    }

    class ItemAdapter extends ArrayAdapter<OrderItem> {
        private Activity activity;

        public ItemAdapter(Activity activity, List<OrderItem> itemBeans) {
            super(activity, 0, itemBeans);
            this.activity = activity;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = activity.getLayoutInflater().inflate(R.layout.order_item_fragment, null);
            }
            // Rows read from itemBeans directly, the same list the adapter holds, so removing from
            // it and notifying keeps them in step.
            OrderItem item = itemBeans.get(position);
            Date date = DateUtil.getDateFromFormat(DateUtil.dateTimeMinuteFormat, item.getOrdertime());
            String time = DateUtil.simpleTime.format(date);
            String dateStr = DateUtil.simpleDate.format(date);

            TextView timeView = (TextView) convertView.findViewById(R.id.order_time);
            timeView.setText(time);

            TextView dateView = (TextView) convertView.findViewById(R.id.order_date);
            dateView.setText(dateStr);

            TextView name = (TextView) convertView.findViewById(R.id.show_name);
            name.setText(item.getProgramname());

            TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
            tvName.setText(item.getTvname());

            // The position is set as a tag on every bind so recycled rows report their current
            // index to the shared listener.
            convertView.findViewById(R.id.cancel_btn).setTag(Integer.valueOf(position));
            convertView.findViewById(R.id.cancel_btn).setOnClickListener(onDeleteClickListener);

            convertView.findViewById(R.id.item_view).setTag(Integer.valueOf(position));
            convertView.findViewById(R.id.item_view).setOnClickListener(onDeleteClickListener);

            return convertView;
        }
        private View.OnClickListener onDeleteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.item_view) {
                    int position = (Integer) v.getTag();
                    OrderItem itemBean = itemBeans.get(position);
                    // DIY channels open the player directly; other channels go through gotoPlayer
                    // with the item's type and TV name.
                    if (DiyHelper.getInstance().isDiyChannel(itemBean.getChannelID())) {
                        Utils.gotoPlayerDirectly(OrderActivity.this,
                                itemBean.getChannelID(),
                                5,
                                "预约");
                    } else {
                        Utils.gotoPlayer(OrderActivity.this, position, "", itemBean.getChannelID(),
                                itemBean.getType(), "预约", "", itemBean.getTvname());
                    }
                    AnalyticsCore.getInstance().onEvent(OrderActivity.this, "order_item_click");

                } else {
                    int position = (Integer) v.getTag();
                    OrderItem itemBean = itemBeans.get(position);
                    // Cancelling removes the row by position, deletes it from the table by its
                    // general ID, cancels the reminder and then refreshes the list.
                    itemBeans.remove(position);
                    try {
                        orderDao.deleteById(itemBean.getGeneralID());
                    } catch (SQLException e) {
                        if (org.melvetor.danmaku.helper.Constants.Debug)
                            e.printStackTrace();
                    }
                    //取消本地预约提醒
                    programViewModel.saveOrder(itemBean, false);
                    beanAdapter.notifyDataSetChanged();
                    AnalyticsCore.getInstance().onEvent(OrderActivity.this, "order_swipe_cancel");

                }

            }
        };


    }

}
