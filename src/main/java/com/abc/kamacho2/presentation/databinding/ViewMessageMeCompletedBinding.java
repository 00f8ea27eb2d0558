/*
 * Binds the message-me layout to typed fields: a LinearLayout root with message text, stamp image,
 * time text and unsent text. inflate builds the tree from its layout resource and hands the root
 * to bind. bind resolves the four children in the order messageTextView, stampImageView,
 * timeTextView, unSentTextView and constructs the holder only when all exist. The first missing
 * child ends binding with a NullPointerException naming its id.
 */
package com.abc.kamacho2.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.abc.kamacho2.presentation.R;

public final class ViewMessageMeCompletedBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ImageView stampImageView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Required like the other children; bind fails if the layout lacks a view with this id.
   */
  @NonNull
  public final TextView unSentTextView;

  private ViewMessageMeCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageTextView, @NonNull ImageView stampImageView,
      @NonNull TextView timeTextView, @NonNull TextView unSentTextView) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.stampImageView = stampImageView;
    this.timeTextView = timeTextView;
    this.unSentTextView = unSentTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageMeCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageMeCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand, so bind gets the inflated root even when a parent is
    // supplied.
    View root = inflater.inflate(R.layout.view_message_me_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageMeCompletedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Example: if unSentTextView is absent, the first three lookups succeed, id stays
    // R.id.unSentTextView, and the message names it.
    missingId: {
      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.stampImageView;
      ImageView stampImageView = ViewBindings.findChildViewById(rootView, id);
      if (stampImageView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.unSentTextView;
      TextView unSentTextView = ViewBindings.findChildViewById(rootView, id);
      if (unSentTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root class throws
      // ClassCastException.
      return new ViewMessageMeCompletedBinding((LinearLayout) rootView, messageTextView,
          stampImageView, timeTextView, unSentTextView);
    }
    // getResourceName maps the failing id to a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
