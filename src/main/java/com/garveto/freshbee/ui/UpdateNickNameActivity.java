/*
 * Lets the logged-in user change the nickname. afterInit loads the current user from
 * BaseApplication and prefills the edit box, placing the cursor at the end. A click on the update
 * button rejects an empty or unchanged name with a toast. Otherwise it posts member.set.nickname
 * with the user id and the new name to NickNameUpdateCallBack, which also receives the name.
 */
package com.garveto.freshbee.ui;

import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.melvono.framework.util.StringUtil;
import cn.melvono.framework.util.ToastUtils;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.UserInfo;

/**
 * 
 * @ClassName: UpdateNickNameActivity
 * @Description: 修改昵称页面
 * 
 */
public class UpdateNickNameActivity extends BaseTitleBarActivity implements View.OnClickListener {
    private EditText nickNameEdit;
    TextView btnUpdate;

    /**
     * Set in afterInit and read by onClick and updateNickName, so both rely on afterInit having
     * run.
     */
    UserInfo currentUser;

    /**
     * 
     * @Title: updateNickName
     * @Description: 提交新昵称
     * @return void
     * @throws
     */
    private void updateNickName(String nickName) {
        RequestParams param = new RequestParams();
        param.addBodyParameter("method", "member.set.nickname");
        param.addBodyParameter("user_id", currentUser.getUser_id());
        param.addBodyParameter("nickname", nickName);

        post(param, new NickNameUpdateCallBack(this, nickName));
    }

    /**
     * 
     * @Title: initWidgets
     * @Description: 定义布局
     * @return void
     * @throws
     */
    @Override
    public void initWidgets() {
        setContentView(R.layout.activity_update_nick_name);
    }

    /**
     * 
     * @Title: afterInit
     * @Description: 初始化完成
     * @return void
     * @throws
     */
    @Override
    public void afterInit() {
        super.afterInit();
        titleBar.setLeftText(R.string.account_info);
        titleBar.setTitle(R.string.nick_name);

        currentUser = BaseApplication.getUserInfo();
        if (!StringUtil.isEmpty(currentUser.getNickname())) {
            nickNameEdit.setText(currentUser.getNickname());
        }

        // Setting the selection at the text length puts the cursor after the prefilled name, e.g.
        // after the fifth character for a five-letter name.
        Editable etext = nickNameEdit.getText();
        Selection.setSelection(etext, etext.length());
    }

    /**
     * 
     * @Title: initListeners
     * @Description: 初始化控件
     * @return void
     * @throws
     */
    @Override
    public void initListeners() {
        super.initListeners();
        nickNameEdit = (EditText) findView(R.id.edNickName);
        btnUpdate = (TextView) findView(R.id.btnUpdate);
    }

    /**
     * 
     * @Title: initData
     * @Description: 注册监听
     * @return void
     * @throws
     */
    @Override
    public void initData() {
        super.initData();
        btnUpdate.setOnClickListener(this);
    }

    /**
     * 
     * @Title: onClick
     * @Description: 点击事件
     * @return void
     * @throws
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnUpdate:
                // Trimming turns a name of only spaces into an empty one, which gets the toast;
                // e.g. " Bee " is sent as "Bee".
                String nickName = nickNameEdit.getText().toString().trim();
                if (StringUtil.isEmpty(nickName)) {
                    ToastUtils.showToast(activity, R.string.nick_name);
                    break;
                }

                // An unchanged name is not sent; if the current nickname is null, equals returns
                // false, so a non-empty input passes.
                if (nickName.equals(currentUser.getNickname())) {
                    ToastUtils.showToast(activity, R.string.nick_name_error);
                    break;
                }
                updateNickName(nickName);
                break;
            default:
                break;
        }
    }
}
