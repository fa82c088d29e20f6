/*
 * Drives the app's task screens under Robolectric against StubServer, then checks both what the
 * screens show and what the server's shared state holds afterwards. Most tests log a user in with
 * Ui.loginAs, open MainActivity on the third bottom-bar tab, tap a 待办 row and open
 * ProjectEntryActivity from the intent that tap started. Each later screen is opened the same way,
 * from the intent read back with Ui.started. The way back to 我的 is replayed by handing that intent
 * to the kept mainController through newIntent, and Wait polls until the rows match. Server-side
 * checks read StubServer.state() under its lock and render tasks, notices and records as strings,
 * compared against values from the seed that ServerTestRunner resets before each test.
 */
package com.dalmedor.qjzsj;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalmedor.qjzsj.activities.MainActivity;
import com.dalmedor.qjzsj.activities.users.ApprovePassActivity;
import com.dalmedor.qjzsj.activities.users.ApproveRefuseActivity;
import com.dalmedor.qjzsj.activities.users.ChildApproveConfirmActivity;
import com.dalmedor.qjzsj.activities.users.HistoryProblemActivity;
import com.dalmedor.qjzsj.activities.users.InformationRecordActivity;
import com.dalmedor.qjzsj.activities.users.MyDoneActivity;
import com.dalmedor.qjzsj.activities.users.ProjectEntryActivity;
import com.dalmedor.qjzsj.activities.users.QuestionProcessActivity;
import com.dalmedor.qjzsj.activities.users.SuperviseActivity;
import com.dalmedor.qjzsj.activities.users.TotalProjectPointsActivity;
import com.dalmedor.qjzsj.bean.IndustryCategoryBean;
import com.dalmedor.qjzsj.bean.InformationRecordBean;
import com.dalmedor.qjzsj.bean.UsersTaskBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Handling tasks from 我的: each flow's screens against the stand-in server, and its rules. */
@RunWith(ServerTestRunner.class)
public class TaskHandlingTest {

    /**
     * Kept for the whole test so each screen's way back goes to this same MainActivity through
     * newIntent instead of a new one; set by me or by tests that build MainActivity themselves.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so the
     * returned screen has its views and has run its start-up code.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Logs the user in and opens the app on 我的, once its 待办 rows are there. */
    private void me(String user) {
        Ui.loginAs(user);
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        // The 待办 rows come from the server asynchronously, so this waits for at least one; for a
        // user with no 待办 rows the condition is never met.
        Wait.until(() -> todo().getChildCount() > 0);
    }

    /**
     * Looked up on every call, so callers see the current children after a refresh refills the
     * list.
     */
    private ViewGroup todo() {
        return main.findViewById(R.id.LinearSv_users);
    }

    /** The task ids of the 待办 rows of 我的. */
    private List<String> todoList() {
        List<String> ids = new ArrayList<>();
        // Each row carries its UsersTaskBean as the view tag; ids keep the on-screen order, so
        // "[30, 26]" means task 30 is the first row.
        for (int i = 0; i < todo().getChildCount(); i++) ids.add(((UsersTaskBean) todo().getChildAt(i).getTag()).getTaskId());
        return ids;
    }

    /**
     * List.toString gives "[30, 26]", with comma and space, the form every expected list below is
     * written in.
     */
    private String todoIds() {
        return todoList().toString();
    }

    /** Taps 办理 on the 待办 row of that task and opens the form. */
    private ActivityController<ProjectEntryActivity> handle(int taskId) {
        for (int i = 0; i < todo().getChildCount(); i++) {
            View row = todo().getChildAt(i);
            // Ids are compared as strings, so taskId 26 matches the tag's "26".
            if (((UsersTaskBean) row.getTag()).getTaskId().equals(String.valueOf(taskId))) {
                row.findViewById(R.id.tv_handle).performClick();
                // The click only records a started intent; opening the form from that intent gives
                // it exactly the extras the row put on it.
                ActivityController<ProjectEntryActivity> form = open(ProjectEntryActivity.class, Ui.started(main, ProjectEntryActivity.class));
                Wait.settle(300); // the form's drop-downs and the calReturn / judge answers
                return form;
            }
        }
        // The message lists the rows present, e.g. "no 待办 row for task 7 in [30, 26]".
        throw new AssertionError("no 待办 row for task " + taskId + " in " + todoIds());
    }

