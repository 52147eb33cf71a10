/*
 * A TextInputLayout that inflates its own TextInputEditText and copies XML attributes onto it:
 * text size, input type, enabled, IME options, lines, focusability, colour and max length. Every
 * edit clears the layout's error through the class's own watcher, and setListener adds a further
 * watcher and a focus callback for callers. For a TextInputEditText child added while hintSize is
 * positive, addView gives the child hintSize while the superclass takes it, then restores
 * textSize.
 */
package com.selsalix.motionvibe.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.databinding.ViewFloatingLabelEditTextBinding
import com.selsalix.motionvibe.utils.SimpleTextWatcher

class FloatingLabelEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr), SimpleTextWatcher {

    private val binding =
        ViewFloatingLabelEditTextBinding.inflate(LayoutInflater.from(context), this)

    /**
     * JvmName renames this getter to textValue so it does not clash on the JVM with the explicit
     * getText() function below.
     */
    @get:JvmName("textValue")
    val text: String get() = getText()

    fun getText(): String = binding.floatingLabelEditText.text.toString()

    private var textSize = 0F
    private var hintSize = 0F

    init {


        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.FloatingLabelEditText, 0, 0)
        try {
            // A default of 0 marks the attribute as absent; addView then takes the child's own
            // size instead.
            textSize =
                a.getDimensionPixelSize(R.styleable.FloatingLabelEditText_android_textSize, 0)
                    .toFloat()
            hintSize = a.getDimensionPixelSize(R.styleable.FloatingLabelEditText_hintSize, 0).toFloat()

            // Defaulting to the field's current inputType leaves it unchanged when the attribute
            // is absent.
            val inputType = a.getInt(
                R.styleable.FloatingLabelEditText_android_inputType,
                binding.floatingLabelEditText.inputType
            )
            binding.floatingLabelEditText.inputType = inputType

            // Exact equality, so only the plain text-password combination enables the white
            // toggle; any extra flag ORed in skips it.
            if (inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                isPasswordVisibilityToggleEnabled = true
                setPasswordVisibilityToggleTintList(ColorStateList.valueOf(Color.WHITE))
            }

            // The layout's enabled state comes from XML and is mirrored onto the inner field.
            isEnabled = a.getBoolean(R.styleable.FloatingLabelEditText_android_enabled, true)
            binding.floatingLabelEditText.isEnabled = isEnabled

            binding.floatingLabelEditText.imeOptions = a.getInt(
                R.styleable.FloatingLabelEditText_android_imeOptions,
                binding.floatingLabelEditText.imeOptions
            )

            // -1 means the attribute is absent and the field keeps its own line setting; maxLength
            // below uses the same sentinel.
            val lines = a.getInt(R.styleable.FloatingLabelEditText_android_lines, -1)
            if (lines != -1) binding.floatingLabelEditText.setLines(lines)

            binding.floatingLabelEditText.isFocusable =
                a.getBoolean(R.styleable.FloatingLabelEditText_android_focusable, true)
            binding.floatingLabelEditText.isFocusableInTouchMode = a.getBoolean(
                R.styleable.FloatingLabelEditText_android_focusableInTouchMode,
                true
            )

            binding.floatingLabelEditText.setTextColor(
                a.getColor(
                    R.styleable.FloatingLabelEditText_android_textColor,
                    binding.floatingLabelEditText.currentTextColor
                )
            )

            val maxLength = a.getInt(R.styleable.FloatingLabelEditText_android_maxLength, -1)
            // Replaces any existing filters with a single length filter.
            if (maxLength != -1) binding.floatingLabelEditText.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        } finally {
            a.recycle()
        }

        // Registers this class's onTextChanged so every edit clears the error.
        binding.floatingLabelEditText.addTextChangedListener(this)
    }

    fun setText(text: String?) {
        binding.floatingLabelEditText.setText(text)
    }

    /**
     * Each call adds another text watcher without removing earlier ones, while the focus listener
     * replaces any previous one.
     */
    fun setListener(onPasswordChanged: (String) -> Unit, onFocusChanged: (Boolean) -> Unit) {
        binding.floatingLabelEditText.onFocusChangeListener =
            View.OnFocusChangeListener { _, focus -> onFocusChanged.invoke(focus) }
        binding.floatingLabelEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Clears the error before forwarding the new text, as the class's own watcher
                    // does.
                    error = null
                    isErrorEnabled = false
                    onPasswordChanged.invoke(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {}
            }
        )
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        error = null
        isErrorEnabled = false
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Only a TextInputEditText with a positive hintSize is affected; with no textSize from
        // XML, the child's current size is saved for restoring.
        val hasFontSize = child is TextInputEditText && hintSize > 0
        if (hasFontSize) {
            if (textSize == 0f) textSize = (child as TextInputEditText).textSize
            (child as TextInputEditText).setTextSize(TypedValue.COMPLEX_UNIT_PX, hintSize)
        }

        // The superclass takes the child while it still carries hintSize; the saved textSize is
        // put back afterwards.
        super.addView(child, index, params)

        if (hasFontSize && textSize > 0) {
            (child as TextInputEditText).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    }
}
