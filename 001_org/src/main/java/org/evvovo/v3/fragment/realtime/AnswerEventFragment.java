/*
 * Drives a live quiz panel for one event. It loads the event's open question groups from the
 * server, drops any group already recorded in a local table keyed "eventId_groupId", and shows the
 * rest one at a time in a list with a header and a share footer. A chosen option is kept per group
 * until submit; an accepted answer is written to the local table, and a five-second Handler timer
 * then removes the answered group and moves to the next one, or to an idle area when it was the
 * last. New groups and results arrive through public methods called from outside. Most display
 * changes are mirrored to a player view holder, checking the Ijk player fragment's holder first
 * and the Vlc one only when the first is absent or has no adapter.
 */
package org.evvovo.v3.fragment.realtime;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.loopj.android.http.RequestParams;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evvovo.fungolive.R;
import org.evvovo.v3.adapter.CommonAdapter;
import org.evvovo.v3.adapter.CommonViewHolder;
import org.evvovo.v3.fragment.BaseFragment;
import org.evvovo.v3.model.EventRealtimeBid;
import org.evvovo.v3.model.EventRealtimeGroupItem;
import org.evvovo.v3.model.EventRealtimeHistoryItem;
import org.evvovo.v3.model.EventRealtimeResult;
import org.evvovo.v3.model.EventRealtimeUpdate;
import org.evvovo.v3.network.AsyncRespHandlerCallback;
import org.evvovo.v3.network.AsyncRespHandlerWithCallBacks;
import org.evvovo.v3.network.EventsVoteManager;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.MyEvents;
import org.melvetor.danmaku.db.MyEventsMulti;
import org.melvetor.danmaku.db.OptionItem;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.PrefsUtils;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.player.IjkLivePlayerFragment;
import org.melvetor.danmaku.player.LivePortraitTabFragments;
import org.melvetor.danmaku.player.VlcLivePlayerFragment;
import org.melvetor.danmaku.view.EmptyLayout;

/**
 * Holds the pending-group list, the per-group selection map and the auto-advance timer.
 * onCreateView must run before handleNewGroup, updateFromResult, submit or setSel, since those
 * read views, eu and the adapter that it creates.
 */
