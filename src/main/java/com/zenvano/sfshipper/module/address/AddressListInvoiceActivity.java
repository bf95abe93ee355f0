/*
 * Lists the user's saved delivery addresses, filters them as the search box changes, and lets a
 * row be picked, edited or deleted. The presenter makes each server call and reports back through
 * showAddressList with a fresh list or through hideAddressLoading after a change. showAddressList
 * rebuilds the adapter over the returned list, and hideAddressLoading drops the confirmed row from
 * that same list. The list is requested again with an empty keyword on every resume, so returning
 * from the add or edit screen shows current data. When the screen is started with a nonzero
 * "transceiver" extra, tapping a row returns that address to the caller.
 */
package com.zenvano.sfshipper.module.address;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.adapter.AddressListInvoiceAdapter;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.beans.request.AddressBean;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressView;

public class AddressListInvoiceActivity extends XBaseActivity<AddressListInvoicePresenter> implements AddressView, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    AddressListInvoiceAdapter adapter;
    /**
     * Row last tapped.
     */
    private int selectedPosition;
    /**
     * Address whose removal was last confirmed. hideAddressLoading drops the row with its id.
     */
    private AddressBean removingAddress;
    /**
     * Result code sent back with a picked address. It is read from the "transceiver" extra and
     * stays 0 when the extra or the whole bundle is missing; 0 turns row picking off.
     */
    private int resultCode;
    /**
     * Placeholder that each new adapter shows when the list is empty; it is built once in initView
     * and moved from adapter to adapter.
     */
    private View emptyView;
    @BindView(R.id.mClearEditText)
    ClearEditText mClearEditText;
    @BindView(R.id.mHomeRecyclerView)
    RecyclerView mHomeRecyclerView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * After showAddressList has run, this is the same list object the adapter shows, so removing
     * an entry here changes what the adapter draws.
     */
    private List<AddressBean> addressList = new ArrayList<>();

    /**
     * Runs after any successful mutation in the presenter. It drops the row of the removed address
     * locally instead of reloading the list.
     */
    @Override
    public void hideAddressLoading() {
        if (removingAddress != null) {
            String removedId = String.valueOf(removingAddress.getId());
            // Matches on the id text and removes only the first row with that id. If nothing
            // matches, the list is left unchanged but is still redrawn.
            for (int i = 0; i < addressList.size(); i++) {
                if (String.valueOf(addressList.get(i).getId()).equals(removedId)) {
                    addressList.remove(i);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected AddressListInvoicePresenter createPresenter() {
        return new AddressListInvoicePresenter(this);
    }

    @Override
    public void showAddressList(XBaseBean<List<AddressBean>> data) {
        // The field and the adapter share one list, and a new adapter is built for each result
        // instead of swapping data into the old one.
        addressList = data.result;
        adapter = new AddressListInvoiceAdapter(R.layout.item_ui_address_list_invoice, data.result);
        mHomeRecyclerView.setAdapter(adapter);
        // A View may have only one parent, and the previous adapter still holds the empty view. It
        // must be detached before the new adapter takes it, or Android throws
        // IllegalStateException.
        if (emptyView.getParent() != null) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        adapter.setEmptyView(emptyView);
        adapter.setOnItemChildClickListener(this);
        adapter.setType(true);
    }

    @Override
    protected void initData() {
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sends a server query on every text change, including clearing the box, which
                // sends the same empty keyword that onResume uses.
                presenter.queryAddresses(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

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
        tvTitle.setTextColor(getResources().getColor(R.color.gray));
        tvTitle.setText("常用接收地址");
        mHomeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = showEmptyLayout(R.drawable.sf_no_address_pic, " ");
        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            resultCode = extras.getInt("transceiver");
        }
        Drawable drawable = getResources().getDrawable(R.drawable.ic_ui_edit_search);
        // Explicit 40-by-40 pixel bounds are required because setCompoundDrawables, unlike the
        // intrinsic-bounds variant, draws nothing for a drawable that has no bounds.
        drawable.setBounds(0, 0, 40, 40);
        mClearEditText.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Recorded for every child click, not only deletes.
        selectedPosition = position;
        if (view.getId() == R.id.ll_top) {
            // Example: opened with transceiver = 2, tapping a row's top area sends that address
            // back under "result" with code 2 and closes the screen. With 0 the tap does nothing
            // here.
            if (resultCode != 0) {
                Intent intent = new Intent();
                intent.putExtra("result", addressList.get(position));
                setResult(resultCode, intent);
                finish();
            }
        }
        if (view.getId() == R.id.edit_address) {
            Intent intent = new Intent(this, AddressContentInvoiceActivity.class);
            // Flag "1" is sent together with the tapped address, while the add button sends flag
            // "0" and no address.
            intent.putExtra("flag", "1");
            intent.putExtra("bean", addressList.get(position));
            startActivity(intent);
        }
        if (view.getId() == R.id.delete_address) {
            DialogUtils.showDialogTwoButton(this, "", "是否删除已添加的地址？",
                    "取 消", "确 认", new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onPositive(Dialog dialog, View view) {
                            // Stored before the request so that hideAddressLoading can find the
                            // row by id when the presenter reports success. The position is the
                            // one captured when the delete icon was tapped.
                            removingAddress = addressList.get(position);
                            presenter.removeAddress(removingAddress.getId());
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the full, unfiltered list each time the screen comes back to the front.
        presenter.queryAddresses("");
    }

    @OnClick({R.id.ShowBack, R.id.tvAdd})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ShowBack:
                finish();
                break;
            case R.id.tvAdd:
                ActivityUtil.startActivity(AddressContentInvoiceActivity.class, false, "flag", "0");
                break;
            default:
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ui_address_list_invoice;
    }
}
