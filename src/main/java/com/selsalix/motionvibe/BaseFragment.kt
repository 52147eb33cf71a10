/*
 * Provides a base for fragments whose view comes from a view binding, shown either alone or nested
 * inside a shared toolbar layout. Which layout is used depends on whether the subclass returns
 * navigationSettings. onCreateView picks the layout, configureToolbar applies the optional
 * settings, and onDestroyView drops both bindings, so binding is usable only between those two
 * callbacks. Both composite disposables are cleared on every onStop, and trackAnalytics runs on
 * every onResume. The lazy service accessors read from the BaseApp application object.
 */
package com.selsalix.motionvibe

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.selsalix.motionvibe.databinding.ToolbarFragmentBinding
import com.selsalix.motionvibe.utils.NavigationSettings
import com.selsalix.motionvibe.utils.setStatusBar
import io.reactivex.disposables.CompositeDisposable

abstract class BaseFragment<VB : ViewBinding>() : Fragment(), NavigationCallback {
    private var _contentBinding: VB? = null
    private var _toolbarBinding: ToolbarFragmentBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding: VB get() = _contentBinding!!
    /**
     * In the toolbar layout, container is the toolbarFragmentContent view rather than the
     * fragment's parent.
     */
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB?
    open fun inflateToolbarBinding(inflater: LayoutInflater, container: ViewGroup?): ToolbarFragmentBinding =
        ToolbarFragmentBinding.inflate(inflater, container, false)

    /**
     * To disable navigation result null
     */
    abstract val navigationSettings: NavigationSettings?

    protected val toolbarBinding: ToolbarFragmentBinding? get() = _toolbarBinding

    /**
     * The fragment must be attached on first access, because requireActivity throws otherwise;
     * after that the value is cached for the fragment instance's lifetime.
     */
    val rxLocation by lazy {
        (requireActivity().application as BaseApp).rxLocation
    }

    val appService by lazy {
        (requireActivity().application as BaseApp).appService
    }

    val analytics by lazy {
        (requireActivity().application as BaseApp).analytics
    }

    val observedPreferences by lazy {
        (requireActivity().application as BaseApp).observedPreferences
    }

    val userPrefs by lazy {
        (requireActivity().application as BaseApp).userPreferences
    }

    val disposable = CompositeDisposable()

    val disposable2 = CompositeDisposable()

    /**
     * clear disposes the current subscriptions but keeps each composite usable, so work added
     * again after a restart is still tracked.
     */
    override fun onStop() {
        super.onStop()
        disposable.clear()
        disposable2.clear()
    }

    /**
     * Set in onAttach only when the host activity implements NavigationCallback; otherwise it
     * stays null.
     */
    private var navigation: NavigationCallback? = null

    override fun onDetach() {
        super.onDetach()
        navigation = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is NavigationCallback) {
            navigation = activity as NavigationCallback
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val settings = navigationSettings
        if (settings == null) {
            _contentBinding = inflateBinding(inflater, container)
            // Passes no colour, since there is no toolbar to match.
            requireActivity().window.setStatusBar(requireContext(), null)
            return binding.root
        } else {
            _toolbarBinding = inflateToolbarBinding(inflater, container)

            // The content layout is placed inside the toolbar layout
            _contentBinding = inflateBinding(
                inflater,
                toolbarBinding!!.root.findViewById(R.id.toolbarFragmentContent)
            )
            // Clearing first detaches a root that inflateBinding may already have attached,
            // because addView throws when the child still has a parent.
            _toolbarBinding?.toolbarFragmentContent?.removeAllViews()
            _toolbarBinding?.toolbarFragmentContent?.addView(binding.root)

            // Runs after the content is in place so the settings apply to the finished layout.
            configureToolbar(_toolbarBinding!!, settings)
            return toolbarBinding!!.root
        }
    }

    private fun configureToolbar(
        binding: ToolbarFragmentBinding,
        settings: NavigationSettings
    ) {
        requireActivity().window.setStatusBar(requireContext(), settings.statusBarColor)
        settings.toolbarColor?.let {
            binding.toolbarFragmentToolbar.setBackgroundResource(it)
        }
        // true hides the app bar, false shows it, and null leaves it as inflated.
        settings.isHomeFragment?.let {
            binding.toolbarFragmentAppbar.isVisible = !it
        }
        settings.toolbarTextColor?.let {
            binding.toolbarFragmentTitle.setTextColor(it)
        }
        settings.title?.let {
            binding.toolbarFragmentTitle.setText(it)
        }
        settings.icon?.let {
            binding.toolbarFragmentToolbar.setNavigationIcon(it)
        }
        // Back navigation is always wired, even when no icon is set.
        binding.toolbarFragmentToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

    }

    override fun onResume() {
        super.onResume()
        trackAnalytics()
    }

    abstract fun trackAnalytics()

    /**
     * Does nothing when there is no toolbar (settings were null) or the view is destroyed.
     */
    fun setToolbarTitle(title: String) {
        toolbarBinding?.toolbarFragmentTitle?.text = title
    }

    fun hideToolbar(isHide: Boolean) {
        toolbarBinding?.toolbarFragmentAppbar?.isVisible = !isHide
    }

    /**
     * Nulling both bindings stops the fragment from holding destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _contentBinding = null
        _toolbarBinding = null
    }
}
