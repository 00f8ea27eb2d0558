/*
 * Binds fragment_profile_top, a ConstraintLayout root with a header image, a RoundedImageView
 * icon, a nickname text view and a tweet text view. The inflate overloads create the tree and pass
 * its root to bind, which resolves the four ids in that order and returns the binding only if all
 * are found, otherwise throwing with the first missing id's resource name.
 */
package com.abc.kamacho2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.abc.kamacho2.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds fragment_profile_top.
 */
public final class FragmentProfileTopBinding implements ViewBinding {
  /**
   * bind casts to ConstraintLayout, so a root of another class throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerImageView;

  /**
   * Declared as RoundedImageView; the lookup result is cast on assignment, so a view of another
   * class with this id throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView iconImageView;

  @NonNull
  public final TextView nicknameTextView;

  @NonNull
  public final TextView tweetTextView;

  private FragmentProfileTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerImageView, @NonNull RoundedImageView iconImageView,
      @NonNull TextView nicknameTextView, @NonNull TextView tweetTextView) {
    this.rootView = rootView;
    this.headerImageView = headerImageView;
    this.iconImageView = iconImageView;
    this.nicknameTextView = nicknameTextView;
    this.tweetTextView = tweetTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile_top, parent, false);
    // Inflation passes false so the inflater returns the layout root rather than the parent;
    // attaching happens only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.headerImageView;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      RoundedImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.nicknameTextView;
      TextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTextView == null) {
        break missingId;
      }

      // If the first three views exist but this one does not, id ends as R.id.tweetTextView and
      // that name goes into the message.
      id = R.id.tweetTextView;
      TextView tweetTextView = ViewBindings.findChildViewById(rootView, id);
      if (tweetTextView == null) {
        break missingId;
      }

      return new FragmentProfileTopBinding((ConstraintLayout) rootView, headerImageView,
          iconImageView, nicknameTextView, tweetTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
