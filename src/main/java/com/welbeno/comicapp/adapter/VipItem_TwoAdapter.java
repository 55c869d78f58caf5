/*
 * Shows recharge packages, each with a price button. Tapping a button moves the single selection
 * to that row, redraws the list and passes the package to the listener. Packages accumulate
 * through addItems, and prices are stored in hundredths. Binding depends on the listener: until
 * setListener is called, onBindViewHolder returns before touching the row, so rows show only the
 * layout's defaults.
 */
package com.welbeno.comicapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbeno.comicapp.R;
import com.welbeno.comicapp.bean.comic.VipItemListEntity;
import com.solritec.common.client.inter.UploadOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class VipItem_TwoAdapter extends RecyclerView.Adapter<VipItem_TwoAdapter.ItemViewHolder> {
    /**
     * Public and replaceable, and a null list counts as empty in getItemCount; addItems adopts a
     * passed list directly when this is null.
     */
    public List<VipItemListEntity> items = new ArrayList<>();
    /**
     * -1 means no price button is highlighted.
     */
    int selectedPosition = -1;
    Context context;
    UploadOnClickListener listener;

    public VipItem_TwoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        if (items != null) {
            // Skips positions beyond the list, for example when the list has shrunk but a bind is
            // still pending.
            if (position <= items.size() - 1) {
                // Without a listener the row is not bound at all, not just left without a click
                // handler.
                if (listener == null) {
                    return;
                } else {
                    VipItemListEntity item = items.get(position);
                    holder.tvPriceContent.setText(item.getName());
                    // A price of 600 is shown as "￥ 6.0元".
                    holder.btPrice.setText("￥ " + item.getPrice() / 100.0 + "元");
                    // Values other than 0 and 1 leave the badge's visibility as the recycled view
                    // last had it.
                    if (item.getFirstcoupon() == 0) {
                        holder.ivFirstRecharge.setVisibility(View.GONE);

                    } else if (item.getFirstcoupon() == 1) {
                        holder.ivFirstRecharge.setVisibility(View.VISIBLE);

                    }
                    if (item.getCoupon()==0){
                        holder.tvContent.setVisibility(View.GONE);
                    }else {
                        holder.tvContent.setVisibility(View.VISIBLE);

                        // 每张阅读卷按49金币计算价值
                        int price = item.getCoupon()*49;
                        holder.tvContent.setText("赠"+item.getCoupon()+"张阅读卷"+"(价值"+price+"金币)");
                    }
                    // Both branches set selection and text color, so recycled buttons never keep a
                    // stale highlight or color.
                    if (position == selectedPosition) {
                        holder.btPrice.setSelected(true);
                        holder.btPrice.setTextColor(Color.WHITE);
                    } else {
                        holder.btPrice.setSelected(false);
                        holder.btPrice.setTextColor(context.getResources().getColor(R.color.RED_f44236));
                    }
                    if (item != null) {
                        holder.btPrice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The list is redrawn twice, once inside clearSelection and once
                                // after the new position is set, before the listener receives the
                                // tapped package. The position used is the one captured when this
                                // row was bound.
                                clearSelection();
                                selectedPosition = position;
                                notifyDataSetChanged();
                                listener.onClick(view, "", item);
                            }
                        });
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params without adding it twice; the holder then binds its fields.
        ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge, parent, false));
        return holder;
    }

    /**
     * Called only from the price-button click handler; it redraws the list as well as resetting
     * the index.
     */
    private void clearSelection() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public void setListener(UploadOnClickListener listener) {
        this.listener = listener;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price_content)
        TextView tvPriceContent;
        @BindView(R.id.iv_first_recharge)
        ImageView ivFirstRecharge;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.bt_price)
        Button btPrice;
        @BindView(R.id.ll_act_fravour)
        RelativeLayout llActFravour;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Assigns the annotated fields through the generated ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * When items is null the passed list itself becomes the backing list, so the caller's list is
     * shared. Otherwise its entries are appended, and a null argument adds nothing.
     */
    public void addItems(List<VipItemListEntity> list) {
        if (items == null) {
            items = list;
        } else {
            if (list != null) {
                items.addAll(list);
            }
        }
        // Every call redraws the whole list, even when nothing was added.
        notifyDataSetChanged();
    }
}