    /** Back on 我的 as the screen asked, once its 待办 rows show these tasks. */
    private void back(Activity from, String todoIds) {
        // The finished screen must have started MainActivity with handle=true; that intent is then
        // delivered to the existing main screen through newIntent.
        Intent intent = Ui.started(from, MainActivity.class);
        assertTrue(intent.getBooleanExtra("handle", false));
        mainController.newIntent(intent);
        // Compares the whole rendered list, so order counts too: "[30]" passes only once 30 is the
        // single row left.
        Wait.until(() -> todoIds.equals(todoIds()));
    }


    /** The open tasks of a record: "holder flow node". */
    private static String openTasks(int recordId) {
        // Holds the state object's monitor while walking its task list.
        synchronized (StubServer.state()) {
            List<String> open = new ArrayList<>();
            // Only open tasks of that record, in list order, each as "holder flow node", e.g. "2
            // 项目流程 市招商局经办".
            for (State.Task t : StubServer.state().tasks) if (t.open && t.recordId == recordId) open.add(t.holder + " " + t.flow + " " + t.node);
            return open.toString();
        }
    }

    /** The last notice: "user target task". */
    private static String lastNotice() {
        synchronized (StubServer.state()) {
            // Reads the list's last element, so the list must not be empty; an empty one throws
            // IndexOutOfBoundsException.
            State.Notice n = StubServer.state().notices.get(StubServer.state().notices.size() - 1);
            return n.userId + " " + n.target + " " + n.taskId;
        }
    }

    /** How a closed task ended: "result opinion". */
    private static String outcome(int taskId) {
        synchronized (StubServer.state()) {
            // Result and opinion are joined by one space, as in "终止 用地条件不具备".
            State.Task t = StubServer.state().task(taskId);
            return t.result + " " + t.opinion;
        }
    }

    /**
     * Records are held as plain maps keyed by field name, hence the unchecked casts from Object.
     */
    @SuppressWarnings("unchecked")
    private static String record(int recordId, String key) {
        synchronized (StubServer.state()) {
            for (Object r : StubServer.state().records) { // the server's fastjson, not the app's
                // The stored id is compared with equals against a boxed Integer, so it matches
                // only when the map holds the id as an Integer; a map without "id" throws
                // NullPointerException here, and a missing key yields the string "null".
                if (((Map<String, Object>) r).get("id").equals(recordId)) return String.valueOf(((Map<String, Object>) r).get(key));
            }
            // No record with that id gives null rather than a string.
            return null;
        }
    }

    /**
     * After setSelection the short settle lets the spinner's selection handling and any request it
     * sends finish.
     */
    private static void select(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        Wait.settle(100);
    }

    /**
     * Works for any TextView subclass, so EditText fields and Button labels are read the same way.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as not shown.
     */
    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * For screens opened directly rather than from a tapped row; callers add the extras the screen
     * expects.
     */
    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * The screen's way back to 我的, where `user` finds the record's open task of that flow among his
     * 待办 (and no longer the task just done) and opens it.
     */
    private ActivityController<ProjectEntryActivity> next(Activity from, String user, int recordId, String flow) {
        // The finished screen's own taskId is kept so the wait below can see that task leave the
        // list.
        String done = from.getIntent().getStringExtra("taskId");
        Intent back = Ui.started(from, MainActivity.class);
        // The next holder is logged in before the intent is delivered, so the reload that follows
        // is expected to show that user's rows.
        Ui.loginAs(user);
        mainController.newIntent(back);
        // Null when the record has no open task of that flow, and then the wait below can never
        // succeed.
        String task = openTask(recordId, flow);
        // Both conditions are needed: the new task appearing alone would not show the list has
        // dropped the task just done.
        Wait.until(() -> todoList().contains(task) && !todoList().contains(done));
        // handle takes an int, so the id string goes through parseInt.
        return handle(Integer.parseInt(task));
    }

