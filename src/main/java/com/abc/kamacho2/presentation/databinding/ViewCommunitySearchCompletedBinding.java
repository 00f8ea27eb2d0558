/*
 * Binds the community search layout's views to typed fields: the title, search field, search
 * button, progress bar, result count, not-found text and result list. Callers then reach them
 * without repeated lookups. The inflate overloads build the tree from the layout resource and hand
 * its root to bind. bind resolves each child by id in a fixed order and builds the holder only if
 * every child is present. The first absent child stops binding with a NullPointerException naming
 * its id, so a mismatch between layout and class fails at inflation rather than at first use.
 */
package com.abc.kamacho2.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.abc.kamacho2.presentation.R;

/**
 * Instances come only from inflate or bind because the constructor is private, and every field is
 * final and set once there.
 */
public final class ViewCommunitySearchCompletedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notFoundTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final TextView searchCountTextView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ProgressBar searchProgressBar;

  @NonNull
  public final TextView titleTextView;

  private ViewCommunitySearchCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notFoundTextView, @NonNull RecyclerView recyclerView,
      @NonNull Button searchButton, @NonNull TextView searchCountTextView,
      @NonNull EditText searchEditText, @NonNull ProgressBar searchProgressBar,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.notFoundTextView = notFoundTextView;
    this.recyclerView = recyclerView;
    this.searchButton = searchButton;
    this.searchCountTextView = searchCountTextView;
    this.searchEditText = searchEditText;
    this.searchProgressBar = searchProgressBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunitySearchCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommunitySearchCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches below, so bind always receives the inflated root rather than
    // the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_community_search_completed, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommunitySearchCompletedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor; for example,
    // if searchButton is absent, the first two lookups succeed, id is left as R.id.searchButton,
    // and the message names that id.
    missingId: {
      id = R.id.notFoundTextView;
      TextView notFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchCountTextView;
      TextView searchCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchCountTextView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchProgressBar;
      ProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ViewCommunitySearchCompletedBinding((ConstraintLayout) rootView, notFoundTextView,
          recyclerView, searchButton, searchCountTextView, searchEditText, searchProgressBar,
          titleTextView);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
