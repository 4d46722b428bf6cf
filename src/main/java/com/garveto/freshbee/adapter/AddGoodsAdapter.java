/*
 * Binds store goods into rows that show a picture, name, spec, two styled prices, a
 * sales-and-stock line, and badges driven by the item's state. The mode field decides whether a
 * selection box appears. All view updates happen in afterBindItem, and bindItem stays empty. Each
 * visibility is set in both branches, so a reused row never keeps a badge or check box from its
 * previous item.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import cn.melvono.framework.adapter.BaseListAdapter;
import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.CheckableGoodsViewHolder;
import com.garveto.freshbee.info.StoreGoodsInfo;
import com.garveto.freshbee.util.ImageLoadHelper;

import java.util.List;

public class AddGoodsAdapter extends BaseListAdapter<StoreGoodsInfo, CheckableGoodsViewHolder> {
    /**
     * 为 1 时隐藏选择框
     */
    private int mode = 0;

    public AddGoodsAdapter(Context context, List<StoreGoodsInfo> list) {
        super(context, R.layout.store_add_goods_item, list);
    }

    /**
     * Formats value through R.string.symbol and scales every character from index 1 to the end by
     * 1.8, so only the first character keeps its normal size; for a five-character result,
     * characters 1 to 4 are enlarged.
     */
    private void applyPriceStyle(TextView view, String value) {
        SpannableString spannableString = new SpannableString(getContext().getString(R.string.symbol, value));
        spannableString.setSpan(
                new RelativeSizeSpan(1.8f), 1,
                getContext().getString(R.string.symbol, value).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);
    }

    private void applyStockStyle(TextView view, String salesNum, String stock) {

        // The first label is 3 characters and the middle one is 5, which fixes the offsets below.
        SpannableString spannableString = new SpannableString("总销量" + salesNum + "件，库存为" + stock + "件");
        // The numbers turn grey and the labels keep the default color. With salesNum "12" and
        // stock "340", the spans cover 3 to 5 and 10 to 13, end exclusive. Both strings must be
        // non-null, because their lengths set the offsets.
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.midGrey)),
                3, 3 + salesNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.midGrey)),
                8 + salesNum.length(),
                8 + salesNum.length() + stock.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);

    }


    /**
     * Takes effect the next time rows are bound; it does not refresh the list itself. Any value
     * other than 1 shows the check box.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected void initHolder(int position, View convertView, CheckableGoodsViewHolder holder) {
        holder.bindViews(convertView);
    }

    @Override
    protected void bindItem(int position, CheckableGoodsViewHolder holder, StoreGoodsInfo info) {

    }

    @Override
    protected void afterBindItem(int position, CheckableGoodsViewHolder holder, StoreGoodsInfo info) {
        ImageLoadHelper.displayImage(info.getPic(), holder.image);
        holder.name.setText(info.getGoods_name());
        holder.unit.setText(info.getSpec());
        applyPriceStyle(holder.price, info.getPrice());
        applyPriceStyle(holder.productPrice, info.getPurchase_price());
        applyStockStyle(holder.content, info.getSales_num(), info.getStock());
        if (mode == 1) {
            holder.check.setVisibility(View.GONE);
        } else {
            holder.check.setVisibility(View.VISIBLE);
            // Any non-zero isSelect counts as selected.
            holder.check.setSelected(info.getIsSelect() == 0 ? false : true);
        }
        if ("3".equals(info.getState())) {
            holder.sold.setVisibility(View.VISIBLE);
        } else {
            holder.sold.setVisibility(View.GONE);
        }
        if ("2".equals(info.getState())) {
            holder.imageShelf.setVisibility(View.VISIBLE);
        } else {
            holder.imageShelf.setVisibility(View.GONE);
        }

    }

    @Override
    protected CheckableGoodsViewHolder createHolder() {
        return new CheckableGoodsViewHolder();
    }
}
