/*
 * Base for fragments. onCreateView builds the root view once through createView and the init
 * hooks, then reuses it. onDetach clears the support Fragment's child manager by reflection.
 * Requests follow BaseActivity: they check the network, take the common params from the host
 * activity, which must be a BaseActivity, and go through its shared HttpUtils to the same server
 * address.
 */
package cn.melvono.framework.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.ui.BaseActivity;
import cn.melvono.framework.util.DeviceInfo;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.lang.reflect.Field;

/**
 * Fragment的基类
 */
public abstract class BaseFragment extends Fragment {

    public String className = getClass().getSimpleName();
    public Activity activity;

    /**
     * Searches only under rootView, so it works from initWidgets onwards but not inside
     * createView, where rootView is still null.
     */
    protected final <E extends View> E findView(int id) {
        return findChildView(rootView, id);
    }

    protected final <E extends View> E findChildView(View container, int id) {
        try {
            return (E) container.findViewById(id);
        } catch (ClassCastException ex) {
            LogUtils.logErrorWithCause(className, "Could not cast View to concrete class.", ex);
            throw ex;
        }
    }

    protected View rootView;

    /**
     * 创建View
     *
     * @param inflater           Inflater
     * @param container          可为null的ViewContainer
     * @param savedInstanceState 如果不为null，该View可以被恢复为一个前面的状态
     * @return 新创建的View
     */
    public abstract View createView(LayoutInflater inflater,
                                    ViewGroup container, Bundle savedInstanceState);

    /**
     * 初始化Views
     */
    public void initWidgets() {
    }

    /**
     * 初始化Views并且填充Views数据
     */
    public void initViews() {

    }

    /**
     * 初始化Data
     */
    public void initData() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on each call, since the fragment may be added to a new host.
        activity = getActivity();
        // Only the first call builds the view. Later calls, e.g. when the fragment comes back from
        // the back stack, reuse it and skip the init hooks, so state held in the views is kept.
        if (rootView == null) {
            rootView = createView(inflater, container, savedInstanceState);
            initWidgets();
            initViews();
            initData();
        }
        // A view can have only one parent. The reused root is taken out of its old container so
        // the framework can add it again without an IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // 通过反射清空Fragment内部的字段mChildFragmentManager
        Field childFragmentManager;
        try {
            // mChildFragmentManager is a private field of the support Fragment. Once it is null,
            // the next getChildFragmentManager() builds a new manager for the new host. If the
            // field does not exist, the stack trace is printed and detach goes on.
            childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * post请求
     */
    public void post(RequestParams params, final RequestCallBack<String> callBack) {
        request(HttpRequest.HttpMethod.POST, params, callBack);
    }


    /**
     * 请求
     */
    public void request(HttpRequest.HttpMethod method, RequestParams params, final RequestCallBack<String> callBack) {
        // Unlike BaseActivity, showNetworkError does nothing here, so offline requests are dropped
        // without a message unless a subclass overrides it.
        if (!DeviceInfo.isNetworkAvailable(activity)) {
            showNetworkError();
            return;
        }
        ((BaseActivity) activity).addCommonParams(params);
        onRequestStart();
        BaseActivity.getHttpUtils().send(method, BaseActivity.getServerUrl(), params, callBack);
    }

    /**
     * 网络未连接提示
     */
    public void showNetworkError() {
    }

    /**
     * 请求开始回调
     */
    public void onRequestStart() {
    }
}
