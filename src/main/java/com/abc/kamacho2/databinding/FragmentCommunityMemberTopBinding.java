/*
 * Wraps the inflated fragment_community_member_top tree, a LinearLayout root, with direct
 * references to three text views and one rounded image view. Inflation goes through bind, which
 * resolves the four children by id in a fixed order and throws on the first absent one, so a
 * returned binding always has every field set.
 */
package com.abc.kamacho2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.abc.kamacho2.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds fragment_community_member_top.
 */
public final class FragmentCommunityMemberTopBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; bind casts to that class, so another root class
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryTextView;

  /**
   * The generic lookup is cast on assignment, so a view with this id that is not a
   * RoundedImageView fails with ClassCastException rather than being skipped.
   */
  @NonNull
  public final RoundedImageView iconImageView;

  @NonNull
  public final TextView memberCountTextView;

  @NonNull
  public final TextView titleTextView;

  private FragmentCommunityMemberTopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryTextView, @NonNull RoundedImageView iconImageView,
      @NonNull TextView memberCountTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.categoryTextView = categoryTextView;
    this.iconImageView = iconImageView;
    this.memberCountTextView = memberCountTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityMemberTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityMemberTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_community_member_top, parent, false);
    // Inflation never attaches, so the inflater returns the layout root itself for bind; attaching
    // happens only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityMemberTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.categoryTextView;
      TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      RoundedImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.memberCountTextView;
      TextView memberCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (memberCountTextView == null) {
        break missingId;
      }

      // If only this last view is absent, the first three lookups succeed, id ends as
      // R.id.titleTextView and that name is reported.
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentCommunityMemberTopBinding((LinearLayout) rootView, categoryTextView,
          iconImageView, memberCountTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
