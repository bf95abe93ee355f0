/*
 * Lets the user pick a goods name, either from server search results or as free text, and returns
 * it to the calling screen with result code 1001. Typing in the query field clears the list and
 * asks GoodsPresenter to search. The presenter answers through showGoodsList, which refills
 * goodsList, the same list the adapter was built over. An empty query clears the results and shows
 * the tag cloud of preset names instead. Tapping a tag writes its name into the query field, which
 * starts the same search. The chosen name goes back in the "result" extra, with its id, or "-1"
 * for typed text, in "resultID".
 */
package com.zenvano.sfshipper.module.goods;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.adapter.GoodsListAdapter;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.response.Goods;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.GoodsListView;

/**
 * 搜索页面
 */
public class GoodsNameActivity extends XBaseActivity<GoodsPresenter> implements GoodsListView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView mHomeRecyclerView;

    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;

    @BindView(R.id.et_query)
    EditText ed_search;

    @BindView(R.id.tv_left)
    RelativeLayout ShowBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Built in initData directly over goodsList, so the adapter shows whatever that list holds
     * after notifyDataSetChanged. goodsList must therefore be cleared and refilled in place;
     * assigning a new list to the field would leave the adapter on the old one.
     */
    GoodsListAdapter goodsAdapter;
    private List<Goods.Bean> goodsList = new ArrayList<>();
    /**
     * Labels for the preset tags. A tag's position in the flow layout is its index in this array,
     * which onTagClick uses to fetch the text.
     */
    private String[] goodsNames = {"挖机", "铲车", "翻斗车", "推土车", "压路机", "钻机", "平地机", "摊铺机", "塔吊", "压桩机", "铣刨机", "叉车"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    /**
     * Writing the tag text into the query field fires the TextWatcher added in initView, so a tag
     * tap clears the list, hides the tags and runs a search exactly as typing would.
     */
    private boolean onTagClick(View view, int position, FlowLayout parent) {
        ed_search.setText(goodsNames[position]);
        return false;
    }

    @Override
    public void showGoodsList(List<Goods.Bean> list) {
        // These results make up the whole list, so they replace whatever is shown.
        goodsList.clear();
        goodsList.addAll(list);
        goodsAdapter.notifyDataSetChanged();
    }
    @Override
    protected GoodsPresenter createPresenter() {
        return new GoodsPresenter(this);
    }


    @Override
    protected void initData() {
        // goodsAdapter is null until this runs, and both the text watcher and showGoodsList call
        // it, so it has to exist before the first query.
        goodsAdapter = new GoodsListAdapter(R.layout.item_search_goods, goodsList);
        mHomeRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mHomeRecyclerView.setAdapter(goodsAdapter);
        // Item selection arrives only as child-view clicks, handled by onItemChildClick, whose
        // position indexes goodsList.
        goodsAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white) //修改颜色
                .statusBarDarkFont(true) //深色字体
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.colorBlank));
        tvTitle.setText("请输入货物名称");

        mHomeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        final LayoutInflater mInflater = LayoutInflater.from(this);
        // Each tag is a TextView inflated from R.layout.tv with the preset name as its text.
        // attachToRoot is false so the flow layout adds the view itself.
        mFlowLayout.setAdapter(new TagAdapter<String>(goodsNames) {

                                   @Override
                                   public View getView(FlowLayout parent, int position, String s) {
                                       TextView tv = (TextView) mInflater.inflate(R.layout.tv, mFlowLayout, false);
                                       tv.setText(s);
                                       return tv;
                                   }
                               }
        );
        mFlowLayout.setOnTagClickListener((view, position, parent) -> {
            return GoodsNameActivity.this.onTagClick(view, position, parent);
        });
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every non-empty change, whether a keystroke or a tag tap, empties the shown list
                // at once and searches for the full current text. For example, typing three
                // letters sends three searches, for one, two and three letters.
                if (s.length() > 0) {
                    goodsList.clear();
                    goodsAdapter.notifyDataSetChanged();
                    presenter.searchGoods(s.toString());
                    mFlowLayout.setVisibility(View.GONE);
                } else {
                    // Clearing the field empties the list and brings the tags back without sending
                    // any request.
                    goodsList.clear();
                    goodsAdapter.notifyDataSetChanged();
                    mFlowLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns the tapped row's name and id. The id is turned into a String with + "" so both
        // return paths hand back resultID as text.
        XUtil.closeSoftKeyboard();
        Intent resultIntent = new Intent();
        resultIntent.putExtra("result", goodsList.get(position).getName());
        resultIntent.putExtra("resultID", goodsList.get(position).getId() + "");
        // Result code 1001 is also used by the typed-name path in onViewClicked, so the caller can
        // tell the two apart only by resultID.
        setResult(1001, resultIntent);
        finish();
    }

    @OnClick({R.id.tv_left, R.id.tv_sumbit})
    public void onViewClicked(View view) {
        XUtil.closeSoftKeyboard();
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_sumbit:  //表示自定义货物
                // The text is trimmed before both the check and the return, so a field of only
                // spaces is refused with a toast and "  pump  " comes back as "pump".
                if (ed_search.getText().toString().trim().equals(""))
                    ToastUtil.showToast("请输入货物名称");
                else {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("result", ed_search.getText().toString().trim());
                    // "-1" stands in the id slot because a typed name has no goods record behind
                    // it.
                    resultIntent.putExtra("resultID", "-1");
                    setResult(1001, resultIntent);
                    finish();
                }
                break;
        }
    }
}
