// Part of the stand-in for the app's server (the real JSON-over-HTTP server can't be had).
// RecordApi: project records (信息录入): entering, saving, reading, searching, the per-stage counts
// and lists of the 我的 tab, and file uploads. Records are JSON objects holding the fields of the
// app's InformationRecordBean; pictures sent as Base64 are stored as files and kept as paths.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

final class RecordApi {

    /** The text fields of the app's InformationRecordBean: always answered, "" when unset. */
    static final String[] TEXT_FIELDS = {"projectNum", "projectName", "projectStage", "projectIntro", "buttSituation",
            "investorName", "investorAddressProvince", "investorAddressCity", "investorAddressCountry", "outChinaAddress",
            "topOfWorld", "capitalAttractor", "unitName", "unitPropert", "unitAddress", "unitLeader", "linkName",
            "coopePhone", "projectReferee", "projectRefereeTelphone", "createtime", "industryCategoryId", "signTime",
            "agreementAmount", "projectContent", "projectBuildAddr", "performTime", "existCapital", "yearExistCapital",
            "fixedAssetExistCapital", "fixedAssetYearExistCapital", "businessRegist", "businessRegistRemark",
            "projectApprove", "projectApproveRemark", "environmentApprove", "environmentApproveRemark", "landApprove",
            "landApproveRemark", "planApprove", "planApproveRemark", "buildApprove", "buildApproveRemark",
            "completePercent", "completeWorkPercent", "projectSpeed", "projectAdvPlan", "fixedAssetMainName",
            "entRegisterTime", "onlineProjectCode", "startTime", "areaCovered", "buildCovered", "investLevel", "employNum",
            "outputValue", "taxTotalVal", "putIntoProductTime", "obtainNum", "ganOutVal", "yearTaxTotal", "questionDesp",
            "departmentName", "projectAreaProvince", "impLevel", "projectLevel", "caFuName", "caName"};

    /** The picture / attachment lists: arrays of relative paths. */
    static final String[] LIST_FIELDS = {"signPicture", "newsReport", "investmentBook", "shareholderPic", "startLicence",
            "existCapitalProve", "startRite", "projectRealPhoto", "compAccepReport", "productOfflinePhoto"};

    /** Attachment lists: an array of uploaded {name, path} objects adds to them (see storeList). */
    static final List<String> ANNEX_FIELDS = Arrays.asList("investmentBook", "startLicence", "compAccepReport");

