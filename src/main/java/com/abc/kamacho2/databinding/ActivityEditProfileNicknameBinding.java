/*
 * Wraps the activity_edit_profile_nickname layout so its views can be used as typed fields.
 * inflate builds the view tree, and bind looks up the counter text, the edit text, the setting
 * button and the toolbar under the root. Only then does the private constructor store them, so no
 * instance exists with a view missing.
 */
package com.abc.kamacho2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.abc.kamacho2.R;

/**
 * Binds activity_edit_profile_nickname.
 */
public final class ActivityEditProfileNicknameBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as the LinearLayout that bind casts the
   * root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nicknameCountTextView;

  @NonNull
  public final EditText nicknameEditText;

  @NonNull
  public final Button settingButton;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEditProfileNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nicknameCountTextView, @NonNull EditText nicknameEditText,
      @NonNull Button settingButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.nicknameCountTextView = nicknameCountTextView;
    this.nicknameEditText = nicknameEditText;
    this.settingButton = settingButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_profile_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileNicknameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // A null lookup breaks out of this labeled block to the throw below. If every lookup succeeds,
    // the return inside leaves the method first.
    missingId: {
      id = R.id.nicknameCountTextView;
      TextView nicknameCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameCountTextView == null) {
        break missingId;
      }

      id = R.id.nicknameEditText;
      EditText nicknameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEditText == null) {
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

      // Throws ClassCastException if rootView is not a LinearLayout, such as the root of another
      // layout.
      return new ActivityEditProfileNicknameBinding((LinearLayout) rootView, nicknameCountTextView,
          nicknameEditText, settingButton, toolbar);
    }
    // Without the edit text, for instance, id still holds R.id.nicknameEditText, so the message
    // ends with a name like package:id/nicknameEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
