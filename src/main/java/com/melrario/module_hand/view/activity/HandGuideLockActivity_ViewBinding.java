/*
 * Connects HandGuideLockActivity's view fields to views found under a source view and sends taps
 * on the start button to the activity's click method. The one-argument constructor uses the
 * window's decor view as the source. unbind nulls every field and removes the click listener, and
 * a second call throws.
 */
package com.melrario.module_hand.view.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrario.module_hand.R;

public class HandGuideLockActivity_ViewBinding implements Unbinder {
  private HandGuideLockActivity target;

  private View sourceView;

  @UiThread
  public HandGuideLockActivity_ViewBinding(HandGuideLockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandGuideLockActivity_ViewBinding(final HandGuideLockActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so the
    // layout must contain every one of these views.
    target.mImgHand = Utils.findRequiredViewAsType(source, R.id.img_hand, "field 'mImgHand'", AppCompatImageView.class);
    target.mImgOut = Utils.findRequiredViewAsType(source, R.id.img_out, "field 'mImgOut'", AppCompatImageView.class);
    target.mImgIn = Utils.findRequiredViewAsType(source, R.id.img_in, "field 'mImgIn'", AppCompatImageView.class);
    target.mImgLove = Utils.findRequiredViewAsType(source, R.id.img_love, "field 'mImgLove'", AppCompatImageView.class);
    target.mImgLife = Utils.findRequiredViewAsType(source, R.id.img_life, "field 'mImgLife'", AppCompatImageView.class);
    target.mImgWisdom = Utils.findRequiredViewAsType(source, R.id.img_wisdom, "field 'mImgWisdom'", AppCompatImageView.class);
    target.clHand = Utils.findRequiredViewAsType(source, R.id.cl_hand, "field 'clHand'", ConstraintLayout.class);
    target.pathContainer = Utils.findRequiredViewAsType(source, R.id.path_container, "field 'pathContainer'", FrameLayout.class);
    // The button is looked up once as a plain View, and that same instance receives both the field
    // cast and the click listener. Keeping it in sourceView lets unbind detach the listener later.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'mBtnStart' and method 'click'");
    target.mBtnStart = Utils.castView(view, R.id.btn_start, "field 'mBtnStart'", ConstraintLayout.class);
    sourceView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // cannot start two VIP activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HandGuideLockActivity target = this.target;
    // Clearing target first makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHand = null;
    target.mImgOut = null;
    target.mImgIn = null;
    target.mImgLove = null;
    target.mImgLife = null;
    target.mImgWisdom = null;
    target.clHand = null;
    target.pathContainer = null;
    target.mBtnStart = null;

    // Removing the listener stops the button from holding a reference to the activity through the
    // anonymous listener.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
