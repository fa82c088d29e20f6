// Part of the stand-in for the app's server (the real JSON-over-HTTP server can't be had).
// TaskApi: the workflow: tasks, the to-do / done lists, completing, returning, urging (督办),
// the operation log and the question-form history.
//
// The flows. A task is one node of one flow for one holder; the app picks its screen from the
// flow's name (deploymentName → processFlag) and a few node names (taskName).
//
//   flow (deploymentName)  nodes in order (key: taskName)                          app screen
//   项目流程               entry: 项目录入 → countyConfirm: 县招商局局长确认          entry form, 通过 (2)
//                          → cityHandle: 市招商局经办 → cityConfirm: 市招商局局长确认
//   在谈确认               talkConfirm: 在谈项目确认                                 entry form, 可行/不可行 (5)
//   问题单                 questionCounty: 县招商局局长确认                          QuestionProcess (1)
//                          → questionCityHandle: 市招商局经办 → questionCity: 市招商局局长确认
//   问题单推送             questionPush: 问题单推送确认                              QuestionProcess, 上报 (4)
//   县区审核子流程         subCounty: 县招商局局长确认 → subCity: 市招商局局长确认    ChildApproveConfirm (3)
//   子流程终止知会         stopNotice: 终止知会                                      ChildApproveConfirm (3)
//   项目推送               push: 推送知会                                            ChildApproveConfirm (3)
//
// Entering a record (adminUserCenter/termination/update, see RecordApi): the person entering it
// gets a closed 项目录入 step (result 上报); the handler `assignee` (or `shengpiAssignee` when no
// assignee was picked, as at stage 1, where the app hides that picker) gets a 在谈确认 task when the
// record is in stage 5 (在谈), otherwise a 项目流程 task at 县招商局局长确认. With a question
// (questionDesp non-empty) and a questionAssignee a question form is opened with its 问题单 task at
// the first node; every relPushMan id gets a 问题单推送 task.
//
// Acting on a task (always by its holder, while it is open): it closes (result, opinion, to whom it
// went), it moves from the holder's 待办 to 已办 list, and the next task is opened:
//   completeTask (项目流程): result 通过; the next node for sendPersonId (none, or after
//       市招商局局长确认: the flow ends); a 县区审核子流程 task for countryLeader when given; a 问题单 when
//       the form now has a question, a questionAssignee is given and no question form is open.
//       exclusiveGateWayFlag is not used: the entry form always sends 0 for non-在谈 records.
//   completeTalkConfirmTask (在谈确认): result 可行 (flag 1) or 不可行 (0); the flow ends. completeTask on
//       a 在谈确认 task does the same (ApprovePassActivity's 在谈 branch posts there).
//   questionform/completeTask: 问题单 isSolve 0 → 解决, the form is closed; isSolve 1 → 未解决, the
//       next node (or the last one again) for sendPersonId, and the form counts as submitted upward
//       (submitQuestion). 问题单推送 → 已上报. propMove 1 gives each relPushMan a 问题单推送 task.
//   childCompleteTask: 县区审核子流程 flag 1 → 同意, 市招商局局长确认 for countryLeader unless this was
//       that node (then the sub-flow ends); flag 0 → 终止, countryLeaderMan gets a 终止知会 task.
//       终止知会 / 推送知会 → 已阅. propMove 1 gives each pushMan a 推送知会 task.
//   returnTask: result 退回; the chosen earlier node is opened again for the one who last held it.
//   task/delete: the task leaves both lists (an open one is closed as 已删除); the log keeps it.
// Every opened task gives its holder a 待办 notice; supervisenotice/add gives it a 督办 notice.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

final class TaskApi {

    static final String MAIN = "项目流程";
    static final String TALK = "在谈确认";
    static final String QUESTION = "问题单";
    static final String QUESTION_PUSH = "问题单推送";
    static final String SUB = "县区审核子流程";
    static final String STOP_NOTICE = "子流程终止知会";
    static final String PUSH = "项目推送";

