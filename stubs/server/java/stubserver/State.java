// Part of the stand-in for the app's server (the real JSON-over-HTTP server can't be had).
// State: the in-memory data, loaded once from stubs/server/seed.json, and small look-ups on it.
//
// Who is in the seed (every password is "123456"; loginName / name / position / phone):
//   1 admin     张建国  曲靖市招商局局长          13800000001   (局领导)
//   2 shijb     李晓梅  市招商局经办              13800000002   (项目管理科)
//   3 wangfj    王福军  曲靖市招商局副局长        13800000003   (局领导)
//   4 qilin     赵丽    麒麟区招商局经办          13800000004   (麒麟区招商局)
//   5 qilinjz   陈志强  麒麟区招商局局长          13800000005   (麒麟区招商局)
//   6 xuanwei   刘洋    宣威市招商局经办          13800000006   (宣威市招商局)
//   7 xuanweijz 杨光明  宣威市招商局局长          13800000007   (宣威市招商局)
//   8 luliang   孙婷    陆良县招商局经办          13800000008   (陆良县招商局)
//   9 luliangjz 周海    陆良县招商局局长          13800000009   (陆良县招商局)
//  10 tzcj      黄敏    投资促进科科长            13800000010   (投资促进科)
// "admin" holds open tasks in every kind of flow; the workflow itself is described in TaskApi.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

public final class State {

    /** Times are shown as Qujing's local time. */
    public static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    public static final class User {
        public int id;
        public int orgId;
        public String loginName, password, name, phone, position, avatar;
    }

    /** A node of the organisation tree (the city bureau, its departments, the county bureaus). */
    public static final class Org {
        public int id;
        public int parentId;
        public String name;
    }

    /** A news class: the 7 home navs (navOrder 1..7), their sub-classes, counties and streets. */
    public static final class NewsClass {
        public int id;
        public int parentId;
        public int navOrder;
        public String name, pic;
    }

    public static final class Article {
        public int id;
        public int cls;
        public int hits;
        public String date, title, title2, content, pic, file, fileName;
    }

    /** One step of a workflow: open while someone has to act on it, closed once done. */
    public static final class Task {
        public int id, recordId, holder, form, toUser;
        public String flow, node;
        public boolean open = true, deleted, urged;
        public long created, closed;
        public String result = "", opinion = "";
    }

    /** A 待办 ("taskNotice") or 督办 ("superviseNotice") message for one user. */
    public static final class Notice {
        public int id, userId, taskId;
        public String target, description;
        public long time;
        public boolean read;
    }

    /** A question form (问题单) raised on a record. */
    public static final class QuestionForm {
        public int id, recordId, creator;
        public String desp, level, departmentName;
        public long created;
        public boolean solved, escalated;
    }

    /** A password-retrieval session, keyed by its JSESSIONID. */
    public static final class SmsSession {
        public String phone, code;
        public boolean confirmed;
    }

    // ---- data from the seed ----
    public final List<String> banners = new ArrayList<>();
    public final List<NewsClass> classes = new ArrayList<>();
    public final List<Article> articles = new ArrayList<>();
    public final List<JSONObject> contacts = new ArrayList<>();
    public final List<JSONObject> companies = new ArrayList<>();
    public final List<JSONObject> industries = new ArrayList<>();
    public final JSONObject dictionaries = new JSONObject(true);
    public final JSONArray provinces = new JSONArray();
    public final List<Org> orgs = new ArrayList<>();
    public final List<User> users = new ArrayList<>();
    /** Records are kept as JSON objects: they have ~90 loosely typed fields (see RecordApi). */
    public final List<JSONObject> records = new ArrayList<>();
    public final List<Task> tasks = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<QuestionForm> forms = new ArrayList<>();

    // ---- made while running ----
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<String, SmsSession> smsSessions = new HashMap<>();
    /** Phones whose SMS code was confirmed, so findPassword/update may set a new password. */
    public final Set<String> verifiedPhones = new HashSet<>();
    /** What an SMS gateway would have sent: "SMS to <phone>: <code>". */
    public final List<String> smsLog = new ArrayList<>();
    public final List<JSONObject> suggestions = new ArrayList<>();

    /** The folder holding seed.json and files/. */
    public final Path home;
    /** Where uploaded files and stored pictures go (served under /upload/). */
    public final Path uploadDir;
    /** "http://127.0.0.1:<port>/", set once the server listens. */
    public String baseUrl = "";

