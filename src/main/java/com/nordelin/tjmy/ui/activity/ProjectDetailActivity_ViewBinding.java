/*
 * Connects ProjectDetailActivity's views to its layout, ButterKnife style. The constructor assigns
 * 22 view fields on the activity and attaches a click listener to 13 views, all forwarding to the
 * activity's single onClick(View), which therefore has to tell the clicked views apart itself.
 * Seven of the clicked views are also fields; the other six are bound for clicks only. unbind
 * nulls the fields, then removes each listener using the view references this class keeps, and
 * finally forgets the activity.
 */
package com.nordelin.tjmy.ui.activity;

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
import com.nordelin.tjmy.view.PanoramaX5WebView;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  private ProjectDetailActivity target;

  /**
   * These keep each clicked view so unbind can detach its listener; for the six click-only views
   * they are the only references, because the activity has no field for them.
   */
  private View userIconView;
  private View likeIconView;
  private View commentIconView;
  private View commentNumView;
  private View locationView;
  private View followView;
  private View commentEditView;
  private View backButtonView;
  private View shareButtonView;
  private View fullscreenButtonView;
  private View favouriteIconView;
  private View favouriteTextView;
  private View contactView;

  @UiThread
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    // Without an explicit source, the search covers the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailActivity_ViewBinding(final ProjectDetailActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps so that the same view is both stored in the field and
    // given a listener; the description text names both and is used only in the exception when the
    // ID is missing.
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon' and method 'onClick'");
    target.ivUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    userIconView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // reset has run on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    // The cast checks for PanoramaX5WebView, so the layout must declare that class or a subclass
    // at this ID, or binding throws.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_panorama, "field 'mWebView'", PanoramaX5WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tagsRecyclerview = Utils.findRequiredViewAsType(source, R.id.tags_recyclerview, "field 'tagsRecyclerview'", RecyclerView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.elvComments = Utils.findRequiredViewAsType(source, R.id.elv_comments, "field 'elvComments'", CommentExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.iv_like_icon, "field 'ivLike' and method 'onClick'");
    target.ivLike = Utils.castView(view, R.id.iv_like_icon, "field 'ivLike'", ImageView.class);
    likeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_comment_icon, "field 'ivComment' and method 'onClick'");
    target.ivComment = Utils.castView(view, R.id.iv_comment_icon, "field 'ivComment'", ImageView.class);
    commentIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum' and method 'onClick'");
    target.tvCommentNum = Utils.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    commentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout element at this ID must be a FrameLayout; any other container class makes the
    // cast throw.
    target.rlPanoramaContainer = Utils.findRequiredViewAsType(source, R.id.rl_panorama_container, "field 'rlPanoramaContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onClick'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSummariesContainer = Utils.findRequiredViewAsType(source, R.id.ll_summaries_container, "field 'llSummariesContainer'", LinearLayout.class);
    target.rlPanorama = Utils.findRequiredViewAsType(source, R.id.rl_panorama, "field 'rlPanorama'", FrameLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_edit, "field 'tvCommentEdit' and method 'onClick'");
    target.tvCommentEdit = Utils.castView(view, R.id.tv_comment_edit, "field 'tvCommentEdit'", TextView.class);
    commentEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Click-only binding: no field is set, and backButtonView is the only handle unbind has to
    // detach this listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fullscreen, "method 'onClick'");
    fullscreenButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The favourite icon and its label are bound separately, so each tap reaches onClick with a
    // different view ID even though they sit side by side.
    view = Utils.findRequiredView(source, R.id.iv_favourite, "method 'onClick'");
    favouriteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_favourite, "method 'onClick'");
    favouriteTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last of the 13 listeners; any new clickable view needs a field above, a listener
    // here, and matching cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onClick'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding; code in the
    // activity that runs later sees null instead of a stale view.
    target.ivUserIcon = null;
    target.tvUsername = null;
    target.ivCover = null;
    target.mWebView = null;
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

    // Removing each listener lets go of the anonymous listener and, through it, the captured
    // activity, so a view outliving the activity can't keep the activity alive or call its
    // onClick.
    userIconView.setOnClickListener(null);
    userIconView = null;
    likeIconView.setOnClickListener(null);
    likeIconView = null;
    commentIconView.setOnClickListener(null);
    commentIconView = null;
    commentNumView.setOnClickListener(null);
    commentNumView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    followView.setOnClickListener(null);
    followView = null;
    commentEditView.setOnClickListener(null);
    commentEditView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    fullscreenButtonView.setOnClickListener(null);
    fullscreenButtonView = null;
    favouriteIconView.setOnClickListener(null);
    favouriteIconView = null;
    favouriteTextView.setOnClickListener(null);
    favouriteTextView = null;
    contactView.setOnClickListener(null);
    contactView = null;
  }
}
