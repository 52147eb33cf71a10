/*
 * After each edit, tells the fragment whether the watched field now differs from the stored user
 * value, so the save button can be shown or hidden.
 */
package com.selsalix.motionvibe.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * handle edit text watcher actions
 * @see AccountInfoFragment.setupUI
 */
class AccountInfoFragmentSetupUIClosure1x1x14x1(private val editText: EditText, private val fragment: AccountInfoFragment) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Matches the watched edit text against the first four eTList entries by equality and ignores
     * any other edit text. The fragment's user must be non-null, or !! throws.
     */
    override fun afterTextChanged(s: Editable?) {
        when (editText) {
            // memberId is compared through toString, so a null id becomes the text "null".
            fragment.eTList[0] -> {
                fragment.hideOrShowSaveBtn(
                    s.toString() != fragment.user!!.memberId.toString(),
                    editText
                )
            }
            fragment.eTList[1] -> {
                fragment.hideOrShowSaveBtn(s.toString() != fragment.user!!.userName, editText)
            }
            fragment.eTList[2] -> {
                fragment.hideOrShowSaveBtn(s.toString() != fragment.user!!.email, editText)
            }
            fragment.eTList[3] -> {
                fragment.hideOrShowSaveBtn(s.toString() != fragment.user!!.phone, editText)
            }
        }
    }
}
