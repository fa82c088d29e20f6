// Part of the stand-in for the app's server (the real JSON-over-HTTP server can't be had).
// AccountApi: login / logout, the signed-in user's name and avatar, change password, feedback,
// and password retrieval by SMS code (the code is logged, see StubServer.smsLog()).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

final class AccountApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/api/login", AccountApi::login);
        routes.put("/api/logout", AccountApi::logout);
        routes.put("/api/adminUserCenter/getPersonalMsg", AccountApi::personalMsg);
        routes.put("/api/index/updatePassword", AccountApi::updatePassword);
        routes.put("/api/member/suggestion", AccountApi::suggestion);
        routes.put("/api/member/findPassword/getPhoneValidateCode", AccountApi::sendCode);
        routes.put("/api/member/commitTelCodeFindPassword", AccountApi::checkCode);
        routes.put("/api/findPassword/update", AccountApi::resetPassword);
    }

    private static State state() {
        return StubServer.state();
    }

    /** {loginName, password} → resultData {token}; every login gets a fresh token. */
    private static JSONObject login(StubServer.Req req) {
        State.User u = state().userByLogin(req.str("loginName"));
        if (u == null || !u.password.equals(req.str("password"))) return fail("用户名或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        state().tokens.put(token, u.id);
        JSONObject data = new JSONObject(true);
        data.put("token", token);
        data.put("adminUserName", u.name);
        return ok(data);
    }

    private static JSONObject logout(StubServer.Req req) {
        req.user();
        state().tokens.remove(req.str("token"));
        return ok();
    }

    /** adminUserName and adminUserPic (a relative path) at the top level, as UserFragment reads them. */
    private static JSONObject personalMsg(StubServer.Req req) {
        State.User u = req.user();
        JSONObject data = new JSONObject(true);
        data.put("id", u.id);
        data.put("loginName", u.loginName);
        data.put("name", u.name);
        data.put("phone", u.phone);
        data.put("position", u.position);
        data.put("departmentName", state().orgName(u.orgId));
        JSONObject reply = ok(data);
        reply.put("adminUserName", u.name);
        reply.put("adminUserPic", u.avatar);
        return reply;
    }

    private static JSONObject updatePassword(StubServer.Req req) {
        State.User u = req.user();
        if (!u.password.equals(req.str("oldPassword"))) return fail("原密码错误");
        if (req.str("newPassword").isEmpty()) return fail("新密码不能为空");
        u.password = req.str("newPassword");
        return ok();
    }

    private static JSONObject suggestion(StubServer.Req req) {
        State.User u = req.user();
        if (req.str("content").isEmpty()) return fail("反馈内容不能为空");
        JSONObject s = new JSONObject(true);
        s.put("userId", u.id);
        s.put("content", req.str("content"));
        s.put("attachment", req.str("attachment"));
        s.put("time", State.minutes(State.now()));
        state().suggestions.add(s);
        return ok();
    }

    /** {telphone}: a new session (Set-Cookie JSESSIONID) holding a 6-digit code for that phone. */
    private static JSONObject sendCode(StubServer.Req req) {
        String sessionId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        req.replyHeader("Set-Cookie", "JSESSIONID=" + sessionId + "; Path=/");
        String phone = req.str("telphone");
        if (phone.isEmpty()) return fail("手机号不能为空");
        if (state().userByPhone(phone) == null) return fail("该手机号未注册");
        State.SmsSession session = new State.SmsSession();
        session.phone = phone;
        session.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        state().smsSessions.put(sessionId, session);
        String sms = "SMS to " + phone + ": " + session.code;
        state().smsLog.add(sms);
        System.out.println(sms);
        return ok();
    }

    /** {telPhoneCode} + Cookie JSESSIONID: checks the code of that session. */
    private static JSONObject checkCode(StubServer.Req req) {
        State.SmsSession session = state().smsSessions.get(req.cookie("JSESSIONID"));
        if (session == null) return fail("请先获取验证码");
        if (req.str("telPhoneCode").isEmpty()) return fail("验证码不能为空");
        if (!session.code.equals(req.str("telPhoneCode"))) return fail("验证码错误");
        session.confirmed = true;
        state().verifiedPhones.add(session.phone);
        return ok();
    }

    /** {password, telphone}: allowed once after that phone's code was confirmed. */
    private static JSONObject resetPassword(StubServer.Req req) {
        String phone = req.str("telphone");
        State.User u = state().userByPhone(phone);
        if (u == null) return fail("该手机号未注册");
        if (!state().verifiedPhones.contains(phone)) return fail("请先验证手机验证码");
        if (req.str("password").isEmpty()) return fail("密码不能为空");
        u.password = req.str("password");
        state().verifiedPhones.remove(phone);
        return ok();
    }
}
