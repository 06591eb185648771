/*
 * Binds search-history rows to list items by writing each non-empty search term into the item's
 * title view. A null row or an empty term leaves the title as it is.
 */
package com.lanrario.fosionfresh.search;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.fosionfresh.R;

public class SearchHisAdapter extends BaseQuickAdapter<SearchHistoryBean.RowsBean, BaseViewHolder> {
    public SearchHisAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryBean.RowsBean item) {
        if (item != null) {
            String search = item.getSearch();
            if (!TextUtils.isEmpty(search)) {
                helper.setText(R.id.search_item_title, search);
            }
        }
    }
}
