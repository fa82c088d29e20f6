package com.dalmedor.qjzsj;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.dalmedor.qjzsj.activities.MainActivity;
import com.dalmedor.qjzsj.activities.OrganizationListActivity;
import com.dalmedor.qjzsj.utils.SharedPrefrenceUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a user does on a screen: open the app, pull a list, tap a row.
 */
final class Ui {

    /** Opens the app and waits until the home page has its content. */
    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView index = activity.findViewById(R.id.rv_index);
        Wait.until(() -> index.getAdapter().getItemCount() > 9);
        return activity;
    }

    /**
     * What the login screen leaves behind for a seed user: a token the server knows, and the
     * token and isLogin in the app's preferences.
     */
    static void loginAs(String loginName) {
        String token = "token-of-" + loginName;
        synchronized (StubServer.state()) {
            StubServer.state().tokens.put(token, StubServer.state().userByLogin(loginName).id);
        }
        SharedPrefrenceUtils.putString(RuntimeEnvironment.getApplication(), "token", token);
        SharedPrefrenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
    }

    /** The fragment screen on top of the main activity. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T top(MainActivity activity) {
        return (T) activity.getTopFragment();
    }

    /**
     * Drags a SmartRefreshLayout down (refresh, from the top of its list) or up (load more, from
     * the end of its list) with the finger, once the last refresh or load has closed.
     */
    static void pull(ViewGroup refreshLayout, boolean down) {
        pause();
        RecyclerView list = (RecyclerView) refreshLayout.getChildAt(0);
        list.scrollToPosition(down ? 0 : list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f;
        float from = down ? 50 : refreshLayout.getHeight() - 50;
        float step = (down ? 1 : -1) * refreshLayout.getResources().getDisplayMetrics().density * 40;
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 6; i++) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, from + step * i, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 70, MotionEvent.ACTION_UP, x, from + step * 6, 0));
    }

    /** Lets three seconds pass, as a user does between two gestures (a list's refresh closes after two). */
    static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** The row at an adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Wait.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the list shows the given number of rows. */
    static void rows(RecyclerView list, int count) {
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    /** The activity the screen asked for last. */
    static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        return intent;
    }

    /**
     * Waits until the screen has asked for an activity of that class and returns it, passing over
     * the ones it asked for before.
     */
    static Intent started(Activity activity, Class<? extends Activity> screen) {
        Wait.until(() -> {
            Intent next;
            while ((next = shadowOf(activity).peekNextStartedActivity()) != null
                    && (next.getComponent() == null || !screen.getName().equals(next.getComponent().getClassName()))) {
                shadowOf(activity).getNextStartedActivity();
            }
            return next != null;
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Answers the picture picker the screen opened last with these images. */
    static void answerPicker(Activity screen, String... names) {
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        ClipData clip = null;
        for (String name : names) {
            Uri uri = Uri.fromFile(new File("stubs/server/files/avatar/" + name).getAbsoluteFile());
            if (clip == null) clip = ClipData.newRawUri("", uri);
            else clip.addItem(new ClipData.Item(uri));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, result);
    }

    /** Taps the add tile of a person list and picks 曲靖市招商局 → a department → a member, sent back to the screen. */
    static void pickPerson(ActivityController<? extends Activity> controller, int people, int department, int member) {
        Activity screen = controller.get();
        RecyclerView list = screen.findViewById(people);
        row(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.iv_add).performClick();
        Activity at = screen;
        for (int row : new int[]{0, department}) {
            at = Robolectric.buildActivity(OrganizationListActivity.class, started(at, OrganizationListActivity.class)).setup().get();
            row(at.findViewById(R.id.rv_organ), row).findViewById(R.id.ll_next_organization).performClick();
        }
        at = Robolectric.buildActivity(OrganizationListActivity.class, started(at, OrganizationListActivity.class)).setup().get();
        row(at.findViewById(R.id.rv_organ), member).performClick();
        controller.newIntent(started(at, screen.getClass()));
    }

    /** The year, month and day wheels of the date picker that shows. */
    static List<NumberPicker> dateWheels() {
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        return wheels;
    }

    private static void wheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) found.add((NumberPicker) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) wheels(((ViewGroup) view).getChildAt(i), found);
    }

    /** Turns a wheel to a value as the finger would. */
    static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    /** Taps 确定 of the date picker that shows. */
    static void confirmDate() {
        ArrayList<View> ok = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
    }

    /** Posts a JSON body to the stand-in server and returns its answer. */
    static JSONObject post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.start() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * The app's next request to that path fails: as with no network, or with the answer given in
     * place of the server's. The ones after it go through.
     */
    static void failNext(String path, String... answer) {
        AtomicBoolean failed = new AtomicBoolean();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith(path) || !failed.compareAndSet(false, true)) {
                return chain.proceed(chain.request());
            }
            if (answer.length == 0) throw new IOException("no network");
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), answer[0])).build();
        }).build();
        ReflectionHelpers.setStaticField(OkHttpUtils.class, "sInstance", ReflectionHelpers.callConstructor(OkHttpUtils.class,
                ReflectionHelpers.ClassParameter.from(OkHttpClient.class, client)));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private Ui() {
    }
}
