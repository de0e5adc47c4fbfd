/*
 * Shows the user's custom channel list, stored in an ORMLite table ordered by its rating column,
 * and lets the user play, add or delete entries. onCreate first loads the table, then compares an
 * MD5 of a text file on external storage with the hash saved in preferences. On a mismatch it
 * starts loadFileTask, whose readFile parses the file on a worker thread, rewrites the table and
 * saves the new hash; onPostExecute then copies the parsed items into the shared customItems list.
 * customItems backs ItemAdapter, so each change to it is followed by notifyDataSetChanged and a
 * refresh of the count label. The showDelete flag decides whether each row shows its delete
 * control.
 */
package org.melvetor.danmaku.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.db.CustomItem;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.MD5Utils;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;
import org.melvetor.danmaku.view.EmptyLayout;
import org.melvetor.danmaku.view.ViewCacheCustom;

public class CustomListActivity extends SwipeBackActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * ButterKnife.inject in onCreate fills this block of fields; they are null before that call.
	 */
	@InjectView(R.id.customlist) ListView customList;
	@InjectView(R.id.count_custom) TextView customCountView;
	@InjectView(R.id.custom_delete_all) Button deleteAllView;
	@InjectView(R.id.custom_delete_cancel) Button deleteCancelView;
	@InjectView(R.id.custom_delete) ImageButton deleteCustomButton;
	@InjectView(R.id.add_custom) ImageButton addCustomButton;
	@InjectView(R.id.back_button) ImageButton backButton;
	private ItemAdapter itemAdapter;
	/**
	 * This is the same list object handed to ItemAdapter, so it is cleared and refilled in place
	 * and never reassigned; otherwise the adapter would keep showing the old list.
	 */
	List<CustomItem> customItems = new ArrayList<CustomItem>();
	/**
	 * Written by readFile on the worker thread and read by loadFileTask.onPostExecute on the main
	 * thread. It stays null when readFile returns before parsing, which tells onPostExecute to
	 * keep the current list.
	 */
	private List<CustomItem> loadedItems = null;
	private String path;
	private Dao<CustomItem, Integer> customDao;
	private DBHelper databaseHelper = null;
	private static final int REQ_ADD = 0;
	private EmptyLayout mEmptyLayout;
	/*********************************显示自定义删除相关 标签*************************************/
	private boolean showDelete = false;
	/*********************************显示自定义删除相关 标签*************************************/
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must be called before setContentView, so it comes first, even ahead
		// of super.onCreate.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_custom);
		// The custom title layout holds the appname TextView. findViewById on it therefore works
		// only after this call.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_titlebar);
		
		ButterKnife.inject(this);
		((TextView)findViewById(R.id.appname)).setText(getResources().getString(R.string.type_custom));
		addCustomButton.setOnClickListener(this);
		deleteCustomButton.setOnClickListener(this);
		deleteAllView.setOnClickListener(this);
		deleteCancelView.setOnClickListener(this);
		backButton.setOnClickListener(this);
		customList.setOnItemClickListener(this);
		customList.setTextFilterEnabled(true);
		itemAdapter = new ItemAdapter(this, customItems, customList);
		customList.setAdapter(itemAdapter);
		mEmptyLayout = new EmptyLayout(this, customList);
		// customItems is still empty here, so clearing the adapter only switches the empty layout
		// to its loading message.
		showLoadingText();
		
		path = Environment.getExternalStorageDirectory() + "/yuntutv/tvlist.txt";
		File file = new File(path);
		String md5Str;
		try {
			// If hashing fails, the value "error" is used. readFile never stores that value, so a
			// failed hash sends onCreate to the reload branch whenever the file exists.
			md5Str = MD5Utils.getFileMD5String(file);
		} catch (Exception e) {
			md5Str = "error";
			if (Constants.Debug){
				e.printStackTrace();
			}
		}
		try {
			// customDao is kept for readFile, onResume and the delete handlers.
			customDao = getHelper().getCustomDao();
			QueryBuilder<CustomItem, Integer> queryBuilder = customDao.queryBuilder();
			// readFile sets rating to the line counter, so ordering by ascending rating restores
			// the file's line order.
			queryBuilder.orderBy("rating", true);
			PreparedQuery<CustomItem> preparedQuery = queryBuilder.prepare();
			customItems.addAll(customDao.query(preparedQuery));	
		} catch (SQLException e1) {
			if (Constants.Debug){
				e1.printStackTrace();
			}
		}
		// The reload is skipped only when the file exists and its hash equals the stored one. The
		// stored hash defaults to "null", so on a first run no hash can match and the file is
		// parsed.
		if (fileIsExists(path) && md5Str.equals(prefs.getString("customfilemd5", "null"))){
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("customdatachange", false);
			editor.commit();
		}else{
			createSDCardDir();
			boolean success = fileIsExists(path);
			// The task runs asynchronously. The rest of onCreate therefore sees only the rows
			// already in the table, and onPostExecute later updates the list and label.
			if (success) new loadFileTask().execute();
		}
		// With no saved rows, the add screen opens straight away.
		if (customItems.size() == 0){
			goCustomAdd();
		}
		Utils.Logging("onCreate:"+customItems.size());
		// Count label text, built from the list size, e.g. 3 items gives "共3个自定义频道".
		customCountView.setText("共" + customItems.size() + "个自定义频道");
		itemAdapter.notifyDataSetChanged();
		if (customItems.size() == 0)
			showErrorText();
		MobclickAgent.onEvent(CustomListActivity.this, "custom channel");
	}
	
	private void showLoadingText() {
		if (itemAdapter != null) {
			itemAdapter.clear();
			mEmptyLayout.setLoadingMessage("读取自定义中...");
			mEmptyLayout.showLoading();
		}
	}
	
	private void showErrorText() {
		if (itemAdapter != null) {
			itemAdapter.clear();
			mEmptyLayout.setEmptyMessage("暂无自定义频道");
			mEmptyLayout.showEmpty();
		}
	}

	/**
	 * Creates the helper through OpenHelperManager on the first call and reuses it afterwards.
	 */
	public DBHelper getHelper() {
		if (databaseHelper == null) {
			databaseHelper = OpenHelperManager.getHelper(this, DBHelper.class);
		}
		return databaseHelper;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
		// position indexes customItems directly because the adapter is backed by that same list.
		gotoPlayer(customItems.get(position).getTvName(), customItems.get(position).getTvUrl());
	}

	/**
	 * Runs on a worker thread. It collects parsed lines in a separate list, wipes the custom table,
	 * and writes every item back, so the table mirrors the file. Returns false when the file is
	 * absent, is a directory, or reading fails.
	 */
	private boolean readFile() {
		if (!fileIsExists(path)) return false;
		// Counts accepted lines. Each value becomes an item's rating, and the final total is saved
		// as customnum.
		int last = 0;
		final List<CustomItem> fileItems = new ArrayList<CustomItem>();
		File file = new File(path);
		if (file.isDirectory()) return false;
		InputStream instream = null;
		BufferedReader buffreader = null;
		try {
			instream = new FileInputStream(file);
			if (instream != null) {
				// 防治中文乱码问题
				String codeString = "Unicode";
				try {
					codeString = codeString(path);
				} catch (Exception e1) {
					if (Constants.Debug) e1.printStackTrace();
				}
				InputStreamReader inputreader = new InputStreamReader(instream, codeString);
				buffreader = new BufferedReader(inputreader);
				String line = "";
				// 分行读取
                while (( line = buffreader.readLine()) != null) {
                	// "A|B" gives two parts and becomes an item. "A|B|C" gives three parts and is
                	// skipped. A line with no pipe gives one part and falls through to the comma
                	// split below.
                	String[] oneLine = line.split("\\|");
                	if (oneLine.length == 2){
                		// Items are collected in a separate list; the table is cleared below
                		// before they are written.
                		fileItems.add(new CustomItem(oneLine[0], oneLine[1], last));
	            		last ++;
                	}else if(oneLine.length == 1){
                		// "A,B" yields an item. An empty line stays at one part after both splits
                		// and is dropped.
                		oneLine = line.split(",");
                		if (oneLine.length == 2){
                			fileItems.add(new CustomItem(oneLine[0], oneLine[1], last));
                			last ++;
                		}
                	}
                }        
                SharedPreferences.Editor editor = prefs.edit();
        		editor.putInt("customnum", last);
        		editor.commit();
			}
			// The parsed list is published before the table write, so the UI shows the file
			// contents even if the batch below fails.
			loadedItems = fileItems;
			// The table is emptied first, so rows missing from the file do not survive the reload.
			DBHelper.clearAllCustomDatabase(this);
			try{
				// Batch tasks may be executed together.
				customDao.callBatchTasks(new Callable<Void>() {
					@Override
					public Void call() throws Exception {
						for (CustomItem item: fileItems){
							customDao.createOrUpdate(item);
						}
						return null;
					}
				});
			}catch (Exception e) {
				if (Constants.Debug){
					e.printStackTrace();
				}
			}
			SharedPreferences.Editor editor = prefs.edit();
			String md5String;
			try {
				// The hash is taken after parsing. Storing it lets the next onCreate skip the
				// reload while the file is unchanged.
				md5String = MD5Utils.getFileMD5String(file);
			} catch (Exception e) {
				md5String = "111111";
				if (Constants.Debug){
					e.printStackTrace();
				}
			}
            editor.putString("customfilemd5", md5String);
            editor.commit(); 
			return true;
		} catch (FileNotFoundException e) {
			return false;
		} catch (IOException e) {
			return false;
		} finally {
			// A return inside finally replaces any earlier result, so a failing close turns an
			// earlier true into false.
			try {
				if (instream != null)
					instream.close();
				if (buffreader != null)
					buffreader.close();
			} catch (IOException e) {
				return false;
			}
		}
	}

	/**
	 * Any exception while building or checking the File, such as a null name causing a
	 * NullPointerException, counts as missing.
	 */
	public boolean fileIsExists(String strFile) {
		try {
			File f = new File(strFile);
			if (!f.exists()) {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
	/**
	 * Creates the yuntutv folder only when external storage is mounted, so that a tvlist.txt
	 * placed there can be found.
	 */
	public void createSDCardDir() {
		//判断sD card状态
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			//获取sdcard状态路径
			File sdcardDir = Environment.getExternalStorageDirectory();
			String path = sdcardDir.getPath()+"/yuntutv";
			File path1 = new File(path);
			if (!path1.exists()){
				path1.mkdirs();
			}
		}
	}

	// Guesses the file encoding from its first two bytes (byte-order mark)
	public String codeString(String fileName) throws Exception {
		BufferedInputStream bin = new BufferedInputStream(new FileInputStream(fileName));
		// The first byte is shifted high and the second added low. For an empty file both reads
		// return -1, so p = -256 + -1 = -257, which falls to GBK.
		int p = (bin.read() << 8) + bin.read();
		String code = null;
		switch (p) {
		case 0xefbb:
			code = "UTF-8";
			break;
		case 0xfffe:
			code = "Unicode";
			break;
		case 0xfeff:
			code = "UTF-16BE";
			break;
		default:
			code = "GBK";
		}
		return code;
	}
	@Override
	protected  void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
		// The list is reloaded only when customdatachange is true. This class itself only ever
		// writes false to that key.
		if (prefs.getBoolean("customdatachange", false)){
			try {
				QueryBuilder<CustomItem, Integer> queryBuilder = customDao.queryBuilder();
				queryBuilder.orderBy("rating", true);
				PreparedQuery<CustomItem> preparedQuery = queryBuilder.prepare();
				customItems.clear();
				customItems.addAll(customDao.query(preparedQuery));
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("customdatachange", false);
				editor.commit();
			} catch (SQLException e) {
				if (Constants.Debug){
					e.printStackTrace();
				}
			}
		}
		if (itemAdapter != null) itemAdapter.notifyDataSetChanged();
		// The activity closes whenever the list is empty after resuming.
		if (customItems.size() == 0)
			finish();
		customCountView.setText("共" + customItems.size() + "个自定义频道");
	}
	
	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		SharedPreferences.Editor editor = prefs.edit();
		// The current count is stored under my_custom_count on every pause.
		editor.putInt("my_custom_count", customItems.size());
		editor.commit();
		
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	/**
	 * Reloads the list from the table in rating order. It clears customdatachange, sets
	 * customfilechange, then refreshes the adapter and count label.
	 */
	private void updateItemList(){
		try {
			QueryBuilder<CustomItem, Integer> queryBuilder = customDao.queryBuilder();
			queryBuilder.orderBy("rating", true);
			PreparedQuery<CustomItem> preparedQuery = queryBuilder.prepare();
			customItems.clear();
			customItems.addAll(customDao.query(preparedQuery));
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("customdatachange", false);
			editor.putBoolean("customfilechange", true);
			editor.commit();
			itemAdapter.notifyDataSetChanged();
			customCountView.setText("共" + customItems.size() + "个自定义频道");
		} catch (SQLException e) {
			if (Constants.Debug){
				e.printStackTrace();
			}
		}
	}
	
	private class loadFileTask extends AsyncTask<String, Integer, String[]> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String[] doInBackground(String... params) {
			// The boolean from readFile is dropped. onPostExecute relies on loadedItems instead.
			readFile();
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			super.onPostExecute(result);
			// Items are copied into customItems rather than replacing it, keeping the adapter's
			// backing list intact.
			if (loadedItems != null) {
				customItems.clear();
				customItems.addAll(loadedItems);
			}
			if (itemAdapter != null)
				itemAdapter.notifyDataSetChanged();
			Utils.Logging("loadFileTask:"+customItems.size());
			customCountView.setText("共" + customItems.size() + "个自定义频道");
			// Swaps the list area to the "no custom channels" message when nothing was loaded.
			if (customItems.size() == 0)
				showErrorText();
		}
	}
	
	private void gotoPlayer(String name, String url) {
		MobclickAgent.onEvent(CustomListActivity.this, "my_click_custom");
		Utils.gotoPlayerCustom(this, url, name, 5);				
	}
	
	class ItemAdapter extends ArrayAdapter<CustomItem> {
		
		public ItemAdapter(Activity activity, List<CustomItem> programItems, ListView customList) {
			// Layout resource 0 is never inflated by the superclass, because getView below builds
			// every row itself.
			super(activity, 0, programItems);
		}
		
		private View.OnClickListener onDeleteClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				// The tag holds the row position set in getView. After removal,
				// notifyDataSetChanged rebinds rows so later positions get their new indices.
				int pos = (Integer) v.getTag();
				CustomItem item = customItems.get(pos);
				try {
					// A failed database delete is only logged; the item is still removed from the
					// list.
					customDao.delete(item);
				} catch (SQLException e) {
					if (Constants.Debug){
						e.printStackTrace();
					}
				}
				customItems.remove(pos);
				customCountView.setText("共" + customItems.size() + "个自定义频道");
				notifyDataSetChanged();
			}
		};
		
		public View getView(int position, View convertView, ViewGroup parent) {
			View rowView = convertView;
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			ViewCacheCustom viewCache;
			// The last row is always inflated fresh, even when a recycled view is offered.
			if (rowView == null || (position == getCount() - 1)) {
				rowView = inflater.inflate(R.layout.custom_item_fragment, null);
				viewCache = new ViewCacheCustom(rowView);
				rowView.setTag(viewCache);
			} else {
				viewCache = (ViewCacheCustom) rowView.getTag();
			}
			// The tag, listener and visibility are set on each bind, because recycled rows keep
			// whatever values they had before.
			viewCache.getDeleteView().setTag(position);
			viewCache.getTitleView().setText(customItems.get(position).getTvName());
			viewCache.getUrlView().setText(customItems.get(position).getTvUrl());
			viewCache.getDeleteView().setOnClickListener(onDeleteClickListener);
			// Delete controls follow showDelete, so toggling the flag and then notifying the
			// adapter shows or hides them on all rows.
			if(showDelete) viewCache.getDeleteView().setVisibility(View.VISIBLE);
			else viewCache.getDeleteView().setVisibility(View.GONE);
			return rowView;
		}

	}

	private void deleteAll(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("删除所有自定义频道")
			.setMessage("是否删除所有自定义频道？")
			.setPositiveButton("删除", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialogInterface, int i) {
					try {
						// Every row returned by queryForAll is deleted, and a failure is only
						// logged.
						customDao.delete(customDao.queryForAll());
					} catch (SQLException e) {
						if (Constants.Debug){
							e.printStackTrace();
						}
					}
					customItems.clear();
					customCountView.setText("共" + 0 + "个自定义频道");
					// This switches the header buttons back to normal and redraws the now-empty
					// list.
					enterNormalState();
				}
			})
			.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int i) {
				}
			});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first leaves delete mode, and only closes the screen when delete mode is off. The
		// method returns false in every case.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (showDelete){
				showDelete = false;
				enterNormalState();
			}else
				finish();
		}
		return false;
	}
	
	/**
	 * Callers clear showDelete before calling this, so the redraw hides the row delete controls.
	 */
	private void enterNormalState(){
		itemAdapter.notifyDataSetChanged();
		deleteAllView.setVisibility(View.GONE);
		deleteCancelView.setVisibility(View.GONE);
		backButton.setVisibility(View.VISIBLE);
		addCustomButton.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Called after showDelete is set to true, so the redraw reveals each row's delete control.
	 */
	private void enterDeleteState(){
		itemAdapter.notifyDataSetChanged();
		deleteAllView.setVisibility(View.VISIBLE);
		deleteCancelView.setVisibility(View.VISIBLE);
		backButton.setVisibility(View.GONE);
		addCustomButton.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.custom_delete:
				// Each tap flips between delete mode and normal mode.
				showDelete = !showDelete;
				if (showDelete)
					enterDeleteState();
				else
					enterNormalState();
				break;
			case R.id.back_button:
				finish();
				break;
			case R.id.custom_delete_all:
				deleteAll();
				break;
			case R.id.add_custom:
				goCustomAdd();
				break;
			case R.id.custom_delete_cancel:
				showDelete = false;
				enterNormalState();
				break;
		}
	}
	
	/**
	 * Opens CustomActivity with request code REQ_ADD.
	 */
	private void goCustomAdd(){
		Intent i = new Intent(this, CustomActivity.class);
		startActivityForResult(i, REQ_ADD);
	}

}
