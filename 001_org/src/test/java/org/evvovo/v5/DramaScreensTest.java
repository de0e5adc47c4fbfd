/*
 * Drives the drama screens end to end under Robolectric against TestBackend, which is started
 * before each test. Each test waits for the back end's data to reach a screen, taps views, then
 * waits again for the result. The helpers here are reused by the other screen tests. They search
 * nested fragment trees, pump the main looper until a condition holds, read the newest popup and
 * bound list rows, lay out lists so that their view holders exist, and follow app links through
 * SchemeActivity.
 */
package org.evvovo.v5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.function.Predicate;

import org.evvovo.fungolive.R;
import org.evvovo.network.host.LeftState;
import org.evvovo.network.host.TestBackend;
import org.evvovo.v5.activity.source.HomeActivity;
import org.evvovo.v5.fragment.source.drama.SourceDramaCollectionFragment;
import org.evvovo.v5.fragment.source.drama.SourceDramaPlayerFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The drama tab of the home screen: the player page, its episode picker, collecting and buying (stays unpaid). */
@RunWith(RobolectricTestRunner.class)
public class DramaScreensTest {
    @Rule
    public final LeftState left = new LeftState();

    static { // the host setting is read when the Application starts
        // A static initializer runs when the class loads, before Robolectric creates the
        // Application for the first test.
        TestBackend.pointHostSetting();
    }

    @Before
    public void startBackend() throws Exception {
        TestBackend.start();
    }

