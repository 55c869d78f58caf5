/*
 * Builds and shows a bottom sheet with two choices, each an icon plus a text row, and reports the
 * chosen one through a SelectDialogClickLinster. CreateDialog inflates the layout, hides row 0 and
 * sets default icons and labels for rows 1 and 2. It then wraps the view in a cancelable
 * BottomSheetDialog via buildBottomSheet and attaches the click handlers. Tapping row 1 or its
 * icon dismisses the sheet and then calls watchOne; row 2 or its icon dismisses and then calls
 * report. CreateDialog must run first, because show, dismiss and the customising setters each
 * check for the sheet or views it creates and otherwise do nothing.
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
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.solritec.common.client.R;
import com.solritec.common.client.inter.SelectDialogClickLinster;

import java.util.ArrayList;
import java.util.List;

public class AlertDialogForMuti_SelectPhotoWay {

    TextView XItemText0;
    CheckBox XCheckbox0;
    RelativeLayout rlSelect0;

    ImageView XCheckbox2;
    ImageView XCheckbox1;
    CheckBox XCheckbox3;
    CheckBox XCheckbox4;
    CheckBox XCheckbox5;


    TextView XItemText1;
    TextView XItemText2;
    TextView XItemText3;
    TextView XItemText4;
    TextView XItemText5;
    TextView XItemText6;
    TextView XItemText7;
    TextView X_item_text7;


    RelativeLayout rlSelect1;
    RelativeLayout rlSelect2;
    RelativeLayout rlSelect3;
    RelativeLayout rlSelect4;
    RelativeLayout rlSelect5;
    RelativeLayout rlSelect6;

    private KeyMapDailog dialog;
    private BottomSheetDialog bottomDialog;

    private Context mContext;
    SelectDialogClickLinster mSelectDialogClickLinster;
    String nick = null;
    private Boolean isWatched;

    private AlertDialog alertDialog3;
    /**
     * Paired by index: entry i of checkBoxs belongs with entry i of textViews. clickOn and
     * clickComplete rely on both lists having the same length.
     */
    private List<CheckBox> checkBoxs = new ArrayList<>();
    private List<TextView> textViews = new ArrayList<>();

    public AlertDialogForMuti_SelectPhotoWay(Context mContext) {
        this.mContext = mContext;
    }

    public AlertDialogForMuti_SelectPhotoWay(Context mContext, String nick, Boolean isWatched) {
        this.mContext = mContext;
        this.nick = nick;
        this.isWatched = isWatched;
    }


    /**
     * Appends each checked box's label with a leading comma. With boxes labelled A and B both
     * checked, tags becomes ",A,B"; with nothing checked or empty lists it stays "".
     */
    private void clickComplete() {
        String tags = "";
        for (int i = 0; i < checkBoxs.size(); i++) {
            if (checkBoxs.get(i).isChecked()) {
                tags = tags + "," + textViews.get(i).getText().toString();
            }
        }
    }

    /**
     * Toggles the box at the given position and recolours its label: colorTextColor when it
     * becomes checked, colorTextBlack when it becomes unchecked. The position must be valid in
     * both lists.
     */
    private void clickOn(int pisition) {
        if (checkBoxs.get(pisition).isChecked()) {
            checkBoxs.get(pisition).setChecked(false);
            textViews.get(pisition).setTextColor(mContext.getResources().getColor(R.color.colorTextBlack));
        } else {
            checkBoxs.get(pisition).setChecked(true);
            textViews.get(pisition).setTextColor(mContext.getResources().getColor(R.color.colorTextColor));
        }
    }


    /**
     * The callback refers to the dialog field, which is assigned before any send can happen. The
     * context is cast to FragmentActivity, so it must be one for the show call to work.
     */
    private void showReplyCommentDialog() {
        dialog = new KeyMapDailog("吐槽", new KeyMapDailog.SendBackListener() {
            @Override
            public void sendBack(String inputText) {
                dialog.hideProgressdialog();
                dialog.dismiss();
            }
        });
        if (mContext != null && ((FragmentActivity) mContext).getSupportFragmentManager() != null)
            dialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "dialog");
    }


    public void CreateDialog() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_mutilselect_more, null);
        XItemText0 = inflate.findViewById(R.id.X_item_text0);
        ImageView checkbox0 = inflate.findViewById(R.id.X_checkbox0);
        rlSelect0 = (RelativeLayout) inflate.findViewById(R.id.rl_select0);
        // Row 0 is hidden, so only rows 1 and 2 are visible; its click handlers below are still
        // attached.
        rlSelect0.setVisibility(View.GONE);


        XItemText1 = inflate.findViewById(R.id.X_item_text1);
        XCheckbox1 = inflate.findViewById(R.id.X_checkbox1);
        rlSelect1 = (RelativeLayout) inflate.findViewById(R.id.rl_select1);


        XItemText2 = inflate.findViewById(R.id.X_item_text2);
        XCheckbox2 = inflate.findViewById(R.id.X_checkbox2);
        rlSelect2 = (RelativeLayout) inflate.findViewById(R.id.rl_select2);


        XCheckbox1.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.set_icon_photo));
        XCheckbox2.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.set_icon_camera));


        XItemText1.setText("从相册选择");
        XItemText2.setText("拍照");

        // The sheet is built before the handlers are attached, so bottomDialog is already set when
        // a handler calls dismiss.
        bottomDialog = buildBottomSheet(inflate);

        checkbox0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDialogClickLinster.noInteresting();
            }
        });
        rlSelect0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDialogClickLinster.noInteresting();
            }
        });

        XCheckbox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before calling the listener means the sheet is already closing when
                // the listener reacts to the choice.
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


        XCheckbox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mSelectDialogClickLinster.report();
            }
        });
        rlSelect2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mSelectDialogClickLinster.report();
            }
        });


    }


    /**
     * Each call creates a new sheet that the user can close with back or a touch outside it.
     * CreateDialog stores the result as the sheet that show and dismiss act on.
     */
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
     * The null check makes calls before CreateDialog silently ignored. Call this after
     * CreateDialog to replace the default icon.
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

    public void setSecondDrawable(int drawable) {
        if (XCheckbox2 != null) {
            XCheckbox2.setImageDrawable(mContext.getResources().getDrawable(drawable));
        }
    }

    public void setSelectDialogClickLinster(SelectDialogClickLinster mSelectDialogClickLinster) {
        this.mSelectDialogClickLinster = mSelectDialogClickLinster;
    }

    public void setSencondText(String text) {
        if (XItemText2 != null) {
            XItemText2.setText(text);
        }
    }


    /**
     * Casts the context to Activity, so this needs an Activity context. It does nothing before
     * CreateDialog or while the activity is finishing.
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
