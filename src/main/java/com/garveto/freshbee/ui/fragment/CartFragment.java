/*
 * Shows the shopping cart kept in the local database and lets the user change quantities, remove
 * items, or go on to order. initData reads every cart row, fills the list through CartAdapter and
 * computes the total, and onResume calls it again so the screen is rebuilt each time the fragment
 * comes back. The adapter reports plus and minus taps through onSuccess and onFailure, which
 * change the quantity, write it back, and recompute the total through updateCartView. The quantity
 * and stock on each row are strings and are parsed whenever arithmetic is needed.
 */
package com.garveto.freshbee.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.melvono.framework.adapter.base.ViewHelper;
import cn.melvono.framework.modle.BaseModle;
import cn.melvono.framework.ui.BaseActivity;
import cn.melvono.framework.ui.fragment.BaseFragment;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.garveto.freshbee.R;
import com.garveto.freshbee.adapter.CartAdapter;
import com.garveto.freshbee.holder.SoldGoodsViewHolder;
import com.garveto.freshbee.core.BaseApplication;
import com.garveto.freshbee.info.CartGoodInfo;
import com.garveto.freshbee.listener.ResultCallback;
import com.garveto.freshbee.ui.ConfirmOrderActivity;
import com.garveto.freshbee.ui.MainActivity;
import com.garveto.freshbee.util.CartFlyAnimator;

import java.text.DecimalFormat;
import java.util.List;

public class CartFragment extends BaseFragment implements View.OnClickListener, ResultCallback {

    private TextView priceText;
    private TextView orderButton;
    private TextView againButton;
    private TextView homeButton;

    private LinearLayout emptyLayout;
    private LinearLayout priceLayout;

    /**
     * Package-private, like dialog and selectedGood, so classes in this package, such as the
     * listeners built here with this fragment, can reach it.
     */
    ListView cartList;

    AlertDialog dialog;
    /**
     * Holds the row whose quantity was already at one when minus was tapped, so the delete
     * dialog's listeners know which item the prompt was about.
     */
    CartGoodInfo selectedGood;

