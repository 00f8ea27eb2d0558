/*
 * Wraps activity_maintab as typed fields for the bottom navigation, the main CoordinatorLayout and
 * the toolbar. inflate builds the layout and calls bind, which looks up each view under the root
 * in field order. bind either builds the binding or throws, naming the first view it could not
 * find.
 */
package com.abc.kamacho2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.abc.kamacho2.R;
import com.abc.kamacho2.presentation.common.view.BottomNavigationView;

/**
 * Binds activity_maintab. The tab fragments go into fragmentLayout inside mainLayout, which has no
 * field here.
 */
public final class ActivityMaintabBinding implements ViewBinding {
  /**
   * The LinearLayout root, the only stored view not found through a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMaintabBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull CoordinatorLayout mainLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintabBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_maintab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Leaving this block by break skips the return and reaches the throw; id then holds the
    // failing lookup's id.
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      CoordinatorLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All three lookups succeeded here; a root that isn't a LinearLayout would still fail with
      // ClassCastException.
      return new ActivityMaintabBinding((LinearLayout) rootView, bottomNavigation, mainLayout,
          toolbar);
    }
    // If the toolbar is absent, this yields a name such as package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
