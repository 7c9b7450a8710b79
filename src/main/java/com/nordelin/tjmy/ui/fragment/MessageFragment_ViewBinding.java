/*
 * Binds the message screen's views to MessageFragment. The constructor looks up the recycler view,
 * the refresh layout, three count labels and the wifi row by id and stores them in the fragment's
 * fields. It then attaches one debounced click listener to the message label and to the comment,
 * follow and liked icons, and that listener forwards every click to target.onClick. unbind
 * reverses all of this by nulling the fragment's fields and detaching the listeners, and it may
 * run only once per binding.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private MessageFragment target;

  /**
   * Click-target views kept only so unbind can remove their listeners, since the fragment has no
   * fields for them.
   */
  private View view_tv_message;
  private View view_iv_comment;
  private View view_iv_follow;
  private View view_iv_liked;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted
    // description, when the id is missing from source or the view has another type. A layout
    // without these ids therefore fails at bind time rather than later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvLikedCount = Utils.findRequiredViewAsType(source, R.id.tv_liked_count, "field 'tvLikedCount'", TextView.class);
    target.tvFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'tvFollowCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);

    // One listener is shared by all four views. The debouncing keeps a rapid double tap from
    // reaching onClick twice, and the clicked view is passed through so onClick can branch on it.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    view_tv_message = Utils.findRequiredView(source, R.id.tv_message, "method 'onClick'");
    view_tv_message.setOnClickListener(listener);
    view_iv_comment = Utils.findRequiredView(source, R.id.iv_comment, "method 'onClick'");
    view_iv_comment.setOnClickListener(listener);
    view_iv_follow = Utils.findRequiredView(source, R.id.iv_follow, "method 'onClick'");
    view_iv_follow.setOnClickListener(listener);
    view_iv_liked = Utils.findRequiredView(source, R.id.iv_liked, "method 'onClick'");
    view_iv_liked.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind call fails here instead of touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.tvLikedCount = null;
    target.tvFollowCount = null;
    target.tvCommentCount = null;
    target.tvWifi = null;
    target.llWifi = null;

    // Removing the listener ends the view's hold on the fragment through the listener's captured
    // target.
    view_tv_message.setOnClickListener(null);
    view_tv_message = null;
    view_iv_comment.setOnClickListener(null);
    view_iv_comment = null;
    view_iv_follow.setOnClickListener(null);
    view_iv_follow = null;
    view_iv_liked.setOnClickListener(null);
    view_iv_liked = null;
  }
}
