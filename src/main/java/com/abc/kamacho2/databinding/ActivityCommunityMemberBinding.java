/*
 * Holds typed references to the community member screen's views under a CoordinatorLayout root: an
 * app bar, a collapsing toolbar with an icon and a name, and join and remove buttons. Either
 * inflate overload builds the tree and passes its root to bind. bind looks up each child in a
 * fixed order and throws naming the first absent id. The root is stored both as the root and as
 * rootLayout.
 */
package com.abc.kamacho2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.abc.kamacho2.R;
import com.abc.kamacho2.presentation.common.view.ShadowlessAppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityCommunityMemberBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ShadowlessAppBarLayout appbarLayout;

  @NonNull
  public final Button joinButton;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RoundedImageView toolbarIconImageView;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView toolbarNameTextView;

  private ActivityCommunityMemberBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ShadowlessAppBarLayout appbarLayout, @NonNull Button joinButton,
      @NonNull Button removeButton, @NonNull CoordinatorLayout rootLayout,
      @NonNull Toolbar toolbar, @NonNull RoundedImageView toolbarIconImageView,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView toolbarNameTextView) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.joinButton = joinButton;
    this.removeButton = removeButton;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.toolbarIconImageView = toolbarIconImageView;
    this.toolbarLayout = toolbarLayout;
    this.toolbarNameTextView = toolbarNameTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand when attachToParent is true. That
    // path needs a non-null parent, while a null parent with false simply yields a detached root.
    View root = inflater.inflate(R.layout.activity_community_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityMemberBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup leaves this block with a break, which skips the return and falls through
    // to the shared throw below.
    missingId: {
      id = R.id.appbarLayout;
      ShadowlessAppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.joinButton;
      Button joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.removeButton;
      Button removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // The cast comes after the two button checks but before the toolbar lookup, so a root of the
      // wrong type fails with ClassCastException only after both buttons were found.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarIconImageView;
      // The assignment casts to RoundedImageView, so a plain ImageView carrying this id throws
      // ClassCastException instead of reaching the null check.
      RoundedImageView toolbarIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIconImageView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbarNameTextView;
      TextView toolbarNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNameTextView == null) {
        break missingId;
      }

      // rootView and rootLayout are the same object, so getRoot() and the rootLayout field return
      // the same view.
      return new ActivityCommunityMemberBinding((CoordinatorLayout) rootView, appbarLayout,
          joinButton, removeButton, rootLayout, toolbar, toolbarIconImageView, toolbarLayout,
          toolbarNameTextView);
    }
    // id still holds the failed lookup's id. If both buttons are missing, for example, only
    // joinButton is named, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
