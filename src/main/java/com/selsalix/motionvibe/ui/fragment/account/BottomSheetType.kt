/*
 * Kinds of billing bottom sheet; EMPTY is the only one.
 */
package com.selsalix.motionvibe.ui.fragment.account

enum class BottomSheetType {
    EMPTY
}