    /** Notice targets: the app shows 督办消息 for SUPERVISE and 待办消息 for anything else. */
    static final String TODO = "taskNotice";
    static final String SUPERVISE = "superviseNotice";

    /** Each flow's nodes in order: {key, taskName}. */
    static final Map<String, String[][]> FLOWS = new LinkedHashMap<>();

    static {
        FLOWS.put(MAIN, new String[][]{{"entry", "项目录入"}, {"countyConfirm", "县招商局局长确认"},
                {"cityHandle", "市招商局经办"}, {"cityConfirm", "市招商局局长确认"}});
        FLOWS.put(TALK, new String[][]{{"talkConfirm", "在谈项目确认"}});
        FLOWS.put(QUESTION, new String[][]{{"questionCounty", "县招商局局长确认"},
                {"questionCityHandle", "市招商局经办"}, {"questionCity", "市招商局局长确认"}});
        FLOWS.put(QUESTION_PUSH, new String[][]{{"questionPush", "问题单推送确认"}});
        FLOWS.put(SUB, new String[][]{{"subCounty", "县招商局局长确认"}, {"subCity", "市招商局局长确认"}});
        FLOWS.put(STOP_NOTICE, new String[][]{{"stopNotice", "终止知会"}});
        FLOWS.put(PUSH, new String[][]{{"push", "推送知会"}});
    }

