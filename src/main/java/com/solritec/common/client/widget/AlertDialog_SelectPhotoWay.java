/*
 * Shows a bottom sheet with a single choice, an icon plus a text row, and reports a tap through a
 * SelectDialogClickLinster. CreateDialog inflates the layout, sets the default icon and label, and
 * wraps the view in a cancelable sheet. Tapping the row or its icon dismisses the sheet and then
 * calls watchOne. show, dismiss and setFirstDrawable/setFirstText only act after CreateDialog has
 * run.
 */
package com.solritec.common.client.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.solritec.common.client.R;
import com.solritec.common.client.inter.SelectDialogClickLinster;

import java.util.ArrayList;
import java.util.List;

public class AlertDialog_SelectPhotoWay {


    ImageView XCheckbox1;

    TextView XItemText1;


    RelativeLayout rlSelect1;


    private KeyMapDailog dialog;
    private BottomSheetDialog bottomDialog;

    private Context mContext;
    SelectDialogClickLinster mSelectDialogClickLinster;
    String nick = null;
    private Boolean isWatched;

    private AlertDialog alertDialog3;
    private List<CheckBox> checkBoxs = new ArrayList<>();
    private List<TextView> textViews = new ArrayList<>();

    public AlertDialog_SelectPhotoWay(Context mContext) {
        this.mContext = mContext;
    }

    public AlertDialog_SelectPhotoWay(Context mContext, String nick, Boolean isWatched) {
        this.mContext = mContext;
        this.nick = nick;
        this.isWatched = isWatched;
    }


    /**
     * The layout is inflated without a parent, and the sheet's setContentView attaches it. Set the
     * listener before the user can tap, since the handlers call it directly.
     */
    public void CreateDialog() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_select_photo, null);

        XItemText1 = inflate.findViewById(R.id.X_item_text1);
        XCheckbox1 = inflate.findViewById(R.id.X_checkbox1);
        rlSelect1 = (RelativeLayout) inflate.findViewById(R.id.rl_select1);


        XCheckbox1.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.set_icon_photo));

        XItemText1.setText("从相册选择");

        // The sheet is assigned before the handlers exist, so their dismiss calls always find it.
        bottomDialog = buildBottomSheet(inflate);

        XCheckbox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing first means the sheet is already going away when watchOne runs.
                dismiss();
                mSelectDialogClickLinster.watchOne();
            }
        });

        rlSelect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mSelectDialogClickLinster.watchOne();
            }
        });


    }


    public BottomSheetDialog buildBottomSheet(View contentView) {
        BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        dialog.setContentView(contentView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public void dismiss() {
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
    }


    /**
     * Ignored until CreateDialog has created the icon view; afterwards it replaces the default
     * icon.
     */
    public void setFirstDrawable(int drawable) {
        if (XCheckbox1 != null) {
            XCheckbox1.setImageDrawable(mContext.getResources().getDrawable(drawable));
        }
    }

    public void setFirstText(String text) {
        if (XItemText1 != null) {
            XItemText1.setText(text);
        }
    }


    public void setSelectDialogClickLinster(SelectDialogClickLinster mSelectDialogClickLinster) {
        this.mSelectDialogClickLinster = mSelectDialogClickLinster;
    }


    /**
     * Needs an Activity context because of the cast. It skips showing while the activity is
     * finishing and does nothing before CreateDialog.
     */
    public void show() {
        if (bottomDialog != null) {
            if (!((Activity) mContext).isFinishing()) {
                bottomDialog.show();
            }
            //Activity destroyed,don't show BottomSheetDialog
        }
    }


}
