/*
 * Binds one family member's check-in card in a list, picking the logo and controls by app flavor
 * and drawing the member id as a CODE_39 barcode. The card has a front view with the barcode and a
 * back view with an editable id field. The manage button flips to the back, and the save button
 * flips back to the front. Save reports a changed id through onSaveMemberId and redraws the
 * barcode. bind ends by clicking both buttons in code, so each bind starts with the front showing
 * and the input filled.
 */
package com.selsalix.motionvibe.ui.adapter

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.FamilyMember
import com.selsalix.motionvibe.databinding.ItemBarcodeNewBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.utils.getPx
import com.selsalix.motionvibe.utils.hideKeyboard
import com.selsalix.motionvibe.utils.logError
import com.selsalix.motionvibe.utils.animateAlpha
import com.selsalix.motionvibe.utils.uppercaseLetters

class CheckInBarcodeDisplayableItem(
    private val familyMember: FamilyMember,
    private val appUserType: String,
    private val memberType: String,
    private val onSaveMemberId: (FamilyMember, String) -> Unit,
) : DiffUtilDisplayableItem {

    /**
     * Returning false from both checks means no two items are ever reported as the same, so the
     * diff never reuses a bound row.
     */
    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean {
        return false
    }

    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean {
        return false
    }

    override fun getViewType(): ViewType = ViewType.BARCODE_NEW

    override fun bind(view: View) {
        val binding = ItemBarcodeNewBinding.bind(view)

        val cardLogoRes = when (Flavor.flavor) {
            Flavor.onelifegoogle -> R.drawable.onelife_new_logo
            Flavor.copperminefitness -> R.drawable.checkin_card_logo_coppermine
            else -> R.drawable.ic_logo_nav
        }

        // The safe call is needed because ViewBinding makes a view nullable when it is absent from
        // some layout variants.
        binding.barcodeFrontViewLogo?.setImageResource(cardLogoRes)

        // Cambridge group and Headwaters: hide manage barcode button
        if (Flavor.flavor == Flavor.cambridgegroup || Flavor.flavor == Flavor.headwaters) {
            binding.checkinManage.isVisible = false
            // With the manage button hidden, only the bottom padding of the barcode text is
            // replaced, by 10dp converted to pixels.
            binding.barcodeText.setPadding(
                binding.barcodeText.paddingLeft,
                binding.barcodeText.paddingTop,
                binding.barcodeText.paddingRight,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    view.resources.displayMetrics
                ).toInt()
            )
        } else {
            binding.checkinManage.isVisible = true
        }

        // This is a var because the save listener captures it and updates it, so each later save
        // compares against the last saved id.
        var barcodeValueToRender = familyMember.memberId.toString()
        binding.checkinName.text =
            view.context.getString(
                R.string.club_activity_checkin_barcode_fullname,
                familyMember.firstName,
                familyMember.lastName
            )

        setupBarcode(view, barcodeValueToRender, binding)
        binding.checkinManage.setOnClickListener {
            // The back view opens prefilled with the id currently shown, not the original
            // memberId.
            binding.barcodeInput.setText(barcodeValueToRender)
            binding.barcodeBackView.isVisible = true
            binding.barcodeBackView.isClickable = true
            binding.barcodeBackView.animateAlpha(
                1f,
                onStart = {
                    binding.barcodeBackView.isVisible = true
                }
            )
            binding.barcodeFrontView.animateAlpha(
                0f, onEnd = {
                    binding.barcodeFrontView.visibility = View.INVISIBLE
                    binding.checkinManage.isEnabled = false
                }
            )
        }

        binding.barcodeSave.setOnClickListener {
            binding.barcodeInput.clearFocus()
            binding.root.hideKeyboard()
            binding.barcodeFrontView.animateAlpha(
                1f,
                onStart = {
                    binding.barcodeFrontView.isVisible = true
                    binding.checkinManage.isEnabled = true
                }
            )
            binding.barcodeBackView.animateAlpha(
                0f,
                onEnd = {
                    binding.barcodeBackView.isVisible = false
                }
            )

            // The callback and redraw run only when the text changed; for example, a shown "123"
            // and input "123" does nothing beyond flipping the card back.
            if (barcodeValueToRender != binding.barcodeInput.text.toString()) {
                barcodeValueToRender = binding.barcodeInput.text.toString()
                onSaveMemberId(familyMember, barcodeValueToRender)
                setupBarcode(view, barcodeValueToRender, binding)
            }
        }

        if (Flavor.flavor == Flavor.onelifegoogle) {
            // This reads familyMember.appUserType, not the constructor's appUserType used for the
            // pool banner below. A null falls through to the else branch, giving a black tint and
            // an empty label.
            val typeInfo = when (familyMember.appUserType ?: "") {
                "Basic" -> Pair(Color.parseColor("#2b3340"), "Basic\nmember")
                "Premier" -> Pair(Color.parseColor("#42ade2"), "Premier\nmember")
                "Boxing" -> Pair(Color.parseColor("#d6841f"), "Boxing\nmember")
                "Employee" -> Pair(Color.parseColor("#d5d7d8"), "Employee")
                else -> Pair(Color.parseColor("#000000"), "")
            }

            // Update the background tint of barcodeFrontViewTopContainer
            binding.barcodeFrontViewTopContainer.backgroundTintList =
                ColorStateList.valueOf(typeInfo.first)

            // Show the appUserType view and apply the text
            binding.barcodeAppUserType.isVisible = true
            binding.barcodeAppUserType.text = typeInfo.second
        } else if (Flavor.flavor == Flavor.villasport) {
            // isInvisible keeps the button's layout space while hiding it, unlike isVisible =
            // false above.
            binding.checkinManage.isInvisible = true
        }

        if (Flavor.flavor == Flavor.fitnessformula) {
            // All comparisons here ignore case. This block runs after the earlier visibility
            // settings, so for gympass members it overrides them and hides the manage button even
            // where it was shown.
            binding.ffcPoolAccessBanner.isVisible = appUserType.lowercase() == "pool"
            binding.barcodeImage.isVisible = memberType.lowercase() != "gympass"
            binding.checkinManage.isVisible = memberType.lowercase() != "gympass"
            binding.barcodeText.isVisible = memberType.lowercase() != "gympass"
            binding.barcodeInput.isVisible = memberType.lowercase() != "gympass"
        }

        // Manage fills the input and starts the flip to the back. Save then clears focus, hides
        // the keyboard and flips to the front. Because the input equals the current value, the
        // save click makes no callback.
        binding.checkinManage.performClick()
        binding.barcodeSave.performClick()
    }

    private fun setupBarcode(view: View, value: String, binding: ItemBarcodeNewBinding) {
        val writer = MultiFormatWriter()
        try {
            if (
                view.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            ) {
                // Only landscape caps the image height, at 80dp; portrait keeps the layout's
                // limit.
                binding.barcodeImage.maxHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    80f,
                    view.resources.displayMetrics
                ).toInt()
            }
            // The label is set before encoding, so if encoding fails the text shows the new value
            // while the image keeps its previous bitmap.
            binding.barcodeText.text = value.uppercaseLetters()
            // The matrix is getPx(643) wide and 132dp tall. ZXing's CODE_39 writer throws
            // IllegalArgumentException for characters it cannot encode, which the second catch
            // handles.
            val matrix = writer.encode(
                value.uppercaseLetters(),
                BarcodeFormat.CODE_39,
                getPx(643).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    132f,
                    view.resources.displayMetrics
                ).toInt()
            )
            val encoder = BarcodeEncoder()
            val bitmap = encoder.createBitmap(matrix)
            binding.barcodeImage.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            // Both failures are only logged; bind carries on without a new barcode image.
            view.logError(e)
        } catch (e: IllegalArgumentException) {
            view.logError(e)
        }
    }
}
