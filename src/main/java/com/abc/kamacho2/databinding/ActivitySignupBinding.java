/*
 * Wraps activity_signup with typed fields for an icon image, the nickname input and its counter,
 * two policy texts and the signup button. inflate builds the tree and calls bind, which looks up
 * these six views under the root in field order. bind builds the binding only if all are present,
 * and otherwise throws naming the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.abc.kamacho2.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds activity_signup.
 */
public final class ActivitySignupBinding implements ViewBinding {
  /**
   * Root LinearLayout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView iconImageView;

  @NonNull
  public final TextView nicknameCountTextView;

  @NonNull
  public final EditText nicknameEditText;

  @NonNull
  public final TextView privacyPolicyTextView;

  @NonNull
  public final Button signupButton;

  @NonNull
  public final TextView userPolicyTextView;

  /**
   * Only bind calls this, after all six lookups succeeded.
   */
  private ActivitySignupBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView iconImageView, @NonNull TextView nicknameCountTextView,
      @NonNull EditText nicknameEditText, @NonNull TextView privacyPolicyTextView,
      @NonNull Button signupButton, @NonNull TextView userPolicyTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.nicknameCountTextView = nicknameCountTextView;
    this.nicknameEditText = nicknameEditText;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.signupButton = signupButton;
    this.userPolicyTextView = userPolicyTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // There are six checks in sequence; the first null exits the block, so later views are not
    // looked up at all.
    missingId: {
      id = R.id.iconImageView;
      RoundedImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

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

      id = R.id.privacyPolicyTextView;
      TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.signupButton;
      Button signupButton = ViewBindings.findChildViewById(rootView, id);
      if (signupButton == null) {
        break missingId;
      }

      id = R.id.userPolicyTextView;
      TextView userPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (userPolicyTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ActivitySignupBinding((LinearLayout) rootView, iconImageView,
          nicknameCountTextView, nicknameEditText, privacyPolicyTextView, signupButton,
          userPolicyTextView);
    }
    // With both policy texts absent, only privacyPolicyTextView is named, since it is checked
    // first; the message then ends with package:id/privacyPolicyTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