    /** 通过 on a main-flow task, to the handler picked if any. */
    private static Activity pass(ActivityController<ProjectEntryActivity> form, int... handler) {
        // Only the first two values are read and passed to Ui.pickPerson, as in (2, 0) for 李晓梅;
        // with none, no person is picked.
        if (handler.length > 0) Ui.pickPerson(form, R.id.recycler_contract_signer, handler[0], handler[1]);
        // On a main-flow task btn_confirm is the 通过 button, as the first test checks.
        form.get().findViewById(R.id.btn_confirm).performClick();
        // Returns the form so next can read the intent it started.
        return form.get();
    }

    /** 解决 on a question task opens its screen; 未解决 (its default) sends it to the handler picked. */
    private static Activity question(ProjectEntryActivity form, int... handler) {
        // On a question task btn_confirm reads 解决 and starts QuestionProcessActivity, opened here
        // from that intent.
        form.findViewById(R.id.btn_confirm).performClick();
        ActivityController<QuestionProcessActivity> screen = open(QuestionProcessActivity.class, Ui.started(form, QuestionProcessActivity.class));
        Wait.settle(100);
        // Picking a person and selecting position 0 are alternatives: question(form, 2, 0) sends
        // the task on, question(form) resolves it.
        if (handler.length > 0) Ui.pickPerson(screen, R.id.rv_handle_person, handler[0], handler[1]);
        else select(screen.get(), R.id.spinner_resolve, 0);
        screen.get().findViewById(R.id.tv_confirm).performClick();
        return screen.get();
    }

    /** The id of the record's open task of that flow. */
    private static String openTask(int recordId, String flow) {
        synchronized (StubServer.state()) {
            // The first match in list order wins, so with two open tasks of one flow the earlier
            // one is returned.
            for (State.Task t : StubServer.state().tasks) if (t.open && t.recordId == recordId && t.flow.equals(flow)) return String.valueOf(t.id);
            return null;
        }
    }

    @Test
    public void passingAMainFlowTaskSavesTheFormAndGivesTheNextNodeToTheChosenHandler() {
        me("qilinjz");
        // In the seed qilinjz has tasks 30 and 26, in that order.
        assertEquals("[30, 26]", todoIds());
        ActivityController<ProjectEntryActivity> controller = handle(26);
        ProjectEntryActivity form = controller.get();
        assertEquals("通过", text(form, R.id.btn_confirm));
        ((EditText) form.findViewById(R.id.et_project_name)).setText("曲靖文旅康养小镇二期");
        Ui.pickPerson(controller, R.id.recycler_contract_signer, 2, 0); // 李晓梅
        form.findViewById(R.id.btn_confirm).performClick();
        // Passing task 26 removes it, leaving only 30 in his 待办.
        back(form, "[30]");
        // inChina and outChinaAddress were not edited on the form, so "2 新加坡" shows the record's
        // other fields survived the save.
        assertEquals("曲靖文旅康养小镇二期 2 新加坡", record(6, "projectName") + " " + record(6, "inChina") + " " + record(6, "outChinaAddress"));
        assertEquals("[2 项目流程 市招商局经办]", openTasks(6));
        // The notice goes to user 2, the handler picked for the next node.
        assertEquals("2 taskNotice 31", lastNotice());

        // The task is now in his 已办, where it can no longer be handled.
        main.findViewById(R.id.lin_havedone).performClick();
        // MyDoneActivity is opened from the intent the 已办 tap started.
        RecyclerView done = open(MyDoneActivity.class, Ui.started(main, MyDoneActivity.class)).get().findViewById(R.id.cv_myDone);
        View row = Ui.row(done, 0);
        assertEquals("曲靖文旅康养小镇二期", ((TextView) row.findViewById(R.id.projectName)).getText().toString());
        // GONE hides 办理, so a done task offers no way to handle it again.
        assertEquals(View.GONE, row.findViewById(R.id.tv_handle).getVisibility());
    }

