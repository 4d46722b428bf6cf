package com.garveto.freshbee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.ui.BaseActivity;
import cn.melvono.framework.util.PrefsHelper;

import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.UserInfo;
import com.garveto.freshbee.ui.MainActivity;
import com.garveto.freshbee.server.ShopServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * Drives the app under Robolectric as Android would: the stand-in server on this machine, the
 * manifest's launcher activity, each activity the app starts, the main looper's work and clock.
 */
public final class AppDriver {
    private static ShopServer server;

    private AppDriver() {
    }

    /**
     * The stand-in shop server, started once per run; the app's server setting points at it.
     * Each test calls this first: it also clears what the app keeps in static fields (the stored
     * preferences, the user, the store, the activity stack), as a new process would.
     */
    public static synchronized ShopServer server() throws Exception {
        for (Class<?> type : new Class<?>[] {PrefsHelper.class, AppManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        BaseApplication.setUserInfo(null);
        BaseApplication.setStoreInfo(null);
        if (server == null) {
            server = new ShopServer().start(0);
            System.setProperty("freshbee.server", server.url());
        }
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Saves the chosen store as the store-choice screens do. */
    public static void chooseStore(String storeId) throws Exception {
        JsonObject store = ShopServer.find(server().list("stores"), "id", storeId);
        PrefsHelper.getInstance(app()).putString("store_id", storeId);
        PrefsHelper.getInstance(app()).putString("store_name", store.get("name").getAsString());
        PrefsHelper.getInstance(app()).putBoolean("isFirst", true);
    }

    /**
     * Signs the seed user in without the SMS screens: the server gives the user a token, and the
     * app stores the user as LoginResponseCallBack does.
     */
    public static UserInfo signIn(String userId) throws Exception {
        JsonObject user = ShopServer.find(server().list("users"), "user_id", userId);
        user.addProperty("token", "token-" + userId);
        UserInfo info = new Gson().fromJson(user, UserInfo.class);
        DbUtils db = DbUtils.create(app());
        db.save(info);
        db.close();
        BaseApplication.setUserInfo(info);
        return info;
    }

    /** The main screen's Me tab, store "1" chosen and the user signed in. */
    public static MainActivity meTab(String userId) throws Exception {
        chooseStore("1");
        signIn(userId);
        MainActivity main = (MainActivity) mainScreen();
        main.selectTab(3);
        settle();
        return main;
    }

    /** Starts the activity that the manifest declares as the launcher. */
    public static Activity launch() throws Exception {
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Starts the app with a store chosen and returns the screen the splash leads to. */
    public static Activity mainScreen() throws Exception {
        launch();
        advance(2000);
        return next();
    }

    /** Creates, starts and resumes the activity the intent names, then lets its start-up run. */
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the activity the app asked for last, or returns null when it asked for none. */
    public static Activity next() throws Exception {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** Runs the main looper's work until the app's requests to the server are all answered. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        for (int i = 0; i < 5 || requestsInFlight() > 0
                || !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            if (System.currentTimeMillis() > end) {
                break;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The requests the app's shared HttpUtils is sending or waiting on. */
    private static long requestsInFlight() {
        try {
            Field executor = HttpUtils.class.getDeclaredField("executor");
            executor.setAccessible(true);
            ThreadPoolExecutor pool = (ThreadPoolExecutor) executor.get(BaseActivity.getHttpUtils());
            return pool.getTaskCount() - pool.getCompletedTaskCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Moves the main looper's clock on, running what falls due. */
    public static void advance(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** Runs the main looper until the condition holds, failing after five seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A step of a test, run by {@link #offline}. */
    public interface Step {
        void run() throws Exception;
    }

    /** Runs the step while the shop server can't be reached, as without a network, then lets the app settle. */
    public static void offline(Step step) throws Exception {
        System.setProperty("freshbee.server", "http://127.0.0.1:1/?");
        try {
            step.run();
            settle();
        } finally {
            System.setProperty("freshbee.server", server.url());
        }
    }

    /** Pulls the view down by a finger's drag and lets go, as a pull to refresh. */
    public static void pull(View layout) throws Exception {
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, 600, 0));
        advance(500);
    }

    /** Scrolls the list to its last row and ends the scroll there, as a user's fling would. */
    public static void scrollToEnd(AbsListView list) throws Exception {
        list.setSelection(list.getCount() - 1);
        advance(100);
        Method scrolled = AbsListView.class.getDeclaredMethod("reportScrollStateChange", int.class);
        scrolled.setAccessible(true);
        scrolled.invoke(list, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        scrolled.invoke(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** The texts the activity's screen shows, in view order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new Rect())) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
