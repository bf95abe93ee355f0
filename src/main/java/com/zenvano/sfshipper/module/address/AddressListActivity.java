/*
 * Shows the saved addresses, filters them through a search box, and can edit, delete or pick them.
 * The presenter loads the list into showAddressList, which builds a new adapter over the returned
 * list each time, and onResume reloads it with an empty query. When the intent carries a non-zero
 * "transceiver", tapping an address's top area returns that address to the caller. Deletion goes
 * through a confirm dialog, stores the address in deletingAddress, and has hideAddressLoading
 * remove it from the shown list.
 */
package com.zenvano.sfshipper.module.address;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.adapter.AddressListAdapter;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.beans.request.AddressBean;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressView;

public class AddressListActivity extends XBaseActivity<AddressListInvoicePresenter> implements AddressView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.mClearEditText)
    ClearEditText mClearEditText;
    @BindView(R.id.mHomeRecyclerView)
    RecyclerView mHomeRecyclerView;
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * A new adapter is built on each load, so the listener and type are set again each time.
     */
    AddressListAdapter adapter;
    // non-zero when an address is picked and returned to the caller as result code
    private int transceiver;
    /**
     * After a load, this is the same list object the adapter displays, so removing from it changes
     * what is shown.
     */
    private List<AddressBean> addresses = new ArrayList<>();
    private int selectedPosition;
    private AddressBean deletingAddress;

    /**
     * Runs after a delete. It removes the address whose delete was last confirmed.
     */
    @Override
    public void hideAddressLoading() {
        // List.remove(Object) drops the first equal element. If nothing was confirmed,
        // deletingAddress is null and the list stays as it was.
        addresses.remove(deletingAddress);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected AddressListInvoicePresenter createPresenter() {
        return new AddressListInvoicePresenter(this);
    }

    @Override
    public void showAddressList(XBaseBean<List<AddressBean>> resultBean) {
        addresses = resultBean.result;
        adapter = new AddressListAdapter(R.layout.list_item_address_layout, resultBean.result);
        mHomeRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // true in list mode, when transceiver is 0, and false in picker mode.
        adapter.setType(transceiver == 0);
    }

    @Override
    protected void initData() {
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String search = s.toString();
                // Every change, including a deletion down to empty, sends a new search with the
                // raw text.
                presenter.searchAddresses(search);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.gray0));
        tvTitle.setText("地址簿");
        mHomeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseBundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt gives 0 when the key is missing, which means list mode.
            transceiver = bundle.getInt("transceiver");
        }
        Drawable drawable = getResources().getDrawable(R.drawable.ic_search_blue);
        // setCompoundDrawables draws using the bounds already set on the drawable, so the icon is
        // sized to 40×40 px here.
        drawable.setBounds(0, 0, 40, 40);
        mClearEditText.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
        selectedPosition = position;
        // In picker mode the result code is the transceiver value itself. In list mode a tap on
        // ll_top does nothing here.
        if (view.getId() == R.id.ll_top && transceiver != 0) {
            Intent intent = new Intent();
            // The tapped address goes back as "result", and the result code is the transceiver
            // value itself.
            intent.putExtra("result", addresses.get(position));
            setResult(transceiver, intent);
            finish();
        }
        if (view.getId() == R.id.edit_address) {
            Intent intent = new Intent(this, AddressContentActivity.class);
            intent.putExtra("flag", "1");
            // Edit passes "flag" as "1" together with the tapped address as "bean".
            intent.putExtra("bean", addresses.get(position));
            startActivity(intent);
        }
        if (view.getId() == R.id.delete_address) {
            DialogUtils.showDialogTwoButton(this, "", "是否删除已添加的地址？", "取 消", "确 认", new DialogUtils.OnDialogClickListener() {
                @Override
                public void onPositive(Dialog dialog, View view) {
                    // The address is captured only on confirm, so cancelling leaves the previous
                    // value in place.
                    deletingAddress = addresses.get(position);
                    presenter.deleteAddressById(deletingAddress.getId());
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty query reloads the full list, so changes made on another screen show up on
        // return.
        presenter.searchAddresses("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @OnClick({R.id.ShowBack, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ShowBack:
                finish();
                break;
            case R.id.next:
                // Add passes "flag" as "0".
                ActivityUtil.startActivity(AddressContentActivity.class, false, "flag", "0");
                break;
        }
    }
}