    @Test
    public void passingKeepsTheRecordsPicturesBesideANewOneAndSendsEveryFieldItsStageOpens() {
        me("shijb");
        ActivityController<ProjectEntryActivity> controller = handle(9); // 陆良高原蔬菜冷链物流园, 签约即拿地, one 签约 picture
        ProjectEntryActivity form = controller.get();
        ((EditText) form.findViewById(R.id.et_fixed_investment)).setText("陆良冷链物流有限公司");
        form.findViewById(R.id.rl_sign_picture).performClick();
        Ui.answerPicker(form, "1.png");
        // The picked picture is added asynchronously; 2 items means the seed's one 签约 picture plus
        // the new one.
        Wait.until(() -> ((RecyclerView) form.findViewById(R.id.recycler_sign_picture)).getAdapter().getItemCount() == 2);
        pass(controller, 0, 0); // → 张建国
        // Task 9 was shijb's only task, so his list ends empty.
        back(form, "[]");
        assertEquals("陆良冷链物流有限公司", record(3, "fixedAssetMainName"));
        // The seed's picture keeps its path and comes first, the upload follows under
        // upload/picture with a server-made .jpg name; the record's actual value is the failure
        // message.
        assertTrue(record(3, "signPicture"), record(3, "signPicture").matches("\\[files/article/3\\.png, upload/picture/[^,]+\\.jpg]"));
    }

    @Test
    public void anInTalksProjectIsConfirmedFeasibleOrNot() {
        me("admin");
        ProjectEntryActivity form = handle(2).get();
        assertEquals("处理结果", text(form, R.id.tv_Push));
        assertFalse(shown(form, R.id.btn_refuse)); // nothing comes before 在谈项目确认
        select(form, R.id.spinner_Push, 1); // 不可行
        form.findViewById(R.id.btn_confirm).performClick();
        // Only task 2 leaves admin's list; his other four tasks keep their order.
        back(form, "[6, 19, 18, 11]");
        assertEquals("不可行", record(1, "talkResult"));
        // 不可行 ends record 1's flow with no task following.
        assertEquals("[]", openTasks(1));
    }

    @Test
    public void aQuestionIsResolvedAndPushedAndThePushIsReported() {
        me("admin");
        ActivityController<ProjectEntryActivity> entry = handle(18);
        assertEquals("解决", text(entry.get(), R.id.btn_confirm));
        entry.get().findViewById(R.id.btn_confirm).performClick();
        ActivityController<QuestionProcessActivity> controller = open(QuestionProcessActivity.class, Ui.started(entry.get(), QuestionProcessActivity.class));
        QuestionProcessActivity screen = controller.get();
        // The description, level and department shown come from the record's question form.
        assertEquals("二期用地指标不足，需协调解决。 市 市自然资源局", text(screen, R.id.tv_question_desc) + " "
                + text(screen, R.id.tv_question_level) + " " + text(screen, R.id.tv_department_name));
        Wait.settle(100);
        select(screen, R.id.spinner_resolve, 0); // 解决
        // Choosing 解决 reveals the push section.
        assertTrue(shown(screen, R.id.ll_tuisong));
        select(screen, R.id.spinner_push, 0); // 推送
        Ui.pickPerson(controller, R.id.rv_push_person, 1, 0); // 黄敏
        screen.findViewById(R.id.tv_confirm).performClick();
        back(screen, "[2, 6, 19, 11]");
        // Record 4 now has two 问题单推送确认 tasks, for users 1 and 10.
        assertEquals("[1 问题单推送 问题单推送确认, 10 问题单推送 问题单推送确认]", openTasks(4));

        entry = handle(19);
        assertEquals("上报", text(entry.get(), R.id.btn_confirm));
        entry.get().findViewById(R.id.btn_confirm).performClick();
        screen = open(QuestionProcessActivity.class, Ui.started(entry.get(), QuestionProcessActivity.class)).get();
        Wait.settle(100);
        // For a 上报 the resolve section stays hidden, so confirming needs no choice.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_resolve).getVisibility());
        screen.findViewById(R.id.tv_confirm).performClick();
        back(screen, "[2, 6, 11]");
        // Afterwards only user 10's confirm task is still open.
        assertEquals("[10 问题单推送 问题单推送确认]", openTasks(4));
    }

