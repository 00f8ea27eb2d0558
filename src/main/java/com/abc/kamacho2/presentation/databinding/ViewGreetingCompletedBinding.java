/*
 * Binds the greeting layout's icon, message text, newView, nickname text and time text to typed
 * fields. inflate builds the tree and hands the root to bind. bind looks up the five children in
 * the order iconImageView, messageTextView, newView, nicknameTextView, timeTextView and constructs
 * the holder only when all resolve. The first absent child stops binding with a
 * NullPointerException naming it. The field set matches ViewMessageBoxCompletedBinding, but each
 * class binds only its own layout resource.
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

public final class ViewGreetingCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView iconImageView;

  @NonNull
  public final TextView messageTextView;

  /**
   * Plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View newView;

  @NonNull
  public final TextView nicknameTextView;

  @NonNull
  public final TextView timeTextView;

  private ViewGreetingCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView iconImageView, @NonNull TextView messageTextView,
      @NonNull View newView, @NonNull TextView nicknameTextView, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.messageTextView = messageTextView;
    this.newView = newView;
    this.nicknameTextView = nicknameTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGreetingCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGreetingCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Selects the greeting layout; passing false here and attaching below means bind always sees
    // the inflated root, not the parent.
    View root = inflater.inflate(R.layout.view_greeting_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGreetingCompletedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Each id is assigned before its lookup, so after a break id holds the one that failed; for
    // example, a missing timeTextView yields a message naming timeTextView once the first four
    // succeed.
    missingId: {
      id = R.id.iconImageView;
      RoundedImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.newView;
      View newView = ViewBindings.findChildViewById(rootView, id);
      if (newView == null) {
        break missingId;
      }

      id = R.id.nicknameTextView;
      TextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new ViewGreetingCompletedBinding((ConstraintLayout) rootView, iconImageView,
          messageTextView, newView, nicknameTextView, timeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
