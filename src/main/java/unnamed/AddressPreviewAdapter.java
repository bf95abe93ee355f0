/*
 * Shows at most five address rows from a list of string maps. getCount caps the row count, and
 * getView reads each row's "name" and "address" entries into two TextViews. A row view is inflated
 * from item_address_preview only when no recycled view is offered, and its holder is stored as the
 * view's tag so reuse skips the lookups.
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

public class AddressPreviewAdapter extends BaseAdapter {
    private List<HashMap<String, String>> mList;
    private LayoutInflater mInflater;


    public AddressPreviewAdapter(Context context, List<HashMap<String, String>> list) {
        mInflater = LayoutInflater.from(context);
        this.mList = list;
    }


    @Override
    public int getCount() {
        // The cap cuts the list short: with 8 maps the list shows 5 rows (positions 0 to 4), and
        // entries from index 5 on are never requested.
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
        // The id is just the position, so ids move when the backing list is reordered or items are
        // removed.
        return position;
    }


    /**
     * Caches the two TextViews of one row so a recycled view does not repeat findViewById.
     */
    static final class AddressPreviewViewHolder {
        TextView nameView;
        TextView addressView;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        AddressPreviewViewHolder holder;
        if (convertView == null) {
            holder = new AddressPreviewViewHolder();
            // Inflating with a null root uses no parent layout params here; the tag set below is
            // what the else branch reads back.
            view = mInflater.inflate(R.layout.item_address_preview, null);
            holder.nameView = view.findViewById(R.id.nameView);
            holder.addressView = view.findViewById(R.id.addressView);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (AddressPreviewViewHolder) view.getTag();
        }
        // HashMap.get returns null when a map lacks the "name" or "address" key, and that null is
        // what setText receives.
        holder.nameView.setText(mList.get(position).get("name"));
        holder.addressView.setText(mList.get(position).get("address"));
        return view;
    }

}
