/*
 * Robolectric tests of ProjectEntryActivity creating a new record as admin. openForm reaches the
 * form through the 我的 tab and keeps both activity controllers in fields. The helpers then type,
 * select, pick and tap on the form. submit taps 提交, stores the intent the form starts back to
 * MainActivity, and fetches the stored record by posting a name search and then an id lookup.
 * Tests compare that JSON with what was entered, check the tasks and notices in StubServer.state()
 * under its lock, and fetch stored pictures and files over HTTP with served.
 */
package com.dalmedor.qjzsj;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalmedor.qjzsj.activities.MainActivity;
import com.dalmedor.qjzsj.activities.users.ProjectEntryActivity;
import com.dalmedor.qjzsj.activities.users.ProvinceActivity;
import com.dalmedor.qjzsj.bean.IndustryCategoryBean;
import com.luck.picture.lib.PictureExternalPreviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The new-record mode of 项目录入, against the stand-in server. */
@RunWith(ServerTestRunner.class)
public class ProjectEntryTest {

    /**
     * JUnit creates the folder before each test and deletes it afterwards; the PDF attachments are
     * written there.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Kept so the intent in back can be delivered to the running MainActivity with newIntent.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;
    /**
     * Kept so picker results can reach the form through newIntent.
     */
    private ActivityController<ProjectEntryActivity> controller;
    private ProjectEntryActivity form;
    /** What 提交 started on success. */
    private Intent back;

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** 我的 → 项目录入, as admin, once the form's drop-downs are filled. */
    private void openForm() {
        Ui.loginAs("admin");
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        Wait.until(() -> stages().getChildCount() == 5);
        main.findViewById(R.id.lin_entry).performClick();
        controller = Robolectric.buildActivity(ProjectEntryActivity.class, Ui.started(main, ProjectEntryActivity.class)).setup();
        form = controller.get();
        // The form is ready once the progress spinner and the options list have adapters.
        Wait.until(() -> spinner(R.id.spinner_project_progress).getAdapter() != null && list(R.id.rv_option_list).getAdapter() != null);
    }

    private ViewGroup stages() {
        return main.findViewById(R.id.TalkingProject);
    }

    private Spinner spinner(int id) {
        return form.findViewById(id);
    }

    private RecyclerView list(int id) {
        return form.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    private void type(int id, String value) {
        EditText input = form.findViewById(id);
        // Stage sections disable their inputs, and setText still fills a disabled field, so the
        // check catches typing into a closed section.
        assertTrue(input.isEnabled());
        input.setText(value);
    }

    /** A tap as a finger gives it: a row that is not clickable ignores it. */
    private static void tap(View row) {
        // performClick runs the click listener whether or not the view is clickable, so the flag
        // is checked first.
        assertTrue(row.isClickable());
        row.performClick();
    }

    /** Chooses a drop-down entry; the spinner tells its listener after the next layout. */
    private void select(int spinner, int position) {
        spinner(spinner).setSelection(position);
        Wait.settle(100);
    }

    /** Picks the stage; the form's listener runs after layout (see select). */
    private void stage(int position) {
        select(R.id.spinner_projectProgress, position);
    }

    /** Taps a date row, turns the day wheel to `day` and confirms; the field shows this month's date. */
    private String pickDate(int row, int day) {
        tap(form.findViewById(row));
        // Only the day wheel, index 2, is turned, by day - 1 steps from 1; year and month stay as
        // the picker opened them, so day 3 gives this month's date ending in -03.
        Ui.turn(Ui.dateWheels().get(2), day - 1);
        Ui.confirmDate();
        // %02d pads the day to two digits, so 1 becomes 01 as in the field.
        return new SimpleDateFormat("yyyy-MM-", Locale.US).format(new Date()) + String.format(Locale.US, "%02d", day);
    }


    private String memberNames(int people) {
        RecyclerView list = list(people);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView name = Ui.row(list, i).findViewById(R.id.tv_member_name);
            // Rows without a name view are skipped.
            if (name != null) names.add(name.getText().toString());
        }
        return names.toString();
    }

