/*
 * Fills list rows of view type 13 with coupon entries, showing each coupon's source, its expiry
 * text and a button whose state follows the coupon's status. Status 0 gives an enabled, unselected
 * button on the first ticket background. Any other status uses the second background: 1 shows a
 * disabled, selected button, and 2 hides the button and shows the expired marker. Taps on the
 * button reach the caller through the base adapter's child-click listener.
 */
package com.welbeno.comicapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.bean.comic.CouponListEntity;

import java.util.List;

public class CouponListAdapter extends BaseMultiItemQuickAdapter<CouponListEntity, BaseViewHolder> {

    private Context context;

    public CouponListAdapter(List<CouponListEntity> data, Context context) {
        super(data);
        this.context = context;
        // Only entries whose item type is 13 get this layout, and convert handles only that type.
        addItemType(13, R.layout.item_coupon_list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CouponListEntity item) {

        // Registered before the switch, so every bound row reports taps on this button. While
        // status 1 has the button disabled, Android delivers no click.
        helper.addOnClickListener(R.id.btn_goto);
        switch (helper.getItemViewType()) {
            case 13:{
                ((TextView)(helper.getView(R.id.iv_from))).setText(item.getFrom());
                ((TextView)(helper.getView(R.id.tv_commenttime))).setText("有效期："+item.getEndtime());

                if(item.getStatus() == 0)//未使用
                {
                    ((Button)(helper.getView(R.id.btn_goto))).setText("去使用");
                    // Enabled, visible and unselected are set again here because a recycled row
                    // may last have shown a used or expired coupon.
                    helper.getView(R.id.btn_goto).setEnabled(true);
                    helper.getView(R.id.btn_goto).setVisibility(View.VISIBLE);
                    ((Button)(helper.getView(R.id.btn_goto))).setSelected(false);
                    helper.getView(R.id.iv_overtime).setVisibility(View.GONE);
                    helper.getView(R.id.rl_root).setBackgroundResource(R.mipmap.img_ticket_shadow_01);
                }else{
                    // Every status other than 0 gets this background. Only 1 and 2 then change the
                    // button and marker, so any other status keeps the button and marker state the
                    // recycled row last had.
                    helper.getView(R.id.rl_root).setBackgroundResource(R.mipmap.img_ticket_shadow_02);

                    if(item.getStatus() == 1)//已使用
                    {
                        helper.getView(R.id.btn_goto).setEnabled(false);
                        ((Button)(helper.getView(R.id.btn_goto))).setText("已使用");
                        helper.getView(R.id.btn_goto).setVisibility(View.VISIBLE);
                        ((Button)(helper.getView(R.id.btn_goto))).setSelected(true);
                        helper.getView(R.id.iv_overtime).setVisibility(View.GONE);
                    }else if(item.getStatus() == 2)//已过有效期
                    {
                        // For status 2 the button's text and enabled state are left as they were,
                        // since the button is hidden.
                        helper.getView(R.id.btn_goto).setVisibility(View.GONE);
                        helper.getView(R.id.iv_overtime).setVisibility(View.VISIBLE);
                    }
                }

                break;
            }
        }
    }
}