    private TaskApi() {
    }

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/api/adminUserCenter/getMyTask", req -> page(taskRows(req.user(), true), req));
        routes.put("/api/adminUserCenter/alreadyTasks", req -> page(taskRows(req.user(), false), req));
        routes.put("/api/activiti/task/delete", TaskApi::delete);
        routes.put("/api/activiti/activitiOperationLog/manage", TaskApi::log);
        routes.put("/api/questionForm/history", TaskApi::history);
        routes.put("/api/activiti/task/completeTask", TaskApi::complete);
        routes.put("/api/activiti/task/completeTalkConfirmTask", TaskApi::completeTalk);
        routes.put("/api/activiti/task/questionform/completeTask", TaskApi::completeQuestion);
        routes.put("/api/activiti/task/childCompleteTask", TaskApi::completeChild);
        routes.put("/api/definition/calReturn", req -> earlierNodes(ownOpenTask(req)).isEmpty() ? fail("当前节点不能退回") : ok());
        routes.put("/api/activiti/task/canReturnTask", TaskApi::canReturn);
        routes.put("/api/activiti/task/returnTask", TaskApi::returnTask);
        routes.put("/api/supervisenotice/judge", req -> {
            req.user();
            urgeable(req);
            return ok();
        });
        routes.put("/api/supervisenotice/add", TaskApi::urge);
    }

    private static State state() {
        return StubServer.state();
    }

    // ------------------------------------------------------------------ tasks and people

    static int nodeIndex(String flow, String node) {
        String[][] nodes = FLOWS.get(flow);
        if (nodes != null) for (int i = 0; i < nodes.length; i++) if (nodes[i][1].equals(node)) return i;
        return -1;
    }

    /** A new open task without a notice (used for the 项目录入 step, which is closed at once). */
    private static State.Task newTask(JSONObject rec, String flow, int nodeIndex, int holder, int form) {
        State.Task t = new State.Task();
        t.id = state().newTaskId();
        t.recordId = rec.getIntValue("id");
        t.flow = flow;
        t.node = FLOWS.get(flow)[nodeIndex][1];
        t.holder = holder;
        t.form = form;
        t.created = State.now();
        state().tasks.add(t);
        return t;
    }

    /** Opens a task for `holder` and tells them with a 待办 notice. */
    static State.Task open(JSONObject rec, String flow, int nodeIndex, int holder, int form) {
        State.Task t = newTask(rec, flow, nodeIndex, holder, form);
        state().addNotice(holder, TODO, todoText(rec, t), t.id, t.created);
        return t;
    }

    static String todoText(JSONObject rec, State.Task t) {
        return "您有一条待办任务：" + rec.getString("projectName") + "（" + t.flow + "·" + t.node + "）";
    }

    private static void close(State.Task t, String result, String opinion, int toUser) {
        t.open = false;
        t.closed = State.now();
        t.result = result;
        t.opinion = opinion;
        t.toUser = toUser;
    }

    /** User ids from "3,7,9" (or ""); fails on an id that is no user. */
    static List<Integer> people(String ids) {
        List<Integer> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) continue;
            State.User u = null;
            try {
                u = state().user(Integer.parseInt(id.trim()));
            } catch (NumberFormatException ignored) {
                // reported below
            }
            if (u == null) throw new StubServer.ApiError("人员不存在：" + id.trim());
            list.add(u.id);
        }
        return list;
    }

    /** One user id, or 0 when none was picked. */
    static int person(String id) {
        List<Integer> list = people(id);
        return list.isEmpty() ? 0 : list.get(0);
    }

    /** The task named by taskId, which must be open and held by the token's user. */
    private static State.Task ownOpenTask(StubServer.Req req) {
        State.User u = req.user();
        State.Task t = state().task(req.num("taskId", 0));
        if (t == null || t.deleted) throw new StubServer.ApiError("任务不存在");
        if (!t.open) throw new StubServer.ApiError("该任务已办理");
        if (t.holder != u.id) throw new StubServer.ApiError("该任务不是您的待办任务");
        return t;
    }

    private static State.QuestionForm openQuestion(JSONObject rec, int creator, int assignee) {
        State.QuestionForm f = new State.QuestionForm();
        f.id = state().newFormId();
        f.recordId = rec.getIntValue("id");
        f.creator = creator;
        f.desp = rec.getString("questionDesp");
        f.level = rec.containsKey("projectAreaProvince") ? rec.getString("projectAreaProvince") : "";
        f.departmentName = rec.containsKey("departmentName") ? rec.getString("departmentName") : "";
        f.created = State.now();
        state().forms.add(f);
        open(rec, QUESTION, 0, assignee, f.id);
        return f;
    }

    private static boolean hasQuestion(JSONObject rec) {
        String d = rec.getString("questionDesp");
        return d != null && !d.trim().isEmpty();
    }

    private static boolean hasOpenForm(int recordId) {
        for (State.QuestionForm f : state().forms) if (f.recordId == recordId && !f.solved) return true;
        return false;
    }

    /** True when a question form of the record was passed upward as 未解决 (the app's submitQuestion). */
    static boolean questionSubmitted(int recordId) {
        for (State.QuestionForm f : state().forms) if (f.recordId == recordId && f.escalated) return true;
        return false;
    }

    /** Starts the flows of a newly entered record (see the top of this file). */
    static void startRecord(JSONObject rec, State.User creator, StubServer.Req req) {
        int assignee = person(req.str("assignee"));
        if (assignee == 0) assignee = person(req.str("shengpiAssignee"));
        int questioner = person(req.str("questionAssignee"));
        List<Integer> pushTo = people(req.str("relPushMan"));

        close(newTask(rec, MAIN, 0, creator.id, 0), "上报", "", assignee);
        if (assignee != 0) {
            if ("5".equals(rec.getString("projectStage"))) open(rec, TALK, 0, assignee, 0);
            else open(rec, MAIN, 1, assignee, 0);
        }
        int form = 0;
        if (questioner != 0 && hasQuestion(rec)) form = openQuestion(rec, creator.id, questioner).id;
        for (int p : pushTo) open(rec, QUESTION_PUSH, 0, p, form);
    }

    // ------------------------------------------------------------------ lists

    /** The user's open (待办) or closed (已办) tasks, newest first. */
    private static List<JSONObject> taskRows(State.User u, boolean open) {
        List<State.Task> mine = new ArrayList<>();
        for (State.Task t : state().tasks) if (t.holder == u.id && !t.deleted && t.open == open) mine.add(t);
        mine.sort(Comparator.comparingLong((State.Task t) -> open ? t.created : t.closed).thenComparingInt(t -> t.id).reversed());
        List<JSONObject> rows = new ArrayList<>();
        for (State.Task t : mine) rows.add(taskRow(t, state().record(t.recordId), u.id));
        return rows;
    }

    /** A row as the app's UsersTaskBean; `t` may be null for a record without tasks. */
    static JSONObject taskRow(State.Task t, JSONObject rec, int viewer) {
        State s = state();
        State.QuestionForm f = t == null ? null : s.form(t.form);
        JSONObject o = new JSONObject(true);
        o.put("taskId", t == null ? "" : String.valueOf(t.id));
        o.put("createTime", t == null ? rec.getString("createtime") : State.minutes(t.created));
        o.put("projectName", rec.getString("projectName"));
        o.put("projectNum", rec.getString("projectNum"));
        o.put("informationRecordId", rec.getString("id"));
        o.put("taskName", t == null ? "" : t.node);
        o.put("deploymentName", t == null ? "" : t.flow);
        o.put("departmentName", f != null ? f.departmentName : RecordApi.text(rec, "departmentName"));
        o.put("questionDesp", f != null ? f.desp : RecordApi.text(rec, "questionDesp"));
        o.put("questionLevel", f != null ? f.level : RecordApi.text(rec, "projectAreaProvince"));
        o.put("projectIsExcute", t != null && t.open && !t.deleted && t.holder == viewer ? "success" : "fail");
        o.put("projectStage", s.dictName("projectProgress", rec.getString("projectStage")));
        o.put("assigneeName", t == null ? "" : s.user(t.holder).name);
        return o;
    }

    private static JSONObject delete(StubServer.Req req) {
        State.Task t = state().task(req.num("taskId", 0));
        if (t == null || t.deleted) return fail("任务不存在");
        if (t.open) close(t, "已删除", "", 0);
        t.deleted = true;
        return ok();
    }

    /** The record's operation log: one step per task, oldest first. */
    private static JSONObject log(StubServer.Req req) {
        State s = state();
        JSONObject rec = s.record(req.num("informationRecordId", 0));
        if (rec == null) return fail("项目不存在");
        List<State.Task> steps = new ArrayList<>();
        for (State.Task t : s.tasks) if (t.recordId == rec.getIntValue("id")) steps.add(t);
        steps.sort(Comparator.comparingLong((State.Task t) -> t.created).thenComparingInt(t -> t.id));
        List<JSONObject> rows = new ArrayList<>();
        for (State.Task t : steps) {
            State.User holder = s.user(t.holder);
            State.User to = s.user(t.toUser);
            JSONObject o = new JSONObject(true);
            o.put("assigneeName", holder.name);
            o.put("taskName", t.node);
            o.put("taskResult", t.open ? "办理中" : t.result);
            o.put("startTime", t.created);
            o.put("endTime", t.open ? null : t.closed);
            o.put("deploymentName", t.flow);
            o.put("opinion", t.opinion);
            o.put("toLoginName", to == null ? "" : to.loginName);
            o.put("adminUserPic", s.absolute(holder.avatar));
            rows.add(o);
        }
        return ok(rows);
    }

    /** The record's question forms, newest first. */
    private static JSONObject history(StubServer.Req req) {
        State s = state();
        int recordId = req.num("informationRecordId", 0);
        if (s.record(recordId) == null) return fail("项目不存在");
        List<State.QuestionForm> forms = new ArrayList<>();
        for (State.QuestionForm f : s.forms) if (f.recordId == recordId) forms.add(f);
        forms.sort(Comparator.comparingLong((State.QuestionForm f) -> f.created).thenComparingInt(f -> f.id).reversed());
        List<JSONObject> rows = new ArrayList<>();
        for (State.QuestionForm f : forms) {
            JSONObject o = new JSONObject(true);
            o.put("questionFormId", String.valueOf(f.id));
            o.put("departmentName", f.departmentName);
            o.put("questionDesp", f.desp);
            o.put("questionLevel", f.level);
            o.put("createtime", f.created);
            o.put("adminUserPic", s.absolute(s.user(f.creator).avatar));
            o.put("state", f.solved ? "已解决" : "处理中");
            rows.add(o);
        }
        return page(rows, req);
    }

    // ------------------------------------------------------------------ acting on a task

    private static JSONObject complete(StubServer.Req req) throws Exception {
        State.Task t = ownOpenTask(req);
        if (TALK.equals(t.flow)) return completeTalk(req);
        if (!MAIN.equals(t.flow)) return fail("该任务不是项目流程任务");
        int next = person(req.str("sendPersonId"));
        int leader = person(req.str("countryLeader"));
        int questioner = person(req.str("questionAssignee"));
        JSONObject rec = state().record(t.recordId);
        RecordApi.applyForm(rec, req);

        int idx = nodeIndex(MAIN, t.node);
        boolean last = idx == FLOWS.get(MAIN).length - 1;
        close(t, "通过", req.str("opinion"), last ? 0 : next);
        if (next != 0 && !last) open(rec, MAIN, idx + 1, next, 0);
        if (leader != 0) open(rec, SUB, 0, leader, 0);
        if (questioner != 0 && hasQuestion(rec) && !hasOpenForm(t.recordId)) openQuestion(rec, t.holder, questioner);
        return ok();
    }

    private static JSONObject completeTalk(StubServer.Req req) {
        State.Task t = ownOpenTask(req);
        if (!TALK.equals(t.flow)) return fail("该任务不是在谈确认任务");
        boolean feasible = req.num("exclusiveGateWayFlag", 1) == 1;
        close(t, feasible ? "可行" : "不可行", req.str("opinion"), 0);
        state().record(t.recordId).put("talkResult", t.result);
        return ok();
    }

    private static JSONObject completeQuestion(StubServer.Req req) {
        State.Task t = ownOpenTask(req);
        if (!QUESTION.equals(t.flow) && !QUESTION_PUSH.equals(t.flow)) return fail("该任务不是问题单任务");
        List<Integer> pushTo = req.num("propMove", 0) == 1 ? people(req.str("relPushMan")) : new ArrayList<>();
        int next = person(req.str("sendPersonId"));
        JSONObject rec = state().record(t.recordId);
        State.QuestionForm f = state().form(t.form);

        if (QUESTION_PUSH.equals(t.flow)) {
            close(t, "已上报", "", 0);
        } else {
            if (f != null && !req.str("questionFormDesp").isEmpty()) f.desp = req.str("questionFormDesp");
            if (req.num("isSolve", 0) == 0) {
                close(t, "解决", "", 0);
                if (f != null) f.solved = true;
            } else {
                if (next == 0) return fail("请选择处理人");
                int idx = nodeIndex(QUESTION, t.node);
                close(t, "未解决", "", next);
                open(rec, QUESTION, Math.min(idx + 1, FLOWS.get(QUESTION).length - 1), next, t.form);
                if (f != null) f.escalated = true;
            }
        }
        for (int p : pushTo) open(rec, QUESTION_PUSH, 0, p, t.form);
        return ok();
    }

    private static JSONObject completeChild(StubServer.Req req) {
        State.Task t = ownOpenTask(req);
        if (!SUB.equals(t.flow) && !STOP_NOTICE.equals(t.flow) && !PUSH.equals(t.flow)) return fail("该任务不是子流程任务");
        int leader = person(req.str("countryLeader"));
        int leaderMan = person(req.str("countryLeaderMan"));
        List<Integer> pushTo = req.num("propMove", 0) == 1 ? people(req.str("pushMan")) : new ArrayList<>();
        JSONObject rec = state().record(t.recordId);
        String opinion = req.str("opinion");

        if (SUB.equals(t.flow)) {
            if (req.num("exclusiveGateWayFlag", 1) == 1) {
                boolean lastNode = "市招商局局长确认".equals(t.node);
                close(t, "同意", opinion, lastNode ? 0 : leader);
                if (!lastNode && leader != 0) open(rec, SUB, nodeIndex(SUB, "市招商局局长确认"), leader, 0);
            } else {
                close(t, "终止", opinion, leaderMan);
                if (leaderMan != 0) open(rec, STOP_NOTICE, 0, leaderMan, 0);
            }
        } else {
            close(t, "已阅", opinion, 0);
        }
        for (int p : pushTo) open(rec, PUSH, 0, p, 0);
        return ok();
    }

    /** Earlier nodes of the task's flow that were done on this record (and form): {key: name}. */
    private static Map<String, String> earlierNodes(State.Task t) {
        Map<String, String> nodes = new LinkedHashMap<>();
        String[][] flow = FLOWS.get(t.flow);
        for (int i = 0; i < nodeIndex(t.flow, t.node); i++) {
            if (lastHolder(t, flow[i][1]) != 0) nodes.put(flow[i][0], flow[i][1]);
        }
        return nodes;
    }

    /** Who last completed `node` in the task's flow on the same record and form; 0 if nobody. */
    private static int lastHolder(State.Task t, String node) {
        State.Task last = null;
        for (State.Task o : state().tasks) {
            if (o.recordId == t.recordId && o.flow.equals(t.flow) && o.form == t.form && o.node.equals(node)
                    && !o.open && !o.deleted && (last == null || o.closed >= last.closed)) last = o;
        }
        return last == null ? 0 : last.holder;
    }

    /** resultData is always an object {nodeKey: nodeName}: the app reads it without checking code. */
    private static JSONObject canReturn(StubServer.Req req) {
        Map<String, String> nodes = earlierNodes(ownOpenTask(req));
        JSONObject data = new JSONObject(true);
        data.putAll(nodes);
        JSONObject reply = ok(data);
        if (nodes.isEmpty()) {
            reply.put("code", "fail");
            reply.put("message", "当前节点不能退回");
        }
        return reply;
    }

    /** exclusiveGateWayFlag = the key of the node to go back to. */
    private static JSONObject returnTask(StubServer.Req req) {
        State.Task t = ownOpenTask(req);
        String key = req.str("exclusiveGateWayFlag");
        if (!earlierNodes(t).containsKey(key)) return fail("不能退回到该节点");
        int idx = 0;
        String[][] flow = FLOWS.get(t.flow);
        while (!flow[idx][0].equals(key)) idx++;
        int holder = lastHolder(t, flow[idx][1]);
        close(t, "退回", req.str("opinion"), holder);
        open(state().record(t.recordId), t.flow, idx, holder, t.form);
        return ok();
    }

    // ------------------------------------------------------------------ 督办

    /** The task named by taskId if it may be urged: it exists, is open and was not urged yet. */
    private static State.Task urgeable(StubServer.Req req) {
        State.Task t = state().task(req.num("taskId", 0));
        if (t == null || t.deleted) throw new StubServer.ApiError("任务不存在");
        if (!t.open) throw new StubServer.ApiError("该任务已办结，无需督办");
        if (t.urged) throw new StubServer.ApiError("该任务已督办");
        return t;
    }

    private static JSONObject urge(StubServer.Req req) {
        State.User u = req.user();
        State.Task t = urgeable(req);
        JSONObject rec = state().record(t.recordId);
        t.urged = true;
        state().addNotice(t.holder, SUPERVISE, u.name + "督办：请尽快办理「" + rec.getString("projectName") + "」（"
                + t.flow + "·" + t.node + "）", t.id, State.now());
        return ok();
    }
}
