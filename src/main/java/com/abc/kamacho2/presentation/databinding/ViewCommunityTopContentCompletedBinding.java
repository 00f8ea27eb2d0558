/*
 * Binds the community top-content layout, whose only named child is bound again through
 * ViewCommunityCompletedBinding. inflate builds the tree and passes the root to bind. bind finds
 * the communityView child by id, binds it as the root of the nested binding, and wraps both in
 * this holder. A missing communityView stops binding with a NullPointerException naming the id.
 */
package com.abc.kamacho2.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.abc.kamacho2.presentation.R;

public final class ViewCommunityTopContentCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewCommunityCompletedBinding communityView;

  private ViewCommunityTopContentCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCommunityCompletedBinding communityView) {
    this.rootView = rootView;
    this.communityView = communityView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityTopContentCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommunityTopContentCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches afterwards on request, so bind always gets the inflated root; a
    // parent here only supplies layout params.
    View root = inflater.inflate(R.layout.view_community_top_content_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommunityTopContentCompletedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.communityView;
      // Looked up as a plain View because its inner views are resolved by the nested binding, not
      // here.
      View communityView = ViewBindings.findChildViewById(rootView, id);
      if (communityView == null) {
        break missingId;
      }
      // The nested bind receives the found child as its own root, so its fields refer to views
      // inside communityView.
      ViewCommunityCompletedBinding binding_communityView = ViewCommunityCompletedBinding.bind(communityView);

      return new ViewCommunityTopContentCompletedBinding((ConstraintLayout) rootView,
          binding_communityView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
