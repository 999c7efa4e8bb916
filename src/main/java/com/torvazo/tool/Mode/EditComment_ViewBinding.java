package com.torvazo.tool.Mode;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.torvazo.tool.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds mEdit and sends edit_button clicks to EditComment.onClick, which takes no view argument.
 */
public class EditComment_ViewBinding implements Unbinder {
  public EditComment target;

  public View editButton;

  public EditComment_ViewBinding(EditComment target, View source) {
    this.target = target;

    target.mEdit = Utils.castView(Utils.findRequiredView(source, R.id.editTextTextPersonName, "field 'mEdit'"), R.id.editTextTextPersonName, "field 'mEdit'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.edit_button, "method 'onClick'");
    editButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditComment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdit = null;

    // The listener is removed before the reference is dropped, so the button no longer calls the
    // cleared page.
    editButton.setOnClickListener(null);
    editButton = null;
  }
}
