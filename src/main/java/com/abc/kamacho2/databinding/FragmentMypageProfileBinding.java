/*
 * Binds fragment_mypage_profile, a LinearLayout root holding a nickname text view and a nickname
 * edit button, to fields a caller can use directly. Both inflate overloads feed the new root to
 * bind, which resolves editNicknameTextView and then nicknameEditButton, building the binding only
 * when both are found.
 */
package com.abc.kamacho2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.abc.kamacho2.R;

/**
 * Binds fragment_mypage_profile.
 */
public final class FragmentMypageProfileBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with another root class fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editNicknameTextView;

  @NonNull
  public final Button nicknameEditButton;

  private FragmentMypageProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editNicknameTextView, @NonNull Button nicknameEditButton) {
    this.rootView = rootView;
    this.editNicknameTextView = editNicknameTextView;
    this.nicknameEditButton = nicknameEditButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMypageProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMypageProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mypage_profile, parent, false);
    // Inflation passes false so the inflater returns the new root for bind instead of the parent;
    // the add is done here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMypageProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.editNicknameTextView;
      TextView editNicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (editNicknameTextView == null) {
        break missingId;
      }

      // Reached only after editNicknameTextView was found; if this one is null the error names
      // nicknameEditButton.
      id = R.id.nicknameEditButton;
      Button nicknameEditButton = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEditButton == null) {
        break missingId;
      }

      return new FragmentMypageProfileBinding((LinearLayout) rootView, editNicknameTextView,
          nicknameEditButton);
    }
    // id still holds the failed lookup; getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
