/*
 * Robolectric tests of the 消息 tab. openMessages logs admin in, launches MainActivity, taps bar
 * entry 1, and keeps the activity and the tab's view in fields for later steps. adminsNotices
 * reads the server's notices for user 1 under the state's lock and sorts them into the order the
 * rows must follow. Each test then compares rows with that list by position.
 */
package com.dalmedor.qjzsj;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmedor.qjzsj.activities.MainActivity;
import com.dalmedor.qjzsj.activities.users.ProjectQueryActivity;
import com.dalmedor.qjzsj.fragments.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The 消息 tab: the notice list, reading a notice, and search. */
@RunWith(ServerTestRunner.class)
public class MessageTabTest {

    private MainActivity activity;
    /** The 消息 tab's page. */
    private View messages;

    /** Logs admin in, opens the 消息 tab and waits for its first page. */
    private RecyclerView openMessages() {
        Ui.loginAs("admin");
        activity = Ui.launch();
        ((ViewGroup) activity.findViewById(R.id.bottom_bar)).getChildAt(1).performClick();
        // MainFragment's child fragments follow the bar order, so fragment 1 is the 消息 page.
        messages = ((MainFragment) Ui.top(activity)).getChildFragmentManager().getFragments().get(1).getView();
        RecyclerView list = messages.findViewById(R.id.rv_message);
        Ui.rows(list, 10);
        return list;
    }

    /** admin's notices as the server keeps them, newest first. */
    private static List<State.Notice> adminsNotices() {
        synchronized (StubServer.state()) {
            List<State.Notice> mine = new ArrayList<>();
            for (State.Notice n : StubServer.state().notices) if (n.userId == 1) mine.add(n);
            // The notices are sorted by time, then id, ascending, and the whole order is reversed:
            // newest first, and of two at the same time the larger id first.
            mine.sort(Comparator.comparingLong((State.Notice n) -> n.time).thenComparingInt(n -> n.id).reversed());
            return mine;
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void noticeListShowsTheNewestNoticesAndPullingRefreshesIt() {
        RecyclerView list = openMessages();
        List<State.Notice> notices = adminsNotices();
        for (int i = 0; i < 10; i++) {
            View row = Ui.row(list, i);
            State.Notice notice = notices.get(i);
            // Notices with target superviseNotice are titled 督办消息 and all others 待办消息; the unread
            // dot turns INVISIBLE once read, keeping its space.
            assertEquals(notice.target.equals("superviseNotice") ? "督办消息" : "待办消息", text(row, R.id.tv_message_name));
            assertEquals(State.minutes(notice.time), text(row, R.id.tv_message_time));
            assertEquals(notice.description, text(row, R.id.tv_message_detail));
            assertEquals(notice.read ? View.INVISIBLE : View.VISIBLE, row.findViewById(R.id.is_read).getVisibility());
        }

        synchronized (StubServer.state()) {
            State.Notice urge = new State.Notice();
            // With id 999 and the current time it must be row 0 after the refresh.
            urge.id = 999;
            urge.userId = 1;
            urge.target = "superviseNotice";
            urge.description = "请尽快办理";
            urge.time = State.now();
            StubServer.state().notices.add(urge);
        }
        Ui.pull(messages.findViewById(R.id.refreshLayout), true);
        Wait.until(() -> "请尽快办理".equals(text(Ui.row(list, 0), R.id.tv_message_detail)));
        assertEquals("督办消息", text(Ui.row(list, 0), R.id.tv_message_name));
    }

    @Test
    public void loadingMoreStopsAtTheLastPage() {
        RecyclerView list = openMessages();
        // all is admin's total; after the failed pull and the retry the list holds every notice,
        // and a further pull adds none.
        int all = adminsNotices().size();
        // A load that fails on the network is asked for again by the next pull.
        Ui.failNext("/api/supervisenotice/query");
        Ui.pull(messages.findViewById(R.id.refreshLayout), false);
        Wait.settle(300);
        Ui.pull(messages.findViewById(R.id.refreshLayout), false);
        Ui.rows(list, all);
        Ui.pull(messages.findViewById(R.id.refreshLayout), false);
        Wait.settle(300);
        assertEquals(all, list.getAdapter().getItemCount());
    }

    @Test
    public void readingANoticeMarksItReadAndTheListLosesItsDot() {
        RecyclerView list = openMessages();
        List<State.Notice> notices = adminsNotices();
        // unread stops at the first unread notice in row order; the test needs one among admin's
        // notices.
        int unread = 0;
        while (notices.get(unread).read) unread++;
        // A final copy for the lambdas below.
        int position = unread;
        Ui.row(list, position).performClick();

        // The row starts the detail screen for a result, and that same intent is used below to
        // deliver the result back.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        Wait.until(() -> notices.get(position).description.equals(text(detail.getWindow().getDecorView(), R.id.content_textView)));
        assertEquals(notices.get(position).target.equals("superviseNotice") ? "督办消息" : "待办消息",
                text(detail.getWindow().getDecorView(), R.id.title_textView));
        detail.onBackPressed();
        // Pressing back sets RESULT_OK, the code the list answers to.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        Ui.pause();
        // Receiving the result makes the tab reload, and the row's dot turns INVISIBLE.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        Wait.until(() -> Ui.row(list, position).findViewById(R.id.is_read).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void searchIconOpensProjectQuery() {
        openMessages();
        messages.findViewById(R.id.iv_seach).performClick();
        // Only the started intent is checked.
        Ui.started(activity, ProjectQueryActivity.class);
    }
}
