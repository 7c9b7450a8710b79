/*
 * Builds a goods form for a WeChat store product and submits it as an add or an update, chosen by
 * whether a productId extra was passed. initFragment wires the three lists and, in edit mode,
 * prefills fields while asking the presenter for the product's SKUs, the category tree and freight
 * templates; the matching ...Ret callbacks fill that state back in. Images go from a local file to
 * OSS, then through presenter.uploadToWxImg to uploadToWxImgRet, which appends the store URL to
 * the head or detail list. confirm validates everything at once and turns prices into cents via
 * toSku, and the add and update callbacks finish with WX_EDIT_GOODS_RESULT_CODE.
 */
package com.nordelin.tjmy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.bean.callback.FreightTemplateBean;
import com.nordelin.tjmy.bean.callback.WxAddGoodsBean;
import com.nordelin.tjmy.bean.callback.WxCategoryGetListBean;
import com.nordelin.tjmy.bean.callback.WxImgUploadBean;
import com.nordelin.tjmy.bean.callback.WxSkuGetListBean;
import com.nordelin.tjmy.bean.callback.WxUpdateSpuBean;
import com.nordelin.tjmy.bean.request.WxAddGoodsReqData;
import com.nordelin.tjmy.bean.request.WxSkuGetListReqData;
import com.nordelin.tjmy.bean.request.WxUpdateSpuReqData;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.mvp.contract.WxEditGoodsContract;
import com.nordelin.tjmy.mvp.model.entity.EditableSku;
import com.nordelin.tjmy.mvp.model.entity.wxstore.Cat;
import com.nordelin.tjmy.mvp.model.entity.wxstore.SKU;
import com.nordelin.tjmy.mvp.presenter.WxEditGoodsPresenter;
import com.nordelin.tjmy.oss.OSSUploadCallback;
import com.nordelin.tjmy.oss.OssService;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 新增或编辑微信小店商品。带 "productId" 时为编辑（另带 "title"、"headImgs"、"descImgs"、"freightTemplateId" 与 "notes" 回填），否则为新增。
 * 主图与详情图先传到 OSS，再传到小店换成小店图片地址；多规格由 WxAddGoodsSkuActivity 编辑，
 * 没有多规格时用本页的价格与库存作为唯一规格。
 */
