package cn.melvono.framework.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The app's activity stack. BaseActivity pushes every activity as it is created; the top of the
 * stack is the most recently created one still held.
 */
public class AppManager {

    private static AppManager instance;

    private final Stack<Activity> activityStack = new Stack<Activity>();

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * Same instance as {@link #getInstance()}.
     */
    public static AppManager getAppManager() {
        return getInstance();
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Takes the activity off the stack without finishing it.
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The activity on top of the stack; throws if the stack is empty.
     */
    public Activity currentActivity() {
        return activityStack.lastElement();
    }

    public Activity getTopActivity() {
        return currentActivity();
    }

    /**
     * Takes the activity off the stack and finishes it.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * Pops the given activity: same as {@link #finishActivity(Activity)}.
     */
    public void popActivity(Activity activity) {
        finishActivity(activity);
    }

    /**
     * Finishes the given activity and every other open instance of its class.
     */
    public void finishAll(Activity activity) {
        for (Activity open : new ArrayList<Activity>(activityStack)) {
            if (open.getClass() == activity.getClass()) {
                finishActivity(open);
            }
        }
        finishActivity(activity);
    }

    /**
     * Finishes every activity on the stack and empties it.
     */
    public void finishAll() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }

    public void finishAllActivity() {
        finishAll();
    }
}
