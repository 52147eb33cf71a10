/*
 * Binds a barcode layout rooted at a LinearLayout to its check-in button, barcode image and text.
 * Inflation delegates to bind, which requires all three children and throws an exception naming
 * the first one that is absent.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class ItemBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button barcodeCheckin;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final TextView barcodeText;

  /**
   * Private, so only bind constructs it, after all three lookups succeed.
   */
  private ItemBarcodeBinding(@NonNull LinearLayout rootView, @NonNull Button barcodeCheckin,
      @NonNull ImageView barcodeImage, @NonNull TextView barcodeText) {
    this.rootView = rootView;
    this.barcodeCheckin = barcodeCheckin;
    this.barcodeImage = barcodeImage;
    this.barcodeText = barcodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached, so the caller
    // adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the root itself, which bind needs. When
    // attachToParent is true, the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarcodeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id set when the view is missing.
    int id;
    missingId: {
      // The order is barcodeCheckin, barcodeImage, barcodeText. If the image and the text are both
      // absent, id ends as R.id.barcodeImage.
      id = R.id.barcodeCheckin;
      Button barcodeCheckin = ViewBindings.findChildViewById(rootView, id);
      if (barcodeCheckin == null) {
        break missingId;
      }

      id = R.id.barcodeImage;
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.barcodeText;
      TextView barcodeText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeText == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException for a root of any other class.
      return new ItemBarcodeBinding((LinearLayout) rootView, barcodeCheckin, barcodeImage,
          barcodeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
