/*
 * Shows a centered, full-width consent dialog. Its title text carries two tappable ranges, which
 * open the agreement screen and the privacy screen. Its two buttons report back through the
 * onItemClick callback: cancel reports 1 and confirm reports 2. Neither button tap dismisses the
 * dialog by itself, and onStart turns off back presses and outside taps, so the dialog only closes
 * when code dismisses it.
 */
package com.lanrario.fosionfresh.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.about.YinSiActivity;
import com.lanrario.fosionfresh.login.AgreeActivity;
import com.lanrario.fosionfresh.util.MyActivityUtil;

public class AgreeCenterDialog extends DialogFragment {

    TextView tvTitle;
    TextView tvCancel;
    TextView tvCommit;

    /**
     * Set through setClick; while it is null, button taps do nothing.
     */
    onItemClick click;

    public void setClick(onItemClick click) {
        this.click = click;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_agree_tip, null);
        tvTitle = view.findViewById(R.id.title_agree_tv);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvCommit = view.findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) {
                    click.onItem(1);
                }
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) {
                    click.onItem(2);
                }
            }
        });
        String str = tvTitle.getText().toString();
        SpannableString ss = new SpannableString(str);
        // Both spans work on character offsets in the layout's title text, from 38 to 44 and from
        // 45 to 51, each end-exclusive. The text must therefore be at least 51 characters long, or
        // setSpan throws IndexOutOfBoundsException.
        ss.setSpan(new MyClickable(), 38, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new MyClickable2(), 45, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps on to ClickableSpan.onClick,
        // so neither span would react.
        tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
        tvTitle.setText(ss);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        //设置window背景，默认的背景会有Padding值，不能全屏。当然不一定要是透明，你可以设置其他背景，替换默认的背景即可。
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // The transparent background set above removes the default window padding, which lets the
        // full screen width below take effect.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;//可根据需要改成top或者bottom
        DisplayMetrics dm = getResources().getDisplayMetrics();
        lp.width = dm.widthPixels;//宽度按照设备的宽度
        dialogWindow.setAttributes(lp);
        getDialog().setCancelable(false);// 返回键和外部点击dialog不消失
        getDialog().setCanceledOnTouchOutside(false);//点击外部不消失
    }

    /**
     * Span over the first title range; a tap opens AgreeActivity from the host activity, and the
     * text is drawn in #17BD62 with no underline.
     */
    public class MyClickable extends ClickableSpan implements View.OnClickListener {

        @Override
        public void onClick(@NonNull View widget) {
            MyActivityUtil.jumpActivity(getActivity(), AgreeActivity.class);

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#17BD62"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Works like MyClickable, but covers the second title range and opens YinSiActivity.
     */
    public class MyClickable2 extends ClickableSpan implements View.OnClickListener {

        @Override
        public void onClick(@NonNull View widget) {
            MyActivityUtil.jumpActivity(getActivity(), YinSiActivity.class);

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#17BD62"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Receives 1 from the cancel button and 2 from the confirm button.
     */
    public interface onItemClick {
        void onItem(int type);
    }
}
