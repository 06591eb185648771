/*
 * Shows the rows given to setTabThreeList in a three-column grid and reports the tapped row's
 * position and id through OnDialogClick. Set the list before the dialog creates its view:
 * onCreateView hands it to a new adapter once, and setting a new list later does not reach that
 * adapter. An item tap does not close the dialog, so the owner dismisses it.
 */
package com.lanrario.fosionfresh.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.home.adapter.VegetableDialogAdapterTwo;
import com.lanrario.fosionfresh.home.bean.VegetableThreeTitle;

import java.util.List;

/**
 * Full-screen, top-anchored grid of third-level categories, three per row, like CustomTypeDialog.
 * A tap on a category is reported through OnDialogClick; a tap beside the grid only closes it.
 */
public class CustomTypeSonDialog extends DialogFragment {

    RecyclerView rv;
    VegetableDialogAdapterTwo adapter;
    List<VegetableThreeTitle.RowsBean> tabThreeList;
    OnDialogClick dialogClick;

    public void setTabThreeList(List<VegetableThreeTitle.RowsBean> tabThreeList) {
        this.tabThreeList = tabThreeList;
    }

    public void setDialogClick(OnDialogClick dialogClick) {
        this.dialogClick = dialogClick;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pop_vegetable_parent_lay, null);
        rv = view.findViewById(R.id.dialog_rv);
        view.findViewById(R.id.dialog_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new VegetableDialogAdapterTwo(R.layout.vegetable_dialog_rv_item);
        rv.setAdapter(adapter);
        // Worked example with includeEdge false and 10dp taken as 30 px. Columns 0, 1 and 2 get
        // left/right insets of 0/20, 10/10 and 20/0, so each cell loses 20 px and the outer edges
        // stay flush. Every row after the first gets 30 px on top.
        rv.addItemDecoration(new MyGridSpacingItemDecoration(3, SizeUtils.dp2px(10), false));
        // A null list leaves the grid empty.
        adapter.setNewData(tabThreeList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<VegetableThreeTitle.RowsBean> data = adapter.getData();
                // With no listener set, the tap is ignored and the dialog stays open.
                if (dialogClick != null) {
                    dialogClick.onClickInfo(position, data.get(position).getId());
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
        dialogWindow.setWindowAnimations(R.style.pop_anim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A dim of zero leaves the screen behind undarkened. The window fills the screen and is
        // pinned to the top, so the layout alone decides where the grid appears.
        lp.dimAmount = 0f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.TOP);
    }

    /**
     * Callback for a tapped grid row; it is called on each item tap while a listener is set.
     */
    public interface OnDialogClick {
        /**
         * position indexes the list given to setTabThreeList and id is that row's getId().
         */
        void onClickInfo(int position, int id);
    }
}
