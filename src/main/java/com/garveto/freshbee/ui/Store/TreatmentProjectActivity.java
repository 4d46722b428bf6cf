/*
 * Screen for adding or editing a theme, with a name, a text, one of eight positions and one of six
 * colors. A CategoryInfo passed as the "object" extra switches it to edit mode: the fields are
 * filled from it, and a title-bar menu offers deletion. The views are found in initListeners and
 * get their listeners in initData, while afterInit fills them, so afterInit needs the views
 * already found. The commit button posts either an add or an update request, sending the choices
 * held in the sort and colorRes fields.
 */
package com.garveto.freshbee.ui.Store;

import android.graphics.Color;
import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.melvono.framework.utils.ColorUtils;
import cn.melvono.framework.view.TitleBarAction;

import com.lidroid.xutils.http.RequestParams;
import com.garveto.freshbee.R;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.util.DialogHelper;
import com.garveto.freshbee.info.CategoryInfo;
import com.garveto.freshbee.ui.BaseTitleBarActivity;
import com.wheel.widget.OnWheelSelectedListener;

import java.util.ArrayList;

/**
 * 新增/修改专题Activity
 */
public class  TreatmentProjectActivity extends BaseTitleBarActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private EditText nameEdit;
    private EditText contentEdit;
    private LinearLayout sortLayout;
    private TextView commitButton;
    private RadioGroup radioGroup;

    /**
     * These are the six color choices; onCheckedChanged maps each radio id to one of the special_*
     * color resources.
     */
    private RadioButton firstRadio, secondRadio, thirdRadio;
    private RadioButton fourthRadio, fifthRadio, sixthRadio;

    /**
     * Position from 1 to 8, sent as the sort parameter. It stays 1 until the user or the edited
     * theme sets it.
     */
    int sort = 1;
    /**
     * Color resource whose hex string is sent as color. It is special_first when nothing else was
     * chosen.
     */
    private int colorRes = R.color.special_first;
    /**
     * Theme being edited, or null when adding a new one.
     */
    private CategoryInfo category = null;

    @Override
    public void initParams() {
        super.initParams();

        // A missing extra gives null, which afterInit and onClick treat as add mode.
        category = (CategoryInfo) getIntent().getSerializableExtra("object");
    }

    @Override
    public void initWidgets() {
        setContentView(R.layout.activity_treatment_project);
    }

    @Override
    public void afterInit() {
        super.afterInit();

        // Add mode only sets the title and checks the first color, which matches the colorRes
        // default.
        if (category == null) {
            titleBar.setTitle("添加专题");
            firstRadio.setChecked(true);
        } else {
            titleBar.setTitle("修改专题");

            // The more icon opens a popup with one delete item. Tapping it sends the delete
            // request and closes the popup.
            titleBar.addAction(new TitleBarAction(R.mipmap.ic_more) {
                @Override
                public void performAction(View view) {
                    // Offsets of 15 dp for the popup, converted to pixels for the screen's
                    // density.
                    Point point = new Point();
                    point.x = DensityUtils.dp2px(activity, 15);
                    point.y = DensityUtils.dp2px(activity, 15);

                    //初始化actionview, 指定点击事件监听器
                    final ActionPopupWindow actionPopupWindow = new ActionPopupWindow(activity, point, Gravity.BOTTOM, -24);
                    // The delete item text is drawn in the text_red color, and its handler calls
                    // deleteTheme before dismiss.
                    actionPopupWindow.addItemAction(new ActionItem(activity, "删除专题", ContextCompat.getColor(activity, R.color.text_red),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deleteTheme();

                                    actionPopupWindow.dismiss();
                                }
                            }));

                    //显示actionview
                    actionPopupWindow.show(view);
                }
            });

            // The stored sort is a string; one that is not a whole number makes Integer.valueOf
            // throw NumberFormatException.
            sort = Integer.valueOf(category.getSort());

            nameEdit.setText(category.getName());
            contentEdit.setText(category.getWord());

            // Positions 1 to 8 get their label. Any other value leaves sortText as the layout set
            // it, but that sort is still kept for saving.
            switch (sort) {
                case 1:
                    sortText.setText("第一位");
                    break;
                case 2:
                    sortText.setText("第二位");
                    break;
                case 3:
                    sortText.setText("第三位");
                    break;
                case 4:
                    sortText.setText("第四位");
                    break;
                case 5:
                    sortText.setText("第五位");
                    break;
                case 6:
                    sortText.setText("第六位");
                    break;
                case 7:
                    sortText.setText("第七位");
                    break;
                case 8:
                    sortText.setText("第八位");
                    break;
            }

            // Each of the six color resources is turned into a hex string and compared with the
            // stored color in order, and the first match sets colorRes and checks its radio. With
            // no match, no radio is checked and colorRes stays special_first, so saving sends that
            // color.
            if (ColorUtils.toHexString(getResources().getColor(R.color.special_first)).equals(category.getColor())) {
                colorRes = R.color.special_first;
                firstRadio.setChecked(true);
            } else if (ColorUtils.toHexString(getResources().getColor(R.color.special_second)).equals(category.getColor())) {
                colorRes = R.color.special_second;
                secondRadio.setChecked(true);
            } else if (ColorUtils.toHexString(getResources().getColor(R.color.special_third)).equals(category.getColor())) {
                colorRes = R.color.special_third;
                thirdRadio.setChecked(true);
            } else if (ColorUtils.toHexString(getResources().getColor(R.color.special_fourth)).equals(category.getColor())) {
                colorRes = R.color.special_fourth;
                fourthRadio.setChecked(true);
            } else if (ColorUtils.toHexString(getResources().getColor(R.color.special_fifth)).equals(category.getColor())) {
                colorRes = R.color.special_fifth;
                fifthRadio.setChecked(true);
            } else if (ColorUtils.toHexString(getResources().getColor(R.color.special_sixth)).equals(category.getColor())) {
                colorRes = R.color.special_sixth;
                sixthRadio.setChecked(true);
            }
        }

        // These are applied in both modes, after the mode-specific setup.
        titleBar.setActionTextColor(Color.WHITE);
        titleBar.setLeftText("返回");
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // afterInit reads these views, including the radios, so they have to be found before it
        // runs.
        nameEdit = findView(R.id.etName);
        contentEdit = findView(R.id.etContent);
        sortLayout = findView(R.id.btnSort);
        sortText = findView(R.id.tvSort);
        commitButton = findView(R.id.btnCommint);
        radioGroup = findView(R.id.radioGroup);

        firstRadio = findView(R.id.radio1);
        secondRadio = findView(R.id.radio2);
        thirdRadio = findView(R.id.radio3);
        fourthRadio = findView(R.id.radio4);
        fifthRadio = findView(R.id.radio5);
        sixthRadio = findView(R.id.radio6);
    }

    @Override
    public void initData() {
        super.initData();

        // Both clickable views share onClick, which tells them apart by id.
        sortLayout.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids outside the six radios leave colorRes unchanged.
        switch (checkedId) {
            case R.id.radio1:
                colorRes = R.color.special_first;
                break;
            case R.id.radio2:
                colorRes = R.color.special_second;
                break;
            case R.id.radio3:
                colorRes = R.color.special_third;
                break;
            case R.id.radio4:
                colorRes = R.color.special_fourth;
                break;
            case R.id.radio5:
                colorRes = R.color.special_fifth;
                break;
            case R.id.radio6:
                colorRes = R.color.special_sixth;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCommint:
                {
                    // A null category means add mode, so the same button either adds or updates.
                    if (category == null) {
                        addTheme();
                    } else {
                        updateTheme();
                    }
                }
                break;

            case R.id.btnSort:
                {
                    // The eight labels are listed in position order, and the wheel handler below
                    // maps them back to 1 to 8.
                    ArrayList<String> list = new ArrayList<>();

                    list.add("第一位");
                    list.add("第二位");
                    list.add("第三位");
                    list.add("第四位");
                    list.add("第五位");
                    list.add("第六位");
                    list.add("第七位");
                    list.add("第八位");

                    // showGenderDialog is reused with gender_select_layout to show this position
                    // list; the chosen label is displayed and turned into sort.
                    DialogHelper.showGenderDialog(activity, R.layout.gender_select_layout, list,
                            new OnWheelSelectedListener() {
                                @Override
                                public void onSelected(String text) {
                                    sortText.setText(text);

                                    // A label outside the eight keeps the previous sort.
                                    switch (text) {
                                        case "第一位":
                                            sort = 1;
                                            break;
                                        case "第二位":
                                            sort = 2;
                                            break;
                                        case "第三位":
                                            sort = 3;
                                            break;

                                        case "第四位":
                                            sort = 4;
                                            break;
                                        case "第五位":
                                            sort = 5;
                                            break;
                                        case "第六位":
                                            sort = 6;
                                            break;

                                        case "第七位":
                                            sort = 7;
                                            break;
                                        case "第八位":
                                            sort = 8;
                                            break;
                                    }
                                }
                            });
                }
                break;
        }
    }

    android.support.v7.app.AlertDialog dialog;
    /**
     * Label that shows the chosen position; it is found in initListeners along with the other
     * views.
     */
    TextView sortText;

    /**
     * Posts a new theme built from the trimmed name and text, the hex value of colorRes and sort.
     * TreatmentProjectSaveCallback handles the reply.
     */
    private void addTheme() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "stheme.add.info");
        params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
        params.addBodyParameter("name", nameEdit.getText().toString().trim());
        params.addBodyParameter("word", contentEdit.getText().toString().trim());
        // The color resource is resolved to its value and sent as a hex string, the same form
        // afterInit compares against.
        params.addBodyParameter("color", ColorUtils.toHexString(getResources().getColor(colorRes)));
        params.addBodyParameter("sort", sort + "");
        post(params, new TreatmentProjectSaveCallback(this));
    }

    /**
     * Sends the same fields as addTheme, but the name goes under theme_name and the edited theme
     * is identified by theme_id. This needs category to be set.
     */
    private void updateTheme() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "stheme.update.info");
        params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
        params.addBodyParameter("theme_id", category.getId());
        params.addBodyParameter("theme_name", nameEdit.getText().toString().trim());
        params.addBodyParameter("word", contentEdit.getText().toString().trim());
        params.addBodyParameter("color", ColorUtils.toHexString(getResources().getColor(colorRes)));
        params.addBodyParameter("sort", sort + "");
        post(params, new TreatmentProjectUpdateCallback(this));
    }

    /**
     * Called from the edit-mode popup. It sends only the user id and the theme id, and
     * TreatmentProjectDeleteCallback handles the reply. It needs category to be set, and the popup
     * is only offered in edit mode.
     */
    final void deleteTheme() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("method", "stheme.del.info");
        params.addBodyParameter("user_id", BaseApplication.getUserInfo().getUser_id());
        params.addBodyParameter("id", category.getId());
        post(params, new TreatmentProjectDeleteCallback(this));
    }
}
