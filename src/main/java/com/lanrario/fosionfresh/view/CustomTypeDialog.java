/*
 * Drop-down panel that lays out first-level category entries in a three-column grid and reports
 * choices to the host through OnDialogClick. The host calls setTabOneList and setDialogClick
 * before the view is created, because initData hands tabOneList to the adapter only once, in
 * onCreateView. A tap on a grid item reports its position and id, and a tap on the container
 * reports 0 and 0.
 */
package com.lanrario.fosionfresh.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.home.adapter.VegetableDialogAdapter;
import com.lanrario.fosionfresh.home.bean.VegetableOneTitle;

import java.util.List;

public class CustomTypeDialog extends DialogFragment {

    RecyclerView rv;
    VegetableDialogAdapter adapter;
    List<VegetableOneTitle.RowsBean> tabOneList;
    LinearLayout llContainer;
    /**
     * Vertical offset in pixels from the top of the screen, applied as lp.y in onStart.
     */
    int topHigh;
    OnDialogClick dialogClick;

    public void setTabOneList(List<VegetableOneTitle.RowsBean> tabOneList) {
        this.tabOneList = tabOneList;
    }

    public void setDialogClick(OnDialogClick dialogClick) {
        this.dialogClick = dialogClick;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pop_vegetable_parent_lay, null);
        rv = view.findViewById(R.id.dialog_rv);
        llContainer = view.findViewById(R.id.dialog_container);
        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClick != null) {
                    dialogClick.onClickInfo(0, 0);
                }
            }
        });
        initData();

        return view;
    }

    private void initData() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(manager);
        adapter = new VegetableDialogAdapter(R.layout.vegetable_dialog_rv_item);
        rv.setAdapter(adapter);
        // The spacing is 10 dp converted to pixels, with a column count of 3 to match the grid
        // manager.
        rv.addItemDecoration(new MyGridSpacingItemDecoration(3, SizeUtils.dp2px(10), false));
        adapter.setNewData(tabOneList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<VegetableOneTitle.RowsBean> data = adapter.getData();
                // Reads the id from the adapter's current data at the tapped position.
                int infotypeId = data.get(position).getId();
                if (dialogClick != null) {
                    dialogClick.onClickInfo(position, infotypeId);
                }
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setWindowAnimations(R.style.pop_anim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The panel does not dim what lies behind it. Top gravity and MATCH_PARENT size make it
        // cover the screen from topHigh pixels down.
        lp.dimAmount = 0f;
        lp.y = topHigh;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.TOP);
    }

    /**
     * A tap outside the grid gives position 0 and id 0, so a real item at position 0 differs from
     * it only by its id.
     */
    public interface OnDialogClick {
        void onClickInfo(int position, int id);
    }
}
