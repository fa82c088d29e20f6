/*
 * Robolectric tests for the account screens, run under ServerTestRunner against StubServer. Each
 * test drives real activities by typing into EditTexts and clicking views, then checks the Intents
 * they start, the toasts, the token and isLogin preferences, and the server's state. Results that
 * depend on a server reply are awaited with Wait.until rather than asserted right after a click.
 * The server's state is read or changed only while holding the lock on StubServer.state().
 */
package com.dalmedor.qjzsj;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmedor.qjzsj.activities.LoginActivity;
import com.dalmedor.qjzsj.activities.MainActivity;
import com.dalmedor.qjzsj.activities.RetrievePwdActivity;
import com.dalmedor.qjzsj.activities.RetrievePwdsActivity;
import com.dalmedor.qjzsj.activities.UpdatePwdActivity;
import com.dalmedor.qjzsj.activities.users.PersonalDataActivity;
import com.dalmedor.qjzsj.activities.users.SuggestionActivity;
import com.dalmedor.qjzsj.utils.SharedPrefrenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, the 我的 header, personal data, change password, feedback, log out, retrieve a password. */
@RunWith(ServerTestRunner.class)
public class AccountTest {

    /**
     * Creates, starts and resumes the screen with a plain explicit Intent, for screens that need
     * no extras.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * Same as above, but with an Intent captured from an earlier screen so that its extras reach
     * the new activity.
     */
    private static <T extends Activity> T open(Intent intent, Class<T> screen) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * An absent key reads as the empty string, so a removed token and a cleared one look alike to
     * the assertions.
     */
    private static String pref(String key) {
        return SharedPrefrenceUtils.getString(RuntimeEnvironment.getApplication(), key, "");
    }

    private static boolean loggedIn() {
        return SharedPrefrenceUtils.getBoolean(RuntimeEnvironment.getApplication(), "isLogin", false);
    }

    /**
     * Reads the password the server holds for a login name, under the state lock so it is not read
     * mid-update.
     */
    private static String passwordOf(String loginName) {
        synchronized (StubServer.state()) {
            return StubServer.state().userByLogin(loginName).password;
        }
    }

