/*
 * Holds typed references to the fifteen views of the community creation form, under a
 * ConstraintLayout root. Either inflate overload builds the tree from the
 * activity_community_create layout and hands its root to bind. bind looks each view up in a fixed
 * order, stops at the first one missing and throws naming it, and calls the private constructor
 * only once every lookup has succeeded. The fields are final and never change after construction,
 * so each instance describes exactly one inflated tree.
 */
package com.abc.kamacho2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.abc.kamacho2.R;
import com.abc.kamacho2.presentation.common.view.ShadowlessAppBarLayout;

/**
 * Instances come only from bind, so every field and getRoot belong to the same view hierarchy.
 */
public final class ActivityCommunityCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowlessAppBarLayout appBarLayout;

  /**
   * Typed as plain View, like the other border fields, so only View methods are available without
   * a cast.
   */
  @NonNull
  public final View categoryBottomBorderView;

  @NonNull
  public final LinearLayout categoryEditButton;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final Button createButton;

  @NonNull
  public final FrameLayout iconEditButton;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView iconMessageTextView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final View titleBottomBorderView;

  @NonNull
  public final TextView titleCountTextView;

  @NonNull
  public final EditText titleEditText;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final View titleTopBorderView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores bind's results without checks, since bind has already rejected every null view before
   * calling this.
   */
  private ActivityCommunityCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowlessAppBarLayout appBarLayout, @NonNull View categoryBottomBorderView,
      @NonNull LinearLayout categoryEditButton, @NonNull TextView categoryTextView,
      @NonNull Button createButton, @NonNull FrameLayout iconEditButton,
      @NonNull ImageView iconImageView, @NonNull TextView iconMessageTextView,
      @NonNull TextView infoTextView, @NonNull View titleBottomBorderView,
      @NonNull TextView titleCountTextView, @NonNull EditText titleEditText,
      @NonNull LinearLayout titleLayout, @NonNull View titleTopBorderView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.categoryBottomBorderView = categoryBottomBorderView;
    this.categoryEditButton = categoryEditButton;
    this.categoryTextView = categoryTextView;
    this.createButton = createButton;
    this.iconEditButton = iconEditButton;
    this.iconImageView = iconImageView;
    this.iconMessageTextView = iconMessageTextView;
    this.infoTextView = infoTextView;
    this.titleBottomBorderView = titleBottomBorderView;
    this.titleCountTextView = titleCountTextView;
    this.titleEditText = titleEditText;
    this.titleLayout = titleLayout;
    this.titleTopBorderView = titleTopBorderView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards, while parent still
    // supplies layout params. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_community_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityCreateBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Every failed lookup leaves the labelled block with a single break, so the error handling
    // after the block is written only once for all fifteen views.
    missingId: {
      // Lookups run in field order and stop at the first null, so when several views are absent
      // only the earliest in this sequence is reported; here that is appBarLayout.
      id = R.id.appBarLayout;
      // The result is cast to the variable's type on assignment, so a view with this id but
      // another class throws ClassCastException rather than yielding null.
      ShadowlessAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.categoryBottomBorderView;
      View categoryBottomBorderView = ViewBindings.findChildViewById(rootView, id);
      if (categoryBottomBorderView == null) {
        break missingId;
      }

      id = R.id.categoryEditButton;
      LinearLayout categoryEditButton = ViewBindings.findChildViewById(rootView, id);
      if (categoryEditButton == null) {
        break missingId;
      }

      id = R.id.categoryTextView;
      TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.createButton;
      Button createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.iconEditButton;
      FrameLayout iconEditButton = ViewBindings.findChildViewById(rootView, id);
      if (iconEditButton == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.iconMessageTextView;
      TextView iconMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconMessageTextView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.titleBottomBorderView;
      View titleBottomBorderView = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomBorderView == null) {
        break missingId;
      }

      id = R.id.titleCountTextView;
      TextView titleCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleCountTextView == null) {
        break missingId;
      }

      id = R.id.titleEditText;
      EditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTopBorderView;
      View titleTopBorderView = ViewBindings.findChildViewById(rootView, id);
      if (titleTopBorderView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view exception.
      return new ActivityCommunityCreateBinding((ConstraintLayout) rootView, appBarLayout,
          categoryBottomBorderView, categoryEditButton, categoryTextView, createButton,
          iconEditButton, iconImageView, iconMessageTextView, infoTextView, titleBottomBorderView,
          titleCountTextView, titleEditText, titleLayout, titleTopBorderView, toolbar);
    }
    // id still holds the id whose lookup failed. getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
