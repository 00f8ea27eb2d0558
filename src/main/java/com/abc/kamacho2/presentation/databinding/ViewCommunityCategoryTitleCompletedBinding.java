package com.abc.kamacho2.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.abc.kamacho2.presentation.R;

/**
 * Binds view_community_category_title_completed.
 */
public final class ViewCommunityCategoryTitleCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewCommunityCategoryTitleCompletedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityCategoryTitleCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommunityCategoryTitleCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_community_category_title_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommunityCategoryTitleCompletedBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would dereference rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewCommunityCategoryTitleCompletedBinding((ConstraintLayout) rootView);
  }
}