    /** The file the server serves at a stored path. */
    private static byte[] served(String path) throws Exception {
        // start returns the server's base address, and path is appended to it.
        try (InputStream in = new URL(StubServer.start() + path).openStream()) {
            return in.readAllBytes();
        }
    }

    /** 提交, then the record as the server answers it (found by the project search by name). */
    private JSONObject submit(String name) throws Exception {
        form.findViewById(R.id.btn_entry).performClick();
        back = Ui.started(form, MainActivity.class);
        String token = "\"token\":\"token-of-admin\"";
        // The search body carries admin's token and the project name.
        JSONObject found = Ui.post("api/informationRecord/query", "{" + token + ",\"projectName\":\"" + name + "\"}");
        // Exactly one match is required, so each test submits a name of its own.
        assertEquals(1, found.getJSONArray("resultData").size());
        String id = found.getJSONArray("resultData").getJSONObject(0).getString("informationRecordId");
        // The id is inserted unquoted into the lookup body.
        return Ui.post("api/informationRecord/queryById", "{\"informationRecordId\":" + id + "}").getJSONObject("resultData");
    }

    /** Taps a picture row and answers the picker with these images; waits until the grid shows them all. */
    private void pickPictures(int row, int grid, String... names) {
        tap(form.findViewById(row));
        Ui.answerPicker(form, names);
        // The wait ends when the grid lists exactly as many images as were given.
        Wait.until(() -> list(grid).getAdapter().getItemCount() == names.length);
    }

    /** Taps an attachment row and answers the file picker with that file. */
    private void pickFile(int row, int requestCode, File file) {
        tap(form.findViewById(row));
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        // Type and request code in one string show both on a mismatch; the three attachment rows
        // ask with codes 1, 2 and 3.
        assertEquals("application/pdf " + requestCode, pick.intent.getType() + " " + pick.requestCode);
        // The picked file comes back as a file Uri in the result's data.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private String names(int id) {
        Spinner s = spinner(id);
        List<String> names = new ArrayList<>();
        // Each spinner item is an IndustryCategoryBean, listed by its getChName.
        for (int i = 0; i < s.getCount(); i++) names.add(((IndustryCategoryBean) s.getItemAtPosition(i)).getChName());
        return names.toString();
    }

    @Test
    public void myTabOpensTheFormWithItsListsFromTheServerAndTheStageOpensItsSections() {
        openForm();
        // All seven spinners are filled from the server's lists before any stage is chosen.
        assertEquals("[在谈, 签约, 履约, 开工, 投产]", names(R.id.spinner_projectProgress));
        assertEquals("[新能源电池, 绿色硅材, 装备制造, 高原特色农业, 文化旅游, 现代物流, 生物医药]", names(R.id.spinner_industry_category));
        assertEquals("[中央企业, 地方国有企业, 知名民营企业, 外资企业, 其他]", names(R.id.spinner_project_sponsor));
        assertEquals("[党政机关, 事业单位, 国有企业, 民营企业]", names(R.id.spinner_unit_properties));
        assertEquals(9, spinner(R.id.spinner_unit_address).getCount());
        assertEquals("[县级, 市级, 省级]", names(R.id.spinner_province));
        assertEquals("[正常推进, 进度滞后, 停滞]", names(R.id.spinner_project_progress));
        assertEquals(5, list(R.id.rv_option_list).getAdapter().getItemCount());

        // Each stage down from 在谈 opens one more level: dates, inputs and upload rows; 投产 has no handler.
        int[] levels = {R.id.rl_contract_time, R.id.et_agreement_investment, R.id.rl_investment_file,
                R.id.rl_performance_time, R.id.et_funds_place, R.id.rl_funds_place,
                R.id.rl_commencement_time, R.id.et_Total_floor_area, R.id.rl_licence_file,
                R.id.rl_commissioning_time, R.id.et_Total_tax, R.id.rl_acceptance_file};
        // The stages are visited out of order so that every stage follows another one, checking
        // that sections both open and close.
        for (int position : new int[]{4, 1, 3, 2, 0}) {
            stage(position);
            StringBuilder open = new StringBuilder(), expected = new StringBuilder();
            for (int i = 0; i < levels.length; i++) {
                View v = form.findViewById(levels[i]);
                // Inputs count as open when enabled, and rows when clickable.
                open.append((v instanceof EditText ? v.isEnabled() : v.isClickable()) ? 1 : 0);
                // levels holds three views per stage after 在谈, so view i opens when i / 3 <
                // position: 履约 at position 2 gives 111111000000.
                expected.append(i / 3 < position ? 1 : 0);
            }
            assertEquals(expected.toString(), open.toString());
            // Only 投产, position 4, hides the handler row.
            assertEquals(position == 4, form.findViewById(R.id.rl_handle_man).getVisibility() == View.GONE);
        }
    }