public class AnswerEventFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Formatted in share() with the event title filling its single %s.
	 */
	private static final String shareContent = "我正在用云图TV参与互动游戏“%s”，边看直播边竞猜，猜中还有奖哦，快来一起玩吧";
	Dao<MyEvents, Long> myEventsDao;
	/**
	 * Each row marks a group the user has answered. Its key is the event id, an underscore and the
	 * group id, the same key that the question and history callbacks build.
	 */
	public Dao<MyEventsMulti, String> myEventsMultiDao;
	ListView vQuestion;
	TextView vSubmit;
	TextView vHistory;
	TextView desc;
	View vHistoryListArea;
	View vBackToAnswer;
	TextView vNext;
	TextView vResultTips;
	TextView vNewGroupTips;
	ImageView vSnapshot;
	View vIdleArea;
	TextView vNum;
	ListView historyList;
	/**
	 * Read from the "pic" argument and passed as the image of every share.
	 */
	String sharePic;
	
	/**
	 * Read from the "data" argument. Its event id goes into every request and every local key.
	 */
	public EventRealtimeUpdate eu;
	
	
	/**
	 * Backing list of the history adapter, cleared and refilled by getHistoryCallback.
	 */
	List<EventRealtimeHistoryItem> history = new ArrayList<EventRealtimeHistoryItem>();
	/**
	 * Groups still to answer, in display order; currentGroup indexes into it. When it is empty the
	 * idle area is shown.
	 */
	public List<EventRealtimeGroupItem> notAnswerGroup = new ArrayList<EventRealtimeGroupItem>();
	
	CommonAdapter<EventRealtimeHistoryItem> realtimeHistoryAdapter;
	TextView title;
	/**
	* key - group id
	* value - selected option
	*/
	public SparseIntArray tempSelected = new SparseIntArray();
	/**
	 * Starts at -1 and is set back to -1 when a submit returns -4. It is forwarded to the player
	 * holders, and getView reads it to decide whether unchecked rows lose their check mark.
	 */
	int selected_id = -1;
	
	private Animation anim_show;
	private Animation animShowIdle;
	
	/**
	 * Built over the same list object as the field below, so refilling that list in place is
	 * enough for the adapter to show a new group's options.
	 */
	CustomSelListAdapter adapter;
	
	List<Map<String, Object>> list;
	
	/**
	 * Index into notAnswerGroup of the group on screen. Every move either wraps it with a modulo
	 * or resets it to 0.
	 */
	int currentGroup = 0;
	
	/**
	 * The group whose submit is in flight, kept because currentGroup may change before the
	 * response arrives.
	 */
	EventRealtimeGroupItem submittingGroup;
	
	/**
	 * True from an accepted answer until the next move. While it is set, "next" and the timer
	 * remove the answered group instead of stepping past it, and a result for that group updates
	 * the header in place.
	 */
	boolean notChangeGroupAfterSubmit = false;
	
	/**
	 * The single pending auto-advance task. It is removed before any new one is posted, so at most
	 * one is queued.
	 */
	Runnable nextGroupRunnable;
	
	private EmptyLayout mEmptyLayout;
	
	EventsVoteManager voteMgr;
	
	/**
	 * Handles the history response: it rebuilds the history list and upserts each entry into the
	 * local table. If any row is new, the open-question list is reloaded so that group drops out
	 * of it. A JSON failure and a network failure both show the error message.
	 */
	AsyncRespHandlerWithCallBacks getHistoryCallback = new AsyncRespHandlerWithCallBacks(
			getActivity(), "event_list_histtory", new AsyncRespHandlerCallback() {

				@Override
				public void call(String... content) {
					String data = content[0];
					try {
						JSONArray array = NBSJSONArrayInstrumentation.init(data);
						history.clear();
						boolean hasCreate = false;
						for (int i = 0; i < array.length(); i++) {
							JSONObject jsonObject = array.getJSONObject(i);
							EventRealtimeHistoryItem historyItem = new EventRealtimeHistoryItem(jsonObject);
							history.add(historyItem);
							// Same key format as getAllQuestionCallback uses, so an entry stored
							// here hides that group from the pending list.
							String id = eu.getEventId() + "_" + historyItem.getId();
							String s = "" + historyItem.getBid().getVote();
							int points = historyItem.getPoints();
							Date date = new Date();
							int status = historyItem.getStatus();
							int gain = historyItem.getBid().getGain();
							MyEventsMulti eventsMulti = new MyEventsMulti(id, s, points, date, status, gain);
							try {
								Dao.CreateOrUpdateStatus createOrUpdateStatus = myEventsMultiDao.createOrUpdate(eventsMulti);
								// isCreated is true only for a key not yet in the table. Rows that
								// are only updated do not trigger a reload.
								if (createOrUpdateStatus.isCreated()) {
									hasCreate = true;
								}
							} catch (SQLException e) {
								e.printStackTrace();
							}
						}
						if (hasCreate) {
							getAllQuestion();
						}
						realtimeHistoryAdapter.notifyDataSetChanged();
						// The adapter is notified first; an empty result then swaps in the
						// empty-state message over the cleared list.
						if (history.size() == 0) {
							showEmptyText();
						}
					} catch (JSONException e) {
						e.printStackTrace();
						showErrorText();
					}
				}
	}, new AsyncRespHandlerCallback() {
		
		@Override
		public void call(String... content) {
			showErrorText();
		}
	});
	
	/**
	 * Replaces the pending list with the server's open groups. It skips each group that has a
	 * local row, or whose lookup throws, then shows the first group or the idle area and refreshes
	 * the next button. A failed request is ignored.
	 */
	AsyncRespHandlerWithCallBacks getAllQuestionCallback = new AsyncRespHandlerWithCallBacks(
			getActivity(), "event_get_all_question", new AsyncRespHandlerCallback() {

				@Override
				public void call(String... content) {
					String data = content[0];
					try {
						JSONArray array = NBSJSONArrayInstrumentation.init(data);
						notAnswerGroup.clear();
						for (int i = 0; i < array.length(); i++) {
							JSONObject jsonObject = array.getJSONObject(i);
							EventRealtimeGroupItem item = new EventRealtimeGroupItem(jsonObject);
							String key = eu.getEventId() + "_" + item.getId();
							try {
								// A null result means no local answer exists, so the group stays
								// pending.
								MyEventsMulti event = myEventsMultiDao.queryForId(key);
								if (event == null) {
									notAnswerGroup.add(item);
								}
							} catch (Exception e) {
								if (Constants.Debug) {
									e.printStackTrace();
								}
							}
						}
						if (notAnswerGroup.size() > 0) {
							showQFromIdle();
						} else {
							showIdle();
						}
						setNextBtnState();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
	}, new AsyncRespHandlerCallback() {
		
		@Override
		public void call(String... content) {
			
		}
	});
	
	/**
	 * Handles the vote response by its error_code. Codes 1 and -104 count as accepted, -4 shows
	 * the vote manager's builder, and -105 is treated as expired. Any other code, a missing body
	 * or a parse failure changes nothing.
	 */
	AsyncRespHandlerWithCallBacks submitCallback = new AsyncRespHandlerWithCallBacks(
			getActivity(), "event_realtime_submit", new AsyncRespHandlerCallback() {

				@Override
				public void call(String... content) {
					String result = content[0];
					try {
						JSONObject obj = JSONUtils.getJSONObject(result);
						if (obj != null) {
							int code = JSONUtils.getInt(obj, "error_code", -1);
							Bundle bundle = new Bundle();
							bundle.putSerializable("data", eu);
							bundle.putLong("eventid", eu.getEventId());
							if (code == 1 || code == -104) {
								try {
									JSONObject data = JSONUtils.getJSONObject(obj, "data", null);
									String options = "";
									try {
										// If the data object or its "vote" field is missing, the
										// stored options stay as an empty string.
										options = data.getString("vote");
									} catch (Exception e) {
										if (Constants.Debug) {
											e.printStackTrace();
										}
									}
									// The group that was submitted is recorded, and the view returns
									// to it if the user moved to another group meanwhile.
									EventRealtimeGroupItem item = submittingGroup;
									// Looked up by id because the list may have changed since
									// submit. For example, if the user moved from group 0 to group
									// 1 while waiting, currentGroup goes back to 0 and that group
									// is shown again before it is marked answered.
									int idx = indexOfGroup(item.getId());
									if (idx > -1 && idx != currentGroup) {
										currentGroup = idx;
										showGroup();
									}
									// Stored with status 1 and gain 0. A later history fetch
									// overwrites this row with the server's status and gain.
									MyEventsMulti mem = new MyEventsMulti(eu.getEventId()+"_"+item.getId(), 
											options, 
											item.getPoints(), 
											new Date(), 
											1, 
											0);
									myEventsMultiDao.createOrUpdate(mem);
								} catch (Exception e) {
									if (Constants.Debug) {
										if (Constants.Debug) {
											e.printStackTrace();
										}
									}
								}
								// Runs even if the local write above failed, so the screen still
								// switches to the answered state and starts the auto-advance
								// timer.
								updateStautsAfterAnswer();
								if (IjkLivePlayerFragment.mChannelSourceViewHolder != null &&
										IjkLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
									IjkLivePlayerFragment.mChannelSourceViewHolder.updateSelectState(selected_id);
								} else if (VlcLivePlayerFragment.mChannelSourceViewHolder != null &&
										VlcLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
									VlcLivePlayerFragment.mChannelSourceViewHolder.updateSelectState(selected_id);
								}
								List<MyEventsMulti> historyFromDb = getHistoryFromDb();
								// The hint is shown only while the event has fewer than three
								// locally recorded answers.
								if (historyFromDb.size() < 3) {
									showResultTips("参与过的题目可以在这里查看哦！");
								}
							} else if (code == -4) {
								voteMgr.builder.show();
								// Clearing selected_id here makes getView stop hiding check marks
								// on unchecked rows.
								selected_id = -1;
							} else if (code == -105) {
								Toast.makeText(getActivity(), "此题目已过期，下次要赶紧哦~", 0).show();
								// Toast duration 0 is the short length. The expired group is then
								// removed just as an answered one would be.
								nextGroupWithoutAnmi();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
	}, new AsyncRespHandlerCallback() {
		
		@Override
		public void call(String... content) {
			
		}
	});
	
	/**
	 * Created along with the fragment, so its posted tasks run on the thread that built the
	 * fragment.
	 */
	Handler waitForShowNextGroupHandler = new Handler();
	
	@SuppressLint("NewApi")
	@Override
    protected void onCreateView(Bundle savedInstanceState){
		super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_answer_event);
        voteMgr = new EventsVoteManager(getActivity());
		DBHelper dbHelper;
		try {
			// If this throws, both DAOs stay null and the later local lookups and writes fail
			// inside their own catch blocks.
			dbHelper = OpenHelperManager.getHelper(getActivity(), DBHelper.class);
			myEventsDao = dbHelper.getMyEventsDao();
			myEventsMultiDao = dbHelper.getMyEventsMultiDao();
		} catch (SQLException e1) {
		}
		Bundle bundle = getArguments();
		// 传一个Bundle参数进来
		eu = (EventRealtimeUpdate) bundle.getSerializable("data");
		initView();
		
		initAnimate();
		
		// The header carries the title and desc views that showGroup, updateStautsAfterAnswer and
		// updateStautsAfterResult rewrite.
		View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_event_question, null);
		title = (TextView) header.findViewById(R.id.title);
		desc = (TextView) header.findViewById(R.id.desc);
		View footer = LayoutInflater.from(getActivity()).inflate(R.layout.footer_event_question, null);
		
		footer.findViewById(R.id.share_to_weixin).setOnClickListener(this);
		footer.findViewById(R.id.share_to_circle).setOnClickListener(this);
		footer.findViewById(R.id.share_to_qq).setOnClickListener(this);
		vNum.setText("" + eu.getNum1());
		
		sharePic = bundle.getString("pic");
		
		// The adapter takes this same list object, and showGroup clears and refills it in place.
		list = eu.getOptionList();
		adapter = new CustomSelListAdapter(getActivity(), list);
		
		// Passing false makes the header non-selectable, but it still takes list position 0. That
		// is why every option position is later reduced by one.
		vQuestion.addHeaderView(header, null, false);
		vQuestion.addFooterView(footer, null, false);
		
		vQuestion.setAdapter(adapter);
		vQuestion.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				setSel(position);
			}
		});
		// The first group is shown only when this request returns; until then the list holds the
		// options from eu.
		getAllQuestion();
	}
	
	/**
	 * Records the clicked list position for the current group and refreshes the checks and the
	 * submit button. The stored value includes the header, so a click on the third option stores
	 * 3, which getView and submit read back as list index 2.
	 */
	public void setSel(int position) {
		tempSelected.put(notAnswerGroup.get(currentGroup).getId(), position);
		adapter.notifyDataSetChanged();
		setSubmitState();
		if (IjkLivePlayerFragment.mChannelSourceViewHolder != null &&
				IjkLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
			IjkLivePlayerFragment.mChannelSourceViewHolder.setSel(position);
		} else if (VlcLivePlayerFragment.mChannelSourceViewHolder != null &&
				VlcLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
			VlcLivePlayerFragment.mChannelSourceViewHolder.setSel(position);
		}
	}

	/**
	 * Binds the views and click listeners and sets up the history list. Its adapter is bound to
	 * the history field, so refreshing that list refreshes the rows.
	 */
	private void initView() {
		vQuestion = (ListView) findViewById(R.id.question);
		vSubmit = (TextView) findViewById(R.id.event_submit);
		vSubmit.setOnClickListener(this);
		vHistory = (TextView) findViewById(R.id.event_history);
		vHistory.setOnClickListener(this);
		vHistoryListArea = findViewById(R.id.history_list_area);
		vBackToAnswer = findViewById(R.id.back_to_answer);
		vBackToAnswer.setOnClickListener(this);
		vNext = (TextView) findViewById(R.id.next);
		vNext.setOnClickListener(this);
		vResultTips = (TextView) findViewById(R.id.result_tips);
		vNewGroupTips = (TextView) findViewById(R.id.new_group_tips);
		vSnapshot = (ImageView) findViewById(R.id.snapshot);
		vIdleArea = findViewById(R.id.idle_area);
		vNum = (TextView) findViewById(R.id.num);
		historyList = (ListView) findViewById(R.id.history_list);
		historyList.setAdapter(realtimeHistoryAdapter = new CommonAdapter<EventRealtimeHistoryItem>(getActivity(), history, R.layout.list_item_event_history) {

			@Override
            public void convert(CommonViewHolder holder, EventRealtimeHistoryItem item) {
                holder.setText(R.id.title, item.getTitle());
                EventRealtimeBid bid = item.getBid();
                int vote = bid.getVote();
                List<OptionItem> options = item.getOptions();
                String myAnswer = "";
                String corrrectAnswer = "";
                // Finds the titles of the user's vote and of the correct result by matching option
                // ids. If no option matches, the title stays an empty string.
                for (OptionItem o : options) {
					if (o.getId() == bid.getVote()) {
						myAnswer = o.getTitle();
					}
					if (o.getId() == item.getResult()) {
						corrrectAnswer = o.getTitle();
					}
				}
                // Status 1 means the answer is not yet out, so only the user's pick is shown. Any
                // other status shows the correct answer and either the gain or the wrong pick.
                if (item.getStatus() == 1) {
                	holder.setText(R.id.desc, "答案暂未公布，请耐心等待～");
                	holder.getView(R.id.desc).setVisibility(View.VISIBLE);
                	holder.getView(R.id.correct_desc).setVisibility(View.GONE);
                	holder.getView(R.id.correct_area).setVisibility(View.GONE);
                	holder.getView(R.id.wrong_area).setVisibility(View.GONE);
                	holder.getView(R.id.my_answer_area).setVisibility(View.VISIBLE);
                	holder.setText(R.id.my_answer, myAnswer);
                } else {
                	// A positive gain is taken as a correct answer; zero or less shows the
                	// wrong-answer area.
                	if (bid.getGain() > 0) {
                		holder.getView(R.id.desc).setVisibility(View.GONE);
                    	holder.setText(R.id.gain, "+" + bid.getGain());
                    	holder.getView(R.id.wrong_area).setVisibility(View.GONE);
                    	holder.getView(R.id.correct_desc).setVisibility(View.VISIBLE);
                    } else {
                    	holder.setText(R.id.desc, "很遗憾你答错了～");
                    	holder.getView(R.id.desc).setVisibility(View.VISIBLE);
                    	holder.getView(R.id.correct_desc).setVisibility(View.GONE);
                    	holder.getView(R.id.wrong_area).setVisibility(View.VISIBLE);
                    	holder.setText(R.id.wrong_answer, myAnswer);
                    }
                    holder.setText(R.id.correct_answer, corrrectAnswer);
                	holder.getView(R.id.correct_area).setVisibility(View.VISIBLE);
                	holder.getView(R.id.my_answer_area).setVisibility(View.GONE);
                }
            }
        }
        );
		mEmptyLayout = new EmptyLayout(getActivity(), historyList);
		setHistoryBtnState();
	}
	
	/**
	 * The three message helpers clear the history rows first, so the empty layout stands in for
	 * the list. They do nothing before initView has set the adapter.
	 */
	private void showLoadingText() {
		if (realtimeHistoryAdapter != null) {
			realtimeHistoryAdapter.clear();
			mEmptyLayout.setLoadingMessage("读取信息中...");
			mEmptyLayout.showLoading();
		}
	}
	
	private void showEmptyText() {
		if (realtimeHistoryAdapter != null) {
			realtimeHistoryAdapter.clear();
			mEmptyLayout.setEmptyMessage("您还未参与本次的互动哦～");
			mEmptyLayout.showEmpty();
		}
	}
	
	private void showErrorText() {
		if (realtimeHistoryAdapter != null) {
			realtimeHistoryAdapter.clear();
			mEmptyLayout.setEmptyMessage("网络错误，请稍后再试～");
			mEmptyLayout.showEmpty();
		}
	}
	
	/**
	 * Loads the current group into the header and the shared option list, then restores any
	 * earlier pick for that group or clears the choices. With no pending group, only the submit
	 * button is refreshed, and it turns grey.
	 */
	private void showGroup() {
		if (notAnswerGroup.size() > 0) {
			EventRealtimeGroupItem item = notAnswerGroup.get(currentGroup);
			title.setText(item.getTitle());
			String s = "参与需要花费" + item.getPoints() + "云币，猜对得到" + item.getGain() + "云币";
			desc.setText(s);
			// These colours are reset on each display because updateStautsAfterAnswer and
			// updateStautsAfterResult recolour desc.
			desc.setTextColor(getResources().getColor(R.color.orange));
			desc.setBackgroundColor(getResources().getColor(R.color.activity_bg));
			List<OptionItem> options = item.getOptions();
			list.clear();
			for (OptionItem oi : options) {
				int id = oi.getId();
				Map<String, Object> m = new HashMap<String, Object>();
				m.put("id", oi.getId());
				m.put("title", oi.getTitle());
				list.add(m);
			}
			adapter.notifyDataSetChanged();
			if (tempSelected.indexOfKey(item.getId()) > -1) {
				vQuestion.setSelection(tempSelected.get(item.getId()));
			} else {
				vQuestion.clearChoices();
			}
			
			if (IjkLivePlayerFragment.mChannelSourceViewHolder != null &&
					IjkLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
				IjkLivePlayerFragment.mChannelSourceViewHolder.setCurrentGroup(item, list);
				IjkLivePlayerFragment.mChannelSourceViewHolder.showOptionArea();
			} else if (VlcLivePlayerFragment.mChannelSourceViewHolder != null &&
					VlcLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
				VlcLivePlayerFragment.mChannelSourceViewHolder.setCurrentGroup(item, list);
				VlcLivePlayerFragment.mChannelSourceViewHolder.showOptionArea();
			}
		}
		// Also resets the submit label, undoing the answered label set by updateStautsAfterAnswer.
		setSubmitState();
	}
	
	/**
	 * Moves to whatever currentGroup now points at. It freezes the old list into vSnapshot so the
	 * new group can slide in over the image, and the slide's end handler hides the image again.
	 */
	private void nextQ() {
		// Leaving the answered state here means a later "next" or result treats the new group as
		// not yet submitted. Removing the pending task stops it from also moving the list.
		notChangeGroupAfterSubmit = false;
		removeNextGroupRunnable();
		// The drawing cache is on only while the bitmap is copied, and any failure just leaves the
		// old snapshot in place.
		vQuestion.setDrawingCacheEnabled(true);
		try {
			Bitmap bitmap = Bitmap.createBitmap(vQuestion.getDrawingCache());
			vSnapshot.setImageBitmap(bitmap);
		} catch (Exception e) {
			if (Constants.Debug) {
				e.printStackTrace();
			}
		}
		vQuestion.setDrawingCacheEnabled(false);
		showGroup();
		vSnapshot.setVisibility(View.VISIBLE);
		vQuestion.startAnimation(anim_show);
	}
	
	private void removeNextGroupRunnable() {
		if (nextGroupRunnable != null) {
			waitForShowNextGroupHandler.removeCallbacks(nextGroupRunnable);
		}
	}
	
	/**
	 * Switches to the idle area at once, without animation, and passes 2 to the player holder.
	 */
	public void showIdle() {
		vIdleArea.setVisibility(View.VISIBLE);
		vQuestion.setVisibility(View.GONE);
		if (IjkLivePlayerFragment.mChannelSourceViewHolder != null &&
				IjkLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
			IjkLivePlayerFragment.mChannelSourceViewHolder.playerEventIdle(2);
		} else if (VlcLivePlayerFragment.mChannelSourceViewHolder != null &&
				VlcLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
			VlcLivePlayerFragment.mChannelSourceViewHolder.playerEventIdle(2);
		}
		setSubmitState();
	}

	/**
	 * Snapshots the question list, slides the idle area in, and drops one pending group. The
	 * animation's end handler then hides the question list and the snapshot.
	 */
	private void nextToIdle() {
		notChangeGroupAfterSubmit = false;
		vQuestion.setDrawingCacheEnabled(true);
		try {
			Bitmap bitmap = Bitmap.createBitmap(vQuestion.getDrawingCache());
			vSnapshot.setImageBitmap(bitmap);
		} catch (Exception e) {
			if (Constants.Debug) {
				e.printStackTrace();
			}
		}
		vQuestion.setDrawingCacheEnabled(false);
		vSnapshot.setVisibility(View.VISIBLE);
		vIdleArea.startAnimation(animShowIdle);
		if (notAnswerGroup.size() > 0) {
			// Removes the entry just before currentGroup, wrapping around. With one group, (0 + 1
			// - 1) % 1 = 0 removes it; with three groups at index 0, (0 + 3 - 1) % 3 = 2 removes
			// the last one.
			notAnswerGroup.remove((currentGroup + notAnswerGroup.size() - 1) % notAnswerGroup.size());
		}
		setSubmitState();
		setNextBtnState();
		if (IjkLivePlayerFragment.mChannelSourceViewHolder != null &&
				IjkLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
			IjkLivePlayerFragment.mChannelSourceViewHolder.playerEventIdle(eu.getNum1());
		} else if (VlcLivePlayerFragment.mChannelSourceViewHolder != null &&
				VlcLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
			VlcLivePlayerFragment.mChannelSourceViewHolder.playerEventIdle(eu.getNum1());
		}
	}
	
	/**
	 * The history button starts a fetch and shows the overlay at once, so the loading message is
	 * visible until the response arrives.
	 */
	@Override
	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		switch (view.getId()) {
		case R.id.next:
			nextGroup();
			break;
		case R.id.share_to_circle:
			share(SHARE_MEDIA.WEIXIN_CIRCLE, "share_event_to_circle");
			break;
		case R.id.share_to_weixin:
			share(SHARE_MEDIA.WEIXIN, "share_event_to_weixin");
			break;
		case R.id.share_to_qq:
			share(SHARE_MEDIA.QQ, "share_event_to_qq");
			break;
		case R.id.event_history:
			getHistory();
			vHistoryListArea.setVisibility(View.VISIBLE);
			break;
		case R.id.event_submit:
			submit();
			break;
		case R.id.back_to_answer:
			vHistoryListArea.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Shares the formatted event text with a fixed link and sharePic through the shared utility,
	 * tagged with the given statistics name.
	 */
	private void share(SHARE_MEDIA type, String statType) {
		String content = String.format(shareContent, eu.getTitle());
		String url = "http://www.share.example/";
		Utils.shareToSocial(type, getActivity(), content, url, sharePic, content, statType, "");
	}

	/**
	 * Does nothing unless more than one group is pending. After an accepted answer it removes that
	 * group; otherwise it steps forward with wraparound, so with three groups at index 2 it goes
	 * to 3 % 3 = 0.
	 */
	public void nextGroup() {
		if (notAnswerGroup.size() > 1) {
			if (notChangeGroupAfterSubmit) {
				nextGroupAfterSubmit();
			} else {
				currentGroup = ++currentGroup % notAnswerGroup.size();
				nextQ();
			}
		}
	}
	
	/**
	 * Sends the current group's stored pick only if the user is logged in and
	 * Constants.total_money covers the group's points. Without a pick nothing happens; otherwise
	 * the login prompt or the not-enough dialog is shown and an analytics event is logged.
	 */
	public void submit() {
		if (notAnswerGroup.size() > 0) {
			EventRealtimeGroupItem item = notAnswerGroup.get(currentGroup);
			if (tempSelected.indexOfKey(item.getId()) > -1) {
				if (!Utils.isLogin(PrefsUtils.getPrefs(getActivity()))) {
					MobclickAgent.onEvent(getActivity(), "event_tips_to_login", "竖屏参与实时互动时");
					MobclickAgent.onEvent(getActivity(), "event_realtime_participate", "竖屏参与实时互动-提示登录");
					Utils.login(getActivity(), "登录后才能参与互动哦！");
				} else if (Constants.total_money < item.getPoints()) {
					voteMgr.showNotEnoughDialog("竖屏参与实时互动");
					MobclickAgent.onEvent(getActivity(), "event_realtime_participate", "竖屏参与实时互动-云币不足");
				} else {
					// The stored position minus one indexes the shared option list. For example, a
					// stored 2 reads list index 1 and sends that option's "id", not its position.
					int sel = (Integer) (list.get(tempSelected.get(item.getId()) - 1).get("id"));
					submittingGroup = item;
					submit(item.getId(), "" + sel, item.getPoints());
					MobclickAgent.onEvent(getActivity(), "event_realtime_participate", "竖屏参与实时互动-确定选择答案");
				}
			}
		}
	}
	
	/**
	 * Handles a pushed result. If it is for the group just answered and still on screen, the
	 * header changes in place and the timer restarts; otherwise a short tip reports the gain or
	 * the miss. An open history overlay is refetched as well.
	 */
	public void updateFromResult(EventRealtimeResult er) {
		// -2 is only compared with the result's group, and it is used when nothing is pending.
		int groupId = -2;
		if (notAnswerGroup.size() > 0) {
			EventRealtimeGroupItem item = notAnswerGroup.get(currentGroup);
			groupId = item.getId();
		}
		if (notChangeGroupAfterSubmit && groupId == er.getOptionGroup()) {
			updateStautsAfterResult(er);
		} else {
			String msg;
			if (er.getGainPoints() > 0) {
				msg = "你刚刚获得了" + er.getGainPoints() + "云币！";
			} else {
				msg = "很遗憾，你刚刚答错了";
			}
			showResultTips(msg);
		}
		if (vHistoryListArea.getVisibility() == View.VISIBLE) {
			getHistory();
		}
	}
	
	/**
	 * Fades the tip in over 1 s, holds it for 4 s, fades it out over 1 s, then hides it and clears
	 * its text, about 6 s in total. A second call restarts the fade-in on the same view.
	 */
	@SuppressLint("NewApi")
	private void showResultTips(final String msg) {
		vResultTips.setText(msg);
		vResultTips.setVisibility(View.VISIBLE);
		vResultTips.animate()
        .setStartDelay(0)
        .alpha(1)
        .setDuration(1000)
        .setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                vResultTips.animate()
                       .setStartDelay(4000)
                       .alpha(0)
                       .setDuration(1000)
                       .setListener(new AnimatorListenerAdapter() {
                           @Override
                           public void onAnimationEnd(Animator animation) {
                               vResultTips.setVisibility(View.GONE);
                               vResultTips.setText("");
                           }
                       });
            }
        });
		if (IjkLivePlayerFragment.mChannelSourceViewHolder != null &&
				IjkLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
			IjkLivePlayerFragment.mChannelSourceViewHolder.showResultTips(msg);
		} else if (VlcLivePlayerFragment.mChannelSourceViewHolder != null &&
				VlcLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
			VlcLivePlayerFragment.mChannelSourceViewHolder.showResultTips(msg);
		}
	}

	/**
	 * Uses the same 1 s in, 4 s hold and 1 s out timing, but keeps the text, which comes from the
	 * layout.
	 */
	@SuppressLint("NewApi")
	private void showNewGroupTips() {
		vNewGroupTips.setVisibility(View.VISIBLE);
		vNewGroupTips.animate()
        .setStartDelay(0)
        .alpha(1)
        .setDuration(1000)
        .setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            	vNewGroupTips.animate()
                       .setStartDelay(4000)
                       .alpha(0)
                       .setDuration(1000)
                       .setListener(new AnimatorListenerAdapter() {
                           @Override
                           public void onAnimationEnd(Animator animation) {
                        	   vNewGroupTips.setVisibility(View.GONE);
                           }
                       });
            }
        });
		if (IjkLivePlayerFragment.mChannelSourceViewHolder != null &&
				IjkLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
			IjkLivePlayerFragment.mChannelSourceViewHolder.showNewGroupTips();
		} else if (VlcLivePlayerFragment.mChannelSourceViewHolder != null &&
				VlcLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
			VlcLivePlayerFragment.mChannelSourceViewHolder.showNewGroupTips();
		}
	}

	/**
	 * Wraps eu in a new result object under "data" with the event id, and hands a freshly made
	 * IdleEventFragment to LivePortraitTabFragments.peFg.
	 */
	public void buildIdle() {
		// 这里不重用idle fragment了，每次完全重新创建
		IdleEventFragment fg = new IdleEventFragment();
		Bundle bundle = new Bundle();
		EventRealtimeResult er = new EventRealtimeResult(eu);
		bundle.putSerializable("data", er);
		bundle.putLong("eventid", eu.getEventId());
		LivePortraitTabFragments.peFg.createFg(fg, bundle);
	}
	
	/**
	 * Adds a pushed group to the end of the pending list. If it is the only one, it is shown from
	 * idle. If an answered group is waiting, the timer is re-posted, because
	 * handleDelayForNextGroup chooses between going idle and advancing from the list size when it
	 * posts.
	 */
	public void handleNewGroup(EventRealtimeUpdate eu) {
        addToNotAnswer(eu);
		if (notAnswerGroup.size() < 2) {
			showQFromIdle();
		} else if (notChangeGroupAfterSubmit) {
			handleDelayForNextGroup();
		}
		if (notAnswerGroup.size() > 1) {
        	showNewGroupTips();
        }
		setNextBtnState();
        // 2 = landscape
        if (Utils.getActivityOrientation(getActivity()) == 2) {
        	if (IjkLivePlayerFragment.mChannelSourceViewHolder != null &&
    				IjkLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
    			IjkLivePlayerFragment.mChannelSourceViewHolder.showChannelSourcePanel(3);
    		} else if (VlcLivePlayerFragment.mChannelSourceViewHolder != null &&
    				VlcLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
    			VlcLivePlayerFragment.mChannelSourceViewHolder.showChannelSourcePanel(3);
    		}
        }
	}
	
	/**
	 * Builds the group from the update with status 1, casting the gain to int. The group is not
	 * checked against groups already pending.
	 */
	private void addToNotAnswer(EventRealtimeUpdate eu) {
		EventRealtimeGroupItem item = new EventRealtimeGroupItem(eu.getOptionGroup(), 
				eu.getTitle(), 
				eu.getPoints(), 
				1, 
				(int)eu.getGain(), 
				eu.getGroupOptionItemList());
		notAnswerGroup.add(item);
	}
	
	/**
	 * Always starts at the first pending group and slides it in over a snapshot of the idle area.
	 * It also cancels any pending auto-advance.
	 */
	public void showQFromIdle() {
		removeNextGroupRunnable();
		currentGroup = 0;
		vIdleArea.setDrawingCacheEnabled(true);
		try {
			Bitmap bitmap = Bitmap.createBitmap(vIdleArea.getDrawingCache());
			vSnapshot.setImageBitmap(bitmap);
		} catch (Exception e) {
			if (Constants.Debug) {
				e.printStackTrace();
			}
		}
		vIdleArea.setDrawingCacheEnabled(false);
		showGroup();
		vSnapshot.setVisibility(View.VISIBLE);
		vQuestion.startAnimation(anim_show);
	}
	
	/**
	 * Fetches the user's answers for this event; the response goes to getHistoryCallback.
	 */
	private void getHistory() {
		showLoadingText();
		String url = "v3/event/list_mine_group.json";
		RequestParams params = new RequestParams();
		params.put("eventId", eu.getEventId());
		
		PostClientWithCookie.probeGet(url, params, getHistoryCallback, getActivity());
	}
	
	/**
	 * Fetches the event's open groups; the response goes to getAllQuestionCallback, which redraws
	 * the panel.
	 */
	public void getAllQuestion() {
		String url = "v3/event/list_current_group.json";
		RequestParams params = new RequestParams();
		params.put("eventId", eu.getEventId());
		
		PostClientWithCookie.probeGet(url, params, getAllQuestionCallback, getActivity());
	}
	
	/**
	 * Every value is sent as a string, and options carries the chosen option's id. The response
	 * goes to submitCallback, which reads submittingGroup, so that field must be set before this
	 * call.
	 */
	private void submit(long groupId, String selected, int points) {
		String urlRealtime = "v3/event/realtime_vote.json";
		RequestParams params = new RequestParams();
		params.put("eventId", "" + eu.getEventId());
		params.put("options", selected);
		params.put("optionGroup", ""+groupId);
		params.put("points", ""+points);
		PostClientWithCookie.probeGet(urlRealtime, params, submitCallback, getActivity());
	}
	
	/**
	 * Both animations load the same slide resource; their listeners do the visibility swaps.
	 * anim_show shows the question list and hides idle at its start, and animShowIdle hides the
	 * question list only at its end.
	 */
	private void initAnimate() {
		anim_show = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_event_in_bottom);
		anim_show.setAnimationListener(new Animation.AnimationListener() {
	        public void onAnimationStart(Animation animation) {
	        	vQuestion.setVisibility(View.VISIBLE);
	        	vIdleArea.setVisibility(View.GONE);
	        }
	        public void onAnimationRepeat(Animation animation) {
	        	Log.d("", "anim repeat");
	        }
	        public void onAnimationEnd(Animation animation) {
	        	vSnapshot.setVisibility(View.GONE);
	        }
	    });
		animShowIdle = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_event_in_bottom);
		animShowIdle.setAnimationListener(new Animation.AnimationListener() {
	        public void onAnimationStart(Animation animation) {
	        	vIdleArea.setVisibility(View.VISIBLE);
	        }
	        public void onAnimationRepeat(Animation animation) {
	        	Log.d("", "anim repeat");
	        }
	        public void onAnimationEnd(Animation animation) {
	        	vSnapshot.setVisibility(View.GONE);
	        	vQuestion.setVisibility(View.GONE);
	        }
	    });
	}
	
	class ViewHolder{
		CheckedTextView checkedTextView;
		View resultTag;
	}
	
	/**
	 * Renders the shared option maps. Each row is checked only when the current group's stored
	 * position minus one equals the row's index.
	 */
	private class CustomSelListAdapter extends ArrayAdapter<Map<String, Object>>{
        public int result = -1;
        private List<Map<String, Object>> items;
        
        private Activity mActivity;
        
        public CustomSelListAdapter(Activity activity, List<Map<String, Object>> items) {
            super(activity, 0, items);
            this.items = items;
            this.mActivity = activity;
        }
        
        @SuppressLint("ResourceAsColor")
		@Override
        public View getView(int position, View convertView, ViewGroup parent) {
        	// A reused row brings back the holder stored in its tag; a new row inflates the layout
        	// and stores a fresh holder.
        	ViewHolder holder = new ViewHolder();
    		if (convertView == null) {
    			convertView = mActivity.getLayoutInflater().inflate(R.layout.list_item_event_question, null);
    			holder.checkedTextView = (CheckedTextView)convertView.findViewById(R.id.item);
    			holder.resultTag = convertView.findViewById(R.id.result_tag);
    			convertView.setTag(holder);
    		}else {
    			holder = (ViewHolder)convertView.getTag();
    		}
    		Map<String, Object> m = items.get(position);
    		int id = (Integer) m.get("id");
    		Utils.Logging("get view "+position+" selected "+selected_id+" itemid "+id);
    		boolean isSetChecked;
    		if (AnswerEventFragment.this.notAnswerGroup.size() > 0) {
    			EventRealtimeGroupItem item = AnswerEventFragment.this.notAnswerGroup.get(currentGroup);
    			if (AnswerEventFragment.this.tempSelected.indexOfKey(item.getId()) > -1)
    				if (position == tempSelected.get(item.getId()) - 1)
    					isSetChecked = true;
    				else
    					isSetChecked = false;
    			else
    				isSetChecked = false;
    		} else {
    			isSetChecked = false;
    		}
    		if (isSetChecked) {
    			holder.checkedTextView.setChecked(true);
    		} else {
    			holder.checkedTextView.setChecked(false);
    			if (AnswerEventFragment.this.selected_id != -1)
    				holder.checkedTextView.setCheckMarkDrawable(R.drawable.transparent);
    		}
    		// The option id minus one picks the label prefix from Constants.answerIndexArr, so id
    		// 1 uses the first entry.
    		String s  = Constants.answerIndexArr[id - 1] + ". " + m.get("title");
            holder.checkedTextView.setText(s);
            // When result is -1 the tag is hidden. Otherwise it is only made visible on the
            // matching id and never hidden again here.
            if (result != -1) {
            	if (id == result) {
            		holder.resultTag.setVisibility(View.VISIBLE);
            	}
            } else {
            	holder.resultTag.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

	/**
	 * Used after an expired submit. With one group left it goes to idle; otherwise it removes the
	 * current group and shows the next.
	 */
	public void nextGroupWithoutAnmi() {
		if (notAnswerGroup.size() == 1) {
			nextToIdle();
		} else {
			nextGroupAfterSubmit();
		}
	}

	/**
	 * Marks the current group as answered in the header and on the submit button, and raises the
	 * flag that makes later moves remove this group. It then refreshes the history button from the
	 * local table and starts the five-second advance.
	 */
	private void updateStautsAfterAnswer() {
		desc.setText("答案还没有出来，请耐心等待哦！");
		desc.setTextColor(getResources().getColor(R.color.white));
		desc.setBackgroundColor(getResources().getColor(R.color.orange));
		vSubmit.setBackgroundResource(R.drawable.custom_gray_round_corner_bg);
		vSubmit.setTextColor(getResources().getColor(R.color.white));
		vSubmit.setText("此题已答");
		notChangeGroupAfterSubmit = true;
		setHistoryBtnState();
		handleDelayForNextGroup();
		if (IjkLivePlayerFragment.mChannelSourceViewHolder != null &&
				IjkLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
			IjkLivePlayerFragment.mChannelSourceViewHolder.updateStautsAfterAnswer();
		} else if (VlcLivePlayerFragment.mChannelSourceViewHolder != null &&
				VlcLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
			VlcLivePlayerFragment.mChannelSourceViewHolder.updateStautsAfterAnswer();
		}
	}
	
	/**
	 * Only a correct answer turns desc orange with white text; a wrong one keeps the colours set
	 * when the group was answered.
	 */
	private void updateStautsAfterResult(EventRealtimeResult er) {
		String msg;
		if (er.getGainPoints() > 0) {
			msg = "恭喜你答对了，获得" + er.getGainPoints() + "云币";
			desc.setBackgroundColor(getResources().getColor(R.color.orange));
			desc.setTextColor(getResources().getColor(R.color.white));
		} else {
			msg = "很遗憾，你刚刚答错了，获得" + er.getGainPoints() + "云币";
		}
		desc.setText(msg);
		if (IjkLivePlayerFragment.mChannelSourceViewHolder != null &&
				IjkLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
			IjkLivePlayerFragment.mChannelSourceViewHolder.updateFromResult(er);
		} else if (VlcLivePlayerFragment.mChannelSourceViewHolder != null &&
				VlcLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
			VlcLivePlayerFragment.mChannelSourceViewHolder.updateFromResult(er);
		}
		// The timer restarts, so the result stays on screen for a full five seconds before the
		// panel moves.
		removeNextGroupRunnable();
		handleDelayForNextGroup();
	}
	
	/**
	 * Cancels any earlier task and posts one move after 5000 ms. The choice is made now from the
	 * list size, so a group added later needs a new call: with one group the task goes to idle,
	 * with more it removes the answered group and advances.
	 */
	private void handleDelayForNextGroup() {
		removeNextGroupRunnable();
		if (notAnswerGroup.size() == 1) {
			nextGroupRunnable = new Runnable() {
				
				@Override
				public void run() {
					nextToIdle();
					// A task that has already run is no longer queued, so this removal has nothing
					// left to remove.
					waitForShowNextGroupHandler.removeCallbacks(this);
				}
			};
			waitForShowNextGroupHandler.postDelayed(nextGroupRunnable, 5000);
		} else {
			nextGroupRunnable = new Runnable() {
				
				@Override
				public void run() {
					nextGroupAfterSubmit();
					waitForShowNextGroupHandler.removeCallbacks(this);
				}
			};
			waitForShowNextGroupHandler.postDelayed(nextGroupRunnable, 5000);
		}
	}
	
	/**
	 * The submit button looks active only when the current group has a stored pick. The label is
	 * always reset, and the same flag is sent to the player holder.
	 */
	private void setSubmitState() {
		boolean isSetChecked;
		if (notAnswerGroup.size() > 0) {
			EventRealtimeGroupItem item = notAnswerGroup.get(currentGroup);
			if (tempSelected.indexOfKey(item.getId()) > -1)
				isSetChecked = true;
			else
				isSetChecked = false;
		} else {
			isSetChecked = false;
		}
		if (isSetChecked) {
			vSubmit.setBackgroundResource(R.drawable.event_option_item_selector);
			vSubmit.setTextColor(getResources().getColor(R.color.orange));
		} else {
			vSubmit.setBackgroundResource(R.drawable.custom_gray_round_corner_bg);
			vSubmit.setTextColor(getResources().getColor(R.color.white));
		}
		vSubmit.setText("确定");
		if (IjkLivePlayerFragment.mChannelSourceViewHolder != null &&
				IjkLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
			IjkLivePlayerFragment.mChannelSourceViewHolder.setSubmitState(isSetChecked);
		} else if (VlcLivePlayerFragment.mChannelSourceViewHolder != null &&
				VlcLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
			VlcLivePlayerFragment.mChannelSourceViewHolder.setSubmitState(isSetChecked);
		}
	}

	/**
	 * Next looks active only when more than one group is pending, the same condition nextGroup
	 * checks.
	 */
	private void setNextBtnState() {
		boolean validSize = notAnswerGroup.size() > 1;
		if (validSize) {
			vNext.setBackgroundResource(R.drawable.event_option_item_selector);
			vNext.setTextColor(getResources().getColor(R.color.find_item_text));
		} else {
			vNext.setBackgroundResource(R.drawable.custom_gray_round_corner_bg);
			vNext.setTextColor(getResources().getColor(R.color.white));
		}
		if (IjkLivePlayerFragment.mChannelSourceViewHolder != null &&
				IjkLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
			IjkLivePlayerFragment.mChannelSourceViewHolder.setNextBtnState(validSize);
		} else if (VlcLivePlayerFragment.mChannelSourceViewHolder != null &&
				VlcLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
			VlcLivePlayerFragment.mChannelSourceViewHolder.setNextBtnState(validSize);
		}
	}
	
	/**
	 * Looks active when the local table has at least one row for this event, and passes those
	 * rows, or null, to the player holder.
	 */
	private void setHistoryBtnState() {
		List<MyEventsMulti> l = getHistoryFromDb();
		if (l != null && l.size() > 0) {
			vHistory.setBackgroundResource(R.drawable.event_option_item_selector);
			vHistory.setTextColor(getResources().getColor(R.color.find_item_text));
		} else {
			vHistory.setBackgroundResource(R.drawable.custom_gray_round_corner_bg);
			vHistory.setTextColor(getResources().getColor(R.color.white));
		}
		if (IjkLivePlayerFragment.mChannelSourceViewHolder != null &&
				IjkLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
			IjkLivePlayerFragment.mChannelSourceViewHolder.setHistoryBtnStateH(l);
		} else if (VlcLivePlayerFragment.mChannelSourceViewHolder != null &&
				VlcLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
			VlcLivePlayerFragment.mChannelSourceViewHolder.setHistoryBtnStateH(l);
		}
	}
	
	/**
	 * Selects every local row whose key starts with the event id pattern. It returns null if the
	 * query throws, and an empty list if no rows match.
	 */
	private List<MyEventsMulti> getHistoryFromDb() {
		QueryBuilder<MyEventsMulti, String> builder = myEventsMultiDao.queryBuilder();
		Where<MyEventsMulti, String> where = builder.where();
		List<MyEventsMulti> l = null;
		try {
			where.like("id", eu.getEventId()+"_%");
			PreparedQuery<MyEventsMulti> preparedQuery = builder.prepare();
			l = myEventsMultiDao.query(preparedQuery);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return l;
	}
	
	/**
	 * Linear scan by group id, returning the first match or -1.
	 */
	private int indexOfGroup(int groupId) {
		for (int i = 0; i < notAnswerGroup.size(); i++) {
			if (notAnswerGroup.get(i).getId() == groupId) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Removes the answered group and keeps the same index, wrapping at the end. With three groups
	 * at index 2, removing leaves two and 2 % 2 = 0 shows the first. Callers only reach this with
	 * more than one group pending.
	 */
	private void nextGroupAfterSubmit() {
		notAnswerGroup.remove(currentGroup);
		currentGroup = currentGroup % notAnswerGroup.size();
		nextQ();
		setNextBtnState();
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		Utils.Logging("show in poti fg");
	}
	
	@Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Utils.Logging("show in poti fg");
    }
	
	/**
	 * Removes the pending auto-advance so it cannot run against views that are gone.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		removeNextGroupRunnable();
	}
}