    /**
     * Searches depth-first through fm and, for each added fragment, its child manager. It returns
     * the first fragment of the given type that has a view and passes ok, or null. A match at an
     * outer level wins over a nested one, and the children of a fragment that is not added are not
     * searched.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type, Predicate<T> ok) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null && ok.test(type.cast(f))) return type.cast(f);
            T in = f.isAdded() ? find(f.getChildFragmentManager(), type, ok) : null;
            if (in != null) return in;
        }
        return null;
    }

    /** Runs the main looper with its clock going (animations, delayed posts) until done holds; fails after 10 s. */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Each round moves the looper clock on by 100 ms and also sleeps 100 ms of real time, so
        // work on other threads, such as back-end replies, can progress. There are at most 100
        // rounds.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        // done is checked once more here, so a condition that became true in the last round still
        // passes.
        assertTrue("no answer from the back end", done.getAsBoolean());
    }

    static String text(View root, int id) {
        // The cast is unchecked: id must name a TextView under root, or this throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View popup() {
        // Takes the most recently shown PopupWindow in the whole application, so an earlier step's
        // popup is returned until a newer one opens.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        return popup.getContentView();
    }

    @Test
    public void playerPageCollectsBuysAndPicksEpisodes() throws Exception {
        // setup() drives the activity through create, start and resume and makes it visible, so
        // the home screen is shown before the tab is opened.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentManager fm = TestBackend.openTab(home, "剧场").getChildFragmentManager();
        // the recommend page plays the back end's first recommended drama, episode 1 (free)
        Predicate<SourceDramaPlayerFragment> loaded = f -> text(f.getView(), R.id.tvDramaName).length() > 0;
        await(() -> find(fm, SourceDramaPlayerFragment.class, loaded) != null);
        // find is run again because await keeps no result from its condition.
        SourceDramaPlayerFragment player = find(fm, SourceDramaPlayerFragment.class, loaded);
        View page = player.getView();
        assertEquals("重生之逆袭", text(page, R.id.tvDramaName));
        assertEquals("第1集", text(page, R.id.tvDramaIndex));
        assertEquals(View.GONE, page.findViewById(R.id.llToBuy).getVisibility());

        // the episode picker collects the drama; the back end keeps it and the collection tab lists it
        page.findViewById(R.id.tvDramaChooseProgram).performClick();
        View picker = popup();
        RecyclerView episodes = picker.findViewById(R.id.rvContent);
        // Six rows means the drama's episode list from the back end was bound into the picker.
        assertEquals(6, episodes.getAdapter().getItemCount());
        picker.findViewById(R.id.sllCollect).performClick();
        await(() -> {
            SourceDramaCollectionFragment c = find(fm, SourceDramaCollectionFragment.class, f -> true);
            ViewPager2 pager = c.getView().findViewById(R.id.vpContent);
            return pager.getAdapter() != null && pager.getAdapter().getItemCount() == 1 // and the refresh is over,
                    && ((com.scwang.smart.refresh.layout.SmartRefreshLayout) c.getView().findViewById(R.id.srlContent))
                    .getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None; // else the next is ignored
        });
        // and uncollects it
        page.findViewById(R.id.tvDramaChooseProgram).performClick();
        // popup() is called again because the picker was reopened, and the latest popup is now the
        // new instance.
        popup().findViewById(R.id.sllCollect).performClick();
        await(() -> find(fm, SourceDramaCollectionFragment.class, f -> true).getView()
                .findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);

        // episode 4 is paid: a preview countdown and the buy bar; buying opens the buy sheet, paying stays unpaid
        page.findViewById(R.id.tvDramaChooseProgram).performClick();
        RecyclerView list = popup().findViewById(R.id.rvContent);
        // Without a measure and layout the list creates no view holders, and
        // findViewHolderForAdapterPosition would return null. Positions count from 0, so position
        // 3 is episode 4.
        layout(list);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        await(() -> "第4集".equals(text(page, R.id.tvDramaIndex)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.llToBuy).getVisibility());
        assertTrue(text(page, R.id.tvPreviewCountdownTime).startsWith("试看"));
        page.findViewById(R.id.llToBuy).performClick();
        await(() -> popup().findViewById(R.id.tvTitle) != null
                && "购买第4集".equals(text(popup(), R.id.tvTitle)));
        assertTrue(text(popup(), R.id.tvProductPrice).startsWith("限时优惠1.00元/集")); // prices come in fen
        popup().findViewById(R.id.tvPayNow).performClick();
        // Runs whatever the pay tap posted to the main looper before the buy bar is checked again.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, page.findViewById(R.id.llToBuy).getVisibility());
    }

    /** Follows an app link as the app does: SchemeActivity.start, the manifest's SchemeActivity, then the screen it opens. */
    static android.content.Intent follow(android.app.Activity from, String link) {
        org.evvovo.v3.activity.scheme.SchemeActivity.start(from, android.net.Uri.parse(link));
        android.content.Intent view = Shadows.shadowOf(from).getNextStartedActivity();
        // Checks that the manifest resolves the link's intent to SchemeActivity, so a missing
        // intent filter fails at this point.
        assertEquals(org.evvovo.v3.activity.scheme.SchemeActivity.class.getName(),
                from.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        org.evvovo.v3.activity.scheme.SchemeActivity scheme =
                Robolectric.buildActivity(org.evvovo.v3.activity.scheme.SchemeActivity.class, view).setup().get();
        // Returns the intent SchemeActivity starts next; the caller builds that activity itself.
        return Shadows.shadowOf(scheme).getNextStartedActivity();
    }

    static void layout(View v) {
        // Exact bounds of 1000 by 4000 px give a list room to lay out its first rows and create
        // their holders, which taps on holders need.
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1000, 4000);
    }

    static String titles(RecyclerView list, int id) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A holder is created and bound for every adapter position directly, so rows never
            // laid out are read too. Each title ends in '|', so one row gives 江湖夜雨| and an empty
            // list gives an empty string.
            RecyclerView.ViewHolder h = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(h, i);
            sb.append(text(h.itemView, id)).append('|');
        }
        return sb.toString();
    }

    @Test
    public void categoryLinkFiltersAndOpensThePlayerWithPaidEpisodeOffers() throws Exception {
        // A plain FragmentActivity serves only as the starting point for follow.
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // a category link with an area filter opens the filter screen, which lists the back end's dramas of that area
        android.content.Intent open = follow(host, "evvovo://jumpToStvFilter?area=香港");
        org.evvovo.v5.activity.source.SourceDramaCategoryActivity category = Robolectric.buildActivity(
                org.evvovo.v5.activity.source.SourceDramaCategoryActivity.class, open).setup().get();
        RecyclerView results = category.findViewById(R.id.rvContent);
        // The filter screen fetches its rows from the back end, so the test waits for at least
        // one.
        await(() -> results.getAdapter().getItemCount() > 0);
        assertEquals("江湖夜雨|", titles(results, R.id.tvContent));
        // the refresh header closes before the next filter tap counts (the layout ignores a refresh while it closes)
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = category.findViewById(R.id.srlContent);
        await(() -> refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        // the year row's "2024" keeps the area and narrows further: nothing
        RecyclerView years = category.findViewById(R.id.rvFilter3);
        assertTrue(titles(years, R.id.tvContent).startsWith("全部|"));
        layout(years);
        // Position 0 is the 全部 row, so position 1 is the first year, 2024.
        years.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> results.getAdapter().getItemCount() == 0);

        // the player link plays a paid episode: offers to buy one or all, priced in yuan from fen
        android.content.Intent play = follow(category, "evvovo://jumpToMediaPlayer?mediaId=1&mediaItemId=104");
        org.evvovo.v5.activity.source.SourceDramaPlayerActivity player = Robolectric.buildActivity(
                org.evvovo.v5.activity.source.SourceDramaPlayerActivity.class, play).setup().get();
        // The buy-all label gets text only once the paid episode's prices have arrived.
        await(() -> text(player.findViewById(R.id.stvBuyAll), R.id.stvBuyAll).length() > 0);
        assertEquals("重生之逆袭", text(player.getWindow().getDecorView(), R.id.tvDramaName));
        // In yuan from fen, 100 fen reads 1.00 and 250 fen reads 2.50.
        assertEquals("1.00元买单集", text(player.getWindow().getDecorView(), R.id.stvBuySingle));
        assertEquals("2.50元买全集", text(player.getWindow().getDecorView(), R.id.stvBuyAll));
        player.findViewById(R.id.stvBuyAll).performClick();
        await(() -> "购买全集".equals(text(popup(), R.id.tvTitle)));
    }

    @Test
    public void buyingOneEpisodeBuysThePickedEpisode() throws Exception {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        org.evvovo.v5.activity.source.SourceDramaPlayerActivity player = Robolectric.buildActivity(
                org.evvovo.v5.activity.source.SourceDramaPlayerActivity.class, follow(host, "evvovo://jumpToMediaPlayer?mediaId=1&mediaItemId=101")).setup().get();
        RecyclerView episodes = player.findViewById(R.id.rvChooseProgram);
        // Both conditions are needed: six episodes means the list is in, and a non-empty
        // single-buy label means the prices are in.
        await(() -> episodes.getAdapter().getItemCount() == 6 && text(player.findViewById(R.id.stvBuySingle), R.id.stvBuySingle).length() > 0);
        // episode 5 (paid, its preview plays): 买单集 offers episode 5, not episode 1
        episodes.scrollToPosition(4);
        layout(episodes);
        episodes.findViewHolderForAdapterPosition(4).itemView.performClick();
        tv.danmaku.ijk.media.example.widget.media.IjkVideoView video = player.findViewById(R.id.videoView);
        // String.valueOf turns a null URL into the text null, so the check just fails and await
        // tries again. A URL ending in the episode-5 preview path shows the pick took effect
        // before the buy tap.
        await(() -> String.valueOf(video.getPlayingUrl()).endsWith("/media/1/5-preview.m3u8"));
        player.findViewById(R.id.stvBuySingle).performClick();
        await(() -> popup().findViewById(R.id.tvTitle) != null);
        assertEquals("购买第5集", text(popup(), R.id.tvTitle));
    }
}
