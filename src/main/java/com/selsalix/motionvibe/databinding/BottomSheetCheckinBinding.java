/*
 * Binds the views of the check-in bottom-sheet layout to typed fields, so callers reach them
 * without repeated lookups. Callers can inflate the layout through either inflate method, which
 * ends in bind. They can also call bind on a view tree they inflated themselves. bind fetches each
 * required view by id and wraps the two header sub-layouts in their own binding objects. It then
 * passes everything to the private constructor, so every field of a built instance is non-null. A
 * missing view stops construction with a NullPointerException that names that view's resource.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selsalix.motionvibe.R;

public final class BottomSheetCheckinBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it is given to this type, and getRoot returns
   * it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout bottomBarContainer;

  @NonNull
  public final TextView bottomBardCode;

  @NonNull
  public final ImageView bottomBardCodeImg;

  /**
   * This is the same object as rootView, because bind assigns the root here instead of looking up
   * a child.
   */
  @NonNull
  public final NestedScrollView bottomSheetCheckin;

  @NonNull
  public final ConstraintLayout bottomSheetCheckinRelativeLayout;

  @NonNull
  public final ImageView checkinArrow;

  @NonNull
  public final LinearLayout checkinAutoDisplayLayout;

  @NonNull
  public final SwitchCompat checkinAutoDisplaySwitch;

  @NonNull
  public final ViewPager2 checkinMemberViewpager;

  @NonNull
  public final RelativeLayout checkinRelativeLayout;

  /**
   * Binding for the header sub-layout, built by passing the found header view to that class's own
   * bind.
   */
  @NonNull
  public final ItemCheckinHeaderClubFoundBinding headerClubFound;

  /**
   * Built the same way as headerClubFound; both headers are required, so every instance holds
   * bindings for both.
   */
  @NonNull
  public final ItemCheckinHeaderNoClubFoundBinding headerNoClubFound;

  private BottomSheetCheckinBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout bottomBarContainer, @NonNull TextView bottomBardCode,
      @NonNull ImageView bottomBardCodeImg, @NonNull NestedScrollView bottomSheetCheckin,
      @NonNull ConstraintLayout bottomSheetCheckinRelativeLayout,
      @NonNull ImageView checkinArrow, @NonNull LinearLayout checkinAutoDisplayLayout,
      @NonNull SwitchCompat checkinAutoDisplaySwitch, @NonNull ViewPager2 checkinMemberViewpager,
      @NonNull RelativeLayout checkinRelativeLayout,
      @NonNull ItemCheckinHeaderClubFoundBinding headerClubFound,
      @NonNull ItemCheckinHeaderNoClubFoundBinding headerNoClubFound) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.bottomBardCode = bottomBardCode;
    this.bottomBardCodeImg = bottomBardCodeImg;
    this.bottomSheetCheckin = bottomSheetCheckin;
    this.bottomSheetCheckinRelativeLayout = bottomSheetCheckinRelativeLayout;
    this.checkinArrow = checkinArrow;
    this.checkinAutoDisplayLayout = checkinAutoDisplayLayout;
    this.checkinAutoDisplaySwitch = checkinAutoDisplaySwitch;
    this.checkinMemberViewpager = checkinMemberViewpager;
    this.checkinRelativeLayout = checkinRelativeLayout;
    this.headerClubFound = headerClubFound;
    this.headerNoClubFound = headerNoClubFound;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from parent, while attaching is left to the next step; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are resolved only after inflation, so a layout that lacks any required id fails here
    // whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static BottomSheetCheckinBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its id.
    int id;
    // Every lookup writes its id into id before the null check, so when a break leaves this
    // labeled block, id still holds the view that was not found; lookups run in alphabetical order
    // of id.
    missingId: {
      id = R.id.bottomBarContainer;
      ConstraintLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.bottomBardCode;
      TextView bottomBardCode = ViewBindings.findChildViewById(rootView, id);
      if (bottomBardCode == null) {
        break missingId;
      }

      id = R.id.bottomBardCodeImg;
      ImageView bottomBardCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBardCodeImg == null) {
        break missingId;
      }

      // The root itself serves as this view, with no lookup and no id; a root of another type
      // throws ClassCastException here, before the remaining views are checked.
      NestedScrollView bottomSheetCheckin = (NestedScrollView) rootView;

      id = R.id.bottomSheetCheckinRelativeLayout;
      ConstraintLayout bottomSheetCheckinRelativeLayout = ViewBindings.findChildViewById(rootView,
          id);
      if (bottomSheetCheckinRelativeLayout == null) {
        break missingId;
      }

      id = R.id.checkinArrow;
      ImageView checkinArrow = ViewBindings.findChildViewById(rootView, id);
      if (checkinArrow == null) {
        break missingId;
      }

      id = R.id.checkinAutoDisplayLayout;
      LinearLayout checkinAutoDisplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkinAutoDisplayLayout == null) {
        break missingId;
      }

      id = R.id.checkinAutoDisplaySwitch;
      SwitchCompat checkinAutoDisplaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (checkinAutoDisplaySwitch == null) {
        break missingId;
      }

      id = R.id.checkinMemberViewpager;
      ViewPager2 checkinMemberViewpager = ViewBindings.findChildViewById(rootView, id);
      if (checkinMemberViewpager == null) {
        break missingId;
      }

      id = R.id.checkinRelativeLayout;
      RelativeLayout checkinRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkinRelativeLayout == null) {
        break missingId;
      }

      id = R.id.header_club_found;
      View headerClubFound = ViewBindings.findChildViewById(rootView, id);
      if (headerClubFound == null) {
        break missingId;
      }
      // The header is wrapped only after it is found, so a missing header is reported by its own
      // id here and not from inside the nested bind.
      ItemCheckinHeaderClubFoundBinding binding_headerClubFound = ItemCheckinHeaderClubFoundBinding.bind(headerClubFound);

      id = R.id.header_no_club_found;
      View headerNoClubFound = ViewBindings.findChildViewById(rootView, id);
      if (headerNoClubFound == null) {
        break missingId;
      }
      ItemCheckinHeaderNoClubFoundBinding binding_headerNoClubFound = ItemCheckinHeaderNoClubFoundBinding.bind(headerNoClubFound);

      // Reached only when every lookup succeeded; the same root object is passed both as rootView
      // and as bottomSheetCheckin.
      return new BottomSheetCheckinBinding((NestedScrollView) rootView, bottomBarContainer,
          bottomBardCode, bottomBardCodeImg, bottomSheetCheckin, bottomSheetCheckinRelativeLayout,
          checkinArrow, checkinAutoDisplayLayout, checkinAutoDisplaySwitch, checkinMemberViewpager,
          checkinRelativeLayout, binding_headerClubFound, binding_headerNoClubFound);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry, so a missing checkinArrow gives a message ending in id/checkinArrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
