/*
 * Robolectric tests of the 我的 tab's stage counts, to-do and done lists, enterprise library and
 * project search. Most tests start with me(), then follow each tap into the next screen with
 * next(). next() waits until the current activity has started something and builds that screen
 * from the started intent, so the chain runs one activity at a time. Some tests first change
 * StubServer.state() under its own lock so that the app's next load sees the added tasks or the
 * renamed company. assertHandles and step turn a started intent or a progress row into the text
 * the records must show.
 */
package com.dalmedor.qjzsj;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalmedor.qjzsj.activities.MainActivity;
import com.dalmedor.qjzsj.activities.users.CompanyinInformaticaDetailActivity;
import com.dalmedor.qjzsj.activities.users.EnterpriseInformationBaseActivity;
import com.dalmedor.qjzsj.activities.users.EnterpriseInformationInsertActivity;
import com.dalmedor.qjzsj.activities.users.MyDoneActivity;
import com.dalmedor.qjzsj.activities.users.ProjectEntryActivity;
import com.dalmedor.qjzsj.activities.users.ProjectProgressActivity;
import com.dalmedor.qjzsj.activities.users.ProjectQueryActivity;
import com.dalmedor.qjzsj.activities.users.ProvinceActivity;
import com.dalmedor.qjzsj.activities.users.SelectResultActivity;
import com.dalmedor.qjzsj.activities.users.TotalProjectPointsActivity;
import com.dalmedor.qjzsj.bean.ProvinceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The task and record jobs of the 我的 tab, against the stand-in server. */
@RunWith(ServerTestRunner.class)
public class MeTabRecordsTest {

    /** Logs a seed user in, opens the app and its 我的 tab, and waits for the stage rows. */
    private static MainActivity me(String user) {
        Ui.loginAs(user);
        MainActivity activity = Ui.launch();
        ((ViewGroup) activity.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        LinearLayout stages = activity.findViewById(R.id.TalkingProject);
        // Five rows, one per stage from 在谈 to 投产, mean the tab's counts have arrived; bar child 2,
        // tapped just above, is the 我的 entry.
        Wait.until(() -> stages.getChildCount() == 5);
        return activity;
    }

    /** The screen the activity starts once its request has answered, running. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Robolectric records started activities without running them, so the started intent is
        // replayed into a new controller whose setup drives the screen through create and resume.
        return Robolectric.buildActivity(screen, started(from)).setup().get();
    }

    private static Intent started(Activity from) {
        // peekNextStartedActivity leaves the intent queued, so the call below still finds it.
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Ui.started(from);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // The decor view covers the whole window, so any id in the screen's layout is found.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Opens ProjectEntryActivity from the intent and checks it is the handling of that record. */
    private static void assertHandles(Intent entry, String taskId, String projectName) {
        // A missing isHandle extra reads as false and fails here; building the form from the
        // intent then shows the project name the task id leads to.
        assertTrue(entry.getBooleanExtra("isHandle", false));
        assertEquals(taskId, entry.getStringExtra("taskId"));
        ProjectEntryActivity screen = Robolectric.buildActivity(ProjectEntryActivity.class, entry).setup().get();
        assertEquals(projectName, text(screen, R.id.et_project_name));
    }

    @Test
    public void stageCountsListAStagesRecordsAndOpenOne() {
        MainActivity activity = me("qilin");
        LinearLayout stages = activity.findViewById(R.id.TalkingProject);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            View row = stages.getChildAt(i);
            rows.add(text(row, R.id.user_TalkingProject_name) + " " + text(row, R.id.user_TalkingProject_num));
        }
        // qilin's seed records give counts of 1, 0, 1, 1 and 0 across the five stages.
        assertEquals("[在谈项目 1, 签约项目 0, 履约项目 1, 开工项目 1, 投产项目 0]", rows.toString());

        // Row 1 is 签约 with a count of 0, so the tap only shows a toast and starts nothing.
        stages.getChildAt(1).performClick();
        Wait.until(() -> "没有项目可查询".equals(Ui.toast()));
        assertNull(shadowOf(activity).peekNextStartedActivity());

        // Row 3 is 开工 with one record; its list opens with that record, and tapping it hands task
        // 19 to the entry form.
        stages.getChildAt(3).performClick();
        TotalProjectPointsActivity stage = next(activity, TotalProjectPointsActivity.class);
        assertEquals("开工", text(stage, R.id.tv_stage_name));
        RecyclerView list = stage.findViewById(R.id.rv_pro_list);
        Ui.rows(list, 1);
        assertEquals("麒麟区装备制造产业园", text(Ui.row(list, 0), R.id.projectName));
        Ui.row(list, 0).performClick();
        assertHandles(started(stage), "19", "麒麟区装备制造产业园");
    }

