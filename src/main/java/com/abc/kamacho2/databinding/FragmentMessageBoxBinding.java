/*
 * Binds fragment_message_box: a LinearLayout root with a RecyclerView, a SwipeRefreshLayout and an
 * included stamina bar that gets its own ViewStaminaMaxBarBinding. bind looks up the recycler
 * view, then the include, then the refresh layout, handing the include to
 * ViewStaminaMaxBarBinding.bind before going on, and throws naming the first id that is missing.
 */
package com.abc.kamacho2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.abc.kamacho2.R;

/**
 * Binds fragment_message_box. staminaMaxBarView is an included view_stamina_max_bar, bound as
 * ViewStaminaMaxBarBinding.
 */
public final class FragmentMessageBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the nested binding rather than a view; its getRoot gives the stamina bar's FrameLayout.
   */
  @NonNull
  public final ViewStaminaMaxBarBinding staminaMaxBarView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentMessageBoxBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ViewStaminaMaxBarBinding staminaMaxBarView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.staminaMaxBarView = staminaMaxBarView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_message_box, parent, false);
    // attachToRoot false at inflation makes the inflater return the layout root, which bind needs;
    // attaching is done here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.staminaMaxBarView;
      // Found as a plain View since the field keeps a nested binding, not the view itself.
      View staminaMaxBarView = ViewBindings.findChildViewById(rootView, id);
      if (staminaMaxBarView == null) {
        break missingId;
      }
      // ViewStaminaMaxBarBinding.bind casts this view to FrameLayout, so an included root of
      // another class throws ClassCastException here, before the refresh layout lookup.
      ViewStaminaMaxBarBinding binding_staminaMaxBarView = ViewStaminaMaxBarBinding.bind(staminaMaxBarView);

      // If this lookup then fails, the nested binding just built is dropped and the error names
      // swipeRefreshLayout.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentMessageBoxBinding((LinearLayout) rootView, recyclerView,
          binding_staminaMaxBarView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
