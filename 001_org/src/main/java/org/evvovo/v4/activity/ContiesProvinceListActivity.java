/*
 * Lets the user pick a province from a three-column grid and saves the choice. The ViewModel's
 * contiesProvince LiveData feeds the grid. initData, which also runs on pull-to-refresh, asks the
 * ViewModel to load the list. Each delivered list stops the refresh spinner and replaces the
 * adapter data. Tapping a name logs an analytics event, stores the name under an MMKV key and
 * closes the screen.
 */
package org.evvovo.v4.activity;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;

import java.util.List;

import org.brisarex.main.R;
import org.brisarex.main.helper.QuickAdapter;
import org.brisarex.main.mvvm.BaseActivity;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.MMKVUtils;
import org.evvovo.v4.activity.vm.ContiesViewModel;

public class ContiesProvinceListActivity extends BaseActivity {

    private RecyclerView mRv;
    private QuickAdapter<String> adapter;
    private ContiesViewModel contiesViewModel;
    private SwipeRefreshLayout mSwipe;

    @Override
    protected void initViewModel() {
        contiesViewModel = (ContiesViewModel) addViewModel(ContiesViewModel.class);
        // The observer touches mSwipe and adapter, which are assigned in initView, so no value may
        // reach it before initView has run.
        contiesViewModel.contiesProvince.observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                mSwipe.setRefreshing(false);
                adapter.setNewData(strings);
            }
        });
    }

    @Override
    protected void initView() {
        setTitle("选择省份");
        mSwipe = (SwipeRefreshLayout) findViewById(R.id.swipe);
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reuses the initial load, and the spinner is cleared only when the
                // observer next receives a list.
                initData();
            }
        });


        mRv = (RecyclerView) findViewById(org.evvovo.fungolive.R.id.rv);
        mRv.setLayoutManager(new GridLayoutManager(this,3));

        adapter = new QuickAdapter<String>(org.evvovo.fungolive.R.layout.recycler_conties_province) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ShapeTextView tvView = helper.getView(org.evvovo.fungolive.R.id.spv_name);
                tvView.setText(item);
                // The listener is set on every bind, so a recycled view captures the item it now
                // shows and not an earlier one.
                tvView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsCore.getInstance().onEvent("v3_conties_province",item);
                        // The selection is saved before finish, so it outlives this activity.
                        MMKVUtils.getInstance().putString("Conties_Privence_Select",item);
                        finish();
                    }
                });
            }
        };
        mRv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        contiesViewModel.getContiesProvince();
    }

    @Override
    protected int getLayoutId() {
        return org.evvovo.fungolive.R.layout.activity_conties_province_list;
    }
}
