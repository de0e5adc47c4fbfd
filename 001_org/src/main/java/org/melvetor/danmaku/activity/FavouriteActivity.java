/*
 * Shows the user's favourite channels in a grid and lets them open, delete or sync them. onCreate
 * opens the DAOs through a helper that is created on first use, then runs filterForFavItem. That
 * method collects favourite EPG and conties rows into favItemBeans. When any EPG row is stale it
 * refreshes it from the server first, and otherwise it goes straight to buildFavItems.
 * buildFavItems turns each bean into a map in favItems, the list that FavAdapter shares. Item
 * clicks and deleteFavourite both read favItemBeans by grid position.
 */
package org.melvetor.danmaku.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evvovo.fungolive.R;
import org.evvovo.v3.service.LoginService;
import org.melvetor.danmaku.adapter.FavAdapter;
import org.melvetor.danmaku.db.ContiesFavouriteItem;
import org.melvetor.danmaku.db.ContiesItem;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.EPGItem;
import org.melvetor.danmaku.db.FavouriteItem;
import org.melvetor.danmaku.db.ModeItem;
import org.melvetor.danmaku.db.SourceItem;
import org.melvetor.danmaku.helper.AsyncHandlerManager;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.DateUtil;
import org.melvetor.danmaku.helper.PostClient;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;
import org.melvetor.danmaku.view.EmptyLayout;

/**
 * Serves as its own listener for grid item clicks and for the delete button.
 */
