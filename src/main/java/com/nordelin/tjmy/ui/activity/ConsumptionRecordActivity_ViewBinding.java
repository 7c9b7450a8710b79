/*
 * Connects ConsumptionRecordActivity's @BindView fields and its @OnClick handler to views in the
 * window. The constructors look up each view by id and assign it to the activity. For the four
 * click targets they also install a DebouncingOnClickListener that forwards to target.onClick and
 * keep the view in a field. unbind reverses this by nulling the activity's fields and detaching
 * those listeners; it may run only once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsumptionRecordActivity_ViewBinding implements Unbinder {
  private ConsumptionRecordActivity target;

  /**
   * Click-target views kept so unbind can detach their listeners.
   */
  private View view2131230880;

  private View view2131232476;

  private View view2131232893;

  private View view2131232860;

  @UiThread
  public ConsumptionRecordActivity_ViewBinding(ConsumptionRecordActivity target) {
    // Uses the window's decor view as the search root, so ids are resolved across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumptionRecordActivity_ViewBinding(final ConsumptionRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw IllegalStateException when an id is missing or the
    // view has another type, naming the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmptynotice = Utils.findRequiredViewAsType(source, R.id.tv_emptynotice, "field 'tvEmptynotice'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.vBoundary = Utils.findRequiredView(source, R.id.view_boundary, "field 'vBoundary'");
    // tv_type is both a bound field and a click target, so it is looked up once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view2131232893 = view;
    // Debounced so that repeated clicks in quick succession reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131232860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    // btn_back and tv_instruction only take clicks and have no field.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_instruction, "method 'onClick'");
    view2131232476 = view;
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
    ConsumptionRecordActivity target = this.target;
    // A second unbind throws instead of clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.tvEmptynotice = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.vBoundary = null;
    target.tvType = null;
    target.ivType = null;
    target.tvTime = null;
    target.ivTime = null;

    // Removing the listeners drops their references to the activity.
    view2131232893.setOnClickListener(null);
    view2131232893 = null;
    view2131232860.setOnClickListener(null);
    view2131232860 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131232476.setOnClickListener(null);
    view2131232476 = null;
  }
}
