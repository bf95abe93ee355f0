/*
 * Backs an alphabetical address list in which each row shows a name chosen by addressLevel. The
 * first row of each sort-letter group gets a letter header, and the position in mType gets a check
 * mark and red title. getSectionForPosition and getPositionForSection map rows to and from the
 * character code of a sort letter, which getView uses to find group starts.
 */
package com.zenvano.sfshipper.util.sortlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.zenvano.sfshipper.R;

import com.zenvano.sfshipper.beans.request.AddressBean;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
	private List<AddressBean> list = null;
	private Context mContext;
	/**
	 * The selected row position, set through setType; -1 means no row is selected.
	 */
	private int mType = -1;
	/**
	 * 1 shows the province, 2 the city, 3 the area, and 4 all three joined by two spaces; any
	 * other value leaves the recycled view's old title text.
	 */
	private int addressLevel;


	public SortAdapter(Context mContext, List<AddressBean> list, int addressLevel) {
		this.mContext = mContext;
		this.list = list;
		this.addressLevel = addressLevel;
	}

	public void updateListView(List<AddressBean> list) {
		// Keeps the caller's list reference, so later changes to it show up on the next refresh.
		this.list = list;
		notifyDataSetChanged();
	}



	public int getCount() {
		return this.list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}


	@SuppressLint("SetTextI18n")
	public View getView(int position, View view, ViewGroup arg2) {
		ViewHolder viewHolder;
		final AddressBean mContent = list.get(position);
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.item_address, null);
			viewHolder.tvTitle = view.findViewById(R.id.title);
			viewHolder.tv_ABC = view.findViewById(R.id.tv_ABC);
			viewHolder.iv_choose = view.findViewById(R.id.iv_choose);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		// The character code of the first sort letter, for example "B" gives 66.
		int section = getSectionForPosition(position);

		// Both branches set visibility and colour because recycled views may carry the state of
		// another row.
		if (mType == position) {
			viewHolder.iv_choose.setVisibility(View.VISIBLE);
			viewHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.textRed));
		} else {
			viewHolder.iv_choose.setVisibility(View.GONE);
			viewHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.textColorDark));
		}

		// Only the first row of a group gets a header; if that row is also selected, the header is
		// hidden and only the check mark shows.
		if (position == getPositionForSection(section)) {
			if (mType == getPositionForSection(section)) {
				viewHolder.iv_choose.setVisibility(View.VISIBLE);
				viewHolder.tv_ABC.setVisibility(View.GONE);
			} else {
				viewHolder.iv_choose.setVisibility(View.GONE);
				viewHolder.tv_ABC.setText(mContent.getSortLetters());
				viewHolder.tv_ABC.setVisibility(View.VISIBLE);
			}
		} else {
			viewHolder.tv_ABC.setVisibility(View.GONE);
		}

		if (addressLevel == 1) {
			viewHolder.tvTitle.setText(this.list.get(position).getProvinceName());
		} else if (addressLevel == 2) {
			viewHolder.tvTitle.setText(this.list.get(position).getCityName());
		} else if (addressLevel == 3) {
			viewHolder.tvTitle.setText(this.list.get(position).getAreaName());
		} else if (addressLevel == 4) {
			viewHolder.tvTitle.setText(this.list.get(position).getProvinceName()
					+ "  " + this.list.get(position).getCityName()
					+ "  " + this.list.get(position).getAreaName());
		}


		return view;

	}

	/**
	 * 提取英文的首字母，非英文字母用#代替。
	 */
	private String getAlpha(String str) {
		// Takes the first character after trimming and upper-cases it; "beijing" gives "B" and
		// "1abc" gives "#".
		String sortStr = str.trim().substring(0, 1).toUpperCase();
		if (sortStr.matches("[A-Z]")) {
			return sortStr;
		} else {
			return "#";
		}
	}

	public void setType(int type) {
		// Refreshes the list so the check mark moves to the new position.
		this.mType = type;
		notifyDataSetChanged();
	}

	final static class ViewHolder {
		TextView tv_ABC;
		TextView tvTitle;
		ImageView iv_choose;
	}


	public int getSectionForPosition(int position) {
		// The character is not upper-cased here, while getPositionForSection upper-cases before
		// comparing.
		return list.get(position).getSortLetters().charAt(0);
	}



	@SuppressLint("DefaultLocale")
	public int getPositionForSection(int section) {
		// A linear scan that returns the first matching row, or -1; getView calls it for every row
		// it binds.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}

		return -1;
	}


	public Object[] getSections() {
		// No section labels are provided; only the position and section mappings are used.
		return null;
	}
}
