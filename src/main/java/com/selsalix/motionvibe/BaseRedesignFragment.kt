/*
 * Provides a simpler fragment base that builds its view from a binding inflate function passed to
 * the constructor, called with attachToParent false. binding is usable only between onCreateView
 * and onDestroyView. One composite is RxJava 3 and the other RxJava 2, so subscriptions from
 * either version are cleared together on every onStop.
 */
package com.selsalix.motionvibe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseRedesignFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {
    private var _binding: VB? = null
    val binding: VB get() = _binding!!

    val disposable1 = CompositeDisposable()
    val disposable2 = io.reactivex.disposables.CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStop() {
        super.onStop()
        disposable1.clear()
        disposable2.clear()
    }

}