    private RecordApi() {
    }

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/api/adminUserCenter/termination/update", RecordApi::create);
        routes.put("/api/informationrecord/update", RecordApi::update);
        routes.put("/api/informationRecord/onceObject", RecordApi::one);
        routes.put("/api/informationRecord/queryById", RecordApi::one);
        routes.put("/api/informationRecord/query", RecordApi::query);
        routes.put("/api/adminUserCenter/getProjectNum", RecordApi::projectNum);
        routes.put("/api/adminUserCenter/getProcessProject", RecordApi::processProject);
        routes.put("/app/uploadm/manage", RecordApi::upload);
    }

    private static State state() {
        return StubServer.state();
    }

    static String text(JSONObject rec, String key) {
        String v = rec.getString(key);
        return v == null ? "" : v;
    }

    // ------------------------------------------------------------------ writing

    /** Enters a new record and starts its flows (TaskApi.startRecord). */
    private static JSONObject create(StubServer.Req req) throws IOException {
        State.User u = req.user();
        JSONObject form = req.obj("informationRecord");
        if (form == null) return fail("项目信息不能为空");
        if (text(form, "projectName").trim().isEmpty()) return fail("项目名称不能为空");
        for (String key : new String[]{"assignee", "shengpiAssignee", "questionAssignee", "relPushMan"}) TaskApi.people(req.str(key));

        JSONObject rec = new JSONObject(true);
        int id = state().newRecordId();
        rec.put("id", id);
        rec.put("projectNum", String.format("QJ%d%04d", LocalDate.now(State.ZONE).getYear(), id));
        rec.put("creator", u.id);
        rec.put("projectStage", "5");
        applyForm(rec, req);
        if (text(rec, "createtime").isEmpty()) rec.put("createtime", State.today());
        state().records.add(rec);
        TaskApi.startRecord(rec, u, req);

        JSONObject data = new JSONObject(true);
        data.put("informationRecordId", String.valueOf(id));
        data.put("projectNum", rec.getString("projectNum"));
        return ok(data);
    }

    /** Saves the form onto an existing record (no workflow step). */
    private static JSONObject update(StubServer.Req req) throws IOException {
        req.user();
        JSONObject form = req.obj("informationRecord");
        int id = req.num("informationRecordId", form == null ? 0 : form.getIntValue("id"));
        JSONObject rec = state().record(id);
        if (rec == null) return fail("项目不存在");
        applyForm(rec, req);
        return ok();
    }

    /** Copies what the request carries onto the record: the informationRecord object, the contacts, the lists. */
    static void applyForm(JSONObject rec, StubServer.Req req) throws IOException {
        JSONObject form = req.obj("informationRecord");
        if (form != null) {
            for (Map.Entry<String, Object> e : form.entrySet()) {
                String key = e.getKey();
                Object value = e.getValue();
                if (value == null || key.equals("id") || key.equals("projectNum") || key.equals("creator")) continue;
                if (key.equals("investorAddressProvince") || key.equals("investorAddressCity") || key.equals("investorAddressCountry")) {
                    rec.put(key + "Id", toInt(value)); // the form sends ids under the name keys
                } else if (Arrays.asList(LIST_FIELDS).contains(key)) {
                    storeList(rec, key, value);
                } else if (key.equals("linkManArray") && value instanceof JSONArray) {
                    rec.put(key, value);
                } else if (!(value instanceof JSONArray) && !(value instanceof JSONObject)) {
                    rec.put(key, value.toString());
                }
            }
        }
        if (req.has("linkmans")) rec.put("linkManArray", linkMen(req.str("linkmans"), req.str("telphones")));
        for (String key : LIST_FIELDS) if (req.has(key)) storeList(rec, key, req.body.get(key));
    }

    private static int toInt(Object value) {
        try {
            return (int) Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "A=B=*" and "1=2=*" → [{linkman, telphone}]; "*" stands for an empty entry. */
    private static JSONArray linkMen(String names, String phones) {
        String[] n = names.split("=", -1);
        String[] p = phones.split("=", -1);
        JSONArray list = new JSONArray();
        for (int i = 0; i < Math.max(n.length, p.length); i++) {
            String name = i < n.length ? n[i].replace("*", "").trim() : "";
            String phone = i < p.length ? p[i].replace("*", "").trim() : "";
            if (name.isEmpty() && phone.isEmpty()) continue;
            JSONObject m = new JSONObject(true);
            m.put("linkman", name);
            m.put("telphone", phone);
            list.add(m);
        }
        return list;
    }

    /**
     * A picture / attachment list, sent as a JSON array or as a string holding one. Its elements:
     * Base64 images (stored as files), paths of files already served (kept), uploaded {name, path}
     * objects, or null (dropped). An attachment list made only of uploaded objects (or empty) is
     * added to what the record has, since the app re-sends only new uploads; any other array
     * replaces the list.
     */
    static void storeList(JSONObject rec, String key, Object value) throws IOException {
        JSONArray array = value instanceof JSONArray ? (JSONArray) value : JSON.parseArray(value.toString());
        if (array == null) array = new JSONArray();
        List<String> paths = new ArrayList<>();
        boolean onlyUploads = true;
        for (Object element : array) {
            if (element instanceof JSONObject) {
                String path = relative(text((JSONObject) element, "path"));
                if (!path.isEmpty()) paths.add(path);
            } else if (element != null) {
                onlyUploads = false;
                String path = storePicture(element.toString());
                if (path != null) paths.add(path);
            }
        }
        if (onlyUploads && ANNEX_FIELDS.contains(key)) {
            List<String> all = list(rec, key);
            for (String p : paths) if (!all.contains(p)) all.add(p);
            paths = all;
        }
        rec.put(key, paths);
    }

    /** A served path stays; Base64 JPEG / PNG data becomes a file under upload/picture/; anything else is dropped. */
    private static String storePicture(String data) throws IOException {
        String path = relative(data);
        if (path.isEmpty()) return null;
        if (StubServer.isServed(path)) return path;
        String base64 = data.trim();
        if (base64.startsWith("data:")) base64 = base64.substring(base64.indexOf(',') + 1);
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return null;
        }
        boolean jpeg = bytes.length > 3 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
        boolean png = bytes.length > 3 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        if (!jpeg && !png) return null;
        String name = "picture/" + state().newUploadId() + (png ? ".png" : ".jpg");
        Path file = state().uploadDir.resolve(name);
        Files.createDirectories(file.getParent());
        Files.write(file, bytes);
        return "upload/" + name;
    }

    /** "http://host:port/files/a.png", "/files/a.png" → "files/a.png". */
    private static String relative(String path) {
        String p = path == null ? "" : path.trim();
        if (p.startsWith("http://") || p.startsWith("https://")) {
            int slash = p.indexOf('/', p.indexOf("//") + 2);
            p = slash < 0 ? "" : p.substring(slash);
        }
        return p.replaceAll("^/+", "");
    }

    /** multipart: file part `file`, fields `types`, `obj` → resultData {annexJson: {name, path}}. */
    private static JSONObject upload(StubServer.Req req) throws IOException {
        if (req.fileBytes == null || req.fileBytes.length == 0) return fail("没有收到文件");
        String name = req.fileName.replaceAll("^.*[/\\\\]", "").replaceAll("[^\\p{L}\\p{N}._-]", "_");
        if (name.isEmpty() || name.startsWith(".")) name = "file" + name;
        String rel = "annex/" + state().newUploadId() + "/" + name;
        Path file = state().uploadDir.resolve(rel);
        Files.createDirectories(file.getParent());
        Files.write(file, req.fileBytes);
        JSONObject annex = new JSONObject(true);
        annex.put("name", name);
        annex.put("path", "upload/" + rel);
        JSONObject data = new JSONObject(true);
        data.put("annexJson", annex);
        data.put("types", req.fields.getOrDefault("types", ""));
        data.put("obj", req.fields.getOrDefault("obj", ""));
        return ok(data);
    }

    // ------------------------------------------------------------------ reading

    static List<String> list(JSONObject rec, String key) {
        List<String> list = new ArrayList<>();
        JSONArray a = rec.getJSONArray(key);
        if (a != null) for (Object o : a) if (o != null) list.add(o.toString());
        return list;
    }

    /** The record as the app's InformationRecordBean reads it. */
    static JSONObject recordJson(JSONObject rec) {
        State s = state();
        JSONObject o = new JSONObject(true);
        o.put("id", rec.getIntValue("id"));
        for (String key : TEXT_FIELDS) o.put(key, text(rec, key));
        // the form sends address ids; the record answers names, with the ids beside them
        for (String key : new String[]{"investorAddressProvince", "investorAddressCity", "investorAddressCountry"}) {
            int id = rec.getIntValue(key + "Id");
            o.put(key, s.regionName(id));
            o.put(key + "Id", id);
        }
        for (String key : LIST_FIELDS) o.put(key, list(rec, key));
        JSONArray men = rec.getJSONArray("linkManArray");
        o.put("linkManArray", men == null ? new JSONArray() : men);
        o.put("inChina", text(rec, "inChina").isEmpty() ? "1" : text(rec, "inChina"));
        o.put("projectStageName", s.dictName("projectProgress", text(rec, "projectStage")));
        o.put("industryCategoryName", s.industryName(text(rec, "industryCategoryId")));
        o.put("talkResult", text(rec, "talkResult"));
        o.put("submitQuestion", TaskApi.questionSubmitted(rec.getIntValue("id")));
        return o;
    }

    /** onceObject / queryById: the record, and submitQuestion at the top level. */
    private static JSONObject one(StubServer.Req req) {
        JSONObject rec = state().record(req.num("informationRecordId", 0));
        if (rec == null) return fail("项目不存在");
        JSONObject reply = ok(recordJson(rec));
        reply.put("submitQuestion", TaskApi.questionSubmitted(rec.getIntValue("id")));
        return reply;
    }

    /** Records the user entered or holds / held a task on, newest first. */
    private static List<JSONObject> myRecords(State.User u) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject rec : state().records) {
            boolean involved = rec.getIntValue("creator") == u.id;
            for (State.Task t : state().tasks) involved |= t.recordId == rec.getIntValue("id") && t.holder == u.id && !t.deleted;
            if (involved) mine.add(rec);
        }
        mine.sort(Comparator.comparingInt((JSONObject r) -> r.getIntValue("id")).reversed());
        return mine;
    }

    /** A stage given as its value ("5"), its name ("在谈") or its label ("在谈项目") → the value. */
    private static String stageValue(String stage) {
        for (JSONObject e : state().dictionary("projectProgress")) {
            String name = e.getString("dictionaryName");
            if (stage.equals(e.getString("dictionaryValue")) || stage.equals(name) || stage.equals(name + "项目")) {
                return e.getString("dictionaryValue");
            }
        }
        return stage;
    }

    /**
     * One row per stage of the dictionary projectProgress with the count of the user's records;
     * taskName is the stage's name, which the stage list screen shows and filters by.
     */
    private static JSONObject projectNum(StubServer.Req req) {
        List<JSONObject> mine = myRecords(req.user());
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject stage : state().dictionary("projectProgress")) {
            int count = 0;
            for (JSONObject rec : mine) if (stage.getString("dictionaryValue").equals(text(rec, "projectStage"))) count++;
            JSONObject o = new JSONObject(true);
            o.put("showTaskName", stage.getString("dictionaryName") + "项目");
            o.put("taskNum", count);
            o.put("taskName", stage.getString("dictionaryName"));
            rows.add(o);
        }
        return ok(rows);
    }

    /** The user's records of one stage (optionally of one area and industry), as task rows. */
    private static JSONObject processProject(StubServer.Req req) {
        State.User u = req.user();
        String stage = stageValue(req.str("projectStage"));
        String area = req.str("unitAddress");
        String industry = req.str("industryCategoryId");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject rec : myRecords(u)) {
            if (!stage.isEmpty() && !stage.equals(text(rec, "projectStage"))) continue;
            if (!area.isEmpty() && !area.equals(text(rec, "unitAddress"))) continue;
            if (!industry.isEmpty() && !industry.equals(text(rec, "industryCategoryId"))) continue;
            rows.add(TaskApi.taskRow(taskFor(rec, u), rec, u.id));
        }
        return page(rows, req);
    }

    /** The task a record row stands for: the user's open one, else any open one, else the latest. */
    private static State.Task taskFor(JSONObject rec, State.User u) {
        State.Task mine = null, open = null, latest = null;
        for (State.Task t : state().tasks) {
            if (t.recordId != rec.getIntValue("id") || t.deleted) continue;
            if (t.open && t.holder == u.id) mine = t;
            if (t.open) open = t;
            latest = t;
        }
        return mine != null ? mine : open != null ? open : latest;
    }

    /** The 项目查询 search; an empty or absent field doesn't filter. */
    private static JSONObject query(StubServer.Req req) {
        req.user();
        State s = state();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject rec : s.records) {
            if (!matches(rec, req)) continue;
            JSONObject o = new JSONObject(true);
            o.put("informationRecordId", rec.getString("id"));
            o.put("projectNum", text(rec, "projectNum"));
            o.put("projectName", text(rec, "projectName"));
            o.put("industryCategoryName", s.industryName(text(rec, "industryCategoryId")));
            o.put("projectStage", s.dictName("projectProgress", text(rec, "projectStage")));
            rows.add(o);
        }
        return page(rows, req);
    }

    private static boolean matches(JSONObject rec, StubServer.Req req) {
        State s = state();
        if (!text(rec, "projectName").contains(req.str("projectName"))) return false;
        int industry = req.num("industryCateGoryId", req.num("industryCategoryId", 0));
        if (industry != 0 && !String.valueOf(industry).equals(text(rec, "industryCategoryId"))) return false;
        String area = req.str("unitAddress");
        String areaName = s.dictName("unitAddress", text(rec, "unitAddress"));
        // the search screen sends the picked region names run together ("云南省曲靖市麒麟区")
        if (!area.isEmpty() && !area.equals(text(rec, "unitAddress")) && (areaName.isEmpty() || !area.contains(areaName))) return false;
        if (!req.str("projectStage").isEmpty() && !stageValue(req.str("projectStage")).equals(text(rec, "projectStage"))) return false;
        String inChina = text(rec, "inChina").isEmpty() ? "1" : text(rec, "inChina");
        if (!req.str("inChina").isEmpty() && !req.str("inChina").equals(inChina)) return false;
        if (!text(rec, "outChinaAddress").contains(req.str("outChinaAddress"))) return false;
        if (!req.str("impLevel").isEmpty() && !req.str("impLevel").equals(text(rec, "impLevel"))) return false;
        for (String key : new String[]{"investorAddressProvince", "investorAddressCity", "investorAddressCountry"}) {
            int id = req.num(key, 0);
            if (id != 0 && id != rec.getIntValue(key + "Id")) return false;
        }
        if (!req.str("topOfWorld").isEmpty()) {
            List<String> wanted = Arrays.asList(req.str("topOfWorld").split(","));
            boolean any = false;
            for (String v : text(rec, "topOfWorld").split(",")) any |= wanted.contains(v.trim());
            if (!any) return false;
        }
        if (!req.str("agreementAmountABC").isEmpty() && !req.str("agreementAmountABC").equals(amountClass(text(rec, "agreementAmount")))) return false;
        String fixed = req.str("fixedAssetExistCapitalA"); // "1" 否 / "2" 是
        if (!fixed.isEmpty() && fixed.equals("2") != (number(text(rec, "fixedAssetExistCapital")) > 0)) return false;
        return inRange(text(rec, "signTime"), req.str("signStartTime"), req.str("signEndTime"))
                && inRange(text(rec, "performTime"), req.str("performStartTime"), req.str("performEndTime"))
                && inRange(text(rec, "startTime"), req.str("startStartTime"), req.str("startEndTime"))
                && inRange(text(rec, "putIntoProductTime"), req.str("putIntoProductStartTime"), req.str("putIntoProductEndTime"));
    }

    /** The agreementAmountABC class of an amount in 万元: A ≥ 10亿, B 1亿–10亿, C below 1亿. */
    private static String amountClass(String amount) {
        if (amount.isEmpty()) return "";
        double v = number(amount);
        return v >= 100000 ? "A" : v >= 10000 ? "B" : "C";
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether a date lies within [from, to]; an empty bound is open, an empty date fails any bound. */
    private static boolean inRange(String date, String from, String to) {
        if (from.isEmpty() && to.isEmpty()) return true;
        LocalDate d = date(date);
        if (d == null) return false;
        LocalDate f = date(from), t = date(to);
        return (f == null || !d.isBefore(f)) && (t == null || !d.isAfter(t));
    }

    /** "2026-3-5" or "2026-03-05" (or with a time after it) → a date; null if not a date. */
    private static LocalDate date(String text) {
        String[] p = text.trim().split("[^0-9]+");
        try {
            return p.length >= 3 ? LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
