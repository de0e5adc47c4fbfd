/*
 * Lists every row of the box table, sorted by rating ascending, in a multi-choice list, and ticks
 * the rows whose added column is 1. Each tap writes the new state straight to that row's added
 * column; there is no separate save step. The ORMLite helper is taken in onCreate and released in
 * onDestroy.
 */
package org.evvovo.v3.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.brisarex.main.SwipeBackActivity;
import org.evvovo.fungolive.R;
import org.melvetor.danmaku.db.BoxItem;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.helper.Constants;

/**
 * Picks the boxes of the channel tab's grid (the grid's "更多" tile opens it for a result): every
 * box of the box table, ticked when shown (added = 1); a tap adds or removes it. The grid reloads
 * when this screen closes.
 */
public class ChannelCustomActivity extends SwipeBackActivity {

    private Dao<BoxItem, Integer> boxDao;
    /**
     * Indices here match list positions, which the click handler relies on to find the tapped box.
     */
    private final List<BoxItem> boxes = new ArrayList<BoxItem>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_custom);
        ((TextView) findViewById(R.id.appname)).setText("频道定制");
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.list);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        List<String> names = new ArrayList<String>();
        List<Integer> added = new ArrayList<Integer>();
        try {
            boxDao = OpenHelperManager.getHelper(this, DBHelper.class).getBoxDao();
            // If a query throws, the catch below leaves whatever loaded so far, so the screen may
            // show an empty or shorter list.
            boxes.addAll(boxDao.queryBuilder().orderBy("rating", true).query());
            // Only the ids are kept; ticking compares ids, not the BoxItem objects, which come
            // from a separate query.
            for (BoxItem box : boxDao.queryForEq("added", 1)) {
                added.add(box.getId());
            }
        } catch (SQLException e) {
            if (Constants.Debug) e.printStackTrace();
        }
        for (BoxItem box : boxes) {
            names.add(box.getBoxName());
        }
        // names is built in the same order as boxes, so adapter position i is boxes.get(i).
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < boxes.size(); i++) {
            // E.g. box ids [3, 5, 8] with added ids [5] ticks only position 1.
            listView.setItemChecked(i, added.contains(boxes.get(i).getId()));
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In multiple-choice mode the ListView toggles the check before this runs, so
                // isItemChecked gives the new state.
                setAdded(boxes.get(position), listView.isItemChecked(position));
            }
        });
    }

    private void setAdded(BoxItem box, boolean added) {
        try {
            UpdateBuilder<BoxItem, Integer> ub = boxDao.updateBuilder();
            // 1 when ticked and 0 when not, matching the queryForEq("added", 1) used to tick boxes
            // on the next open.
            ub.updateColumnValue("added", added ? 1 : 0);
            // Limits the update to the one row with this box's id.
            ub.where().idEq(box.getId());
            ub.update();
        } catch (SQLException e) {
            if (Constants.Debug) e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the getHelper call in onCreate.
        OpenHelperManager.releaseHelper();
    }
}
