package com.zenvano.sfshipper.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.adapter.PickerDayTimeAdapter;
import com.zenvano.sfshipper.adapter.logoutOrderDialogAdapter;
import com.zenvano.sfshipper.beans.model.Unfinished;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.util.ArrayList;
import java.util.List;

public class BottomDialogUtils {

    /**
     * This is static, so it keeps the last tapped day row across every picker opened. Inside
     * LoadDayTimesPicker the parameter of the same name shadows it, and only the click handlers
     * read and write the static field.
     */
    public static int perLeftPosition;

    /**
     * 选择时间
     *
     * @param activity           Activity
     * @param textView           textView
     * @param perLeftPosition    perLeftPosition
     * @param perrightPosition   perrightPosition
     * @param listener           listener
     */

    public static AlertDialog LoadDayTimesPicker(Activity activity, TextView textView, int perLeftPosition, int perrightPosition , OnDialogClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity,2131820762).create();
        View view = View.inflate(activity, 2131427657, null);
        // A finishing activity gets no dialog shown, yet the created dialog is still returned, so
        // callers must not assume it is visible.
        if (!activity.isFinishing()){
            // show() must come before getWindow().setContentView(), because AlertDialog installs
            // its own layout when first shown and would replace this view.
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.getWindow().setContentView(view);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(2131821244);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // AlertDialog sets this flag when it has no input field; clearing it lets views inside
            // the custom layout bring up the soft keyboard.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            LinearLayout webView = view.findViewById(R.id.ll_datepicker);
            RecyclerView dayList = (RecyclerView) view.findViewById(R.id.dayList);
            RecyclerView timeList = (RecyclerView) view.findViewById(R.id.timeList);
            //设置分类的数据
            List<String> sTime = new ArrayList<>();
            // Row order matters: 0 is today, 1 is "today or tomorrow", 2 is tomorrow and 3 is the
            // day after. Any row i from 2 up is i-1 days ahead, which the time click handler
            // relies on.
            sTime.add(CalendarUtil.getDayStr(0) + "(今天)");
            sTime.add("今天或明天");
            sTime.add(CalendarUtil.getDayStr(1) + "(明天)");
            sTime.add(CalendarUtil.getDayStr(2) + "(后天)");
            // This adds day offsets 3 to 30, so the list holds 32 rows and the last index, 31,
            // maps to offset 30.
            for (int i = 3; i < 31; i++) {
                sTime.add(CalendarUtil.getDayStr(i));
            }
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            dayList.setLayoutManager(mLayoutManager) ;

            LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(activity);
            mLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
            timeList.setLayoutManager(mLayoutManager2) ;
            final PickerDayTimeAdapter mSheftAdapter = new PickerDayTimeAdapter(2131427574, sTime,false,0);
            dayList.setAdapter(mSheftAdapter);
            //设置分类的数据
            List<String> sTime2= CalendarUtil.getShowTime(Integer.parseInt(CalendarUtil.getTimeStr()));
            final PickerDayTimeAdapter mSheftTimeAdapter = new PickerDayTimeAdapter(2131427574,sTime2,true,1);
            timeList.setAdapter(mSheftTimeAdapter);
            dayList.smoothScrollToPosition(perLeftPosition);
            // Restore the previous choice only when the saved row exists. The day row is
            // highlighted only if the saved time index fits the slot list for that day.
            if (perLeftPosition<sTime.size()){
                mSheftTimeAdapter.setChoose(perrightPosition);
                if (perLeftPosition==0){
                    // Today's slots depend on the current time, so the list can shrink as the day
                    // goes on and an old time index may fall out of range.
                    mSheftTimeAdapter.setNewData(CalendarUtil.getShowTime(Integer.parseInt(CalendarUtil.getTimeStr())));
                    if (perrightPosition<CalendarUtil.getShowTime(Integer.parseInt(CalendarUtil.getTimeStr())).size()){
                        mSheftAdapter.setType(perLeftPosition);
                    }
                }else  if (perLeftPosition==1){
                    mSheftTimeAdapter.setNewData(CalendarUtil.getShowTime(-1));
                    if (perrightPosition<CalendarUtil.getShowTime(-1).size()) {
                        mSheftAdapter.setType(perLeftPosition);
                    }

                }else  {
                    mSheftTimeAdapter.setNewData(CalendarUtil.getShowTime(-2));
                    if (perrightPosition<CalendarUtil.getShowTime(-2).size()) {
                        mSheftAdapter.setType(perLeftPosition);
                    }
                }
            }



            mSheftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Choosing a different day clears the time selection. The slots are reloaded
                    // on every tap, even when the same day is tapped again.
                    if (BottomDialogUtils.perLeftPosition!=position) {
                        mSheftAdapter.setType(position);
                        mSheftTimeAdapter.setChoose(-1);
                        BottomDialogUtils.perLeftPosition =position;
                    }
                    if (position==0){
                        mSheftTimeAdapter.setNewData(CalendarUtil.getShowTime(Integer.parseInt(CalendarUtil.getTimeStr())));
                    }else  if (position==1){
                        mSheftTimeAdapter.setNewData(CalendarUtil.getShowTime(-1));
                    }else  {
                        mSheftTimeAdapter.setNewData(CalendarUtil.getShowTime(-2));
                    }
                }
            });
            mSheftTimeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    mSheftTimeAdapter.setChoose(position);
                    List<String> list = adapter.getData();
                    // strs[0] and strs[1] are read, so the split result must have at least two
                    // parts.
                    String[] strs=CalendarUtil.SplicingDayTime(list.get(position).toString());
                    String Day,Time;
                    if (BottomDialogUtils.perLeftPosition==0){
                        textView.setText(CalendarUtil.getDayStrYMD(0)  +" "+strs[0]+"-"+strs[1]);
                        Day=CalendarUtil.getDayStrYMD(0);
                        Time=strs[0]+"-"+strs[1];
                    }else  if (BottomDialogUtils.perLeftPosition==1){
                        // Row 1 shows a date range with no time, while Day reports tomorrow's
                        // date.
                        textView.setText(CalendarUtil.getDayStrYMD(0)+"至"+ CalendarUtil.getDayStrYMD(1));
                        Day=CalendarUtil.getDayStrYMD(1);
                        Time=strs[0]+"-"+strs[1];
                    }else {
                        // Row 2 gives getDayStrYMD(1), which is tomorrow, and row 31 gives offset
                        // 30.
                        Day=CalendarUtil.getDayStrYMD(BottomDialogUtils.perLeftPosition-1);
                        Time=strs[0]+"-"+strs[1];
                        textView.setText(CalendarUtil.getDayStrYMD(BottomDialogUtils.perLeftPosition-1)+" "+ strs[0]+"-"+strs[1]);
                    }

                    // The dialog is dismissed before the callback runs, and the listener may be
                    // null here.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onPositive(dialog, view,Day ,Time,BottomDialogUtils.perLeftPosition,position);
                    }
                }
            });

            view.findViewById(R.id.Dismiss_layout).setOnClickListener(v -> onDayTimesPickerClose(dialog, listener, v));
        }
        return dialog;
    }

    public static AlertDialog LoadTimes(Activity activity, TextView textView, OnDialogClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity,2131820762).create();
        View view = View.inflate(activity, 2131427655, null);
        if (!activity.isFinishing()){
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.getWindow().setContentView(view);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(2131821244);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        // The preselected tag follows the current text, and a text matching none of the four items
        // leaves nothing selected.
        if (!activity.isFinishing()){
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.getWindow().setContentView(view);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(2131821244);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
            TextView tv_body = (TextView) view.findViewById(R.id.tv_body);
            TagFlowLayout mFlowLayout = (TagFlowLayout) view.findViewById(R.id.incleed_storage);
            final LayoutInflater mInflater = LayoutInflater.from(activity);
            String[] items = new String[]{"一装一卸", "一装二卸", "二装一卸", "二装二卸"};
            mFlowLayout.setAdapter(new TagAdapter<String>(items) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    CheckBox tv = (CheckBox) mInflater.inflate(2131427584, mFlowLayout, false);
                    tv.setText(o);
                    return tv;
                }
            });
            mFlowLayout.setOnTagClickListener((view2, position, parent) -> onLoadTimesTagClick(tv_body, items, view2, position, parent));
            if(textView.getText().toString().equals("一装一卸")){
                mFlowLayout.getAdapter().setSelectedList(0);
            }else if(textView.getText().toString().equals("一装二卸")){
                mFlowLayout.getAdapter().setSelectedList(1);
            }else if(textView.getText().toString().equals("二装一卸")){
                mFlowLayout.getAdapter().setSelectedList(2);
            }else if (textView.getText().toString().equals("二装二卸")){
                mFlowLayout.getAdapter().setSelectedList(3);
            }

            // Edits go to tv_body only; textView changes only when tv_ok is tapped, and closing by
            // other means leaves it as it was.
            tv_body.setText(textView.getText().toString());
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textView.setText(tv_body.getText().toString());
                    dialog.dismiss();
                }
            });

            view.findViewById(R.id.Dismiss_layout).setOnClickListener(v -> onLoadTimesClose(dialog, listener, v));
        }
        return dialog;
    }

    public static AlertDialog LogoutOrders(@NonNull Activity activity, List<Unfinished> details, OnDialogClickListener listener){
        AlertDialog dialog = new AlertDialog.Builder(activity,2131820762).create();
        View view = View.inflate(activity, 2131427471, null);
        if (!activity.isFinishing()){
            dialog.show();
            // The loading indicator is dismissed only once the dialog is actually shown.
            XUtil.dismissLoading();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.getWindow().setContentView(view);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(2131821244);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            RecyclerView lv_record = view.findViewById(R.id.lv_record);
            lv_record.setLayoutManager(new LinearLayoutManager(activity));
            // With no item animator, item updates redraw in place without change animations.
            lv_record.setItemAnimator(null);
            view.findViewById(R.id.btn_ok).setOnClickListener((View v)-> onLogoutOrdersConfirm(dialog, v));
            logoutOrderDialogAdapter logoutOrderdialogAdapter = new logoutOrderDialogAdapter(2131427547,details);
            lv_record.setAdapter(logoutOrderdialogAdapter);
            // The listener is dereferenced without a null check here, so this dialog requires a
            // non-null listener.
            listener.onadapter(logoutOrderdialogAdapter);
            logoutOrderdialogAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view1, int position) ->
                    onLogoutOrderItemChildClick(listener, logoutOrderdialogAdapter, adapter, view1, position));
            // with more than five orders, cap the list at 55% of the screen height
            if(details.size() > 5){
                // For example, a 2000 px tall screen gives a list 1100 px high. With five or fewer
                // orders the list keeps its layout height.
                int height = (int)(DensityUtils.getScreenHeight(activity) * 0.55);
                ViewGroup.LayoutParams params = lv_record.getLayoutParams();
                params.height = height;
                lv_record.setLayoutParams(params);
            }
        }
        return dialog;
    }
}
