/*
 * Binds the greeting header layout to typed fields: comment button and text, an empty view, a
 * greeting button of the app's BoundButton class, a progress bar and a message text. inflate
 * creates the tree from the layout resource and always ends in bind. bind resolves the six
 * children by id in a fixed order and builds the holder only once all exist. The first missing
 * child ends binding with a NullPointerException whose message carries that id's resource name.
 */
package com.abc.kamacho2.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.abc.kamacho2.presentation.R;
import com.abc.kamacho2.presentation.common.view.BoundButton;

public final class ViewGreetingHeaderCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button commentButton;

  @NonNull
  public final TextView commentTextView;

  /**
   * Plain View, so bind checks only its presence, not its class.
   */
  @NonNull
  public final View emptyView;

  /**
   * Declared with the app's BoundButton class, so the child with this id in the layout must be
   * that class.
   */
  @NonNull
  public final BoundButton greetingButton;

  @NonNull
  public final ProgressBar greetingProgressBar;

  @NonNull
  public final TextView messageTextView;

  private ViewGreetingHeaderCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button commentButton, @NonNull TextView commentTextView, @NonNull View emptyView,
      @NonNull BoundButton greetingButton, @NonNull ProgressBar greetingProgressBar,
      @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.commentButton = commentButton;
    this.commentTextView = commentTextView;
    this.emptyView = emptyView;
    this.greetingButton = greetingButton;
    this.greetingProgressBar = greetingProgressBar;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGreetingHeaderCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGreetingHeaderCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand, so bind works on the inflated root whether or not a
    // parent is given.
    View root = inflater.inflate(R.layout.view_greeting_header_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGreetingHeaderCompletedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Example: if commentTextView is absent, commentButton resolves first, then id is left as
    // R.id.commentTextView and the break leads to the error naming it.
    missingId: {
      id = R.id.commentButton;
      Button commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.commentTextView;
      TextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.greetingButton;
      // The inferred type argument is BoundButton, so the checked cast happens on this assignment
      // and a plain Button child would throw ClassCastException.
      BoundButton greetingButton = ViewBindings.findChildViewById(rootView, id);
      if (greetingButton == null) {
        break missingId;
      }

      id = R.id.greetingProgressBar;
      ProgressBar greetingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (greetingProgressBar == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      return new ViewGreetingHeaderCompletedBinding((ConstraintLayout) rootView, commentButton,
          commentTextView, emptyView, greetingButton, greetingProgressBar, messageTextView);
    }
    // Converts the failing numeric id into its resource name so the error identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
