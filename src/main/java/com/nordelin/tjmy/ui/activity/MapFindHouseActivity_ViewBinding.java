/*
 * Binds MapFindHouseActivity's views by resource id and sends taps on five of them to the
 * activity's shared onClick(View), as a ButterKnife Unbinder. The constructor writes five views
 * into the activity's fields: three filter texts, the filter boundary and the map view. It also
 * keeps a private reference to each clickable view. unbind nulls the activity fields and removes
 * the listeners through those references. It may be called only once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.amap.api.maps.MapView;

public class MapFindHouseActivity_ViewBinding implements Unbinder {
	private MapFindHouseActivity target;

	/**
	 * References to the clickable views, held so unbind can remove their listeners. btn_back and
	 * iv_search exist only here, never on the activity.
	 */
	private View tvHouseTypeView;
	private View tvPriceView;
	private View tvMoreView;
	private View btnBackView;
	private View ivSearchView;

	@UiThread
	public MapFindHouseActivity_ViewBinding(MapFindHouseActivity target) {
		// Uses the decor view as the lookup root, so setContentView must already have run.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MapFindHouseActivity_ViewBinding(final MapFindHouseActivity target, View source) {
		this.target = target;

		View view;
		// The house type, price and more texts are each both a field and a click source, so one
		// required lookup is cast and reused for the listener.
		view = Utils.findRequiredView(source, R.id.tv_house_type, "field 'tvHouseType' and method 'onClick'");
		target.tvHouseType = Utils.castView(view, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
		tvHouseTypeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
		target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
		tvPriceView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
		target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
		tvMoreView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.boundaryFilter = Utils.findRequiredView(source, R.id.boundary_filter, "field 'boundaryFilter'");
		// The map view is only bound here. Its lifecycle calls are the activity's responsibility.
		target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
		view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
		btnBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
		ivSearchView = view;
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
		MapFindHouseActivity target = this.target;
		// Guards against unbinding twice: target is nulled below, so the second call finds null
		// and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvHouseType = null;
		target.tvPrice = null;
		target.tvMore = null;
		target.boundaryFilter = null;
		target.mMapView = null;

		// Listeners hold the activity through their captured target, so clearing them releases it
		// from the view tree.
		tvHouseTypeView.setOnClickListener(null);
		tvHouseTypeView = null;
		tvPriceView.setOnClickListener(null);
		tvPriceView = null;
		tvMoreView.setOnClickListener(null);
		tvMoreView = null;
		btnBackView.setOnClickListener(null);
		btnBackView = null;
		ivSearchView.setOnClickListener(null);
		ivSearchView = null;
	}
}
