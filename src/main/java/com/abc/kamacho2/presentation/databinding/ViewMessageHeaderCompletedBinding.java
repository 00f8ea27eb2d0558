/*
 * Binds the message header layout, which exposes no child views, so the holder only wraps the root
 * ConstraintLayout. inflate creates the tree and bind checks the root for null and casts it.
 */
package com.abc.kamacho2.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.abc.kamacho2.presentation.R;

public final class ViewMessageHeaderCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewMessageHeaderCompletedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageHeaderCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageHeaderCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches below when asked, so bind always receives the inflated root
    // itself.
    View root = inflater.inflate(R.layout.view_message_header_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageHeaderCompletedBinding bind(@NonNull View rootView) {
    // With no child lookups there is no resource id to name, so a null root gets a
    // NullPointerException carrying the parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a ConstraintLayout root, otherwise ClassCastException is thrown.
    return new ViewMessageHeaderCompletedBinding((ConstraintLayout) rootView);
  }
}
