/*
 * Shows at most five address rows from a list of string maps, reading each map's "name" and
 * "address" entries. A null list counts as empty, so the list shows no rows instead of failing in
 * getCount. Rows come from item_addresslist and keep their two TextViews in a holder set as the
 * view's tag, so recycled rows skip the lookups.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvano.sfshipper.R;

import java.util.HashMap;
import java.util.List;

/**
 * 最多只显示5个地址
 */
public class AddressTipAdapter extends BaseAdapter {
    private List<HashMap<String, String>> mList;
    private LayoutInflater mInflater;


    public AddressTipAdapter(Context context, List<HashMap<String, String>> list) {
        mInflater = LayoutInflater.from(context);
        this.mList = list;
    }


    @Override
    public int getCount() {
        // A null list gives 0 rows, so getItem and getView are not called for it.
        if (null == mList) return 0;
        // A list of 7 maps yields 5 rows, so only indices 0 to 4 are ever bound.
        if (mList.size() > 5)
            return 5;
        else
            return mList.size();
    }


    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Holder for one row's TextViews, stored as that row's tag.
     */
    static final class AddressListViewHolder {
        TextView nameView;
        TextView addressView;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        AddressListViewHolder holder;
        if (convertView == null) {
            holder = new AddressListViewHolder();
            view = mInflater.inflate(R.layout.item_addresslist, null);     // 这里填写的是需要显示列表项的xml id
            holder.nameView = view.findViewById(R.id.nameView);
            holder.addressView = view.findViewById(R.id.addressView);
            view.setTag(holder);
        } else {
            view = convertView;
            // A recycled view always carries a holder, because only the inflate branch above
            // creates views and it always sets the tag.
            holder = (AddressListViewHolder) view.getTag();
        }
        // A map without the "name" or "address" key gives null from HashMap.get, and that null
        // goes to setText.
        holder.nameView.setText(mList.get(position).get("name"));
        holder.addressView.setText(mList.get(position).get("address"));
        return view;
    }

}
