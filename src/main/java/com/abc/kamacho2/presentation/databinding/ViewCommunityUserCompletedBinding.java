/*
 * Binds the community user layout's background view, rounded icon image and nickname text to typed
 * fields. inflate creates the tree from its layout resource and delegates to bind. bind resolves
 * the three children by id in order (backgroundView, iconImageView, nicknameTextView) and builds
 * the holder only when all are found. The first missing child ends binding with a
 * NullPointerException naming it.
 */
package com.abc.kamacho2.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.abc.kamacho2.presentation.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewCommunityUserCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind checks only that a child with this id exists and puts no widget
   * class on it.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final RoundedImageView iconImageView;

  @NonNull
  public final TextView nicknameTextView;

  private ViewCommunityUserCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull RoundedImageView iconImageView,
      @NonNull TextView nicknameTextView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.iconImageView = iconImageView;
    this.nicknameTextView = nicknameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityUserCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommunityUserCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches below when asked, so bind always receives the inflated root
    // itself.
    View root = inflater.inflate(R.layout.view_community_user_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommunityUserCompletedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Example: if nicknameTextView is absent, the first two lookups succeed and id still holds
    // R.id.nicknameTextView after the break, so the message names it.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      // The generic lookup is assigned to RoundedImageView, so a child of another class with this
      // id throws ClassCastException rather than returning null.
      RoundedImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.nicknameTextView;
      TextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTextView == null) {
        break missingId;
      }

      return new ViewCommunityUserCompletedBinding((ConstraintLayout) rootView, backgroundView,
          iconImageView, nicknameTextView);
    }
    // Reached only through a break; id holds the last id tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
