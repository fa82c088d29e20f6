/*
 * Two Robolectric tests of MainActivity run under ServerTestRunner. The first checks the three
 * bottom-bar entries and which child fragment of the top MainFragment is showing, then taps the
 * second entry and checks the switch and the login screen it asks for. The second opens a screen
 * from the home list, then delivers the intent a handling screen returns and checks that the
 * opened screen stays on top.
 */
package com.dalmedor.qjzsj;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmedor.qjzsj.activities.LoginActivity;
import com.dalmedor.qjzsj.activities.MainActivity;
import com.dalmedor.qjzsj.fragments.MainFragment;
import com.dalmedor.qjzsj.fragments.index.IndexFragment;
import com.dalmedor.qjzsj.fragments.investment.InvestmentNewsFragment;
import com.dalmedor.qjzsj.fragments.message.MessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(ServerTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnTheHomeTabAndATapShowsTheTabsPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.settle(200);
        ViewGroup bar = activity.findViewById(R.id.bottom_bar);
        assertEquals(3, bar.getChildCount());
        String[] titles = {"首页", "消息", "我的"};
        for (int i = 0; i < 3; i++) {
            // Each bar entry is a ViewGroup whose child 1 is its title; the selected entry's title
            // has the first color and every other entry the second.
            TextView title = (TextView) ((ViewGroup) bar.getChildAt(i)).getChildAt(1);
            assertEquals(titles[i], title.getText().toString());
            assertEquals(i == 0 ? 0xFF4D77F0 : 0xFF666666, title.getCurrentTextColor());
        }
        // The tab fragments sit in MainFragment's child manager in bar order, so index 0 is the
        // home tab and index 1 the messages tab; only the selected one is not hidden.
        List<Fragment> tabs = ((MainFragment) activity.getTopFragment()).getChildFragmentManager().getFragments();
        assertTrue(tabs.get(0) instanceof IndexFragment);
        assertFalse(tabs.get(0).isHidden());
        assertTrue(tabs.get(1).isHidden());

        bar.getChildAt(1).performClick();
        Wait.settle(100);
        assertTrue(tabs.get(1) instanceof MessageFragment);
        assertFalse(tabs.get(1).isHidden());
        assertTrue(tabs.get(0).isHidden());
        assertEquals(0xFF4D77F0, ((TextView) ((ViewGroup) bar.getChildAt(1)).getChildAt(1)).getCurrentTextColor());
        // Nobody is logged in, so the messages tab asked for the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTaskHandledWhileAScreenIsOpenOverTheTabsLeavesItOpen() {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView index = app.get().findViewById(R.id.rv_index);
        // More than nine adapter rows means the home list has loaded, so row 1 exists and opens
        // InvestmentNewsFragment.
        Wait.until(() -> index.getAdapter().getItemCount() > 9);
        Ui.row(index, 1).performClick();
        Wait.until(() -> Ui.top(app.get()) instanceof InvestmentNewsFragment);
        // What a handling screen sends back once its task is done.
        app.newIntent(new Intent().putExtra("handle", true));
        assertTrue(Ui.top(app.get()) instanceof InvestmentNewsFragment);
    }
}
