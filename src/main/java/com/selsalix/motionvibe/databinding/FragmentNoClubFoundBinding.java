/*
 * Wraps an inflated fragment_no_club_found layout so its barcode include, logo image and recycler
 * are reached as typed fields. Either inflate overload builds the view tree and hands it to bind,
 * which finds each child in a fixed order and wraps the barcode child with ItemBarcodeBinding. It
 * then builds the instance through the private constructor, or throws naming the first id it could
 * not find.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class FragmentNoClubFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the ItemBarcodeBinding built from the clubNotFoundBarcode child, not the raw view.
   */
  @NonNull
  public final ItemBarcodeBinding clubNotFoundBarcode;

  @NonNull
  public final ImageView clubNotFoundLogo;

  @NonNull
  public final RecyclerView clubNotFoundRecycler;

  private FragmentNoClubFoundBinding(@NonNull LinearLayout rootView,
      @NonNull ItemBarcodeBinding clubNotFoundBarcode, @NonNull ImageView clubNotFoundLogo,
      @NonNull RecyclerView clubNotFoundRecycler) {
    this.rootView = rootView;
    this.clubNotFoundBarcode = clubNotFoundBarcode;
    this.clubNotFoundLogo = clubNotFoundLogo;
    this.clubNotFoundRecycler = clubNotFoundRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoClubFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoClubFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root by hand lets parent supply layout params while
    // attachToParent alone decides attachment; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_no_club_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoClubFoundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so a break leaves it naming the first view that was
    // missing.
    missingId: {
      id = R.id.clubNotFoundBarcode;
      View clubNotFoundBarcode = ViewBindings.findChildViewById(rootView, id);
      if (clubNotFoundBarcode == null) {
        break missingId;
      }
      ItemBarcodeBinding binding_clubNotFoundBarcode = ItemBarcodeBinding.bind(clubNotFoundBarcode);

      id = R.id.clubNotFoundLogo;
      ImageView clubNotFoundLogo = ViewBindings.findChildViewById(rootView, id);
      if (clubNotFoundLogo == null) {
        break missingId;
      }

      id = R.id.clubNotFoundRecycler;
      RecyclerView clubNotFoundRecycler = ViewBindings.findChildViewById(rootView, id);
      if (clubNotFoundRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new FragmentNoClubFoundBinding((LinearLayout) rootView, binding_clubNotFoundBarcode,
          clubNotFoundLogo, clubNotFoundRecycler);
    }
    // For example, if only the logo is absent, id is R.id.clubNotFoundLogo and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
