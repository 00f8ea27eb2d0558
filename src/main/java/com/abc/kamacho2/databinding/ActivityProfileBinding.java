/*
 * Wraps activity_profile under a CoordinatorLayout root with typed fields for an app bar, a
 * message button, a NestedScrollView, a toolbar, an icon image and a name text. bind looks up
 * these six views under the root in field order. inflate builds the tree and passes its root to
 * bind, and either path returns a binding only when every view exists.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.abc.kamacho2.R;
import com.abc.kamacho2.presentation.common.view.ShadowlessAppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds activity_profile. The layout declares ProfileTopFragment and ProfileCommunityFragment
 * itself.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Root CoordinatorLayout; getRoot returns it, and it is never reassigned.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ShadowlessAppBarLayout appbarLayout;

  @NonNull
  public final Button messageButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RoundedImageView toolbarIconImageView;

  @NonNull
  public final TextView toolbarNameTextView;

  /**
   * Reached only from bind once every lookup has returned a view.
   */
  private ActivityProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ShadowlessAppBarLayout appbarLayout, @NonNull Button messageButton,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull RoundedImageView toolbarIconImageView, @NonNull TextView toolbarNameTextView) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.messageButton = messageButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarIconImageView = toolbarIconImageView;
    this.toolbarNameTextView = toolbarNameTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // The lookups run in field order, so with several views absent the earliest one is reported;
    // appbarLayout is checked first and toolbarNameTextView last.
    missingId: {
      id = R.id.appbarLayout;
      ShadowlessAppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.messageButton;
      Button messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarIconImageView;
      RoundedImageView toolbarIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIconImageView == null) {
        break missingId;
      }

      id = R.id.toolbarNameTextView;
      TextView toolbarNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNameTextView == null) {
        break missingId;
      }

      // All six views were found; the root cast throws ClassCastException if the layout root is
      // not a CoordinatorLayout.
      return new ActivityProfileBinding((CoordinatorLayout) rootView, appbarLayout, messageButton,
          scrollView, toolbar, toolbarIconImageView, toolbarNameTextView);
    }
    // With only the name text absent, id is R.id.toolbarNameTextView and the message ends with
    // package:id/toolbarNameTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than a resource exception, so callers
    // catching by type must expect this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