    @Test
    public void aSubFlowEndedByTheCityGoesAsANoticeToTheAreaManager() {
        me("admin");
        ActivityController<ProjectEntryActivity> entry = handle(11);
        assertEquals("确认", text(entry.get(), R.id.btn_confirm));
        entry.get().findViewById(R.id.btn_confirm).performClick();
        ActivityController<ChildApproveConfirmActivity> controller = open(ChildApproveConfirmActivity.class, Ui.started(entry.get(), ChildApproveConfirmActivity.class));
        ChildApproveConfirmActivity screen = controller.get();
        Wait.settle(100);
        // The city-manager section stays hidden on this screen.
        assertFalse(shown(screen, R.id.ll_city_manager));
        select(screen, R.id.spinner_handle_result, 1); // 终止
        ((EditText) screen.findViewById(R.id.et_end_suggestion)).setText("用地条件不具备");
        Ui.pickPerson(controller, R.id.rv_area_manager, 5, 1); // 周海
        screen.findViewById(R.id.tv_confirm).performClick();
        // Ending the sub-flow opens a 子流程终止知会 task for luliangjz, who is logged in to open it.
        entry = next(screen, "luliangjz", 3, "子流程终止知会");
        // The main-flow task of record 3 stays open beside the notice task.
        assertEquals("[2 项目流程 市招商局经办, 9 子流程终止知会 终止知会]", openTasks(3));
        assertEquals("终止 用地条件不具备", outcome(11));
        entry.get().findViewById(R.id.btn_confirm).performClick();
        screen = open(ChildApproveConfirmActivity.class, Ui.started(entry.get(), ChildApproveConfirmActivity.class)).get();
        // The notice screen needs only confirming.
        screen.findViewById(R.id.tv_confirm).performClick();
        back(screen, "[]");
        // Confirming the notice closes it, leaving just the main-flow task.
        assertEquals("[2 项目流程 市招商局经办]", openTasks(3));
    }

    @Test
    public void aReturnedTaskGoesBackToTheChosenNodesHolderWhereASubmittedQuestionCanOnlyBeSolved() {
        me("admin");
        ProjectEntryActivity form = handle(18).get();
        // Task 18 has nodes before it, so 退回 is offered.
        assertTrue(shown(form, R.id.btn_refuse));
        form.findViewById(R.id.btn_refuse).performClick();
        ApproveRefuseActivity refuse = open(ApproveRefuseActivity.class, Ui.started(form, ApproveRefuseActivity.class)).get();
        Spinner nodes = refuse.findViewById(R.id.spinner_refuse_node);
        // The nodes to return to load asynchronously; two are offered here.
        Wait.until(() -> nodes.getCount() == 2);
        // Chosen by name rather than position, so the order the server lists them in does not
        // matter.
        for (int i = 0; i < 2; i++) if ("县招商局局长确认".equals(((IndustryCategoryBean) nodes.getItemAtPosition(i)).getChName())) select(refuse, R.id.spinner_refuse_node, i);
        ((EditText) refuse.findViewById(R.id.et_refuse_suggestion)).setText("请县里先协调");
        refuse.findViewById(R.id.tv_confirm).performClick();
        // qilinjz, holder of the chosen node, gets the returned question.
        form = next(refuse, "qilinjz", 4, "问题单").get();
        assertEquals("[1 问题单推送 问题单推送确认, 5 问题单 县招商局局长确认]", openTasks(4));
        // The returned task is closed with 退回 and the opinion typed.
        assertEquals("退回 请县里先协调", outcome(18));
        form.findViewById(R.id.btn_confirm).performClick();
        QuestionProcessActivity screen = open(QuestionProcessActivity.class, Ui.started(form, QuestionProcessActivity.class)).get();
        Wait.settle(100);
        Spinner resolve = screen.findViewById(R.id.spinner_resolve);
        // After a return the question offers a single choice, 解决, already selected.
        assertEquals(1, resolve.getCount());
        assertEquals("解决", ((IndustryCategoryBean) resolve.getSelectedItem()).getChName());
        screen.findViewById(R.id.tv_confirm).performClick();
        back(screen, "[30, 26]");
        assertEquals("[1 问题单推送 问题单推送确认]", openTasks(4));
    }

