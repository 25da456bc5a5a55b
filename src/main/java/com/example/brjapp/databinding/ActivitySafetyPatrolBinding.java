/*
 * Binds the activity_safety_patrol layout, whose ConstraintLayout root is the only view it
 * exposes, so bind has no child lookups and just wraps the root.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.brjapp.R;

public final class ActivitySafetyPatrolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivitySafetyPatrolBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafetyPatrolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafetyPatrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_safety_patrol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafetyPatrolBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would pass the cast and be
    // stored; instead the call fails with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than ConstraintLayout throws ClassCastException here.
    return new ActivitySafetyPatrolBinding((ConstraintLayout) rootView);
  }
}