    /**
     * Uses the adapter's current rows rather than the database, so it reflects changes that were
     * just written. With no rows left it switches to the empty layout; otherwise only the total is
     * recomputed.
     */
    final void updateCartView() {

        if (((CartAdapter) cartList.getAdapter()).getCount() <= 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.GONE);
            cartList.setVisibility(View.GONE);
        } else {
            calculateTotal(((CartAdapter) cartList.getAdapter()).getData());
        }
    }

    private void showTotal(String total) {
        // The formatted resource string gets a 1.8x size span from index 4 to its end, so the
        // first four characters keep normal size and the rest, including the amount, are enlarged.
        SpannableString spannableString = new SpannableString(getString(R.string.cart_total_price, total));
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.8f);
        spannableString.setSpan(sizeSpan, 4, getString(R.string.cart_total_price, total).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        priceText.setText(spannableString);
    }

    /**
     * Sums price times quantity over every row and formats the result with two decimals. For
     * example, rows priced "2.50" x "3" and "1.20" x "1" give 7.5 + 1.2 = 8.7, shown as "8.70".
     */
    private void calculateTotal(List<CartGoodInfo> data) {
        CartGoodInfo info;
        Double total = 0d;
        for (int i = 0; i < data.size(); i++) {
            info = data.get(i);
            total += Double.valueOf(info.getPrice()) * Integer.valueOf(info.getNum());
        }

        DecimalFormat format = new DecimalFormat("0.00");
        showTotal(format.format(total));
    }

    @Override
    public void initViews() {
        super.initViews();
        orderButton.setOnClickListener(this);
        againButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The database handle is closed right after the query, before the result is used.
        DbUtils utils = ((BaseActivity) activity).getDbUtils();
        List<CartGoodInfo> shopCart = null;
        try {
            shopCart = utils.findAll(CartGoodInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        utils.close();

        // A null list means the query threw. Both that case and a logged-out user show the empty
        // layout, even if rows exist.
        if (shopCart != null && BaseApplication.isLoggedIn()) {

            if (shopCart.size() <= 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                priceLayout.setVisibility(View.GONE);
                cartList.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                priceLayout.setVisibility(View.VISIBLE);
                cartList.setVisibility(View.VISIBLE);

                // A new adapter is built on every call, and onResume makes this call each time, so
                // the list always mirrors the stored rows.
                CartAdapter adapter = new CartAdapter(activity, shopCart);
                cartList.setAdapter(adapter);
                adapter.setListener(this);

                calculateTotal(shopCart);
            }
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.GONE);
            cartList.setVisibility(View.GONE);
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        // initViews and initData use these fields, so they rely on this lookup having run first.
        priceText = (TextView) findView(R.id.tvPrice);
        orderButton = (TextView) findView(R.id.btnOrder);
        againButton = (TextView) findView(R.id.btnAgain);
        cartList = (ListView) findView(R.id.cartView);
        emptyLayout = (LinearLayout) findView(R.id.emptyLayout);
        priceLayout = (LinearLayout) findView(R.id.priceLayout);
        homeButton = (TextView) findView(R.id.btnHome);
    }

    // 增加购物车数量
    @Override
    public void onSuccess(ViewHelper helper, BaseModle modle) {
        SoldGoodsViewHolder holder = (SoldGoodsViewHolder) helper;
        CartGoodInfo info = (CartGoodInfo) modle;
        // Quantity and stock are compared as strings. With num "4" and stock "4" only the dialog
        // is shown and nothing changes.
        if (info.getNum().equals(info.getStock())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("库存不够了");
            builder.setCancelable(true);
            dialog = builder.show();
        } else {
            // Parses the string, adds one and stores it back as a string, for example "4" becomes
            // "5".
            info.setNum(Integer.valueOf(info.getNum()) + 1 + "");
            holder.num.setText(String.valueOf(info.getNum()));

            // Requires the host activity to be a MainActivity. The animation runs from this row's
            // add button to the activity's cart badge view.
            CartFlyAnimator.startFly(activity, holder.addButton, ((MainActivity) activity).getCartNoteView());
            CartFlyAnimator.setCallback(new CartNoteAddListener(this));

            final DbUtils utils = ((BaseActivity) activity).getDbUtils();
            try {
                utils.update(info);
            } catch (DbException e) {
                e.printStackTrace();
            }
            utils.close();

            // Runs after the database write so the total is computed with the new quantity.
            updateCartView();
        }
    }

    // 减少购物车数量
    @Override
    public void onFailure(ViewHelper helper, BaseModle modle) {
        SoldGoodsViewHolder holder = (SoldGoodsViewHolder) helper;
        CartGoodInfo info = (CartGoodInfo) modle;
        // At one or less the quantity is not lowered. Instead the user is asked whether to delete
        // the item.
        if (Integer.valueOf(info.getNum()) <= 1) {
            selectedGood = info;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("要删除该商品吗？");
            builder.setPositiveButton("确定", new CartDeleteConfirmListener(this));
            builder.setNegativeButton("取消", new CartDialogDismissListener(this));
            dialog = builder.show();
        } else {
            info.setNum(Integer.valueOf(info.getNum()) - 1 + "");
            holder.num.setText(String.valueOf(info.getNum()));

            Intent intent = new Intent();
            // Broadcasts a removal note under "action_shop_note" so receivers outside this
            // fragment can react to one item leaving the cart.
            intent.setAction("action_shop_note");
            intent.putExtra("note_type", "del");
            activity.sendBroadcast(intent);

            final DbUtils utils = ((BaseActivity) activity).getDbUtils();
            try {
                utils.update(info);
            } catch (DbException e) {
                e.printStackTrace();
            }
            utils.close();

            updateCartView();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cart, container, false);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btnOrder:
                intent = new Intent(activity, ConfirmOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.btnHome:
            // Both the home and the shop-again buttons switch the host activity to tab 1.
            case R.id.btnAgain:
                ((MainActivity) activity).selectTab(1);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the cart from the database on every resume, so changes made on other screens
        // show up here.
        initData();
    }

}