public class FavouriteActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
	
	/**
	 * Set by ButterKnife.inject in onCreate, so it is null before that call.
	 */
	@InjectView(R.id.favlist) GridView favView;
	
	private FavAdapter favAdapter;
    private EmptyLayout mEmptyLayout;

	/**
	 * Holds one map per shown channel, with keys tvid, frameurl, tvname, tvtitle, channeltype and
	 * percent. FavAdapter holds this same list, so it is cleared and refilled in place and never
	 * replaced.
	 */
	public ArrayList<Map<String, Object>> favItems = new ArrayList<Map<String, Object>>();
	/**
	 * EPG favourites come first, in query order, followed by conties favourites in iteration
	 * order. Clicks and deletes index this list by position.
	 */
	List<ModeItem> favItemBeans = new ArrayList<ModeItem>();
	
	public Dao<SourceItem, Integer> sourceDao;
	public Dao<FavouriteItem, Integer> favouriteDao;
	public Dao<ContiesFavouriteItem, Integer> contiesFavouriteDao;
	
	private Dao<EPGItem, Integer> epgDao;
	private Dao<ContiesItem, Integer> contiesDao;
	
	private DBHelper databaseHelper = null;
	
	@InjectView(R.id.recent_watch_delete) ImageButton deleteButton;
	
	/**
	 * Flipped by the delete button; the adapter reads it through isDeleteMode when it redraws.
	 */
	private boolean deleteMode = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, because Android rejects window features requested after
        // content is added; the custom title layout is then applied below.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE); 
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_favourite);
		
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.recentwatch_titlebar);
		// Runs after setContentView so the injected ids can be found in the inflated layout.
		ButterKnife.inject(this);
		
		TextView tv_title = (TextView) findViewById(R.id.appname);
		tv_title.setText(getResources().getString(R.string.type_favourite));
		
		ImageButton backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				finish();
			}
		});
		
		favView.setOnItemClickListener(this);
		favAdapter = new FavAdapter(this, favItems);
		favView.setAdapter(favAdapter);
		
		deleteButton.setOnClickListener(this);
		
		mEmptyLayout = new EmptyLayout(this, favView);
    	
    	// Acts only because favAdapter now exists; both message helpers do nothing while it is
    	// null.
    	showLoadingText();
		
		// If any DAO lookup or query throws, the trace is printed only when Constants.Debug is
		// set, and the loading view stays on screen.
		try {
			sourceDao = getHelper().getSourceItemDao();
			favouriteDao = getHelper().getFavouriteDao();
			contiesFavouriteDao = getHelper().getContiesFavouriteDao();
			epgDao = getHelper().getEPGItemDao();
			contiesDao = getHelper().getContiesDao();
			filterForFavItem();
		} catch (SQLException e) {
			if (Constants.Debug) {
				e.printStackTrace();
			}
		}

		MobclickAgent.onEvent(this,"favourite channel");
	}
	
	
	private void showLoadingText() {
		if (favAdapter != null) {
			favAdapter.clear();
			mEmptyLayout.setLoadingMessage("读取收藏频道中...");
			mEmptyLayout.showLoading();
		}
	}
	
	private void showErrorText() {
		if (favAdapter != null) {
			favAdapter.clear();
			mEmptyLayout.setEmptyMessage("暂无收藏的节目");
			mEmptyLayout.showEmpty();
		}
	}
	
    /**
     * Clears both lists first, so a repeat call starts from scratch. It then builds ids, a
     * comma-separated list of stale channel ids; channels 5 and 9 give "5,9," with a trailing
     * comma.
     */
    private void filterForFavItem() throws SQLException {
    	
    	favItemBeans.clear();
    	favItems.clear();
    	List<FavouriteItem> flist = favouriteDao.queryForAll();
    	 
    	String ids = "";
    	// Taken once, so every favourite's age is measured against the same moment.
    	Date d = new Date();
    	for(final FavouriteItem item:flist) {
    		final EPGItem itemBean = epgDao.queryForId(item.getChannelID());
    		// A favourite whose channel has no EPG row is skipped and shown nowhere.
    		if (itemBean != null) {
    			favItemBeans.add(itemBean);
    			// collect channels whose EPG data is more than 4 minutes old
    			if (DateUtil.minuteBetween(new Date(itemBean.getLong1()), d) > 4) {
    				ids += item.getChannelID()+",";
    			}
    				
    			
    		}
    	}
    	
    	// Conties favourites never add to ids, so this method never triggers a server refresh for
    	// them.
    	Iterator<ContiesFavouriteItem> it = contiesFavouriteDao.iterator();
    	while(it.hasNext()) {
    		final ContiesFavouriteItem item = it.next();
    		final ContiesItem contiesItem = contiesDao.queryForId(item.getChannelID());
    		if (contiesItem != null)
    			favItemBeans.add(contiesItem);	
    	}
    	
    	// Takes the server path only when CommonCache allows a sync for "favor" with 4 and at
    	// least one id is stale. The callback rebuilds whether or not anything was updated, so the
    	// grid fills only after the response arrives. On the other path the grid is built at once.
    	if (CommonCache.isToSycEpg("favor", 4) && !StringUtils.isBlank(ids)) {
    		AsyncHttpResponseHandler handler = new AsyncHandlerManager(ids).getAsyncEPGResponseHandler(this, "收藏", epgDao, new AsyncHandlerManager.CallbackWithEPG() {
    			@Override
    			public void call(boolean updated) {
    				buildFavItems();
    			}
        	});
        	PostClient.getSourceInfo(this, "epg_tvnow_android_ids.php?ids="+ids, handler);
    	 }else {
    		 buildFavItems();
    	 }
    	
    	
    }
    
    /**
     * Re-reads each bean by tv_id instead of using the bean itself, so EPG rows the sync wrote
     * through epgDao are the ones shown. Type 2 reads the conties table and every other type reads
     * the EPG table. A bean whose row is gone, or whose read throws, adds no map.
     */
    private void buildFavItems() {
    	for(ModeItem m:favItemBeans) {
    		EPGItem epg = null;
    		ContiesItem conties = null;
    		if (m.getChannelType() == 2) {
    			try {
    				conties = contiesDao.queryForId(m.getTv_id());
    			}catch(SQLException e) {
    				if(Constants.Debug) {
    					e.printStackTrace();
    				}
    			}
    		}else {
    			try {
    				epg = epgDao.queryForId(m.getTv_id());
    			} catch(SQLException e) {
    				if(Constants.Debug) {
    					e.printStackTrace();
    				}
    			}
    		}
    		
    		if (conties != null) {
    			Map<String, Object> tmpMap = new HashMap<String, Object>();
			     
    			tmpMap.put("tvid", m.getTv_id());
    	        // Conties entries carry no frame URL and use -1 as their percent.
    	        tmpMap.put("frameurl", "");
    	        tmpMap.put("tvname", conties.getTvName());
    	        tmpMap.put("tvtitle", conties.getTitle());
    	        tmpMap.put("channeltype", conties.getChannelType());
    	        tmpMap.put("percent", -1);
    	        favItems.add(tmpMap);
    		}else if(epg != null){
		        Map<String, Object> tmpMap = new HashMap<String, Object>();
			     
			    tmpMap.put("tvid", m.getTv_id());
			    tmpMap.put("frameurl", epg.getFrameurl());
			    tmpMap.put("tvname", epg.getTvName());
			    tmpMap.put("tvtitle", epg.getTitle());
			    tmpMap.put("channeltype", epg.getChannelType());
			    tmpMap.put("percent", epg.getPercent());
			    favItems.add(tmpMap);
    		}    		
    	}
    	
        // Notifies once, after all maps are added, so the grid redraws a single time.
        if (favAdapter != null) {
     	   favAdapter.notifyDataSetChanged();
    	}
        
        if (favItems.size() == 0) {
        	showErrorText();
        }
    }

    /**
     * pos indexes favItemBeans. Type 1 deletes from the favourite table and type 2 from the
     * conties favourite table, both by tv_id; any other type is only dropped from the list. The
     * bean is removed even when the database delete throws.
     */
    public void deleteFavourite(int pos) {
    	ModeItem item = favItemBeans.get(pos);
    	if (item.getChannelType() == 1) {
    		try {
                favouriteDao.deleteById(item.getTv_id());
    		}catch (SQLException e) {
    			if(Constants.Debug) {
                    e.printStackTrace();
    			}
    		}
    	}else if(item.getChannelType() == 2) {
    		try {
                contiesFavouriteDao.deleteById(item.getTv_id());
    		}catch (SQLException e) {
    			if(Constants.Debug) {
                    e.printStackTrace();
    			}
    		}
    	}
    	favItemBeans.remove(pos);
        if (favItemBeans.size() == 0) {
        	showErrorText();
        }
        
        // When logged in, sends the remaining favourite set to the server; any failure is printed
        // only when debugging.
        if (Utils.isLogin(prefs)) {
	        try {
	        	LoginService loginService = new LoginService(this, getHelper());
	        	loginService.updateFavToServer(loginService.getFavSet());
	        }catch (Exception e) {
	        	if (Constants.Debug) {
	        		e.printStackTrace();
	        	}
	        }
        }
        
        // RESULT_OK tells the launching activity that the favourites may have changed.
        setResult(Activity.RESULT_OK);
    }
    
    /**
     * Creates the helper on first call and reuses it for every DAO and for LoginService.
     */
    public DBHelper getHelper() {
        if (databaseHelper == null) {
        	databaseHelper = OpenHelperManager.getHelper(this, DBHelper.class);
        }
        return databaseHelper;
    }


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// The casts depend on type 1 beans being EPGItem and type 2 beans being ContiesItem; any
		// other type does nothing.
		ModeItem item = favItemBeans.get(pos);
        MobclickAgent.onEvent(this,"my_fav_click");
		if(item.getChannelType() == 1) {
			gotoPlayer((EPGItem)item);
		}else if(item.getChannelType() == 2) {
			gotoContiesPlayer((ContiesItem)item);
		}
		
	}
	
    private void gotoPlayer(EPGItem itemBean) {
    	Utils.gotoPlayer(this, itemBean.getTv_id(), 1, "收藏", itemBean.getOnline_url());
    }
    
    private void gotoContiesPlayer(ContiesItem itemBean) {
    	// Conties channels pass type 2 and an empty online URL.
    	Utils.gotoPlayer(this, itemBean.getTv_id(), 2, "收藏", "");
    }
    
    @Override
    protected void onResume() {
		MobclickAgent.onResume(this);	
    	super.onResume();
    }
    
    @Override
    protected void onPause() {
		MobclickAgent.onPause(this);
    	super.onPause();
    }


	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch(v.getId()) {
		case R.id.recent_watch_delete:
			// Each tap flips the mode, and the redraw lets the adapter show or hide its delete
			// state.
			deleteMode = !deleteMode;
			favAdapter.notifyDataSetChanged();
			break;
		}
	}
	
	public boolean isDeleteMode() {
		return this.deleteMode;
	}

}