    @Test
    public void stageListFiltersByIndustryAreaAndStage() {
        MainActivity activity = me("admin");
        ((LinearLayout) activity.findViewById(R.id.TalkingProject)).getChildAt(0).performClick();
        // Row 0 is admin's 在谈 stage, which starts with two records.
        TotalProjectPointsActivity stage = next(activity, TotalProjectPointsActivity.class);
        RecyclerView list = stage.findViewById(R.id.rv_pro_list);
        Ui.rows(list, 2);
        Wait.settle(500); // the screen's first load, with the drop-downs' lists

        pickFilter(stage, R.id.lin_city, R.id.rv_area, 0); // 麒麟区
        Ui.rows(list, 1);
        // Narrowing to 麒麟区 leaves one of the two 在谈 records.
        assertEquals("曲靖绿色硅光伏组件项目", text(Ui.row(list, 0), R.id.projectName));
        pickFilter(stage, R.id.lin_project, R.id.rv_pro_stage, 1); // 签约
        // The count is 1 both before and after the stage switch, so the wait is on the project
        // name instead.
        Wait.until(() -> "曲靖文旅康养小镇".equals(text(Ui.row(list, 0), R.id.projectName)));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("签约", text(stage, R.id.tv_stage_name));
        pickFilter(stage, R.id.lin_type, R.id.recycler_view, 0); // 新能源电池
        // No record is in 麒麟区, at 签约 and in 新能源电池 all at once, so the list empties.
        Ui.rows(list, 0);
    }

    /** Opens a drop-down of the filter bar once the last load has closed and taps one of its rows. */
    private static void pickFilter(Activity screen, int bar, int listId, int row) {
        Ui.pause();
        screen.findViewById(bar).performClick();
        // Each drop-down is a PopupWindow; the latest one the application has shown is the one the
        // tap above opened, and its list holds the choices.
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Ui.row(window.findViewById(listId), row).performClick();
    }

    @Test
    public void toDoRowsHandleShowProgressAndDelete() {
        MainActivity activity = me("admin");
        LinearLayout rows = activity.findViewById(R.id.LinearSv_users);
        // admin's to-do holds five seeded rows.
        Wait.until(() -> rows.getChildCount() == 5);
        View first = rows.getChildAt(0);
        assertEquals("QJ20260001 在谈 曲靖绿色硅光伏组件项目", text(first, R.id.projectNum) + " "
                + text(first, R.id.taskName) + " " + text(first, R.id.projectName));

        first.findViewById(R.id.tv_handle).performClick();
        Intent entry = started(activity);
        // processFlag reads 0 when absent, so 5 proves the row set it.
        assertEquals(5, entry.getIntExtra("processFlag", 0));
        assertHandles(entry, "2", "曲靖绿色硅光伏组件项目");

        first.findViewById(R.id.tv_progress_query).performClick();
        RecyclerView steps = next(activity, ProjectProgressActivity.class).findViewById(R.id.rv_progress);
        assertEquals(2, steps.getAdapter().getItemCount());
        // Two steps: the entry reported by 赵丽, then the confirmation still in progress with 张建国.
        assertEquals("赵丽 项目录入 上报", step(steps, 0));
        assertEquals("张建国 在谈项目确认 办理中", step(steps, 1));
        // An open step shows the time waited so far, which changes, so only its prefix is
        // compared.
        assertTrue(text(Ui.row(steps, 1), R.id.tv_progress_time).startsWith("已等待"));

        first.findViewById(R.id.tv_progress_delete).performClick();
        Wait.until(() -> rows.getChildCount() == 4);
        // The delete removes the first row, and the next record, 宣威新能源电池材料项目, moves up.
        assertEquals("宣威新能源电池材料项目", text(rows.getChildAt(0), R.id.projectName));
    }

