/*
 * Shows a full-height bottom sheet listing recommended goods from three sources in a three-column
 * grid. newInstance copies a DistributeDataBean into string arguments, and initDate turns them
 * into the request map sent to the presenter. The presenter's answer refills three lists that the
 * adapter holds by reference. Tapping a product requests a link carrying the invite code, and
 * getPanoramaEarthGoodUrlRet opens it for the tb, jd or pdd type when the matching app is found,
 * or shows a message otherwise.
 */
package com.nordelin.tjmy.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BaseBottomSheetDialogFragment;
import com.nordelin.tjmy.bean.callback.DistributeDataBean;
import com.nordelin.tjmy.bean.callback.PanoramaEarthGoodUrlBean;
import com.nordelin.tjmy.bean.callback.PanoramaEarthGoodsBean;
import com.nordelin.tjmy.mvp.contract.PanoramaEarthShoppingContract;
import com.nordelin.tjmy.mvp.presenter.PanoramaEarthShoppingPresenter;
import com.nordelin.tjmy.ui.adapter.PanoramaEarthGoodsAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PanoramaEarthShoppingFragment
        extends BaseBottomSheetDialogFragment<PanoramaEarthShoppingContract.Presenter>
        implements PanoramaEarthShoppingContract.View {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_goods)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.fl_loading)
    FrameLayout flLoading;

    private PanoramaEarthGoodsAdapter adapter;
    /**
     * These lists are final and handed to the adapter once, so results are applied with clear and
     * addAll. Reassigning them would detach the adapter from the data.
     */
    private final List<PanoramaEarthGoodsBean.ProductListBean> tbList = new ArrayList<>();
    private final List<PanoramaEarthGoodsBean.ProductListBean> jdList = new ArrayList<>();
    private final List<PanoramaEarthGoodsBean.ProductListBean> pddList = new ArrayList<>();
    private String inviteCode;

    public static PanoramaEarthShoppingFragment newInstance(DistributeDataBean bean) {
        PanoramaEarthShoppingFragment fragment = new PanoramaEarthShoppingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", bean.getShoppingSlogan());
        bundle.putString("type", bean.getAiRecommendedFrom());
        bundle.putString("keyword", bean.getAiRecommendedKeywords());
        // The page is fixed at "1", and the size comes from the bean, for example a count of 9
        // becomes "9". All values are stored as strings because they go straight into a
        // HashMap<String, String>.
        bundle.putString("pageNum", "1");
        bundle.putString("pageSize", String.valueOf(bean.getAiGuessYouLikeCount()));
        bundle.putString("inviteCode", bean.getUploaderCode());//邀请码
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_panoramaearthshopping;
    }

    @Override
    public PanoramaEarthShoppingContract.Presenter setPresenter() {
        return new PanoramaEarthShoppingPresenter(this);
    }

    @Override
    public void initDate() {
        ivClose.setOnClickListener(view -> dismiss());
        initView();
        Bundle args = getArguments();
        if (args != null) {
            // The invite code is kept in a field because product clicks send it again with every
            // link request.
            inviteCode = args.getString("inviteCode");
            tvTitle.setText(args.getString("title"));
            // Without network no request is made. flLoading is hidden only in the two result
            // callbacks, so here it keeps the visibility the layout gives it.
            if (ToolUtils.checkNetwork(requireContext())) {
                HashMap<String, String> map = new HashMap<>();
                map.put("type", args.getString("type"));
                map.put("keyword", args.getString("keyword"));
                map.put("pageNum", args.getString("pageNum"));
                map.put("pageSize", args.getString("pageSize"));
                map.put("inviteCode", inviteCode);
                presenter.getPanoramaEarthGoods(map);
            }
        }
    }

    private void initView() {
        // Stretches the sheet's root view to the full screen height. The step is skipped when the
        // view is not yet available.
        if (getView() != null) {
            ViewGroup.LayoutParams layoutParams = getView().getLayoutParams();
            layoutParams.height = getResources().getDisplayMetrics().heightPixels;
            getView().setLayoutParams(layoutParams);
        }
        adapter = new PanoramaEarthGoodsAdapter(tbList, jdList, pddList);
        adapter.setOnItemClickListener(bean -> {
            // A click without network does nothing. Otherwise a cancelable loading dialog is
            // shown, and the URL callback starts by calling ToolUtils.cancelDialog2.
            if (ToolUtils.checkNetwork(requireContext())) {
                ToolUtils.showLoadingCanCancel(requireContext());
                presenter.getPanoramaEarthGoodUrl(bean.getProductId(), bean.getCouponPrice(), bean.type, inviteCode);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void getPanoramaEarthGoodsRet(PanoramaEarthGoodsBean bean) {
        // The lists are cleared first so that a repeated result replaces the previous one instead
        // of appending to it. A null or empty source list leaves that section empty.
        tbList.clear();
        jdList.clear();
        pddList.clear();
        if (bean.getTbProductList() != null && bean.getTbProductList().size() > 0) {
            tbList.addAll(bean.getTbProductList());
        }
        if (bean.getJdProductList() != null && bean.getJdProductList().size() > 0) {
            jdList.addAll(bean.getJdProductList());
        }
        if (bean.getPddProductList() != null && bean.getPddProductList().size() > 0) {
            pddList.addAll(bean.getPddProductList());
        }
        adapter.notifyDataSetChanged();
        flLoading.setVisibility(View.GONE);
    }

    @Override
    public void getPanoramaEarthGoodUrlRet(String type, PanoramaEarthGoodUrlBean bean) {
        // type is the product's own type sent with the request. A type other than tb, jd or pdd
        // does nothing beyond closing the dialog.
        ToolUtils.cancelDialog2();
        if ("tb".equals(type)) {
            // For tb and pdd, the returned scheme URL is opened with ACTION_VIEW. For jd, the
            // coupon URL goes through openJDHomeWeb, which requires the host activity to be a
            // BaseActivity.
            if (ToolUtils.isAppInstalled(requireContext(), "com.taobao.taobao")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getSchemeURL()));
                startActivity(intent);
            } else {
                showMsg("未找到【淘宝】APP，请安装【淘宝】APP后使用");
            }
        } else if ("jd".equals(type)) {
            if (ToolUtils.isAppInstalled(requireContext(), "com.jingdong.app.mall")) {
                ((BaseActivity) requireActivity()).openJDHomeWeb(bean.getCouponUrl());
            } else {
                showMsg("未找到【京东】APP，请安装【京东】APP后使用");
            }
        } else if ("pdd".equals(type)) {
            // The pdd branch checks availability with its own helper instead of looking up a
            // package name.
            if (ToolUtils.isPDDClientAvailable(requireContext())) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getSchemeURL()));
                startActivity(intent);
            } else {
                showMsg("未找到【拼多多】APP，请安装【拼多多】APP后使用");
            }
        }
    }

    @Override
    public void getError(Throwable e) {
        // On error only the overlay is hidden, so any goods already shown stay in place.
        flLoading.setVisibility(View.GONE);
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }
}