    private int nextTaskId, nextNoticeId, nextFormId, nextRecordId, nextUploadId = 1;

    private State(Path home, Path uploadDir) {
        this.home = home;
        this.uploadDir = uploadDir;
    }

    public static State load(Path home) throws IOException {
        State s = new State(home, Files.createTempDirectory("stubserver-upload"));
        Runtime.getRuntime().addShutdownHook(new Thread(() -> deleteTree(s.uploadDir)));
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(home.resolve("seed.json")), StandardCharsets.UTF_8));

        for (Object b : seed.getJSONArray("banners")) s.banners.add(b.toString());
        s.classes.addAll(seed.getJSONArray("newsClasses").toJavaList(NewsClass.class));
        s.articles.addAll(seed.getJSONArray("articles").toJavaList(Article.class));
        for (Article a : s.articles) if (a.pic == null) a.pic = "files/article/" + (a.id % 6 + 1) + ".png";
        s.contacts.addAll(seed.getJSONArray("contacts").toJavaList(JSONObject.class));
        s.companies.addAll(seed.getJSONArray("companies").toJavaList(JSONObject.class));
        s.industries.addAll(seed.getJSONArray("industries").toJavaList(JSONObject.class));
        s.dictionaries.putAll(seed.getJSONObject("dictionaries"));
        s.provinces.addAll(seed.getJSONArray("provinces"));
        s.orgs.addAll(seed.getJSONArray("orgs").toJavaList(Org.class));
        s.users.addAll(seed.getJSONArray("users").toJavaList(User.class));
        s.records.addAll(seed.getJSONArray("records").toJavaList(JSONObject.class));

        for (JSONObject f : seed.getJSONArray("questionForms").toJavaList(JSONObject.class)) {
            QuestionForm q = new QuestionForm();
            q.id = f.getIntValue("id");
            q.recordId = f.getIntValue("recordId");
            q.creator = f.getIntValue("creator");
            q.desp = f.getString("desp");
            q.level = f.getString("level");
            q.departmentName = f.getString("departmentName");
            q.created = parseTime(f.getString("created"));
            q.solved = f.getBooleanValue("solved");
            q.escalated = f.getBooleanValue("escalated");
            s.forms.add(q);
        }
        for (JSONObject j : seed.getJSONArray("tasks").toJavaList(JSONObject.class)) {
            Task t = new Task();
            t.id = j.getIntValue("id");
            t.recordId = j.getIntValue("recordId");
            t.flow = j.getString("flow");
            t.node = j.getString("node");
            t.holder = j.getIntValue("holder");
            t.form = j.getIntValue("form");
            t.toUser = j.getIntValue("toUser");
            t.created = parseTime(j.getString("created"));
            t.open = !j.containsKey("closed");
            t.closed = t.open ? 0 : parseTime(j.getString("closed"));
            t.result = j.containsKey("result") ? j.getString("result") : "";
            t.opinion = j.containsKey("opinion") ? j.getString("opinion") : "";
            t.urged = j.getBooleanValue("urged");
            s.tasks.add(t);
        }
        for (JSONObject j : seed.getJSONArray("notices").toJavaList(JSONObject.class)) {
            Notice n = new Notice();
            n.id = j.getIntValue("id");
            n.userId = j.getIntValue("userId");
            n.taskId = j.getIntValue("taskId");
            n.target = j.getString("target");
            n.description = j.getString("description");
            n.time = parseTime(j.getString("time"));
            n.read = j.getBooleanValue("read");
            s.notices.add(n);
        }

        for (Task t : s.tasks) s.nextTaskId = Math.max(s.nextTaskId, t.id);
        for (Notice n : s.notices) s.nextNoticeId = Math.max(s.nextNoticeId, n.id);
        for (QuestionForm q : s.forms) s.nextFormId = Math.max(s.nextFormId, q.id);
        for (JSONObject r : s.records) s.nextRecordId = Math.max(s.nextRecordId, r.getIntValue("id"));

        // Every open seed task gets the 待办 notice its assignment would have produced,
        // unless the seed already lists a 待办 notice for it.
        for (Task t : s.tasks) {
            if (!t.open) continue;
            boolean told = false;
            for (Notice n : s.notices) told |= n.taskId == t.id && TaskApi.TODO.equals(n.target);
            if (!told) s.addNotice(t.holder, TaskApi.TODO, TaskApi.todoText(s.record(t.recordId), t), t.id, t.created);
        }
        return s;
    }

    private static void deleteTree(Path dir) {
        try (Stream<Path> paths = Files.walk(dir)) {
            paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
            // a temp folder left behind is harmless
        }
    }

    // ---- ids ----
    public int newTaskId() { return ++nextTaskId; }
    public int newFormId() { return ++nextFormId; }
    public int newRecordId() { return ++nextRecordId; }
    public int newUploadId() { return nextUploadId++; }

    // ---- look-ups ----
    public User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    public User userByLogin(String loginName) {
        for (User u : users) if (u.loginName.equals(loginName)) return u;
        return null;
    }

    public User userByPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    public Org org(int id) {
        for (Org o : orgs) if (o.id == id) return o;
        return null;
    }

    public String orgName(int id) {
        Org o = org(id);
        return o == null ? "" : o.name;
    }

    public NewsClass newsClass(int id) {
        for (NewsClass c : classes) if (c.id == id) return c;
        return null;
    }

    public Article article(int id) {
        for (Article a : articles) if (a.id == id) return a;
        return null;
    }

    public JSONObject record(int id) {
        for (JSONObject r : records) if (r.getIntValue("id") == id) return r;
        return null;
    }

    public Task task(int id) {
        for (Task t : tasks) if (t.id == id) return t;
        return null;
    }

    public QuestionForm form(int id) {
        for (QuestionForm q : forms) if (q.id == id) return q;
        return null;
    }

    /** The entries of one dictionary: [{dictionaryValue, dictionaryName}], empty if unknown. */
    public List<JSONObject> dictionary(String code) {
        JSONArray a = dictionaries.getJSONArray(code);
        return a == null ? new ArrayList<>() : a.toJavaList(JSONObject.class);
    }

    /** The name of a dictionary value, or "" if the value isn't in that dictionary. */
    public String dictName(String code, String value) {
        for (JSONObject e : dictionary(code)) if (e.getString("dictionaryValue").equals(value)) return e.getString("dictionaryName");
        return "";
    }

    public String industryName(String id) {
        for (JSONObject i : industries) if (i.getString("id").equals(id)) return i.getString("name");
        return "";
    }

    /** Name of a province, city or district id from the region tree, or "" if not found. */
    public String regionName(int id) {
        if (id == 0) return "";
        for (JSONObject p : provinces.toJavaList(JSONObject.class)) {
            if (p.getIntValue("id") == id) return p.getString("name");
            for (JSONObject c : p.getJSONArray("cities").toJavaList(JSONObject.class)) {
                if (c.getIntValue("id") == id) return c.getString("name");
                for (JSONObject d : c.getJSONArray("districts").toJavaList(JSONObject.class)) {
                    if (d.getIntValue("id") == id) return d.getString("name");
                }
            }
        }
        return "";
    }

    /** A server path ("files/a.png" or "/files/a.png") as an absolute URL on this server. */
    public String absolute(String path) {
        if (path == null || path.isEmpty()) return "";
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        return baseUrl + (path.startsWith("/") ? path.substring(1) : path);
    }

    public Notice addNotice(int userId, String target, String description, int taskId, long time) {
        Notice n = new Notice();
        n.id = ++nextNoticeId;
        n.userId = userId;
        n.target = target;
        n.description = description;
        n.taskId = taskId;
        n.time = time;
        notices.add(n);
        return n;
    }

    // ---- time ----
    public static long now() {
        return System.currentTimeMillis();
    }

    /** "2026-05-20 09:30" (or "2026-05-20") in Qujing time as epoch milliseconds. */
    public static long parseTime(String text) {
        if (text.length() == 10) return LocalDate.parse(text).atStartOfDay(ZONE).toInstant().toEpochMilli();
        return LocalDateTime.parse(text, MINUTES).atZone(ZONE).toInstant().toEpochMilli();
    }

    /** Epoch milliseconds as "2026-05-20 09:30". */
    public static String minutes(long epochMs) {
        return MINUTES.format(Instant.ofEpochMilli(epochMs).atZone(ZONE));
    }

    /** Today's date as "2026-05-20". */
    public static String today() {
        return LocalDate.now(ZONE).toString();
    }
}
