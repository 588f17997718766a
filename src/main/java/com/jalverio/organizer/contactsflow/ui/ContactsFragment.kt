/*
 * Shows a contact list for a Moxy presenter and passes user actions back to it. The injected
 * presenter is handed to Moxy through providePresenter, and onActivityCreated wires item and retry
 * clicks to it. The presenter then drives the screen through the view methods, which switch the
 * list against the loading and error layouts and rebuild the adapter. The onlyAppUsers flag
 * decides which item type each contact becomes.
 */
package com.jalverio.organizer.contactsflow.ui

import android.os.Bundle
import android.widget.Button
import com.jalverio.organizer.common.args
import com.jalverio.organizer.common.ui.AlertDialogFragment
import com.jalverio.organizer.common.ui.BaseFragment
import com.jalverio.organizer.common.ui.PlaceholderItem
import com.jalverio.organizer.common.visible
import com.jalverio.organizer.contactsflow.R
import com.jalverio.organizer.contactsflow.data.Contact
import com.jalverio.organizer.contactsflow.presentation.ContactsPresenter
import com.jalverio.organizer.contactsflow.presentation.ContactsView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_contacts.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ContactsFragment : BaseFragment(), ContactsView {

    @Inject
    @InjectPresenter
    lateinit var presenter: ContactsPresenter

    /**
     * Set by create and read in showContacts to choose between ContactItemAll and
     * ContactItemOrgChat.
     */
    var onlyAppUsers by args<Boolean>()

    override val layoutRes = R.layout.fragment_contacts

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val placeholder = PlaceholderItem(R.string.no_contacts)
    private val onInviteClickListener = { contact: Contact ->
        presenter.onInviteClick(contact)
    }

    /**
     * Moxy takes the presenter from here instead of building its own, so it receives the injected
     * instance.
     */
    @ProvidePresenter
    fun providePresenter() = presenter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initRecyclerView()
        initConnectionErrorLayout()
    }

    private fun initRecyclerView() {
        // Items of neither type, such as the placeholder, fall through the when and their clicks
        // are ignored.
        groupAdapter.setOnItemClickListener { item, _ ->
            when (item) {
                is ContactItemOrgChat -> presenter.onContactClick(item.contact)
                is ContactItemAll -> presenter.onContactAllClick(item.contact)
            }
        }
        recyclerView.adapter = groupAdapter
        // Without an animator, the clear-and-refill in showContacts redraws the list without item
        // animations.
        recyclerView.itemAnimator = null
    }

    private fun initConnectionErrorLayout() {
        connectionErrorLayout.findViewById<Button>(R.id.retryButton).setOnClickListener {
            presenter.onRetryClick()
        }
    }

    /**
     * Only the loading layout and the list are toggled, so an error layout that is already visible
     * stays as it is.
     */
    override fun showLoading(show: Boolean) {
        recyclerView.visible(!show)
        loadingLayout.visible(show)
    }

    override fun showConnectionError(show: Boolean) {
        recyclerView.visible(!show)
        connectionErrorLayout.visible(show)
    }

    override fun showContacts(contacts: List<Contact>) {
        groupAdapter.clear()
        // An empty list gives one placeholder row. With onlyAppUsers true, three contacts give
        // three ContactItemAll rows. Otherwise each contact also gets its own entry from
        // presenter.contactChats.
        groupAdapter.addAll(when {
            contacts.isEmpty() -> listOf(placeholder)
            onlyAppUsers       -> contacts.map { contact -> ContactItemAll(contact, onInviteClickListener) }
            else               -> contacts.map { contact ->
                ContactItemOrgChat(contact, onInviteClickListener, presenter.contactChats[contact])
            }
        })
    }

    override fun showContactIsNotAppUserMessage() {
        AlertDialogFragment.create(R.string.contact_is_not_app_user,
                isCancelable = false).show(childFragmentManager)
    }

    override fun onBackPressed() = presenter.onBackPressed()

    companion object {
        // The flag is set before the fragment is returned, so it is in place by the time
        // showContacts reads it.
        fun create(onlyAppUsers: Boolean) = ContactsFragment().apply {
            this.onlyAppUsers = onlyAppUsers
        }
    }
}