    @Test
    public void theEntrantUrgesTheHolderOnceAndJudgeRefusesASecondUrge() {
        // The record's entrant logs in and reaches it through the stage list rather than a 待办 row.
        Ui.loginAs("qilin");
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        ViewGroup stages = main.findViewById(R.id.TalkingProject);
        // The stage rows load asynchronously; five are expected before index 2 is tapped.
        Wait.until(() -> stages.getChildCount() == 5);
        stages.getChildAt(2).performClick(); // 履约
        TotalProjectPointsActivity stage = open(TotalProjectPointsActivity.class, Ui.started(main, TotalProjectPointsActivity.class)).get();
        RecyclerView list = stage.findViewById(R.id.rv_pro_list);
        Ui.rows(list, 1);
        Ui.row(list, 0).performClick();
        Intent entry = Ui.started(stage, ProjectEntryActivity.class);
        ProjectEntryActivity form = open(ProjectEntryActivity.class, entry).get();
        Wait.settle(300);
        // The entrant cannot handle the task: 通过 is disabled while 督办 stays clickable.
        assertFalse(form.findViewById(R.id.btn_confirm).isEnabled());
        assertTrue(form.findViewById(R.id.tv_supervise).isClickable());
        form.findViewById(R.id.tv_supervise).performClick();
        Wait.until(() -> "督办成功".equals(Ui.toast()));
        // The urge notifies user 5 about task 30.
        assertEquals("5 superviseNotice 30", lastNotice());
        form.findViewById(R.id.tv_supervise).performClick();
        // A second urge of the same task is refused, and the refusal shows as a toast.
        Wait.until(() -> "该任务已督办".equals(Ui.toast()));

        // Reopening from the same intent shows 督办 no longer clickable once urged.
        form = open(ProjectEntryActivity.class, entry).get();
        Wait.settle(300);
        assertFalse(form.findViewById(R.id.tv_supervise).isClickable());
    }

