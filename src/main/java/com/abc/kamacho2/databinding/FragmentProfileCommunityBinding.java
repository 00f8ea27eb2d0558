/*
 * Gives typed access to fragment_profile_community: a LinearLayout root, a more button and a
 * RecyclerView. Callers go through inflate or call bind directly; bind finds both children by id,
 * in that order, and throws naming the first absent one, so a returned binding has no null field.
 */
package com.abc.kamacho2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.abc.kamacho2.R;

/**
 * Binds fragment_profile_community.
 */
public final class FragmentProfileCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button moreButton;

  /**
   * Found among the root's descendants during bind and held for the binding's lifetime; it is not
   * looked up again.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentProfileCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull Button moreButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile_community, parent, false);
    // The inflater gets attachToRoot false so it returns the new root, which bind requires;
    // attachment is done here when requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCommunityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // moreButton is looked up first, so when both are absent the message names moreButton.
    missingId: {
      id = R.id.moreButton;
      Button moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentProfileCommunityBinding((LinearLayout) rootView, moreButton, recyclerView);
    }
    // Converts the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
