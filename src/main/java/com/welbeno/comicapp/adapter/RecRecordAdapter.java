/*
 * Binds purchase-record rows: name, a validity-period line, purchase date, price and a status
 * label. getStatusText turns the numeric payment status into display text. The row root is
 * registered for child clicks on every row.
 */
package com.welbeno.comicapp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.bean.comic.RecRecordEntity;
import com.solritec.common.client.utils.Tools;

import java.util.List;

public class RecRecordAdapter extends BaseMultiItemQuickAdapter<RecRecordEntity, BaseViewHolder> {

    private Context context;

    public RecRecordAdapter(List<RecRecordEntity> data, Context context) {
        super(data);
        this.context = context;
        addItemType(28, R.layout.item_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecRecordEntity item) {
        holder.addOnClickListener(R.id.rl_vip_root);

        switch (holder.getItemViewType()) {
            // The price is divided by 100.0 for display, so a stored 1500 shows as "¥15.0".
            case 28:
                ((TextView) holder.getView(R.id.tv_rec_name)).setText(item.getName());
                // The validity line prefixes start and end with "-" between them; start A and end
                // B give "[有效期]A-B".
                String vaildity = "[有效期]" + item.getStarttime() + "-" + item.getEndtime();
                ((TextView) holder.getView(R.id.tv_vip_time)).setText(vaildity);
                ((TextView) holder.getView(R.id.tv_buy_time)).setText(Tools.getDateFromMilliDay(item.getPosttime()));
                ((TextView) holder.getView(R.id.tv_vip_price)).setText("¥" + (item.getPrice() / 100.0));
                ((TextView) holder.getView(R.id.tv_rec_tip)).setText(getStatusText(item.getStatus()));
        }
    }

    /**
     * Codes map as follows: -1 is payment failed, 0 is unpaid, 1 is payment succeeded, 2 is
     * auto-renewal succeeded.
     */
    private String getStatusText(int statusCode) {
        switch (statusCode) {
            case -1:
                return "支付失败";
            case 0:
                return "未支付";
            case 1:
                return "支付成功";
            case 2:
                return "自动续费成功";
        }
        // Any other code shows an empty label rather than failing.
        return "";
    }
}