    @Test
    public void historyListsTheRecordsQuestionForms() {
        me("admin");
        ProjectEntryActivity form = handle(18).get();
        form.findViewById(R.id.tv_questions).performClick();
        HistoryProblemActivity history = open(HistoryProblemActivity.class, Ui.started(form, HistoryProblemActivity.class)).get();
        RecyclerView list = history.findViewById(R.id.rv_progress);
        Ui.rows(list, 1);
        View row = Ui.row(list, 0);
        // A history row shows department, description and level in that order.
        assertEquals("市自然资源局 二期用地指标不足，需协调解决。 市", ((TextView) row.findViewById(R.id.tv_questions)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_difficulty)).getText() + " " + ((TextView) row.findViewById(R.id.tv_question_type)).getText());
    }

    @Test
    public void anAttachmentIsDownloadedAndOpened() throws Exception {
        // Granted before the download so the file can be written to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        me("admin");
        ProjectEntryActivity form = handle(6).get();
        ViewGroup files = form.findViewById(R.id.ll_investment_file);
        assertEquals("guide.pdf", ((TextView) files.getChildAt(0).findViewById(R.id.tv_file)).getText().toString());
        File saved = new File(Environment.getExternalStorageDirectory(), "guide.pdf");
        // The file must not exist yet, so finding it later proves this download wrote it.
        assertFalse(saved.exists());
        files.getChildAt(0).performClick();
        // The view intent is started only after the download, so the test waits for it.
        Wait.until(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent view = Ui.started(form);
        assertEquals(Intent.ACTION_VIEW + " application/pdf", view.getAction() + " " + view.getType());
        // The saved file must match the server's copy byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/attach/guide.pdf")), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void approvePassConfirmsTalksOrPassesWithLeaderAndBranchLeader() {
        Ui.loginAs("admin");
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        // Opened directly with extras; isTalking gives the variant with a handling-result spinner
        // and no manager section.
        ApprovePassActivity talks = open(ApprovePassActivity.class, intent(ApprovePassActivity.class)
                .putExtra("isTalking", true).putExtra("taskId", "2").putExtra("informationRecordId", "1")).get();
        assertTrue(shown(talks, R.id.ll_handle_result));
        assertFalse(shown(talks, R.id.ll_manager));
        select(talks, R.id.spinner_handle_result, 1); // 不可行
        talks.findViewById(R.id.tv_confirm).performClick();
        // This screen's way back is only checked, not delivered to the main screen.
        assertTrue(Ui.started(talks, MainActivity.class).getBooleanExtra("handle", false));
        assertEquals("不可行", record(1, "talkResult"));

        // Switching user keeps the same MainActivity, to which the later back delivers its intent.
        Ui.loginAs("qilinjz");
        ActivityController<ApprovePassActivity> controller = open(ApprovePassActivity.class, intent(ApprovePassActivity.class)
                .putExtra("taskId", "26").putExtra("informationRecordId", "6"));
        ApprovePassActivity pass = controller.get();
        assertFalse(shown(pass, R.id.ll_handle_result));
        Ui.pickPerson(controller, R.id.rv_handle_person, 2, 0); // 李晓梅
        Ui.pickPerson(controller, R.id.rv_manager, 3, 1); // 陈志强
        pass.findViewById(R.id.tv_confirm).performClick();
        // qilinjz's list gains task 32 ahead of 30.
        back(pass, "[32, 30]");
        // Passing opens two tasks: the main flow for user 2 and the sub-flow for user 5.
        assertEquals("[2 项目流程 市招商局经办, 5 县区审核子流程 县招商局局长确认]", openTasks(6));
    }

    @Test
    public void theRecordOpensReadOnlyAndTheSuperviseScreenOpens() throws Exception {
        // Fetched straight from the server through Ui.post and parsed into the app's bean, which
        // the screen takes as an extra.
        InformationRecordBean bean = JSON.parseObject(Ui.post("api/informationRecord/queryById", "{\"informationRecordId\":4}")
                .getJSONObject("resultData").toJSONString(), InformationRecordBean.class);
        InformationRecordActivity record = open(InformationRecordActivity.class, intent(InformationRecordActivity.class)
                .putExtra("informationRecordBean", bean)).get();
        EditText name = record.findViewById(R.id.et_project_name);
        assertEquals("麒麟区装备制造产业园", name.getText().toString());
        // The record screen shows its fields disabled.
        assertFalse(name.isEnabled());
        assertEquals("二期用地指标不足，需协调解决。 市", text(record, R.id.et_problem_description) + " " + text(record, R.id.tv_province));

        ArrayList<View> title = new ArrayList<>();
        // Exactly one view with the text 督办 is expected on the supervise screen.
        open(SuperviseActivity.class, intent(SuperviseActivity.class)).get().getWindow().getDecorView()
                .findViewsWithText(title, "督办", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
    }

    @Test
    public void aRecordEnteredThroughTheFormIsTakenThroughItsFlowsToTheEnd() {
        me("admin");
        main.findViewById(R.id.lin_entry).performClick();
        ActivityController<ProjectEntryActivity> entry = open(ProjectEntryActivity.class, Ui.started(main, ProjectEntryActivity.class));
        ProjectEntryActivity form = entry.get();
        // The drop-downs load from the server; 3 and 5 entries show both have arrived.
        Wait.until(() -> ((Spinner) form.findViewById(R.id.spinner_province)).getCount() == 3
                && ((Spinner) form.findViewById(R.id.spinner_projectProgress)).getCount() == 5);
        select(form, R.id.spinner_projectProgress, 1); // 签约
        ((EditText) form.findViewById(R.id.et_project_name)).setText("流程项目");
        ((EditText) form.findViewById(R.id.et_problem_description)).setText("电力接入待协调");
        select(form, R.id.spinner_province, 1); // 市级
        Ui.pickPerson(entry, R.id.recycler_contract_signer, 3, 1); // 陈志强
        // The same person is picked as approver.
        Ui.pickPerson(entry, R.id.recycler_approver, 3, 1);
        form.findViewById(R.id.btn_entry).performClick();
        int record = 9; // the seed has 8

        // The 县 director, the city's clerk and the city director each take the main flow and the question a step on.
        Activity at = pass(next(form, "qilinjz", record, "项目流程"), 2, 0); // → 李晓梅
        at = question(next(at, "qilinjz", record, "问题单").get(), 2, 0);
        at = pass(next(at, "shijb", record, "项目流程"), 0, 0); // → 张建国
        at = question(next(at, "shijb", record, "问题单").get(), 0, 0);
        // The city director passes with no handler picked, and the question is resolved.
        at = pass(next(at, "admin", record, "项目流程"));
        at = question(next(at, "admin", record, "问题单").get());
        // With both flows ended, admin's list is back to the seed's five tasks.
        back(at, "[2, 6, 19, 18, 11]");
        // No task of the new record is left open.
        assertEquals("[]", openTasks(record));
    }
}
