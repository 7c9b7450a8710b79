/*
 * Binds ModelDetailFragment's views and routes taps on thirteen of them to the fragment's single
 * onClick handler. The constructor finds each view by id under source. Some views are only stored
 * in fragment fields, some are stored and also given a click listener, and six get a listener
 * without any field. Every view with a listener is also kept in a private member of this class, so
 * that unbind can detach its listener after nulling the fragment's fields. Construction must
 * happen on the main thread before unbind, and unbind may run only once.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.CommentExpandableListView;

public class ModelDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives both the views and the clicks. unbind nulls it to mark the bindings as
   * cleared.
   */
  private ModelDetailFragment target;

  /**
   * References to each view that gets a click listener. Seven of these views also have fragment
   * fields, which unbind nulls first, and six have no field at all, so without these members
   * unbind could not reach the views to remove their listeners.
   */
  private View ivUserIconView;
  private View ivLikeView;
  private View ivCommentView;
  private View tvCommentNumView;
  private View tvLocationView;
  private View ivFollowView;
  private View tvCommentEditView;
  private View btnBackView;
  private View btnShareView;
  private View btnFullscreenView;
  private View ivFavouriteView;
  private View tvFavouriteView;
  private View tvContactView;

  /**
   * target is final because each anonymous listener below captures it and calls target.onClick.
   * The local view is reused for every view that takes a listener.
   */
  @UiThread
  public ModelDetailFragment_ViewBinding(final ModelDetailFragment target, View source) {
    this.target = target;

    View view;
    // The lookup is split into findRequiredView and castView so that the untyped view can keep the
    // listener while the typed one goes into the field. The message text names both the field and
    // the method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon' and method 'onClick'");
    target.ivUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    ivUserIconView = view;
    // DebouncingOnClickListener is Butter Knife's click wrapper. It drops a click that arrives
    // before the previous one has been handled and the main thread has moved on, so a fast double
    // tap runs doClick once. The tapped view is passed through, so the one shared onClick receives
    // the view that fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tagsRecyclerview = Utils.findRequiredViewAsType(source, R.id.tags_recyclerview, "field 'tagsRecyclerview'", RecyclerView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    // Comments are shown in the project's CommentExpandableListView, so the layout must use that
    // class or a subclass at this id.
    target.elvComments = Utils.findRequiredViewAsType(source, R.id.elv_comments, "field 'elvComments'", CommentExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.iv_like_icon, "field 'ivLike' and method 'onClick'");
    target.ivLike = Utils.castView(view, R.id.iv_like_icon, "field 'ivLike'", ImageView.class);
    ivLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_comment_icon, "field 'ivComment' and method 'onClick'");
    target.ivComment = Utils.castView(view, R.id.iv_comment_icon, "field 'ivComment'", ImageView.class);
    ivCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum' and method 'onClick'");
    target.tvCommentNum = Utils.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    tvCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Both the panorama container and rlPanorama are bound as FrameLayout, so whatever sits at
    // these ids must be a FrameLayout or a subclass.
    target.rlPanoramaContainer = Utils.findRequiredViewAsType(source, R.id.fl_panorama_container, "field 'rlPanoramaContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onClick'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    ivFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llSummariesContainer = Utils.findRequiredViewAsType(source, R.id.ll_summaries_container, "field 'llSummariesContainer'", LinearLayout.class);
    target.rlPanorama = Utils.findRequiredViewAsType(source, R.id.rl_panorama, "field 'rlPanorama'", FrameLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_edit, "field 'tvCommentEdit' and method 'onClick'");
    target.tvCommentEdit = Utils.castView(view, R.id.tv_comment_edit, "field 'tvCommentEdit'", TextView.class);
    tvCommentEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The next six views only dispatch clicks. They get a listener but no fragment field, so the
    // message names just the method, and after this the views are reachable only through the
    // members of this class.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fullscreen, "method 'onClick'");
    btnFullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_favourite, "method 'onClick'");
    ivFavouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_favourite, "method 'onClick'");
    tvFavouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onClick'");
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are nulled before the listeners are detached. The order does not matter
    // here, because the listeners are reached through this class's own view members and not
    // through the fragment fields.
    target.ivUserIcon = null;
    target.tvUsername = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tagsRecyclerview = null;
    target.tvCommentCount = null;
    target.elvComments = null;
    target.ivLike = null;
    target.tvLikeNum = null;
    target.ivComment = null;
    target.tvCommentNum = null;
    target.rlPanoramaContainer = null;
    target.tvLocation = null;
    target.ivFollow = null;
    target.llSummariesContainer = null;
    target.rlPanorama = null;
    target.llComment = null;
    target.llGoods = null;
    target.rvGoods = null;
    target.tvCommentEdit = null;

    // Each listener is removed before its member is dropped. The anonymous listeners hold the
    // fragment, so a view left with its listener would keep the fragment reachable and could still
    // call onClick on it after unbinding. A view that gets a listener in the constructor must also
    // be added to this list.
    ivUserIconView.setOnClickListener(null);
    ivUserIconView = null;
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
    tvCommentNumView.setOnClickListener(null);
    tvCommentNumView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    ivFollowView.setOnClickListener(null);
    ivFollowView = null;
    tvCommentEditView.setOnClickListener(null);
    tvCommentEditView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnFullscreenView.setOnClickListener(null);
    btnFullscreenView = null;
    ivFavouriteView.setOnClickListener(null);
    ivFavouriteView = null;
    tvFavouriteView.setOnClickListener(null);
    tvFavouriteView = null;
    // After this last listener is detached, the binding holds no view or fragment references.
    tvContactView.setOnClickListener(null);
    tvContactView = null;
  }
}
