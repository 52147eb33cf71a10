/*
 * Gives typed, non-null access to the views of R.layout.fragment_club_found, one of which is an
 * included layout exposed as its own ItemBarcodeBinding. Either inflate method builds the tree and
 * calls bind. bind finds each id in turn, throws on the first absent one, and otherwise passes the
 * views to the private constructor. getRoot returns the LinearLayout root.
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

public final class FragmentClubFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a View; bind builds it from the view found under
   * R.id.clubFoundBarcode.
   */
  @NonNull
  public final ItemBarcodeBinding clubFoundBarcode;

  @NonNull
  public final ImageView clubFoundLogo;

  @NonNull
  public final RecyclerView clubFoundRecycler;

  private FragmentClubFoundBinding(@NonNull LinearLayout rootView,
      @NonNull ItemBarcodeBinding clubFoundBarcode, @NonNull ImageView clubFoundLogo,
      @NonNull RecyclerView clubFoundRecycler) {
    this.rootView = rootView;
    this.clubFoundBarcode = clubFoundBarcode;
    this.clubFoundLogo = clubFoundLogo;
    this.clubFoundRecycler = clubFoundRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_club_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubFoundBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.clubFoundBarcode;
      // Looked up as a plain View because it is the root of an included layout; only the nested
      // bind call below gives typed access to its children.
      View clubFoundBarcode = ViewBindings.findChildViewById(rootView, id);
      if (clubFoundBarcode == null) {
        break missingId;
      }
      // This nested bind runs before clubFoundLogo and clubFoundRecycler are checked, so anything
      // it throws surfaces ahead of a missing logo or recycler.
      ItemBarcodeBinding binding_clubFoundBarcode = ItemBarcodeBinding.bind(clubFoundBarcode);

      id = R.id.clubFoundLogo;
      ImageView clubFoundLogo = ViewBindings.findChildViewById(rootView, id);
      if (clubFoundLogo == null) {
        break missingId;
      }

      id = R.id.clubFoundRecycler;
      RecyclerView clubFoundRecycler = ViewBindings.findChildViewById(rootView, id);
      if (clubFoundRecycler == null) {
        break missingId;
      }

      return new FragmentClubFoundBinding((LinearLayout) rootView, binding_clubFoundBarcode,
          clubFoundLogo, clubFoundRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
