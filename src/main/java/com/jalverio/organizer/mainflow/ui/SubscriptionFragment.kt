/*
 * Shows the subscription screen and relays its events to an injected Moxy presenter, which drives
 * the screen back through the SubscriptionView callbacks. The presenter is injected into a field
 * and returned from providePresenter, so Moxy uses that instance. onActivityCreated installs a
 * Groupie adapter whose clicks on subscription rows start a purchase with the host activity. The
 * presenter then calls showState, isLoading, showRates, showMessage and restart to switch between
 * the list of available SKUs and the active-subscription panel. The adapter getter casts whatever
 * adapter the list holds, so showRates works only after onActivityCreated has run.
 */
package com.jalverio.organizer.mainflow.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.jalverio.organizer.common.data.SubscriptionSku
import com.jalverio.organizer.common.ui.BaseFragment
import com.jalverio.organizer.mainflow.R
import com.jalverio.organizer.mainflow.presentation.SubscriptionPresenter
import com.jalverio.organizer.mainflow.presentation.SubscriptionView
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SubscriptionFragment : BaseFragment(), SubscriptionView {

    /**
     * The dependency injector fills this field, and the presenters binder writes Moxy's stored
     * instance back into it.
     */
    @Inject @InjectPresenter
    lateinit var presenter: SubscriptionPresenter

    override val layoutRes = R.layout.fragment_subscription

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun onBackPressed() = presenter.onBackPressed()

    /**
     * Looked up on every access, not cached, so it is valid only while the fragment has a view.
     */
    private val recyclerView: RecyclerView
        get() = view!!.findViewById(R.id.availableSkusRV)

    /**
     * Casts the adapter set in onActivityCreated; if no adapter has been set yet, the cast throws.
     */
    private val adapter: GroupAdapter<GroupieViewHolder>
        get() = recyclerView.adapter as GroupAdapter<GroupieViewHolder>

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        recyclerView.adapter = GroupAdapter<GroupieViewHolder>().apply {
            // Clicks on items that are not SubscriptionItem are ignored, and a click made while
            // the fragment has no activity is dropped.
            setOnItemClickListener { item, _ ->
                if (item is SubscriptionItem) {
                    val currentActivity = activity?: return@setOnItemClickListener
                    presenter.onPurchaseStart(currentActivity, item.info)
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.backBtn)
            .setOnClickListener { presenter.onBackPressed() }
    }

    override fun showState(activeSubs: Boolean) {
        // With an active subscription, the SKU list is hidden and the panel shows
        // presenter.purchaseValidUntil in the info template.
        if (activeSubs) {
            requireView().findViewById<RecyclerView>(R.id.availableSkusRV).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.activeSubsLay).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.subsInfoTv).text =
                resources.getString(R.string.subscription_info_template)
                    .format(presenter.purchaseValidUntil)
        } else {
            // This branch does not clear subsInfoTv, so its earlier text stays in the hidden
            // panel.
            requireView().findViewById<RecyclerView>(R.id.availableSkusRV).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.activeSubsLay).visibility = View.GONE
        }
    }

    override fun isLoading(loading: Boolean) {
        requireView().findViewById<ConstraintLayout>(R.id.loadingPB).visibility =
            if (loading) View.VISIBLE else View.GONE
    }

    /**
     * update diffs the new rows against the current ones using SubscriptionItem.isSameAs and
     * hasSameContentAs.
     */
    override fun showRates(list: List<SubscriptionSku>) =
        adapter.update(list.map { SubscriptionItem(it) })

    override fun showMessage(text: String) {
        Snackbar.make(recyclerView, text, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Falls back to Unit when detached, so both branches of the expression body give Unit.
     */
    override fun restart() = activity?.recreate() ?: Unit

    companion object {
        private const val TAG = "subscription_bottom_dialog_fragment"
    }
}
