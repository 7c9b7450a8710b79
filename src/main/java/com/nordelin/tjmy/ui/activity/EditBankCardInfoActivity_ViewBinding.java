/*
 * Wires an EditBankCardInfoActivity to its views: the five EditText fields are found by id and
 * assigned directly to the activity's package-private fields, and the back and finish views get
 * debounced click listeners that call the activity's single onClick handler. A missing or wrongly
 * typed view makes construction fail rather than leaving a field null. unbind nulls the fields and
 * detaches both listeners, and may run only once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class EditBankCardInfoActivity_ViewBinding implements Unbinder {
  private EditBankCardInfoActivity target;

  private View btnBack;

  private View tvFinish;

  @UiThread
  public EditBankCardInfoActivity_ViewBinding(EditBankCardInfoActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBankCardInfoActivity_ViewBinding(final EditBankCardInfoActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhone'", EditText.class);
    target.etIDNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'etIDNum'", EditText.class);
    target.etCreditCardNum = Utils.findRequiredViewAsType(source, R.id.et_credit_card_num, "field 'etCreditCardNum'", EditText.class);
    target.etOpeningBank = Utils.findRequiredViewAsType(source, R.id.et_opening_bank, "field 'etOpeningBank'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    tvFinish = view;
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
    EditBankCardInfoActivity target = this.target;
    // target doubles as the bound flag: nulling it first makes any later unbind throw instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etIDNum = null;
    target.etCreditCardNum = null;
    target.etOpeningBank = null;

    btnBack.setOnClickListener(null);
    btnBack = null;
    tvFinish.setOnClickListener(null);
    tvFinish = null;
  }
}
