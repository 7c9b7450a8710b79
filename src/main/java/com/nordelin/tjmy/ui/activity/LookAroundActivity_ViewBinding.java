/*
 * Binds LookAroundActivity's views by resource id and sends taps on four of them to the activity's
 * single onClick(View), following ButterKnife's Unbinder contract. The constructor looks up each
 * view under a root view and writes nine of them into the activity's fields. It also keeps its own
 * reference to every view that gets a click listener. unbind later nulls those same activity
 * fields and detaches the four listeners. Every lookup is required, so the layout must already
 * contain each id.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LookAroundActivity_ViewBinding implements Unbinder {
	private LookAroundActivity target;

	/**
	 * Views that get a click listener are kept here so unbind can detach them. btn_back and
	 * ll_location_switch are never stored on the activity, so these fields are their only handle.
	 */
	private View tvDistanceView;
	private View tvFilterView;
	private View btnBackView;
	private View llLocationSwitchView;

	@UiThread
	public LookAroundActivity_ViewBinding(LookAroundActivity target) {
		// Searches from the window's decor view, so the activity's content view must be set before
		// this constructor runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LookAroundActivity_ViewBinding(final LookAroundActivity target, View source) {
		this.target = target;

		target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'",
				TextView.class);
		View view;
		// One lookup feeds both the field and the click listener. The description string is what
		// the failure message names if the id is missing from the layout.
		view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onClick'");
		target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
		tvDistanceView = view;
		// Each listener forwards to the same onClick, which tells the views apart by id. The
		// debouncing base class drops rapid repeat taps before they reach it.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
		target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
		tvFilterView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.boundaryFilter = Utils.findRequiredView(source, R.id.boundary_filter, "field 'boundaryFilter'");
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'",
				RecyclerView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
				SmartRefreshLayout.class);
		target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
		target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
		target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
		btnBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_location_switch, "method 'onClick'");
		llLocationSwitchView = view;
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
		LookAroundActivity target = this.target;
		// A second call throws instead of passing quietly, because the first call has already
		// nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvAddress = null;
		target.tvDistance = null;
		target.tvFilter = null;
		target.boundaryFilter = null;
		target.mRecyclerView = null;
		target.refreshLayout = null;
		target.rlEmpty = null;
		target.tvWifi = null;
		target.llWifi = null;

		// The anonymous listeners capture the activity, so they are detached too; otherwise the
		// views would keep the activity reachable.
		tvDistanceView.setOnClickListener(null);
		tvDistanceView = null;
		tvFilterView.setOnClickListener(null);
		tvFilterView = null;
		btnBackView.setOnClickListener(null);
		btnBackView = null;
		llLocationSwitchView.setOnClickListener(null);
		llLocationSwitchView = null;
	}
}