    @Test
    public void pickersFillTheFormAndWhatTheyPickedReachesTheServer() throws Exception {
        openForm();
        // Stage 4 opens every section, so all the date rows below can be tapped.
        stage(4);
        type(R.id.et_project_name, "选择器项目");

        tap(form.findViewById(R.id.rl_investor_address));
        Activity screen = form;
        // Row 0 at each of the three levels gives 云南省, 曲靖市, 麒麟区.
        for (int level = 0; level < 3; level++) {
            screen = open(ProvinceActivity.class, Ui.started(screen, ProvinceActivity.class));
            Ui.row(screen.findViewById(R.id.ry_province), 0).performClick();
        }
        // The district screen's started intent reaches the form through newIntent.
        controller.newIntent(Ui.started(screen, ProjectEntryActivity.class));
        assertEquals("云南省曲靖市麒麟区", text(R.id.tv_investor_address));
        // Spinner position 1 swaps the domestic address row for the abroad one; the record later
        // keeps the domestic pick and also sends inChina 2 with 新加坡.
        select(R.id.spinner_in_china, 1);
        assertEquals(View.GONE, form.findViewById(R.id.rl_investor_address).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_out_investor_address).getVisibility());
        type(R.id.et_abroad_address, "新加坡");

        int[] dateRows = {R.id.rl_contract_time, R.id.rl_performance_time, R.id.rl_commencement_time,
                R.id.rl_commissioning_time, R.id.rl_update_time, R.id.rl_enterprise_registration_time};
        int[] dateFields = {R.id.et_signing_time, R.id.et_time_performance, R.id.et_Start_time,
                R.id.et_Time_production, R.id.et_entry_time, R.id.et_enterprise_registration_time};
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Field i gets day i + 1, so the six dates differ and each lands under its own key.
            dates.add(pickDate(dateRows[i], i + 1));
            assertEquals(dates.get(i), text(dateFields[i]));
        }

        for (int option : new int[]{0, 3}) {
            // A row's view holder exists only once the list has bound it, hence the wait.
            Wait.until(() -> list(R.id.rv_option_list).findViewHolderForAdapterPosition(option) != null);
            // Options 0 and 3 are sent as topOfWorld 1,4.
            list(R.id.rv_option_list).findViewHolderForAdapterPosition(option).itemView.findViewById(R.id.cb_options).performClick();
        }

        Ui.pickPerson(controller, R.id.recycler_approver_handle, 3, 1);
        // Position 0 is 推送, so the copy persons picked next get a push: the record below opens a
        // 问题单推送 task for holder 4.
        select(R.id.spinner_Push, 0);
        Ui.pickPerson(controller, R.id.recycler_copy_person, 2, 0);
        Ui.pickPerson(controller, R.id.recycler_copy_person, 3, 0);
        assertEquals("[陈志强]", memberNames(R.id.recycler_approver_handle));
        assertEquals("[李晓梅, 赵丽]", memberNames(R.id.recycler_copy_person));
        // Tapping a member's iv_organization removes that member: 李晓梅 leaves and 赵丽 stays.
        Ui.row(list(R.id.recycler_copy_person), 0).findViewById(R.id.iv_organization).performClick();
        assertEquals("[赵丽]", memberNames(R.id.recycler_copy_person));

        type(R.id.et_investor_names, "吴总");
        type(R.id.et_investor_phone, "13900000001");
        ViewGroup contacts = form.findViewById(R.id.linear_Contacts);
        // Two taps add two contact rows; the first is then removed, so only 孙助理 follows the main
        // contact 吴总 in linkManArray.
        form.findViewById(R.id.rl_image).performClick();
        form.findViewById(R.id.rl_image).performClick();
        ((EditText) contacts.getChildAt(0).findViewById(R.id.et_investor)).setText("钱经理");
        ((EditText) contacts.getChildAt(1).findViewById(R.id.et_investor)).setText("孙助理");
        ((EditText) contacts.getChildAt(1).findViewById(R.id.et_investor_phone)).setText("13900000003");
        contacts.getChildAt(0).findViewById(R.id.rl_image_reduce).performClick();
        assertEquals(1, contacts.getChildCount());

        int[] heads = {R.id.project_investor, R.id.rl_city_partners, R.id.rl_problem, R.id.rl_pre_formalities,
                R.id.rl_project_construction_progress, R.id.rl_forecast_benefit, R.id.rl_actual_benefit};
        int[] bodies = {R.id.ll_project_investor, R.id.ll_city_partners, R.id.ll_problem, R.id.ll_pre_formalities,
                R.id.ll_project_construction_progress, R.id.ll_forecast_benefit, R.id.ll_actual_benefit};
        for (int i = 0; i < 7; i++) {
            View body = form.findViewById(bodies[i]);
            // Each section header hides its body on the first tap and shows it again on the
            // second; the settle lets each toggle finish before the check.
            tap(form.findViewById(heads[i]));
            Wait.settle(300);
            assertEquals(View.GONE, body.getVisibility());
            tap(form.findViewById(heads[i]));
            Wait.settle(300);
            assertEquals(View.VISIBLE, body.getVisibility());
        }

        // The record answers with the investor address, dates, options and contacts checked below.
        JSONObject record = submit("选择器项目");
        assertEquals("云南省 曲靖市 麒麟区 2 新加坡", record.getString("investorAddressProvince") + " " + record.getString("investorAddressCity")
                + " " + record.getString("investorAddressCountry") + " " + record.getString("inChina") + " " + record.getString("outChinaAddress"));
        String[] keys = {"signTime", "performTime", "startTime", "putIntoProductTime", "createtime", "entRegisterTime"};
        for (int i = 0; i < 6; i++) assertEquals(dates.get(i), record.getString(keys[i]));
        assertEquals("1,4", record.getString("topOfWorld"));
        List<String> men = new ArrayList<>();
        for (Object m : record.getJSONArray("linkManArray")) men.add(((JSONObject) m).getString("linkman") + " " + ((JSONObject) m).getString("telphone"));
        assertEquals("[吴总 13900000001, 孙助理 13900000003]", men.toString());
        synchronized (StubServer.state()) {
            List<String> opened = new ArrayList<>();
            for (State.Task t : StubServer.state().tasks) {
                if (t.open && String.valueOf(t.recordId).equals(record.getString("id"))) opened.add(t.holder + " " + t.flow);
            }
            // Two open tasks: holder 5 on 项目流程 and holder 4 on 问题单推送.
            assertEquals("[5 项目流程, 4 问题单推送]", opened.toString());
        }
    }

    @Test
    public void picturesArePickedShownPreviewedDeletedAndStoredByTheServer() throws Exception {
        openForm();
        stage(3);
        type(R.id.et_project_name, "图片项目");
        // Two pictures go into the sign grid and one into the progress grid.
        pickPictures(R.id.rl_sign_picture, R.id.recycler_sign_picture, "1.png", "2.png");
        pickPictures(R.id.rl_progress_photo, R.id.recycler_progress_photo, "3.png");

        Ui.row(list(R.id.recycler_sign_picture), 1).findViewById(R.id.iv_img).performClick();
        Intent preview = Ui.started(form, PictureExternalPreviewActivity.class);
        // Previewing row 1 passes position 1 and both sign pictures.
        assertEquals(1, preview.getIntExtra("position", -1));
        assertEquals(2, ((List<?>) preview.getSerializableExtra("previewSelectList")).size());
        Ui.row(list(R.id.recycler_sign_picture), 0).findViewById(R.id.iv_delete_img).performClick();
        // Deleting row 0 leaves one sign picture, so each key below holds one stored file.
        Wait.until(() -> list(R.id.recycler_sign_picture).getAdapter().getItemCount() == 1);

        // Sent as Base64 JPEG, stored by the server as a file it serves.
        JSONObject record = submit("图片项目");
        for (String key : new String[]{"signPicture", "projectRealPhoto"}) {
            assertEquals(1, record.getJSONArray(key).size());
            byte[] jpeg = served(record.getJSONArray(key).getString(0));
            // A JPEG file begins with bytes FF D8, so the served bytes must start with them.
            assertEquals("ffd8", Integer.toHexString(jpeg[0] & 0xff) + Integer.toHexString(jpeg[1] & 0xff));
        }
    }

    @Test
    public void pdfAttachmentsAreUploadedShownAndServedBackWithTheRecord() throws Exception {
        openForm();
        stage(4);
        type(R.id.et_project_name, "附件项目");
        // The same PDF bytes are written under three names into the temporary folder.
        byte[] pdf = Files.readAllBytes(Paths.get("stubs/server/files/attach/guide.pdf"));
        int[] rows = {R.id.rl_investment_file, R.id.rl_licence_file, R.id.rl_acceptance_file};
        int[] shown = {R.id.ll_investment_file, R.id.ll_licence_file, R.id.ll_acceptance_file};
        String[] names = {"agreement.pdf", "licence.pdf", "acceptance.pdf"};
        for (int i = 0; i < 3; i++) {
            File file = tmp.newFile(names[i]);
            Files.write(file.toPath(), pdf);
            // Row i asks with request code i + 1.
            pickFile(rows[i], i + 1, file);
            ViewGroup files = form.findViewById(shown[i]);
            Wait.until(() -> files.getChildCount() == 1);
            assertEquals(names[i], ((TextView) files.getChildAt(0).findViewById(R.id.tv_file)).getText().toString());
        }

        JSONObject record = submit("附件项目");
        String[] keys = {"investmentBook", "startLicence", "compAccepReport"};
        for (int i = 0; i < 3; i++) {
            assertEquals(1, record.getJSONArray(keys[i]).size());
            String path = record.getJSONArray(keys[i]).getString(0);
            // The stored path ends in the uploaded file's name and serves back the exact bytes.
            assertTrue(path.endsWith("/" + names[i]));
            assertArrayEquals(pdf, served(path));
        }
    }

    @Test
    public void aRefusedUploadShowsTheServersMessageAndNoFile() throws Exception {
        openForm();
        stage(1);
        // newFile creates an empty file, and the server refuses it with the message shown in the
        // toast.
        pickFile(R.id.rl_investment_file, 1, tmp.newFile("empty.pdf"));
        Wait.until(() -> "没有收到文件".equals(Ui.toast()));
        // No file row is added after the refusal.
        assertEquals(0, ((ViewGroup) form.findViewById(R.id.ll_investment_file)).getChildCount());
    }

    private String count(int stage) {
        return ((TextView) stages().getChildAt(stage).findViewById(R.id.user_TalkingProject_num)).getText().toString();
    }

    @Test
    public void submitStoresTheRecordOpensItsFirstTaskAndCountsItInItsStage() throws Exception {
        openForm();
        // 履约, stage row 2, counts one record before this submit.
        assertEquals("1", count(2));
        stage(2);
        int[] inputs = {R.id.et_project_name, R.id.et_project_introduction, R.id.et_docking_situation, R.id.et_investor_name,
                R.id.et_unit_name, R.id.et_unit_responsible_person, R.id.et_contacts, R.id.et_contacts_phone,
                R.id.et_project_referee, R.id.et_project_referee_phone, R.id.et_agreement_investment,
                R.id.et_project_construction, R.id.et_project_site, R.id.et_use_land_status, R.id.et_plan_status,
                R.id.et_problem_description, R.id.et_department_name};
        String[] keys = {"projectName", "projectIntro", "buttSituation", "investorName", "unitName", "unitLeader",
                "linkName", "coopePhone", "projectReferee", "projectRefereeTelphone", "agreementAmount", "projectContent",
                "projectBuildAddr", "landApproveRemark", "planApproveRemark", "questionDesp", "departmentName"};
        // Each input gets 录入 plus its JSON key, so inputs and keys must stay aligned by position.
        for (int i = 0; i < inputs.length; i++) type(inputs[i], "录入" + keys[i]);
        select(R.id.spinner_industry_category, 2);
        select(R.id.spinner_project_sponsor, 1);
        select(R.id.spinner_unit_properties, 3);
        select(R.id.spinner_unit_address, 3);
        select(R.id.spinner_province, 1);
        Ui.pickPerson(controller, R.id.recycler_contract_signer, 3, 1);
        Ui.pickPerson(controller, R.id.recycler_approver, 0, 1);
        // A copy person picked under 推送 gets no push once 不推送 is chosen again.
        select(R.id.spinner_Push, 0);
        Ui.pickPerson(controller, R.id.recycler_copy_person, 2, 0);
        select(R.id.spinner_Push, 1);

        JSONObject record = submit("录入projectName");
        for (String key : keys) assertEquals("录入" + key, record.getString(key));
        // Positions map to sent values: stage 2 to 3, industry 2 to 3, sponsor 1 to 2, unit
        // properties 3 to 4, unit address 3 to 530381 and province level 1 to 市.
        assertEquals("3 3 2 4 530381 市", record.getString("projectStage") + " " + record.getString("industryCategoryId") + " "
                + record.getString("capitalAttractor") + " " + record.getString("unitPropert") + " "
                + record.getString("unitAddress") + " " + record.getString("projectAreaProvince"));
        // The record number is QJ followed by eight digits.
        assertTrue(record.getString("projectNum").matches("QJ\\d{8}"));
        synchronized (StubServer.state()) {
            List<String> opened = new ArrayList<>();
            for (State.Task t : StubServer.state().tasks) {
                if (!t.open || !String.valueOf(t.recordId).equals(record.getString("id"))) continue;
                opened.add(t.holder + " " + t.flow + " " + t.node);
                boolean told = false;
                // Every open task of the record must have a taskNotice sent to its holder.
                for (State.Notice n : StubServer.state().notices) told |= n.taskId == t.id && n.userId == t.holder && "taskNotice".equals(n.target);
                assertTrue(told);
            }
            // Holder 5 acts on 项目流程 and holder 3 on 问题单, both at the node 县招商局局长确认.
            assertEquals("[5 项目流程 县招商局局长确认, 3 问题单 县招商局局长确认]", opened.toString());
        }

        // The form sends handle back to MainActivity; delivering that intent refreshes the tab, so
        // 履约 counts 2.
        assertTrue(back.getBooleanExtra("handle", false));
        mainController.newIntent(back);
        Wait.until(() -> "2".equals(count(2)));

        // The handler finds the task among his 待办 and the form shows what was entered (the
        // question, last, is shown on its own screen).
        Ui.loginAs("qilinjz");
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        // getText returns a CharSequence, hence contentEquals; the new record must head qilinjz's
        // 待办 once it has loaded.
        ViewGroup todo = main.findViewById(R.id.LinearSv_users);
        Wait.until(() -> todo.getChildCount() > 0 && "录入projectName".contentEquals(((TextView) todo.getChildAt(0).findViewById(R.id.projectName)).getText()));
        todo.getChildAt(0).findViewById(R.id.tv_handle).performClick();
        form = open(ProjectEntryActivity.class, Ui.started(main, ProjectEntryActivity.class));
        // Every input but the last two is compared here.
        for (int i = 0; i < inputs.length - 2; i++) assertEquals("录入" + keys[i], text(inputs[i]));
    }
}
