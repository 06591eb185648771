// Stand-in for the PickerView 4.1.x options picker (not served by any registry): a bottom dialog of three linked NumberPickers.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView {

    private final OptionsPickerBuilder options;
    private List<?> items1;
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;
    private Dialog dialog;
    private NumberPicker picker1;
    private NumberPicker picker2;
    private NumberPicker picker3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        options = builder;
    }

    /** Level 2 is the list at the level-1 position, level 3 the list at both positions. */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        if (dialog != null) {
            fillAll(options.option1, options.option2, options.option3);
        }
    }

    public void show() {
        if (dialog == null) {
            // This stub always shows the picker in a Dialog, while PickerView by default adds its
            // view to the activity's decor view and uses a dialog only when asked.
            dialog = createDialog();
            fillAll(options.option1, options.option2, options.option3);
        }
        dialog.show();
    }

    private Dialog createDialog() {
        final Context context = options.context;
        final Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(context, "取消", options.cancelColor);
        TextView title = new TextView(context);
        title.setText(options.titleText);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        if (options.titleSize > 0) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.titleSize);
        }
        final TextView submit = button(context, "确定", options.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        picker1 = wheel(context, wheels);
        picker2 = wheel(context, wheels);
        picker3 = wheel(context, wheels);
        root.addView(wheels);

        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Changing level 1 puts both lower wheels back at position 0, whereas PickerView
                // by default keeps their current positions, limited to the size of the new lists.
                fill(picker2, level2(newVal), 0);
                fill(picker3, level3(newVal, 0), 0);
            }
        });
        picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(picker3, level3(picker1.getValue(), newVal), 0);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options.listener != null) {
                    options.listener.onOptionsSelect(picker1.getValue(), picker2.getValue(), picker3.getValue(), submit);
                }
                d.dismiss();
            }
        });
        d.setContentView(root);
        d.setCanceledOnTouchOutside(true);
        Window window = d.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        if (color != 0) {
            view.setTextColor(color);
        }
        if (options.buttonTextSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.buttonTextSize);
        }
        return view;
    }

    private NumberPicker wheel(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        // Text colour and size take effect here only on API 29 and later, while PickerView's own
        // wheel applies them on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            if (options.textColorCenter != 0) {
                picker.setTextColor(options.textColorCenter);
            }
            if (options.contentTextSize > 0) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        options.contentTextSize, context.getResources().getDisplayMetrics()));
            }
        }
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void fillAll(int option1, int option2, int option3) {
        fill(picker1, items1, option1);
        fill(picker2, level2(picker1.getValue()), option2);
        fill(picker3, level3(picker1.getValue(), picker2.getValue()), option3);
    }

    private List<?> level2(int index1) {
        return items2 != null && index1 < items2.size() ? items2.get(index1) : null;
    }

    private List<?> level3(int index1, int index2) {
        List<? extends List<?>> cities = items3 != null && index1 < items3.size() ? items3.get(index1) : null;
        return cities != null && index2 < cities.size() ? cities.get(index2) : null;
    }

    /** An empty level shows one blank entry at position 0. */
    private static void fill(NumberPicker picker, List<?> items, int selected) {
        // A null level here keeps its wheel on screen with one blank entry, while PickerView hides
        // the wheel of a level whose list is null.
        int size = items == null ? 0 : items.size();
        String[] names = new String[Math.max(size, 1)];
        names[0] = "";
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(Math.max(0, Math.min(selected, names.length - 1)));
    }
}
