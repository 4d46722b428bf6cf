/*
 * Base for the app's activities. onCreate locks the screen to portrait, stores itself in activity,
 * registers with AppManager and runs the init hooks in a fixed order; the back key and onDestroy
 * remove it from AppManager again. Requests first check the network, then add device fields to the
 * params and go through one shared HttpUtils to getServerUrl(). Replies are read as a BaseResponse
 * for their errcode and errmsg.
 */
package cn.melvono.framework.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.modle.BaseResponse;
import cn.melvono.framework.util.DeviceInfo;
import cn.melvono.framework.util.GsonUtils;
import cn.melvono.framework.util.ToastUtils;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 继承于AppCompatActivity,同时是使用Fragment的Activity的基类
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Shared by every activity and, through getHttpUtils(), by BaseFragment; it is created on
     * first use.
     */
    protected static HttpUtils httpUtils;
    public static HttpUtils getHttpUtils() {
        if (httpUtils == null)
            httpUtils = new HttpUtils(25000);
        return httpUtils;
    }

    /**
     * The shop server's address: the system property "freshbee.server" when it is set (a run or a
     * test points it at a server on this machine), else the production address.
     */
    public static String getServerUrl() {
        return System.getProperty("freshbee.server", "https://api.service.example/?");
    }

    public String className = getClass().getSimpleName();
    public Activity activity;

    /**
     * E is inferred from the caller's target, e.g. TextView t = findView(R.id.x), so the call site
     * needs no cast; an unknown id gives null.
     */
    protected final <E extends View> E findView(int id) {
        try {
            return (E) this.findViewById(id);
        } catch (ClassCastException ex) {
            LogUtils.logErrorWithCause(className, "Could not cast View to concrete class.", ex);
            throw ex;
        }
    }

    /**
     * Same as findView but searches under container, such as an inflated row or dialog view.
     */
    protected final <E extends View> E findChildView(View container, int id) {
        try {
            return (E) container.findViewById(id);
        } catch (ClassCastException ex) {
            LogUtils.logErrorWithCause(className, "Could not cast View to concrete class.", ex);
            throw ex;
        }
    }

    /**
     * 初始化表单公用参数
     */
    public void addCommonParams(RequestParams params) {
        // Reads device data through activity, so onCreate must have run; each call adds these four
        // fields to the caller's params.
        params.addBodyParameter("imei", DeviceInfo.getImei(activity));
        params.addBodyParameter("type", "android");
        params.addBodyParameter("app_ver", DeviceInfo.getVersionName(activity));
        // The version code is an int; + "" turns it into a string.
        params.addBodyParameter("ver", DeviceInfo.getVersionCode(activity) + "");
    }

    /**
     * post请求
     */
    public void post(RequestParams params, final RequestCallBack<String> callBack){
        request(HttpRequest.HttpMethod.POST, params, callBack);
    }

    /**
     * 请求
     */
    public void request(HttpRequest.HttpMethod method, RequestParams params, final RequestCallBack<String> callBack){
        // Offline, the request is dropped: only showNetworkError() runs and callBack is never
        // called.
        if(!DeviceInfo.isNetworkAvailable(activity)) {
            showNetworkError();
            return ;
        }
        // Common params are added here so every request carries them; onRequestStart() is a hook,
        // empty here, that runs just before the send.
        addCommonParams(params);
        onRequestStart();
        // Every method goes to the same server address; xUtils delivers the reply to callBack.
        getHttpUtils().send(method, getServerUrl(), params, callBack);
    }

    /**
     * True only when the reply's errcode is 0, e.g. {"errcode":0} gives true and {"errcode":3}
     * gives false.
     */
    public boolean isSuccess(String content) {
        BaseResponse baseResponse = GsonUtils.parseClass(content, BaseResponse.class);
        return baseResponse.getErrcode() == 0;
    }

    /**
     * Shows the server's errmsg from the reply as a toast.
     */
    public void showError(String content) {
        BaseResponse baseResponse = GsonUtils.parseClass(content, BaseResponse.class);
        ToastUtils.show(activity, baseResponse.getErrmsg());
    }

    public void initParams() {
    }

    /**
     * onCreate calls the hooks in the order initParams, initWidgets, initListeners, initData,
     * afterInit; only initWidgets must be implemented.
     */
    public abstract void initWidgets();

    public void afterInit() {
    }

    public void initListeners() {
    }

    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked before the hooks build the UI.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // activity must be set before the hooks run, since addCommonParams, the toasts and
        // getDbUtils all use it.
        activity = this;
        AppManager.getInstance().addActivity(activity);
        initParams();
        initWidgets();
        initListeners();
        initData();
        afterInit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key unregisters the activity from AppManager at once (onDestroy does so however
        // else it finishes). The key event still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getInstance().removeActivity(activity);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every way the activity ends, including after the back key has already removed
        // it.
        AppManager.getInstance().removeActivity(activity);
    }

    public void hideSoftInput() {
        try {
            View view = getCurrentFocus();
            // The window token comes from the focused view, so with no focus nothing is hidden.
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(),  InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 网络未连接提示
     */
    public void showNetworkError() {
        ToastUtils.show(activity, "无法访问网络，请联网后再请求");
    }

    /**
     * 请求开始回调
     */
    public void onRequestStart() {
    }

    /**
     * A new DbUtils is made from activity on each call, with SQL debug logging off.
     */
    public DbUtils getDbUtils() {
        return DbUtils.create(activity).configDebug(false);
    }

}
