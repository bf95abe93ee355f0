/*
 * Lists workers, each with a selectable check mark. The selection is a set of ids kept apart from
 * the data list, so it survives data changes, and every change to it redraws all rows. convert
 * shows name and phone, loads the avatar with Glide and picks the check icon from the set. Taps on
 * llItem come back to the caller as child clicks.
 */
package com.zenvano.sfshipper.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.model.WorkListBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OrderWorkerAdapter extends BaseQuickAdapter<WorkListBean, BaseViewHolder> {

    /**
     * Holds ids rather than beans. Duplicate ids collapse to one entry, so beans sharing an id are
     * selected together.
     */
    private final Set<String> selectedIdSet = new HashSet<>();

    public OrderWorkerAdapter(int layoutResId, List<WorkListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Walks getData() in order, so the result follows list order and leaves out selected ids that
     * have no bean in the current data.
     */
    public List<WorkListBean> getSelectedBeans() {
        List<WorkListBean> selectedList = new ArrayList<>();
        for (WorkListBean bean : getData()) {
            if (selectedIdSet.contains(bean.getId())) {
                selectedList.add(bean);
            }
        }
        return selectedList;
    }

    /**
     * Returns a new list in no particular set order, and it may include ids missing from the
     * current data.
     */
    public List<String> getSelectedIds() {
        return new ArrayList<>(selectedIdSet);
    }

    /**
     * Replaces the whole selection rather than adding to it, and a null argument clears it.
     */
    public void setSelectedBeans(List<WorkListBean> beans) {
        selectedIdSet.clear();
        if (beans != null) {
            for (WorkListBean bean : beans) {
                selectedIdSet.add(bean.getId());
            }
        }
        notifyDataSetChanged();
    }

    public void setSelectedIds(List<String> selectedIds) {
        selectedIdSet.clear();
        if (selectedIds != null) {
            selectedIdSet.addAll(selectedIds);
        }
        notifyDataSetChanged();
    }

    /**
     * Flips one id, so toggling an already selected id removes it.
     */
    public void toggleSelect(String id) {
        if (selectedIdSet.contains(id)) {
            selectedIdSet.remove(id);
        } else {
            selectedIdSet.add(id);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkListBean item) {
        LinearLayout llItem = helper.getView(R.id.llItem);
        ImageView imgSelect = helper.getView(R.id.imgSelect);

        helper.setText(R.id.tv_item, item.getName() + "  " + item.getPhone());

        ImageView imgHead = helper.getView(R.id.imgHead);
        String iconUrl = item.getHeadPortraitIcon();
        // An empty or null URL uses the default head directly. Otherwise Glide crops the avatar to
        // a circle and shows the default head as placeholder and on error.
        if (TextUtils.isEmpty(iconUrl)) {
            imgHead.setImageResource(R.drawable.default_head);
        } else {
            Glide.with(imgHead.getContext())
                    .load(iconUrl)
                    .circleCrop()
                    .placeholder(R.drawable.default_head)
                    .error(R.drawable.default_head)
                    .into(imgHead);
        }

        if (selectedIdSet.contains(item.getId())) {
            imgSelect.setImageResource(R.drawable.icon_item_choose);
        } else {
            imgSelect.setImageResource(R.drawable.icon_item_unselect);
        }
        helper.addOnClickListener(R.id.llItem);
    }
}
