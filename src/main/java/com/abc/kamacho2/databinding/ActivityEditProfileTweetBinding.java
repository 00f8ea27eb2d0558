/*
 * Wraps the activity_edit_profile_tweet layout as typed view fields. inflate builds the tree and
 * hands its root to bind, which finds the setting button, toolbar, counter text and edit text in
 * that order and passes them to the private constructor. The first absent view stops the search
 * and raises an exception naming it.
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
 * Binds activity_edit_profile_tweet.
 */
public final class ActivityEditProfileTweetBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned unchanged by getRoot and never replaced.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button settingButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tweetCountTextView;

  @NonNull
  public final EditText tweetEditText;

  /**
   * Only bind calls this, after all four lookups returned non-null views.
   */
  private ActivityEditProfileTweetBinding(@NonNull LinearLayout rootView,
      @NonNull Button settingButton, @NonNull Toolbar toolbar, @NonNull TextView tweetCountTextView,
      @NonNull EditText tweetEditText) {
    this.rootView = rootView;
    this.settingButton = settingButton;
    this.toolbar = toolbar;
    this.tweetCountTextView = tweetCountTextView;
    this.tweetEditText = tweetEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileTweetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileTweetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_profile_tweet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileTweetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // The order of the checks decides which id is reported when several views are absent; the
    // setting button is tried first.
    missingId: {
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

      id = R.id.tweetCountTextView;
      TextView tweetCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (tweetCountTextView == null) {
        break missingId;
      }

      id = R.id.tweetEditText;
      EditText tweetEditText = ViewBindings.findChildViewById(rootView, id);
      if (tweetEditText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new ActivityEditProfileTweetBinding((LinearLayout) rootView, settingButton, toolbar,
          tweetCountTextView, tweetEditText);
    }
    // getResourceName turns the int id into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