    private static String step(RecyclerView steps, int position) {
        View row = Ui.row(steps, position);
        return text(row, R.id.tv_transactor) + " " + text(row, R.id.tv_progress) + " " + text(row, R.id.tv_describe);
    }

    @Test
    public void myToDoAndDoneListsRefreshPageAndOpenTheirTasks() {
        MainActivity activity = me("admin");
        // The seven tasks are added while holding the state's own lock, so the server's answers
        // see all of them or none.
        synchronized (StubServer.state()) {
            State s = StubServer.state();
            for (int i = 0; i < 7; i++) {
                State.Task t = new State.Task();
                t.id = s.newTaskId();
                t.recordId = 8;
                // holder 1 is admin, the user whose 待办 list is opened below.
                t.holder = 1;
                t.flow = "县区审核子流程";
                t.node = "市招商局局长确认";
                s.tasks.add(t);
            }
        }
        activity.findViewById(R.id.lin_dealtwith).performClick();
        MyDoneActivity toDo = next(activity, MyDoneActivity.class);
        assertEquals("我的待办", text(toDo, R.id.tv_title));
        RecyclerView list = toDo.findViewById(R.id.cv_myDone);
        // admin's five seeded tasks plus the seven added make twelve: the first page shows ten,
        // the next pull adds the other two, and the refreshing pull starts again from ten.
        Ui.rows(list, 10);
        Ui.pull(toDo.findViewById(R.id.refreshLayout), false);
        Ui.rows(list, 12);
        Ui.pull(toDo.findViewById(R.id.refreshLayout), true);
        Ui.rows(list, 10);
        View row = Ui.row(list, 1);
        // In 我的待办 the handle action is visible; in 我的已办 below it is gone.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_handle).getVisibility());
        row.findViewById(R.id.tv_handle).performClick();
        assertHandles(started(toDo), "6", "宣威新能源电池材料项目");

        activity.findViewById(R.id.lin_havedone).performClick();
        MyDoneActivity done = next(activity, MyDoneActivity.class);
        assertEquals("我的已办", text(done, R.id.tv_title));
        RecyclerView doneList = done.findViewById(R.id.cv_myDone);
        // admin has four done records.
        Ui.rows(doneList, 4);
        row = Ui.row(doneList, 0);
        assertEquals("曲靖文旅康养小镇", text(row, R.id.projectName));
        assertEquals(View.GONE, row.findViewById(R.id.tv_handle).getVisibility());
        row.findViewById(R.id.tv_progress_query).performClick();
        RecyclerView steps = next(done, ProjectProgressActivity.class).findViewById(R.id.rv_progress);
        assertEquals("张建国 项目录入 上报", step(steps, 0));
    }

