/*
 * Binds the message box layout's icon, message text, newView, nickname text and time text to typed
 * fields. inflate builds the tree from its layout resource and passes the root to bind. bind looks
 * up the five children in the order iconImageView, messageTextView, newView, nicknameTextView,
 * timeTextView and constructs the holder only when every lookup succeeds. The first missing child
 * ends binding with a NullPointerException naming its id.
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

public final class ViewMessageBoxCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundedImageView, so the layout's child with this id must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView iconImageView;

  @NonNull
  public final TextView messageTextView;

  /**
   * Plain View; bind only requires that a view with this id exists.
   */
  @NonNull
  public final View newView;

  @NonNull
  public final TextView nicknameTextView;

  @NonNull
  public final TextView timeTextView;

  private ViewMessageBoxCompletedBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewMessageBoxCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageBoxCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Selects the message box layout and never attaches inside the inflater, so bind always
    // receives the inflated root; attaching happens below when requested.
    View root = inflater.inflate(R.layout.view_message_box_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageBoxCompletedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Example: if newView is missing, iconImageView and messageTextView resolve, id is left as
    // R.id.newView, and the thrown message names newView.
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

      // The cast assumes a ConstraintLayout root; any other root class throws ClassCastException.
      return new ViewMessageBoxCompletedBinding((ConstraintLayout) rootView, iconImageView,
          messageTextView, newView, nicknameTextView, timeTextView);
    }
    // Only reachable by breaking out of the block, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
