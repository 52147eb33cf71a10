/*
 * Shows the stored user's services that have not yet expired, as a vertical list. onCreate reads
 * the user; onViewCreated then starts the fetch through appService and attaches the adapter. The
 * request runs on the io scheduler and delivers its result on the main thread. Each fetch first
 * empties the list and shows the loader. It then either filters the response into display items
 * or, on error, shows the empty-state view and records the exception. activeServiceItems is the
 * list that both the fetch and setupData reset and that the adapter is given.
 */
package com.selsalix.motionvibe.ui.fragment.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsalix.motionvibe.BaseFragment
import com.selsalix.motionvibe.api.AppService
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.api.model.UserServiceItem
import com.selsalix.motionvibe.databinding.FragmentActiveServicesBinding
import com.selsalix.motionvibe.ui.adapter.ServiceDisplayableItem
import com.selsalix.motionvibe.ui.adapter.diffUtil.DelegateAdapter
import com.selsalix.motionvibe.utils.NavigationSettings
import com.selsalix.motionvibe.utils.isCurrentDateAfter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

@AndroidEntryPoint(BaseFragment::class)
class ActiveServicesFragment :
    Hilt_ActiveServicesFragment<FragmentActiveServicesBinding>() {
    override var navigationSettings: NavigationSettings? = null

    companion object {
        fun getInstance() = ActiveServicesFragment()
    }

    override fun trackAnalytics() {
        /* no-op */
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentActiveServicesBinding.inflate(inflater, container, false)

    /**
     * Set once in onCreate, before onViewCreated starts the fetch that reads its id.
     */
    private var user: User? = null
    private val delegateAdapter = DelegateAdapter()
    private val activeServiceItems: MutableList<ServiceDisplayableItem> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        user = User.get(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchServiceItems()
        with(binding.activeServicesRv) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = delegateAdapter
        }
    }

    private fun fetchServiceItems() {
        // If no user is stored, the request is made for id 0.
        appService.getUserServices(user?.appUserId ?: 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The removal notice reads activeServiceItems.size before the clear below;
                // clearing first would report zero removed rows and leave the adapter out of step.
                delegateAdapter.updateItems(listOf())
                delegateAdapter.notifyItemRangeRemoved(0, activeServiceItems.size)
                activeServiceItems.clear()
                with(binding.activeServicesLoader) {
                    visibility = View.VISIBLE
                }
            }
            .subscribe({
                with(binding.activeServicesLoader) {
                    visibility = View.GONE
                }
                setupData(it)
            }, {
                with(binding.activeServicesLoader) {
                    visibility = View.GONE
                }
                // A failure reuses the same empty-state view as an empty result, so the user sees
                // no difference between an error and having no active services.
                binding.activeServicesNoFound.visibility = View.VISIBLE
                FirebaseCrashlytics.getInstance().recordException(it)
            }).addTo(disposable)
    }

    private fun setupData(data: List<UserServiceItem>) {
        // The list is cleared again here because only this method fills it, and it runs once per
        // successful response.
        activeServiceItems.clear()
        data.map { userModel ->
            // Only services with an expiry date that has not yet passed are shown
            if (!userModel.expireDate.isNullOrBlank() && isCurrentDateAfter(userModel.expireDate!!).not())
                // Missing name, dates or session count become empty strings. For example, a
                // service with a future expireDate and no serviceName is still listed, with a
                // blank title.
                activeServiceItems.add(
                    element = ServiceDisplayableItem(
                        title = userModel.serviceName ?: "",
                        expireDate = userModel.expireDate ?: "",
                        purchaseDate = userModel.purchaseDate ?: "",
                        remainingSessions = userModel.sessionsRemaining ?: ""
                    )
                )
        }
        with(binding) {
            activeServicesNoFound.visibility =
                if (activeServiceItems.isEmpty()) View.VISIBLE else View.GONE
        }
        // The adapter receives activeServiceItems itself, which is the same list the next fetch
        // clears.
        delegateAdapter.updateItems(activeServiceItems)
    }
}
