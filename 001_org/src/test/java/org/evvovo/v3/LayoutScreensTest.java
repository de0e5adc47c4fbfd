/*
 * Robolectric tests that open several v3 screens and a dialog through open() and check the texts
 * and views their layouts put up. The search test stores a row through OpenHelperManager's static
 * database helper before its screen opens. The bet dialog test leaves a login popup on the
 * application. The LeftState rule runs after each test to dismiss such a popup, drain the main
 * looper and close that helper, so neither is still there when the next test starts.
 */
package org.evvovo.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.Date;

import org.evvovo.fungolive.R;
import org.evvovo.network.host.LeftState;
import org.evvovo.network.host.TestBackend;
import org.evvovo.v3.activity.ExchangeCodeActivity;
import org.evvovo.v3.activity.H5GameActivity;
import org.evvovo.v3.activity.SearchActivity;
import org.evvovo.v3.network.EventsVoteManager;
import org.evvovo.v3.view.EventDialog;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.SearchHistoryItem;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** v3 screens whose layouts made them throw on open: they open and show their words. */
@RunWith(RobolectricTestRunner.class)
public class LayoutScreensTest {
    /**
     * after() runs once each test ends, whether it passed or failed.
     */
    @Rule
    public final LeftState leftState = new LeftState();


    /**
     * setup() drives the activity through its start-up lifecycle. Idling the main looper then runs
     * the work posted during that, so the checks see the finished screen. Each call here passes a
     * null intent.
     */
    private static <A extends Activity> A open(Class<A> screen, Intent intent) {
        A a = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    @Test
    public void searchPageListsAStoredWord() throws Exception {
        // The row is written before the screen opens, so it is already stored whenever the screen
        // reads its history.
        DBHelper db = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DBHelper.class);
        db.getSearchHistoryDao().create(new SearchHistoryItem(new Date(), "NBA"));
        SearchActivity search = open(SearchActivity.class, null);
        ListView history = search.findViewById(R.id.search_history);
        assertEquals(View.VISIBLE, history.getVisibility());
        // Builds the first row straight from the adapter, so the check does not depend on the list
        // having laid out its children.
        View row = history.getAdapter().getView(0, null, history);
        assertEquals("NBA", ((TextView) row.findViewById(R.id.search_word)).getText().toString());
    }

    @Test
    public void exchangeCodeScreenShowsItsTitleAndRefusesWhileSignedOut() {
        ExchangeCodeActivity exchange = open(ExchangeCodeActivity.class, null);
        assertEquals("兑换码", ((TextView) exchange.findViewById(R.id.appname)).getText().toString());
        TextView ok = exchange.findViewById(R.id.exchange_ok);
        assertEquals("兑换", ok.getText().toString());
        // Nothing in this test signs in, so the tap is expected to end with the signed-out toast
        // rather than an exchange.
        ok.performClick();
        assertEquals("您还未登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void h5GameScreenOpensOnItsWebView() {
        H5GameActivity game = open(H5GameActivity.class, null);
        assertEquals("云图游戏中心", ((TextView) game.findViewById(R.id.appname)).getText().toString());
        assertTrue(game.findViewById(R.id.wv) instanceof WebView);
    }

    @Test
    public void betDialogsYesAsksASignedOutUserToLogIn() {
        // A bare Activity serves only as the window the dialog attaches to.
        Activity host = open(Activity.class, null);
        EventDialog dialog = new EventDialog(host, new EventsVoteManager(host), null);
        dialog.show(2f, null, null, "主队胜");
        TextView yes = dialog.findViewById(R.id.yes);
        assertEquals("确定下注", yes.getText().toString());
        yes.performClick();
        // The yes button is expected to close the dialog and raise the login prompt as a popup
        // window, found as the application's latest popup.
        assertFalse(dialog.isShowing());
        PopupWindow login = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String shown = TestBackend.texts(login.getContentView());
        // The texts are read before dismissing, and the dismiss comes before the assertion. The
        // popup is then gone even when the check fails, and the collected texts become the failure
        // message.
        login.dismiss();
        assertTrue(shown, shown.contains("登录后才能参与互动哦！") && shown.contains("手机号登录"));
    }
}
