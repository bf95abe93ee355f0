/*
 * Orders AddressBean entries by their sort letters, with "@" first, "#" last, and plain string
 * order between them.
 */
package com.zenvano.sfshipper.util.sortlist;

import com.zenvano.sfshipper.beans.request.AddressBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<AddressBean> {

	public int compare(AddressBean o1, AddressBean o2) {
		//这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
		if (o1.getSortLetters().equals(o2.getSortLetters())) {
			return 0;
		} else if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
			return -1;
		} else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")) {
			return 1;
		} else {
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}

}
