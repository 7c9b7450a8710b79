/*
 * Butter Knife binding for TeamWorksAuditDetailActivity: it stores seven views in the activity's
 * fields and routes clicks on the four thumbnails, back, pass and reject to the activity's single
 * onClick, which tells them apart by view id. Each clickable view is also kept in a private field
 * here so that unbind can detach its listener. unbind must be called at most once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class TeamWorksAuditDetailActivity_ViewBinding implements Unbinder {
  private TeamWorksAuditDetailActivity target;

  /**
   * Used only by unbind to remove listeners; back, pass and reject have no field in the activity,
   * so these are their only references here.
   */
  private View ivCoverClickView;
  private View ivPlanClickView;
  private View ivLogoClickView;
  private View ivExpressClickView;
  private View btnBackClickView;
  private View tvRejectClickView;
  private View tvPassClickView;

  @UiThread
  public TeamWorksAuditDetailActivity_ViewBinding(TeamWorksAuditDetailActivity target) {
    // Binds against the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamWorksAuditDetailActivity_ViewBinding(final TeamWorksAuditDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity field where
    // there is one, and then given a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    // The thumbnails are both fields and click targets, so each is looked up once with
    // findRequiredView and then cast with castView, which fails with the field name if the type is
    // wrong.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onClick'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    ivCoverClickView = view;
    // DebouncingOnClickListener is Butter Knife's: after one click it drops further clicks on any
    // debounced view until the main thread has run its reset, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plan, "field 'ivPlan' and method 'onClick'");
    target.ivPlan = Utils.castView(view, R.id.iv_plan, "field 'ivPlan'", ImageView.class);
    ivPlanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onClick'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    ivLogoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_express, "field 'ivExpress' and method 'onClick'");
    target.ivExpress = Utils.castView(view, R.id.iv_express, "field 'ivExpress'", ImageView.class);
    ivExpressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back, reject and pass are click-only bindings with no activity field.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onClick'");
    tvRejectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onClick'");
    tvPassClickView = view;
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
    TeamWorksAuditDetailActivity target = this.target;
    // Throws on a second call, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvUsername = null;
    target.ivDetail = null;
    target.ivCover = null;
    target.ivPlan = null;
    target.ivLogo = null;
    target.ivExpress = null;

    // Removing each listener drops the reference to the activity that the view held through the
    // anonymous listener.
    ivCoverClickView.setOnClickListener(null);
    ivCoverClickView = null;
    ivPlanClickView.setOnClickListener(null);
    ivPlanClickView = null;
    ivLogoClickView.setOnClickListener(null);
    ivLogoClickView = null;
    ivExpressClickView.setOnClickListener(null);
    ivExpressClickView = null;
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    tvRejectClickView.setOnClickListener(null);
    tvRejectClickView = null;
    tvPassClickView.setOnClickListener(null);
    tvPassClickView = null;
  }
}
