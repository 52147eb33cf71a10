/*
 * Tracks which bottom sheet is open as a StateFlow, where BottomSheetType.EMPTY means that none is
 * open. openBottomSheet replaces the value, and closeBottomSheet resets it to EMPTY. Collectors
 * get the latest value, and setting the same type again emits nothing new.
 */
package com.selsalix.motionvibe.ui.fragment.account

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class BillingFragmentViewModel @Inject constructor() : ViewModel() {

    private val _bottomSheetOpen = MutableStateFlow(BottomSheetType.EMPTY)
    val bottomSheetOpen: StateFlow<BottomSheetType> = _bottomSheetOpen.asStateFlow()

    fun openBottomSheet(sheetType: BottomSheetType) {
        _bottomSheetOpen.value = sheetType
    }

    fun closeBottomSheet() {
        _bottomSheetOpen.value = BottomSheetType.EMPTY
    }
}
