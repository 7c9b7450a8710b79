/*
 * Connects AdPositionMgtActivity to its layout with ButterKnife: it looks up five views into the
 * activity's fields and makes four views (three of them also stored as fields, plus btn_back) call
 * the activity's onClick. The constructor must run after the activity's layout has been set,
 * because every lookup is required. unbind reverses the work exactly once: it clears the
 * activity's fields and the click listeners, and a second call throws.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class AdPositionMgtActivity_ViewBinding implements Unbinder {
  private AdPositionMgtActivity target;

  /**
   * Each click view is also kept here, including btn_back, which has no field on the activity, so
   * unbind can detach its listener after the activity's fields are cleared.
   */
  private View tvEditQrCodeView;

  private View tvSaveQrCodeView;

  private View tvReleasePromotionView;

  private View btnBackView;

  @UiThread
  public AdPositionMgtActivity_ViewBinding(AdPositionMgtActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdPositionMgtActivity_ViewBinding(final AdPositionMgtActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    // The view is looked up once as a plain View and then cast. The same instance serves both the
    // field and the click listener, so the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_edit_qr_code, "field 'tvEditQrCode' and method 'onClick'");
    target.tvEditQrCode = Utils.castView(view, R.id.tv_edit_qr_code, "field 'tvEditQrCode'", TextView.class);
    tvEditQrCodeView = view;
    // DebouncingOnClickListener drops further clicks until it is re-enabled on the main thread. A
    // quick double tap therefore reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_qr_code, "field 'tvSaveQrCode' and method 'onClick'");
    target.tvSaveQrCode = Utils.castView(view, R.id.tv_save_qr_code, "field 'tvSaveQrCode'", TextView.class);
    tvSaveQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release_promotion, "field 'tvReleasePromotion' and method 'onClick'");
    target.tvReleasePromotion = Utils.castView(view, R.id.tv_release_promotion, "field 'tvReleasePromotion'", TextView.class);
    tvReleasePromotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_back only gets a click handler. The activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks bindings that were already cleared, so a repeated unbind fails loudly
    // instead of detaching listeners twice.
    AdPositionMgtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ivQrCode = null;
    target.tvEditQrCode = null;
    target.tvSaveQrCode = null;
    target.tvReleasePromotion = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity alive.
    tvEditQrCodeView.setOnClickListener(null);
    tvEditQrCodeView = null;
    tvSaveQrCodeView.setOnClickListener(null);
    tvSaveQrCodeView = null;
    tvReleasePromotionView.setOnClickListener(null);
    tvReleasePromotionView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