    /** Types the credentials into the login screen and taps 登录. */
    private static LoginActivity logIn(String loginName, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_user_name, loginName);
        type(login, R.id.et_password, password);
        // The click only sends the request; callers wait for the screen to finish or for a toast.
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void logInStoresTheTokenAndReturnsToTheHomeTab() {
        LoginActivity login = logIn("admin", "123456");
        // The login screen finishes once the reply is handled, so the prefs are checked only after
        // that.
        Wait.until(login::isFinishing);
        assertTrue(loggedIn());
        synchronized (StubServer.state()) {
            // The server's token table must map the saved token to 1, which shows the token came
            // from this login.
            assertEquals(Integer.valueOf(1), StubServer.state().tokens.get(pref("token")));
        }
        Intent home = Ui.started(login);
        // The login screen hands back to MainActivity with login=true.
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("login", false));
    }

    @Test
    public void aWrongPasswordIsRefusedAndForgottenOnesAreRetrievedFromTheLoginScreen() {
        LoginActivity login = logIn("admin", "654321");
        // The error toast follows the server reply, so it is polled; the screen stays open and no
        // login flag is set.
        Wait.until(() -> "用户名或密码错误".equals(Ui.toast()));
        assertFalse(login.isFinishing());
        assertFalse(loggedIn());
        // The forgotten-password link starts the retrieve screen.
        login.findViewById(R.id.tv_forget_pwd).performClick();
        assertEquals(RetrievePwdActivity.class.getName(), Ui.started(login).getComponent().getClassName());
    }

    @Test
    public void meTabShowsTheUsersNameAndAvatar() {
        Ui.loginAs("admin");
        // Launches, then taps child 2 of the bottom bar, the me tab, whose name and avatar load
        // asynchronously.
        MainActivity main = Ui.launch();
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        TextView name = main.findViewById(R.id.users_name);
        Wait.until(() -> "张建国".contentEquals(name.getText()));
        ImageView avatar = main.findViewById(R.id.circleImageView);
        // The avatar the server serves for admin is a plain #16a085 square.
        Wait.until(() -> centreColour(avatar) == 0xFF16A085);
    }

    /**
     * Returns 0 until layout gives the view a width, so Wait.until keeps polling. After that it
     * draws the drawable into a bitmap of the view's size and reads the middle pixel, e.g. (60,
     * 60) for a 120x120 view.
     */
    private static int centreColour(ImageView view) {
        if (view.getWidth() == 0) return 0;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.getDrawable().draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    @Test
    public void aTokenTheServerRefusesLeadsToTheLoginScreen() {
        // Both an empty token and one the server does not accept must open the login screen and
        // clear the stored token. isLogin is set to true each time, so only the token decides.
        for (String token : new String[]{"", "expired"}) {
            SharedPrefrenceUtils.putString(RuntimeEnvironment.getApplication(), "token", token);
            SharedPrefrenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
            MainActivity main = Ui.launch();
            ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
            Ui.started(main, LoginActivity.class);
            assertEquals("", pref("token"));
        }
    }

    @Test
    public void personalDataOpensItsScreensAndLogsOut() {
        Ui.loginAs("admin");
        MainActivity main = Ui.launch();
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        Wait.until(() -> "张建国".contentEquals(((TextView) main.findViewById(R.id.users_name)).getText()));
        main.findViewById(R.id.lin_more).performClick();
        // The Intent started by lin_more is replayed into a real PersonalDataActivity.
        PersonalDataActivity personal = open(Ui.started(main, PersonalDataActivity.class), PersonalDataActivity.class);
        assertEquals("张建国", ((TextView) personal.findViewById(R.id.tv_name)).getText().toString());
        // Each row of the personal screen starts its own activity.
        personal.findViewById(R.id.ll_update_pwd).performClick();
        assertEquals(UpdatePwdActivity.class.getName(), Ui.started(personal).getComponent().getClassName());
        personal.findViewById(R.id.ll_suggestion).performClick();
        assertEquals(SuggestionActivity.class.getName(), Ui.started(personal).getComponent().getClassName());

        // Logging out finishes the screen, clears token and isLogin, starts an intent with
        // exit=true and tells the server. The server's token removal lands later, so it is polled.
        personal.findViewById(R.id.btn_logout).performClick();
        assertTrue(personal.isFinishing());
        assertEquals("", pref("token"));
        assertFalse(loggedIn());
        assertTrue(Ui.started(personal).getBooleanExtra("exit", false));
        Wait.until(() -> {
            synchronized (StubServer.state()) {
                return !StubServer.state().tokens.containsKey("token-of-admin");
            }
        });
    }

    @Test
    public void changingThePasswordChecksTheOldOneAndTheRepeatedNewOne() {
        Ui.loginAs("admin");
        UpdatePwdActivity update = open(UpdatePwdActivity.class);
        // A mismatched repeat is caught on the device before any request, so its toast is asserted
        // at once.
        type(update, R.id.et_old_pwd, "000000");
        type(update, R.id.et_new_pwd, "abcdef");
        type(update, R.id.et_newPwds, "abcdeg");
        update.findViewById(R.id.btn_updatePwd_commit).performClick();
        assertEquals("两次输入的密码不正确，请重新输入", Ui.toast());

        // With matching new passwords, the wrong old one reaches the server, which refuses it and
        // leaves the stored password unchanged.
        type(update, R.id.et_newPwds, "abcdef");
        update.findViewById(R.id.btn_updatePwd_commit).performClick();
        Wait.until(() -> "原密码错误".equals(Ui.toast()));
        assertEquals("123456", passwordOf("admin"));

        // With the right old password the screen finishes and the new password then logs in.
        type(update, R.id.et_old_pwd, "123456");
        update.findViewById(R.id.btn_updatePwd_commit).performClick();
        Wait.until(update::isFinishing);
        LoginActivity login = logIn("admin", "abcdef");
        Wait.until(login::isFinishing);
    }

    @Test
    public void feedbackIsKeptForTheUser() {
        Ui.loginAs("shijb");
        SuggestionActivity suggestion = open(SuggestionActivity.class);
        type(suggestion, R.id.et_suggestion, "希望增加项目附件预览");
        suggestion.findViewById(R.id.btn_commit).performClick();
        Wait.until(suggestion::isFinishing);
        synchronized (StubServer.state()) {
            // The server's JSON objects come from outside the sandbox: read them as maps.
            List<?> kept = StubServer.state().suggestions;
            assertEquals(1, kept.size());
            // The id is compared as the boxed Integer 2, so a Long or Double id in the map would
            // not be equal.
            assertEquals(2, ((Map<?, ?>) kept.get(0)).get("userId"));
            assertEquals("希望增加项目附件预览", ((Map<?, ?>) kept.get(0)).get("content"));
        }
    }

    @Test
    public void aPasswordIsRetrievedWithTheSmsCodeOfTheSession() {
        RetrievePwdActivity retrieve = open(RetrievePwdActivity.class);
        type(retrieve, R.id.et_retrieve_phone, "13800000002");
        retrieve.findViewById(R.id.btn_retrieve_code).performClick();
        Wait.until(() -> "发送验证码成功".equals(Ui.toast()));
        List<String> sms = StubServer.smsLog();
        // The code is the text after the last colon-space of the newest SMS log line: a line
        // ending ": 123456" yields 123456.
        String code = sms.get(sms.size() - 1).replaceAll(".*: ", "");

        // The first attempt uses whichever of 111111 and 000000 differs from the real code, so it
        // is sure to be wrong.
        type(retrieve, R.id.et_retrieve_code, code.equals("000000") ? "111111" : "000000");
        retrieve.findViewById(R.id.btn_retrieve_next).performClick();
        Wait.until(() -> "验证码错误".equals(Ui.toast()));

        type(retrieve, R.id.et_retrieve_code, code);
        retrieve.findViewById(R.id.btn_retrieve_next).performClick();
        // The next screen starts only after the server accepts the code, so the start is polled.
        Wait.until(() -> shadowOf(retrieve).peekNextStartedActivity() != null);
        Intent next = Ui.started(retrieve);
        assertEquals(RetrievePwdsActivity.class.getName(), next.getComponent().getClassName());

        // The captured Intent is replayed so the reset screen receives what the first screen
        // passed on.
        RetrievePwdsActivity reset = open(next, RetrievePwdsActivity.class);
        type(reset, R.id.et_retrieve_newPwd, "qwerty");
        type(reset, R.id.et_retrieve_pwds, "qwerty");
        reset.findViewById(R.id.btn_retrieve_commit).performClick();
        Wait.until(() -> shadowOf(reset).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), Ui.started(reset).getComponent().getClassName());
        // The server now holds the new password for the account tied to that phone.
        assertEquals("qwerty", passwordOf("shijb"));
    }
}
