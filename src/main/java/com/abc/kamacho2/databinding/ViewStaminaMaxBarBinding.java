package com.abc.kamacho2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.abc.kamacho2.R;

/**
 * Binds view_stamina_max_bar. The stamina-full bar included by fragment_message_box; only the root
 * is used.
 */
public final class ViewStaminaMaxBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewStaminaMaxBarBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStaminaMaxBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStaminaMaxBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_stamina_max_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStaminaMaxBarBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would dereference rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewStaminaMaxBarBinding((FrameLayout) rootView);
  }
}
