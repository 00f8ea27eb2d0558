/*
 * Wraps activity_setting_push with typed fields for two push check boxes, a setting button and a
 * toolbar. inflate builds the tree and calls bind, which finds each view under the root in field
 * order. bind then builds the binding, or throws naming the first absent view.
 */
package com.abc.kamacho2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.abc.kamacho2.R;

/**
 * Binds activity_setting_push.
 */
public final class ActivitySettingPushBinding implements ViewBinding {
  /**
   * The LinearLayout root, given back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox pushGreetingCheckBox;

  @NonNull
  public final CheckBox pushMessageCheckBox;

  @NonNull
  public final Button settingButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so a binding only comes from bind with all four views found.
   */
  private ActivitySettingPushBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox pushGreetingCheckBox, @NonNull CheckBox pushMessageCheckBox,
      @NonNull Button settingButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.pushGreetingCheckBox = pushGreetingCheckBox;
    this.pushMessageCheckBox = pushMessageCheckBox;
    this.settingButton = settingButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_setting_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPushBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // break jumps past the return to the throw after the block, with id naming the failing lookup.
    missingId: {
      id = R.id.pushGreetingCheckBox;
      CheckBox pushGreetingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (pushGreetingCheckBox == null) {
        break missingId;
      }

      id = R.id.pushMessageCheckBox;
      CheckBox pushMessageCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (pushMessageCheckBox == null) {
        break missingId;
      }

      id = R.id.settingButton;
      Button settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new ActivitySettingPushBinding((LinearLayout) rootView, pushGreetingCheckBox,
          pushMessageCheckBox, settingButton, toolbar);
    }
    // With pushMessageCheckBox absent, the message ends with package:id/pushMessageCheckBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
