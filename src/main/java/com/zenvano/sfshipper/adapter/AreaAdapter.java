/*
 * ListView adapter for a province, city or area picker. Each row holds one TextView, and the
 * construction-time type picks which AddressBean field fills it.
 */
package com.zenvano.sfshipper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.request.AddressBean;

import java.util.List;

public class AreaAdapter extends BaseAdapter {
    Context context;
    List<AddressBean> list;
    /**
     * 1 selects the province, 2 the city and 3 the area; any other value leaves the row text as it
     * was.
     */
    int type;
    public AreaAdapter(Context context, List<AddressBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type=type;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class  ViewHolder {
        TextView tv_diqu;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // The row is inflated only when no view is offered for reuse, and its TextView is cached
        // in the tag. A reused view takes the cached holder and skips findViewById.
        if (convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_shengshiqu, null);
            holder.tv_diqu=convertView.findViewById(R.id.province);
            convertView.setTag(holder);
        }
        else{
            holder= (ViewHolder) convertView.getTag();
        }
        // The three checks are independent. With type 2, for example, position 0 shows
        // list.get(0).getCity().
        if (type==1){
            holder.tv_diqu.setText(list.get(position).getProvince());
        }
        if (type==2){
            holder.tv_diqu.setText(list.get(position).getCity());
        }
        if (type==3){
            holder.tv_diqu.setText(list.get(position).getArea());
        }

        return convertView;
    }
}
