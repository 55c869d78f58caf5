/*
 * Builds a dialog pinned to the bottom at full width, around an input field and a send button.
 * Pressing send shows the progress bar and hands the text to the listener. The bar stays visible
 * until the caller runs hideProgressdialog, and the dialog stays open until the caller closes it.
 * The hint and the listener are held only in fields set by the constructor.
 */
package com.solritec.common.client.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.solritec.common.client.R;

/**
 * 底部输入框（评论、昵称、签名）：点“发送”显示进度并把输入交给 SendBackListener，
 * 由调用方 hideProgressdialog / dismiss。
 */
public class KeyMapDailog extends DialogFragment {
    private String hintText;
    private SendBackListener sendBackListener;
    private ProgressBar progressBar;

    /**
     * The framework recreates fragments through this no-argument constructor. An instance built
     * this way has no hint and no listener, so send does nothing.
     */
    public KeyMapDailog() {
    }

    public KeyMapDailog(String hintText, SendBackListener sendBackListener) {
        this.hintText = hintText;
        this.sendBackListener = sendBackListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.MyDialog);
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_keymap, null);
        final EditText input = view.findViewById(R.id.et_keymap_input);
        input.setHint(hintText);
        progressBar = view.findViewById(R.id.pb_keymap);
        view.findViewById(R.id.tv_keymap_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sendBackListener != null) {
                    // With no listener set, nothing happens, not even the progress bar. The text
                    // is passed as it is, even when empty.
                    progressBar.setVisibility(View.VISIBLE);
                    sendBackListener.sendBack(input.getText().toString());
                }
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 弹出时直接显示软键盘
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        // Focus on the input, together with the always-visible soft input mode, brings the
        // keyboard up with the dialog.
        input.requestFocus();
        return dialog;
    }

    /**
     * Does nothing if called before onCreateDialog has found the progress bar.
     */
    public void hideProgressdialog() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public interface SendBackListener {
        void sendBack(String inputText);
    }
}
