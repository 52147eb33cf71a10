/*
 * Loads the current user's services from appService and lists only those whose expiry date passes
 * isCurrentDateAfter. It shows a loader while the request runs and a not-found view when nothing
 * qualifies. The user is read once in onCreate, and onViewCreated starts the request and attaches
 * the DelegateAdapter. Results go through setupData, which rebuilds historyServiceItems and hands
 * it to the adapter; a failed request is recorded to Crashlytics and treated as an empty list.
 */
package com.selsalix.motionvibe.ui.fragment.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsalix.motionvibe.BaseFragment
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.api.model.UserServiceItem
import com.selsalix.motionvibe.databinding.FragmentServicesHistoryBinding
import com.selsalix.motionvibe.ui.adapter.ServiceDisplayableItem
import com.selsalix.motionvibe.ui.adapter.diffUtil.DelegateAdapter
import com.selsalix.motionvibe.utils.NavigationSettings
import com.selsalix.motionvibe.utils.isCurrentDateAfter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ServicesHistoryFragment : BaseFragment<FragmentServicesHistoryBinding>() {
    companion object {
        fun getInstance() = ServicesHistoryFragment()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentServicesHistoryBinding {
        return FragmentServicesHistoryBinding.inflate(inflater, container, false)
    }

    override val navigationSettings: NavigationSettings? = null

    override fun trackAnalytics() {

    }

    private var user: User? = null

    private val delegateAdapter = DelegateAdapter()
    /**
     * Backing list passed to the adapter through updateItems; cleared and refilled on each load.
     */
    private val historyServiceItems = mutableListOf<ServiceDisplayableItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // May be null; fetchServiceItems then asks for user id 0.
        user = User.get(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        fetchServiceItems()


        binding.apply {
            historyServicesRv.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = delegateAdapter
            }
        }
    }

    /**
     * The request runs on the io scheduler and its callbacks on the main thread because they
     * change views; the subscription is kept in the inherited disposable container.
     */
    private fun fetchServiceItems() {
        appService.getUserServices(user?.appUserId ?: 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                delegateAdapter.updateItems(emptyList())
                // Reads the old count before the clear below, e.g. 3 previous rows give
                // notifyItemRangeRemoved(0, 3); after the clear the count would be 0.
                delegateAdapter.notifyItemRangeRemoved(0, historyServiceItems.size)
                historyServiceItems.clear()
                binding.historyServicesLoader.visibility = View.VISIBLE
            }
            .subscribe(
                {
                    binding.historyServicesLoader.visibility = View.GONE
                    setupData(it)
                },
                {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    binding.historyServicesLoader.visibility = View.GONE
                    setupData(emptyList())
                }
            ).addTo(disposable)

    }

    private fun setupData(data: List<UserServiceItem>) {
        historyServiceItems.clear()

        data.forEach {
            // Items with a null or blank expireDate are dropped before isCurrentDateAfter is
            // called; a null name, purchase date or sessions value becomes an empty string.
            if (!it.expireDate.isNullOrBlank() && isCurrentDateAfter(it.expireDate)) {
                historyServiceItems.add(
                    ServiceDisplayableItem(
                        it.serviceName ?: "",
                        it.purchaseDate ?: "",
                        it.expireDate,
                        it.sessionsRemaining ?: "",
                    )
                )
            }
        }

        // The empty-state view is visible exactly when no item passed the filter, including after
        // a failed request.
        binding.historyServicesNoFound.visibility =
            if (historyServiceItems.isNotEmpty()) View.GONE
            else View.VISIBLE

        delegateAdapter.updateItems(historyServiceItems)
    }
}