public class WxEditGoodsActivity extends BaseActivity<WxEditGoodsContract.Presenter> implements WxEditGoodsContract.View {
    /**
     * Result code set after a successful add or save, so the launching screen can tell that goods
     * changed.
     */
    public static final int WX_EDIT_GOODS_RESULT_CODE = 0x158;
    /**
     * Request codes for the pickers launched here; onActivityResult dispatches on them, and
     * REQUEST_CODE_PIC versus REQUEST_CODE_DETAIL_PIC also decides which image list an upload
     * lands in.
     */
    private static final int REQUEST_CODE_PIC = 0x159;
    private static final int REQUEST_CODE_DETAIL_PIC = 0x15a;
    private static final int REQUEST_CODE_CATEGORY = 0x15b;
    private static final int REQUEST_CODE_SKU = 0x15c;
    private static final int REQUEST_CODE_NOTES = 0x15d;
    /**
     * Only used as the denominator of the title counter, e.g. "12/60".
     */
    private static final int TITLE_MAX_LENGTH = 60;

    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.scrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_warning)
    LinearLayout llWarning;
    @BindView(R.id.tv_warning)
    TextView tvWarning;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_title_word_count)
    TextView tvTitleWordCount;
    @BindView(R.id.rv_goods_pics)
    RecyclerView rvGoodsPics;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_inventory)
    EditText etInventory;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.ll_sku)
    LinearLayout llSku;
    @BindView(R.id.rv_goods_skus)
    RecyclerView rvGoodsSkus;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.rv_goods_details)
    RecyclerView rvGoodsDetails;
    @BindView(R.id.tv_freight_template)
    TextView tvFreightTemplate;
    @BindView(R.id.tv_add_sku)
    TextView tvAddSku;
    @BindView(R.id.tv_add_detail)
    TextView tvAddDetail;
    @BindView(R.id.tv_add_notes)
    TextView tvAddNotes;

    /**
     * -1 means add mode; any other value is the product being edited and switches confirm to
     * updateSpu.
     */
    private long mProductId;
    /**
     * Passed unchanged to every presenter request that takes it.
     */
    private boolean mForBoss;
    /** 小店图片地址 */
    private ArrayList<String> mPics = new ArrayList<>();
    /**
     * Store image URLs for detail images, shared by reference with mDetailPicsAdapter, so
     * deletions there change what confirm submits.
     */
    private ArrayList<String> mDetailPics = new ArrayList<>();
    /**
     * Selected category chain, top level first; null or empty fails validation in confirm.
     */
    private ArrayList<Cat> mCats;
    /** 无多规格时商品原有的市场价（编辑时回填），新增时为空，取销售价 */
    private String mMarketPrice;
    /** 无多规格时商品原有的唯一规格（编辑时回填），新增时为空 */
    private WxSkuGetListBean mSingleSku;
    /**
     * Multi-spec rows; empty means single-spec mode, where etPrice and etInventory supply the one
     * SKU.
     */
    private ArrayList<EditableSku> mSkus = new ArrayList<>();
    /**
     * Templates from the last getFreightTemplatesRet; null until it arrives, which the picker
     * reports as no templates.
     */
    private List<FreightTemplateBean> mFreightTemplates;
    /**
     * Currently chosen template, compared by reference in the picker to preselect its row.
     */
    private FreightTemplateBean mFreightTemplate;
    /** 编辑时商品原有的运费模板 */
    private long mFreightTemplateId;
    /**
     * Purchase notes text; null or empty shows "添加" on the button, otherwise "已填写".
     */
    private String mNotes;
    private PicsAdapter mPicsAdapter;
    private PicsAdapter mDetailPicsAdapter;
    private SkusAdapter mSkusAdapter = new SkusAdapter();

    @Override
    public int gerResId() {
        return R.layout.activity_wxeditgoods;
    }

    @Override
    public WxEditGoodsContract.Presenter setPresenter() {
        return new WxEditGoodsPresenter(this);
    }

    @Override
    public void initFragment() {
        mProductId = getIntent().getLongExtra("productId", -1L);
        mForBoss = getIntent().getBooleanExtra("forBoss", false);
        // Each adapter gets its list and request code, so its add cell starts the photo picker
        // with the code that routes the result back to the same list.
        mPicsAdapter = new PicsAdapter(mPics, REQUEST_CODE_PIC);
        mDetailPicsAdapter = new PicsAdapter(mDetailPics, REQUEST_CODE_DETAIL_PIC);
        rvGoodsPics.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvGoodsPics.setAdapter(mPicsAdapter);
        rvGoodsDetails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvGoodsDetails.setAdapter(mDetailPicsAdapter);
        rvGoodsSkus.setLayoutManager(new LinearLayoutManager(this));
        rvGoodsSkus.setAdapter(mSkusAdapter);
        // Keeps the counter in step with the title length, e.g. 5 characters show "5/60".
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvTitleWordCount.setText(String.format(Locale.CHINA, "%d/%d", s.length(), TITLE_MAX_LENGTH));
            }
        });
        // Set after the watcher is attached so afterTextChanged runs once and the counter shows
        // "0/60" in add mode too.
        etTitle.setText("");
        if (mProductId != -1L) {
            etTitle.setText(getIntent().getStringExtra("title"));
            ArrayList<String> headImgs = getIntent().getStringArrayListExtra("headImgs");
            if (headImgs != null) mPics.addAll(headImgs);
            mPicsAdapter.notifyDataSetChanged();
            // Price, inventory and specs are not in the intent; they arrive in getWxSkuListRet.
            WxSkuGetListReqData reqData = new WxSkuGetListReqData();
            reqData.setProduct_id(mProductId);
            presenter.getWxSkuList(reqData, mForBoss);
            mCats = getIntent().getParcelableArrayListExtra("cats");
            // The intent carries only category ids; the tree is fetched so getWxCategoriesRet can
            // turn them into names.
            if (mCats != null && !mCats.isEmpty()) presenter.getWxCategories();
            ArrayList<String> descImgs = getIntent().getStringArrayListExtra("descImgs");
            if (descImgs != null) mDetailPics.addAll(descImgs);
            mDetailPicsAdapter.notifyDataSetChanged();
            // Kept so getFreightTemplatesRet can preselect the product's current template; 0 when
            // the extra is absent.
            mFreightTemplateId = getIntent().getLongExtra("freightTemplateId", 0);
            mNotes = getIntent().getStringExtra("notes");
            tvAddNotes.setText(TextUtils.isEmpty(mNotes) ? "添加" : "已填写");
        }
        // Runs in both modes so the SKU views start in the single-spec layout until
        // getWxSkuListRet says otherwise.
        updateSkuViews();
        presenter.getFreightTemplates();
    }

    public void onClick(View view) {
        // Taps that ToolUtils.isInvalidClick rejects are dropped before dispatch.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_category:
                startActivityForResult(new Intent(this, WxCategoriesSelectorActivity.class), REQUEST_CODE_CATEGORY);
                break;
            case R.id.tv_freight_template:
                showFreightTemplatePicker();
                break;
            case R.id.ll_sku:
            case R.id.tv_add_sku:
                // The editor receives the current rows and returns the full replacement list under
                // the same "skus" key.
                startActivityForResult(new Intent(this, WxAddGoodsSkuActivity.class).putExtra("skus", mSkus), REQUEST_CODE_SKU);
                break;
            case R.id.tv_add_detail:
                GetPhotoActivity.startForResult(this, 0, 0, REQUEST_CODE_DETAIL_PIC);
                break;
            case R.id.tv_add_notes:
                startActivityForResult(new Intent(this, PurchaseNotesActivity.class).putExtra("notes", mNotes), REQUEST_CODE_NOTES);
                break;
            case R.id.tv_confirm:
                confirm();
                break;
        }
    }

    private void showFreightTemplatePicker() {
        if (mFreightTemplates == null || mFreightTemplates.isEmpty()) {
            showMsg("暂无运费模板");
            return;
        }
        // Names are built in list order so the picker index maps straight back into
        // mFreightTemplates; checked stays 0 when nothing is selected yet.
        String[] names = new String[mFreightTemplates.size()];
        int checked = 0;
        for (int i = 0; i < names.length; i++) {
            names[i] = mFreightTemplates.get(i).getName();
            if (mFreightTemplates.get(i) == mFreightTemplate) checked = i;
        }
        NordelinDialogs.showSinglePicker(this, checked, "运费模板", new NordelinDialogs.PickerCallback() {
            @Override
            public void onConfirm(int checkedIndex) {
                mFreightTemplate = mFreightTemplates.get(checkedIndex);
                tvFreightTemplate.setText(mFreightTemplate.getName());
            }

            @Override
            public void onCancel() {
            }
        }, names);
    }

    /**
     * 逐项检查，问题汇总在警告栏里一起显示；全部通过才提交
     */
    private void confirm() {
        // Every check runs before any return, and appendLine joins the messages, e.g. an empty
        // title plus no images gives two lines in the warning bar.
        StringBuilder msg = new StringBuilder();
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) appendLine(msg, "· 商品标题不能为空");
        if (mPics.isEmpty()) appendLine(msg, "· 请添加商品图片");
        if (mCats == null || mCats.isEmpty()) appendLine(msg, "· 请选择商品类目");
        if (mFreightTemplate == null) appendLine(msg, "· 请选择运费模板");
        List<SKU> skus = new ArrayList<>();
        // Single-spec mode: the page's price and inventory become one SKU, and the market price
        // falls back to the sale price when no original one was loaded.
        if (mSkus.isEmpty()) {
            String price = etPrice.getText().toString().trim();
            SKU sku = toSku(price, mMarketPrice == null ? price : mMarketPrice, etInventory.getText().toString().trim());
            if (sku == null) {
                appendLine(msg, "· 价格须大于0.01，库存须大于0");
            } else {
                // The first head image doubles as the SKU thumbnail; reusing the original sku_id
                // on edit updates that SKU.
                sku.setThumb_img(mPics.isEmpty() ? null : mPics.get(0));
                if (mSingleSku != null) sku.setSku_id(mSingleSku.getSku_id());
                skus.add(sku);
            }
        } else {
            // Stops at the first invalid row with one message; the partly built list is dropped by
            // the early return below.
            for (EditableSku e : mSkus) {
                SKU sku = toSku(e.salePrice, e.marketPrice, e.inventory);
                if (sku == null) {
                    appendLine(msg, "· 商品规格有误，请重新编辑");
                    break;
                }
                sku.setSku_id(e.skuId);
                sku.setThumb_img(e.ossPath);
                sku.setAttr_key(e.attrKey);
                sku.setAttr_value(e.attrValue);
                skus.add(sku);
            }
        }
        // Any message aborts submission; scrolling to (0, 0) brings the page back to its top.
        if (msg.length() > 0) {
            tvWarning.setText(msg.toString());
            llWarning.setVisibility(View.VISIBLE);
            nestedScrollView.scrollTo(0, 0);
            return;
        }
        llWarning.setVisibility(View.GONE);
        ToolUtils.showLoadingCanCancel(this);
        // Both requests carry the same fields; only the update adds productId.
        if (mProductId == -1L) {
            WxAddGoodsReqData reqData = new WxAddGoodsReqData();
            reqData.setTitle(title);
            reqData.setHead_img(mPics);
            reqData.setDesc_imgs(mDetailPics);
            reqData.setCats(mCats);
            reqData.setSkus(skus);
            reqData.setFreight_template_id(mFreightTemplate.getTemplate_id());
            reqData.setNotes(mNotes);
            presenter.addGoodsToWx(reqData, mForBoss);
        } else {
            WxUpdateSpuReqData reqData = new WxUpdateSpuReqData();
            reqData.setProduct_id(mProductId);
            reqData.setTitle(title);
            reqData.setHead_img(mPics);
            reqData.setDesc_imgs(mDetailPics);
            reqData.setCats(mCats);
            reqData.setSkus(skus);
            reqData.setFreight_template_id(mFreightTemplate.getTemplate_id());
            reqData.setNotes(mNotes);
            presenter.updateSpu(reqData, mForBoss);
        }
    }

    /**
     * A newline goes only between entries, so the text never starts or ends with an empty line.
     */
    private static void appendLine(StringBuilder msg, String line) {
        if (msg.length() > 0) msg.append("\n");
        msg.append(line);
    }

    /**
     * 价格（元）转为分；价格须大于0.01、库存须为正整数，否则为 null
     */
    static SKU toSku(String salePrice, String marketPrice, String inventory) {
        // Example: "12.5", "15", "3" give sale 1250 and market 1500 cents, values "12.50" and
        // "15.00", stock 3; a price of "0.01", stock "0", or text such as "abc" or "" give null,
        // the last two through the caught exception.
        try {
            double sale = Double.parseDouble(salePrice);
            double market = Double.parseDouble(marketPrice);
            int stock = Integer.parseInt(inventory);
            if (sale <= 0.01 || market <= 0.01 || stock <= 0) return null;
            SKU sku = new SKU();
            // Math.round snaps floating error to whole cents, e.g. 1.1 * 100 is 110.00000000000001
            // in double and rounds to 110.
            sku.setSale_price(Math.round(sale * 100));
            sku.setMarket_price(Math.round(market * 100));
            sku.setSale_price_value(String.format(Locale.CHINA, "%.2f", sale));
            sku.setMarket_price_value(String.format(Locale.CHINA, "%.2f", market));
            sku.setStock_num(stock);
            return sku;
        } catch (Exception e) {
            return null;
        }
    }

    private void updateSkuViews() {
        // Multi-spec mode shows the read-only spec list and locks the price and inventory fields,
        // whose values confirm then ignores.
        boolean multi = !mSkus.isEmpty();
        rvGoodsSkus.setVisibility(multi ? View.VISIBLE : View.GONE);
        etPrice.setEnabled(!multi);
        etInventory.setEnabled(!multi);
        tvAddSku.setText(multi ? "编辑规格" : "添加规格");
        mSkusAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pickers closed without data are ignored, whatever the result code.
        if (data == null) return;
        switch (requestCode) {
            case REQUEST_CODE_PIC:
            case REQUEST_CODE_DETAIL_PIC:
                // Either image request uploads the cropped file; the request code tells uploadPic
                // which list receives it.
                if (resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE) {
                    String path = data.getStringExtra("cropPath");
                    if (path != null && new File(path).exists()) {
                        uploadPic(path, requestCode == REQUEST_CODE_PIC);
                    } else {
                        showMsg("图片文件不存在");
                    }
                }
                break;
            case REQUEST_CODE_CATEGORY:
                if (resultCode == Activity.RESULT_OK) {
                    // Replaces the category chain and shows the picker's own description text
                    // instead of rebuilding it from the tree.
                    mCats = data.getParcelableArrayListExtra("cats");
                    tvCategory.setText(data.getStringExtra("desc"));
                }
                break;
            case REQUEST_CODE_SKU:
                if (resultCode == WxAddGoodsSkuActivity.WX_ADD_GOODS_SKU_RESULT_CODE) {
                    ArrayList<EditableSku> skus = data.getParcelableArrayListExtra("skus");
                    // Replaces all rows; an empty or missing list returns the page to single-spec
                    // mode.
                    mSkus.clear();
                    if (skus != null) mSkus.addAll(skus);
                    updateSkuViews();
                }
                break;
            case REQUEST_CODE_NOTES:
                if (resultCode == PurchaseNotesActivity.PURCHASE_NOTES_RESULT_CODE) {
                    mNotes = data.getStringExtra("notes");
                    tvAddNotes.setText(TextUtils.isEmpty(mNotes) ? "添加" : "已填写");
                }
                break;
        }
    }

    /** 本地图片先传到 OSS，成功后再传到小店 */
    private void uploadPic(String path, boolean isHeadImg) {
        // The OSS object key combines the user's uid and the current millisecond, so repeated
        // uploads by one user get distinct names.
        final String ossUrl = String.format(Locale.CHINA, "https://media-bucket.oss.example/wxStoreMedia/%d/%d.jpg",
                NordelinLoginManager.getInstance().getPersonalInfo().getUid(), System.currentTimeMillis());
        ToolUtils.showLoadingCanCancel(this);
        OssService.getInstance().asyncPutImageByFile(ossUrl, path, new OSSUploadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long currentSize, long totalSize, int percents) {
            }

            @Override
            public void onSuccess() {
                runOnUiThread(() -> {
                    // The flag is set on the UI thread only after the OSS upload succeeds, right
                    // before the store upload whose result it routes.
                    mPendingHeadImg = isHeadImg;
                    presenter.uploadToWxImg(ossUrl);
                });
            }

            @Override
            public void onFailure(String msg) {
                runOnUiThread(() -> {
                    ToolUtils.cancelDialog2();
                    showMsg("图片上传失败");
                });
            }
        });
    }

    /** 正在上传的是主图还是详情图 */
    private boolean mPendingHeadImg;

    @Override
    public void uploadToWxImgRet(String ossUrl, WxImgUploadBean bean) {
        // Dismisses the loading dialog from uploadPic, then appends the store's temp_img_url, not
        // the OSS URL, to the list chosen by mPendingHeadImg.
        ToolUtils.cancelDialog2();
        if (mPendingHeadImg) {
            mPics.add(bean.getTemp_img_url());
            mPicsAdapter.notifyDataSetChanged();
        } else {
            mDetailPics.add(bean.getTemp_img_url());
            mDetailPicsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getFreightTemplatesRet(List<FreightTemplateBean> list) {
        mFreightTemplates = list;
        // Only the first delivery picks a default: item 0, replaced by any template whose id
        // equals mFreightTemplateId, with the last such match winning.
        if (mFreightTemplate == null && !list.isEmpty()) {
            mFreightTemplate = list.get(0);
            for (FreightTemplateBean t : list) if (t.getTemplate_id() == mFreightTemplateId) mFreightTemplate = t;
            tvFreightTemplate.setText(mFreightTemplate.getName());
        }
    }

    @Override
    public void getWxSkuListRet(List<WxSkuGetListBean> list) {
        // A single SKU with no attribute key is a single-spec product: its cents go back into the
        // fields, e.g. sale_price 1250 shows "12.50", and it is kept so confirm reuses its sku_id
        // and market price.
        if (list.size() == 1 && TextUtils.isEmpty(list.get(0).getAttr_key())) {
            etPrice.setText(String.format(Locale.CHINA, "%.2f", list.get(0).getSale_price() / 100.0));
            etInventory.setText(String.valueOf(list.get(0).getStock_num()));
            mMarketPrice = String.format(Locale.CHINA, "%.2f", list.get(0).getMarket_price() / 100.0);
            mSingleSku = list.get(0);
            return;
        }
        // Otherwise each SKU becomes an editable row indexed by its position; an empty list also
        // lands here and leaves single-spec mode in place.
        mSkus.clear();
        for (int i = 0; i < list.size(); i++) {
            WxSkuGetListBean bean = list.get(i);
            EditableSku sku = new EditableSku(i);
            sku.skuId = bean.getSku_id();
            sku.attrKey = bean.getAttr_key();
            sku.attrValue = bean.getAttr_value();
            sku.salePrice = String.format(Locale.CHINA, "%.2f", bean.getSale_price() / 100.0);
            sku.marketPrice = String.format(Locale.CHINA, "%.2f", bean.getMarket_price() / 100.0);
            sku.inventory = String.valueOf(bean.getStock_num());
            sku.ossPath = bean.getThumb_img();
            mSkus.add(sku);
        }
        updateSkuViews();
    }

    /** 按商品的类目（一级在前）逐级在类目树里找出名称，显示为 "A/B/C" */
    @Override
    public void getWxCategoriesRet(List<WxCategoryGetListBean> list) {
        // Example: cats [10, 20], where top-level 10 is "Clothing" with child 20 "Shirts", give
        // "Clothing/Shirts". An id not found at the current level adds nothing and the next id is
        // searched at that same level; a null subcategory list ends the walk.
        StringBuilder desc = new StringBuilder();
        for (Cat cat : mCats) {
            if (list == null) break;
            for (WxCategoryGetListBean bean : list) {
                if (bean.getCat_id() == cat.getCat_id()) {
                    if (desc.length() > 0) desc.append("/");
                    desc.append(bean.getName());
                    list = bean.getSubCategories();
                    break;
                }
            }
        }
        tvCategory.setText(desc.toString());
    }

    @Override
    public void addGoodsToWxRet(WxAddGoodsBean bean) {
        // Sets WX_EDIT_GOODS_RESULT_CODE before finishing so the caller can refresh; updateSpuRet
        // below does the same.
        ToolUtils.cancelDialog2();
        showMsg("添加成功");
        setResult(WX_EDIT_GOODS_RESULT_CODE);
        finish();
    }

    @Override
    public void updateSpuRet(WxUpdateSpuBean bean) {
        ToolUtils.cancelDialog2();
        showMsg("保存成功");
        setResult(WX_EDIT_GOODS_RESULT_CODE);
        finish();
    }

    @Override
    public void getError(Throwable error) {
        // Closes any loading dialog opened by confirm or uploadPic before the base error handling
        // runs.
        ToolUtils.cancelDialog2();
        super.getError(error);
    }

    /** 图片横排，最后一格为添加 */
    class PicsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The activity's own list, not a copy, so removals here and additions in uploadToWxImgRet
         * are both seen by confirm.
         */
        private final List<String> mList;
        private final int mRequestCode;

        PicsAdapter(List<String> list, int requestCode) {
            mList = list;
            mRequestCode = requestCode;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchandise_cover_edit, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View itemAdd = holder.itemView.findViewById(R.id.item_add);
            View itemCover = holder.itemView.findViewById(R.id.rl_cover);
            // Positions below the list size are images; the one extra position is the add cell.
            if (position < mList.size()) {
                itemAdd.setVisibility(View.GONE);
                itemCover.setVisibility(View.VISIBLE);
                GlideUtils.loadImageView(WxEditGoodsActivity.this, mList.get(position), holder.itemView.findViewById(R.id.iv_cover));
                holder.itemView.findViewById(R.id.iv_delete).setOnClickListener(v -> {
                    // Position is read at click time because the bound position goes stale after
                    // earlier deletions; the range check drops clicks on holders no longer bound,
                    // whose position is -1.
                    int p = holder.getAdapterPosition();
                    if (p >= 0 && p < mList.size()) {
                        mList.remove(p);
                        notifyDataSetChanged();
                    }
                });
            } else {
                itemAdd.setVisibility(View.VISIBLE);
                itemCover.setVisibility(View.GONE);
                itemAdd.setOnClickListener(v -> GetPhotoActivity.startForResult(WxEditGoodsActivity.this, 0, 1, mRequestCode));
            }
        }

        @Override
        public int getItemCount() {
            // One more than the list for the trailing add cell, so an empty list still shows it.
            return mList.size() + 1;
        }
    }

    /** 已编辑的规格，只读 */
    class SkusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wx_category_sub, parent, false);
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each row reads like "颜色：红  ￥12.50  库存3", using the string fields as entered.
            EditableSku sku = mSkus.get(position);
            ((TextView) holder.itemView).setText(String.format(Locale.CHINA, "%s：%s  ￥%s  库存%s", sku.attrKey, sku.attrValue, sku.salePrice, sku.inventory));
        }

        @Override
        public int getItemCount() {
            return mSkus.size();
        }
    }
}
