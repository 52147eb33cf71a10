/*
 * Binds the barcode layout rooted at a FrameLayout to thirteen child views, including the
 * barcodeFrontView and barcodeBackView containers, an EditText with its save button, and several
 * labels. Both inflate overloads end in bind, which finds all thirteen views in a fixed order
 * before the private constructor runs. Every field of a binding is therefore non-null and never
 * reassigned.
 */
package com.selsalix.motionvibe.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class ItemBarcodeNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView barcodeAppUserType;

  @NonNull
  public final LinearLayout barcodeBackView;

  @NonNull
  public final LinearLayout barcodeFrontView;

  @NonNull
  public final ImageView barcodeFrontViewLogo;

  @NonNull
  public final ConstraintLayout barcodeFrontViewTopContainer;

  @NonNull
  public final ImageView barcodeImage;

  /**
   * barcodeInput is the only EditText here. The binding stores the view reference, not any text,
   * so reading through it always reflects the current input.
   */
  @NonNull
  public final EditText barcodeInput;

  /**
   * barcodeSave and checkinManage are the only Button fields. The remaining text-bearing views are
   * typed as TextView.
   */
  @NonNull
  public final Button barcodeSave;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final Button checkinManage;

  @NonNull
  public final TextView checkinMemberCard;

  @NonNull
  public final TextView checkinName;

  @NonNull
  public final TextView ffcPoolAccessBanner;

  /**
   * Private, so bind is the only caller, and it passes views it has already checked for null.
   */
  private ItemBarcodeNewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView barcodeAppUserType, @NonNull LinearLayout barcodeBackView,
      @NonNull LinearLayout barcodeFrontView, @NonNull ImageView barcodeFrontViewLogo,
      @NonNull ConstraintLayout barcodeFrontViewTopContainer, @NonNull ImageView barcodeImage,
      @NonNull EditText barcodeInput, @NonNull Button barcodeSave, @NonNull TextView barcodeText,
      @NonNull Button checkinManage, @NonNull TextView checkinMemberCard,
      @NonNull TextView checkinName, @NonNull TextView ffcPoolAccessBanner) {
    this.rootView = rootView;
    this.barcodeAppUserType = barcodeAppUserType;
    this.barcodeBackView = barcodeBackView;
    this.barcodeFrontView = barcodeFrontView;
    this.barcodeFrontViewLogo = barcodeFrontViewLogo;
    this.barcodeFrontViewTopContainer = barcodeFrontViewTopContainer;
    this.barcodeImage = barcodeImage;
    this.barcodeInput = barcodeInput;
    this.barcodeSave = barcodeSave;
    this.barcodeText = barcodeText;
    this.checkinManage = checkinManage;
    this.checkinMemberCard = checkinMemberCard;
    this.checkinName = checkinName;
    this.ffcPoolAccessBanner = ffcPoolAccessBanner;
  }

  /**
   * Returns the same FrameLayout root on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarcodeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached, so the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarcodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is the root bind needs. When attachToParent is
    // true, the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_barcode_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarcodeNewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id set when the view is missing.
    int id;
    missingId: {
      // Thirteen lookups follow in this order, and the first null exits with id naming that view.
      // For example, a layout lacking both barcodeInput and ffcPoolAccessBanner reports
      // barcodeInput, since ffcPoolAccessBanner is searched last.
      id = R.id.barcodeAppUserType;
      TextView barcodeAppUserType = ViewBindings.findChildViewById(rootView, id);
      if (barcodeAppUserType == null) {
        break missingId;
      }

      id = R.id.barcodeBackView;
      LinearLayout barcodeBackView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeBackView == null) {
        break missingId;
      }

      id = R.id.barcodeFrontView;
      LinearLayout barcodeFrontView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeFrontView == null) {
        break missingId;
      }

      id = R.id.barcodeFrontViewLogo;
      ImageView barcodeFrontViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (barcodeFrontViewLogo == null) {
        break missingId;
      }

      id = R.id.barcodeFrontViewTopContainer;
      // A view with this id that is not a ConstraintLayout fails the cast on assignment with
      // ClassCastException, rather than reaching the missing-view message.
      ConstraintLayout barcodeFrontViewTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (barcodeFrontViewTopContainer == null) {
        break missingId;
      }

      id = R.id.barcodeImage;
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.barcodeInput;
      EditText barcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (barcodeInput == null) {
        break missingId;
      }

      id = R.id.barcodeSave;
      Button barcodeSave = ViewBindings.findChildViewById(rootView, id);
      if (barcodeSave == null) {
        break missingId;
      }

      id = R.id.barcodeText;
      TextView barcodeText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeText == null) {
        break missingId;
      }

      id = R.id.checkinManage;
      Button checkinManage = ViewBindings.findChildViewById(rootView, id);
      if (checkinManage == null) {
        break missingId;
      }

      id = R.id.checkinMemberCard;
      TextView checkinMemberCard = ViewBindings.findChildViewById(rootView, id);
      if (checkinMemberCard == null) {
        break missingId;
      }

      id = R.id.checkinName;
      TextView checkinName = ViewBindings.findChildViewById(rootView, id);
      if (checkinName == null) {
        break missingId;
      }

      id = R.id.ffcPoolAccessBanner;
      TextView ffcPoolAccessBanner = ViewBindings.findChildViewById(rootView, id);
      if (ffcPoolAccessBanner == null) {
        break missingId;
      }

      // The FrameLayout cast on the root happens only after all thirteen children are found. A
      // root of any other class throws ClassCastException here.
      return new ItemBarcodeNewBinding((FrameLayout) rootView, barcodeAppUserType, barcodeBackView,
          barcodeFrontView, barcodeFrontViewLogo, barcodeFrontViewTopContainer, barcodeImage,
          barcodeInput, barcodeSave, barcodeText, checkinManage, checkinMemberCard, checkinName,
          ffcPoolAccessBanner);
    }
    // Resolves the missing id to a name of the form package:id/entry, which becomes the suffix of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
