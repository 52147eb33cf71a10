package com.selsalix.motionvibe.utils

import android.text.Editable
import android.text.TextWatcher

/** A [TextWatcher] whose implementers override only what they need */
interface SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
