/*
 * Shows one user's credit rating: name, real-name badge, avatar and five star scores. initData
 * reads userId from the launch extras and asks RatingPresenter to load it. The result arrives in
 * showRating, which fills every view in one pass. The back button finishes whichever activity
 * ActivityUtil reports as current.
 */
package com.zenvano.sfshipper.module.discuss;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.model.RatingResp;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.GlideRoundImage;
import com.zenvano.sfshipper.util.view.RatingBar;

import unnamed.RatingPresenter;
import unnamed.RatingView;

public class RatingActivity extends XBaseActivity<RatingPresenter> implements RatingView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.toolbar_left)
    RelativeLayout toolbar_left;
    @BindView(R.id.tv_rating_status_one)
    TextView tv_rating_status_one;
    @BindView(R.id.tv_rating_status_two)
    TextView tv_rating_status_two;
    @BindView(R.id.tv_rating_status_three)
    TextView tv_rating_status_three;
    @BindView(R.id.tv_rating_status_four)
    TextView tv_rating_status_four;
    @BindView(R.id.tv_rating_status_five)
    TextView tv_rating_status_five;
    @BindView(R.id.rb_rating_one)
    RatingBar rb_rating_one;
    @BindView(R.id.rb_rating_two)
    RatingBar rb_rating_two;
    @BindView(R.id.rb_rating_three)
    RatingBar rb_rating_three;
    @BindView(R.id.rb_rating_four)
    RatingBar rb_rating_four;
    @BindView(R.id.rb_rating_five)
    RatingBar rb_rating_five;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_is_real_name)
    TextView tv_is_real_name;
    @BindView(R.id.iv_tx)
    ImageView iv_tx;
    /**
     * Null when the activity starts without extras; it is still passed to loadRating.
     */
    private String userId;


    @Override
    protected RatingPresenter createPresenter() {
        return new RatingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rating;
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userId = extras.getString("userId");
        }
        presenter.loadRating(userId);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.color_ffffff).statusBarDarkFont(true)
                .init();
        tv_title.setText("信用星级");
        tv_title.setTextColor(getResources().getColor(R.color.title_text));
        toolbar_left.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.toolbar_left})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_left) {
            // Finishes the activity ActivityUtil reports as current, not necessarily this instance
            // by reference.
            ActivityUtil.getCurrentActivity().finish();
        }
    }

    @Override
    public void showRating(RatingResp resp) {
        tv_username.setText(resp.getUserName());
        // The badge is shown only for the value 1; every other value hides it.
        tv_is_real_name.setVisibility(resp.isRealName()==1?View.VISIBLE:View.GONE);
        // Bars one to five map, in order, to the comprehensive, real, price, cooperation and
        // attitude stars.
        rb_rating_one.setStar(resp.getComprehensiveStar());
        rb_rating_two.setStar(resp.getRealStar());
        rb_rating_three.setStar(resp.getPriceStar());
        rb_rating_four.setStar(resp.getCooperationStar());
        rb_rating_five.setStar(resp.getAttitudeStat());
        // Center crop is applied first, then the rounded transform; the load runs at immediate
        // priority.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop()
                .priority(Priority.IMMEDIATE)
                        .fallback(R.drawable.ic_default_user)
                        .transform(new GlideRoundImage());
        Glide.with(this).load(resp.getHeadPortraitIcon()).apply(requestOptions).into(iv_tx);

    }
}
