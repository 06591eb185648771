package com.lanrario.fosionfresh.view;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.myinterface.NormalDialogInterface;

/**
 * Centred dialog with 取消 (dialog_cancel_tv) and 确定 (dialog_sure_tv), its window set up like
 * AgreeCenterDialog's; the owner dismisses. Subclasses give the layout and what 确定 hands back.
 */
public abstract class CenterDialog extends DialogFragment {

    NormalDialogInterface dialogInterface;

    public void setDialogInterface(NormalDialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    abstract int getLayoutId();

    /**
     * Looks up the layout's own views.
     */
    void initView(View view) {
    }

    /**
     * The value 确定 hands to onSure, or null (with the reason toasted) to keep the dialog open.
     */
    abstract String getSureValue();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), null);
        initView(view);
        view.findViewById(R.id.dialog_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogInterface != null) {
                    dialogInterface.onCancel();
                }
            }
        });
        view.findViewById(R.id.dialog_sure_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = getSureValue();
                if (value != null && dialogInterface != null) {
                    dialogInterface.onSure(value);
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        lp.width = dm.widthPixels;
        dialogWindow.setAttributes(lp);
    }
}
