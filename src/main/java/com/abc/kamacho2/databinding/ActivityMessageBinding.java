/*
 * Wraps activity_message, whose root is a CoordinatorLayout holding the message list, the input
 * with its counter, the send button, a toolbar, an icon image and a name text. inflate builds the
 * tree and hands it to bind, which finds each child in field order and takes rootLayout from the
 * root itself. bind builds the binding only when every view is present.
 */
package com.abc.kamacho2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.abc.kamacho2.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of activity_message. Every field is non-null once built through bind.
 */
public final class ActivityMessageBinding implements ViewBinding {
  /**
   * The same object as rootLayout once built by bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView messageCountTextView;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the root view itself, since bind takes it from rootView rather than from a child lookup.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RoundedImageView toolbarIconImageView;

  @NonNull
  public final TextView toolbarNameTextView;

  /**
   * Called only from bind, with all views already found.
   */
  private ActivityMessageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView messageCountTextView, @NonNull EditText messageEditText,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout rootLayout,
      @NonNull Button sendButton, @NonNull Toolbar toolbar,
      @NonNull RoundedImageView toolbarIconImageView, @NonNull TextView toolbarNameTextView) {
    this.rootView = rootView;
    this.messageCountTextView = messageCountTextView;
    this.messageEditText = messageEditText;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
    this.toolbarIconImageView = toolbarIconImageView;
    this.toolbarNameTextView = toolbarNameTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent, no layout params from one, and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails in addView below with NullPointerException.
    // parent is given to inflate with false, so it only shapes layout params.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // The first null lookup breaks out of this block and falls to the throw; the return inside is
    // reached only when all lookups succeed.
    missingId: {
      id = R.id.messageCountTextView;
      TextView messageCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageCountTextView == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, and a root that is not a CoordinatorLayout
      // throws ClassCastException at this point.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarIconImageView;
      RoundedImageView toolbarIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIconImageView == null) {
        break missingId;
      }

      id = R.id.toolbarNameTextView;
      TextView toolbarNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNameTextView == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and rootLayout end up the same
      // object.
      return new ActivityMessageBinding((CoordinatorLayout) rootView, messageCountTextView,
          messageEditText, recyclerView, rootLayout, sendButton, toolbar, toolbarIconImageView,
          toolbarNameTextView);
    }
    // If the send button is absent, for example, the message ends with a name like
    // package:id/sendButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