    @Test
    public void deletedTasksLeaveBothListsAndTheRowsBelowKeepTheirTasks() throws Exception {
        MainActivity activity = me("admin");
        activity.findViewById(R.id.lin_dealtwith).performClick();
        MyDoneActivity toDo = next(activity, MyDoneActivity.class);
        RecyclerView list = toDo.findViewById(R.id.cv_myDone);
        // Five to-do rows before either delete; the two deletes leave three.
        Ui.rows(list, 5);
        // The second delete is tapped once the first one's answer has come back, before the
        // screen has shown it.
        View first = Ui.row(list, 0), second = Ui.row(list, 1);
        first.findViewById(R.id.tv_progress_delete).performClick();
        Thread.sleep(500);
        second.findViewById(R.id.tv_progress_delete).performClick();
        Ui.rows(list, 3);

        // The row that moved up acts on its own task.
        Ui.row(list, 0).findViewById(R.id.tv_handle).performClick();
        // Task 19 and 赵丽's entry step belong to 麒麟区装备制造产业园, the record that sat at position 2
        // before the deletes.
        assertHandles(started(toDo), "19", "麒麟区装备制造产业园");
        Ui.row(list, 0).findViewById(R.id.tv_progress_query).performClick();
        RecyclerView steps = next(toDo, ProjectProgressActivity.class).findViewById(R.id.rv_progress);
        assertEquals("赵丽 项目录入 上报", step(steps, 0));

        List<String> names = new ArrayList<>();
        for (int id : new int[]{R.id.lin_dealtwith, R.id.lin_havedone}) {
            activity.findViewById(id).performClick();
            RecyclerView again = next(activity, MyDoneActivity.class).findViewById(R.id.cv_myDone);
            // After the deletes the to-do list has three rows and the done list still four, and
            // neither names either deleted record.
            assertEquals(id == R.id.lin_dealtwith ? 3 : 4, again.getAdapter().getItemCount());
            for (int i = 0; i < again.getAdapter().getItemCount(); i++) names.add(text(Ui.row(again, i), R.id.projectName));
        }
        assertFalse(names.contains("宣威新能源电池材料项目"));
        assertFalse(names.contains("曲靖绿色硅光伏组件项目"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void enterpriseLibraryPagesToTheLastCompanyAndOpensOne() {
        MainActivity activity = me("admin");
        activity.findViewById(R.id.lin_logs).performClick();
        EnterpriseInformationBaseActivity library = next(activity, EnterpriseInformationBaseActivity.class);
        RecyclerView list = library.findViewById(R.id.rv_pro_list);
        ViewGroup refresh = library.findViewById(R.id.refreshLayout);
        Ui.rows(list, 10);
        // enterprise_num counts rows from 1.
        assertEquals("1 曲靖德方纳米科技有限公司", text(Ui.row(list, 0), R.id.enterprise_num) + " "
                + text(Ui.row(list, 0), R.id.enterprise_name));
        Ui.pull(refresh, false);
        // Ten rows on the first page, twelve once the next page is added.
        Ui.rows(list, 12);

        synchronized (StubServer.state()) {
            Object company = StubServer.state().companies.get(0); // the server's fastjson, not the app's
            ((Map<String, Object>) company).put("compayName", "曲靖德方纳米股份有限公司");
        }
        // A refreshing pull loads page one again, so the renamed company replaces the old name at
        // row 0.
        Ui.pull(refresh, true);
        Wait.until(() -> "曲靖德方纳米股份有限公司".equals(text(Ui.row(list, 0), R.id.enterprise_name)));
        // A load that fails on the network is asked for again by the next pull.
        Ui.failNext("/api/companyinformation/getList");
        Ui.pull(refresh, false);
        // The settle lets the failed request finish before the retry pull.
        Wait.settle(300);
        Ui.pull(refresh, false);
        Ui.rows(list, 12);
        // The server said there is no next page: pulling again loads nothing.
        Ui.pull(refresh, false);
        Wait.settle(300);
        // Still twelve rows after the extra pull.
        assertEquals(12, list.getAdapter().getItemCount());

        // Row 11 is the last of the twelve, and its detail screen names 曲靖新材料有限公司.
        Ui.row(list, 11).performClick();
        CompanyinInformaticaDetailActivity detail = next(library, CompanyinInformaticaDetailActivity.class);
        assertEquals("曲靖新材料有限公司", text(detail, R.id.tv_enterprise_name));
        library.findViewById(R.id.lin_insert).performClick();
        // Only the started intent is checked; the insert screen is not built.
        assertEquals(EnterpriseInformationInsertActivity.class.getName(), Ui.started(library).getComponent().getClassName());
    }

    @Test
    public void projectSearchFindsTheRecordsMatchingEachFieldGiven() {
        Ui.loginAs("admin");
        MainActivity activity = Ui.launch();
        activity.findViewById(R.id.iv_seach).performClick();
        // The controller is kept because region picks come back to the form through newIntent.
        ActivityController<ProjectQueryActivity> form = Robolectric.buildActivity(ProjectQueryActivity.class, started(activity)).setup();
        ProjectQueryActivity query = form.get();
        Spinner stages = query.findViewById(R.id.spinner_category);
        // The form is ready once the spinners list 5 stages, 7 industries and 3 investor values
        // and the options list has an adapter.
        Wait.until(() -> stages.getCount() == 5 && ((Spinner) query.findViewById(R.id.spinner_industry_category)).getCount() == 7
                && ((Spinner) query.findViewById(R.id.spinner_investor_value)).getCount() == 3
                && ((RecyclerView) query.findViewById(R.id.rv_option_list)).getAdapter() != null);

        // Positions 0, 0, 3 give 云南省, 曲靖市, 宣威市; positions 2, 0, 0 below give 广东省, 深圳市, 南山区.
        pickRegion(form, R.id.ll_address, 0, 0, 3);
        assertEquals("云南省曲靖市宣威市", text(query, R.id.tv_address));
        pickRegion(form, R.id.ll_investor_address_china, 2, 0, 0);
        assertEquals("广东省深圳市南山区", text(query, R.id.tv_investor_address_china));
        // A pick that comes back without all three levels keeps the address shown.
        form.newIntent(new Intent().putExtra("flag", 2).putExtra("provincesbean", new ProvinceBean()));
        // An empty ProvinceBean carries no levels, so the shown address is kept.
        assertEquals("广东省深圳市南山区", text(query, R.id.tv_investor_address_china));
        stages.setSelection(1); // 签约
        pickDate(query, R.id.ll_sign_start_time, 2026, 9, 1);
        assertEquals("2026-09-01", text(query, R.id.tv_sign_start_time));
        Wait.settle(300); // the spinners report their selections after layout
        // 世界500强 starts ticked, and none of the records is one.
        query.findViewById(R.id.btn_select).performClick();
        assertEquals(0, ((RecyclerView) next(query, SelectResultActivity.class).findViewById(R.id.rv_select_result)).getAdapter().getItemCount());
        // Unticking 世界500强 leaves stage 签约, project address 宣威市 and signing from 2026-09-01, which
        // one record matches.
        Ui.row(query.findViewById(R.id.rv_option_list), 0).findViewById(R.id.cb_options).performClick();
        query.findViewById(R.id.btn_select).performClick();
        RecyclerView hits = next(query, SelectResultActivity.class).findViewById(R.id.rv_select_result);
        assertEquals(1, hits.getAdapter().getItemCount());
        View hit = Ui.row(hits, 0);
        assertEquals("QJ20260002 宣威新能源电池材料项目 新能源电池 签约", text(hit, R.id.project_id) + " "
                + text(hit, R.id.project_name) + " " + text(hit, R.id.project_type) + " " + text(hit, R.id.project_situation));

        // It was signed before the new start date.
        pickDate(query, R.id.ll_sign_start_time, 2026, 10, 1);
        query.findViewById(R.id.btn_select).performClick();
        assertEquals(0, ((RecyclerView) next(query, SelectResultActivity.class).findViewById(R.id.rv_select_result)).getAdapter().getItemCount());
    }

    /** Taps a region row of the search form and picks province, city and district by position. */
    private static void pickRegion(ActivityController<ProjectQueryActivity> form, int row, int... picks) {
        form.get().findViewById(row).performClick();
        Activity from = form.get();
        for (int pick : picks) {
            // Each level is a ProvinceActivity started by the one before, so from moves down the
            // chain one screen per pick.
            ProvinceActivity level = next(from, ProvinceActivity.class);
            RecyclerView list = level.findViewById(R.id.ry_province);
            // A pick needs the list to hold more rows than its position.
            Wait.until(() -> list.getAdapter().getItemCount() > pick);
            Ui.row(list, pick).performClick();
            from = level;
        }
        // The intent the last level starts is delivered to the form through newIntent.
        form.newIntent(started(from));
    }

    /** Taps a date row, turns the picker's year, month and day wheels and confirms. */
    private static void pickDate(Activity screen, int row, int... date) {
        screen.findViewById(row).performClick();
        List<NumberPicker> wheels = Ui.dateWheels();
        // Turns are counted from 1970, 1 and 1 as the wheels' starting values: 2026-09-01 means
        // 56, 8 and 0 steps.
        int[] first = {1970, 1, 1};
        for (int i = 0; i < 3; i++) Ui.turn(wheels.get(i), date[i] - first[i]);
        Ui.confirmDate();
    }
}
