/*
 * Binds each notice row's title, content and creation time into three text views of the item
 * layout given to the constructor.
 */
package com.lanrario.fosionfresh.about;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.fosionfresh.R;

//消息适配器
public class NoticeAdapter extends BaseQuickAdapter<NoticeBean.RowsBean, BaseViewHolder> {
    public NoticeAdapter(int layoutResId) {
        // The layout passed in must contain notice_title_tv, notice_content_tv and notice_time_tv,
        // or the binds in convert have no view to fill.
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean.RowsBean item) {
        helper.setText(R.id.notice_title_tv, item.getTitle());
        helper.setText(R.id.notice_content_tv, item.getContent());
        helper.setText(R.id.notice_time_tv, item.getCreateTime());
    }
}
