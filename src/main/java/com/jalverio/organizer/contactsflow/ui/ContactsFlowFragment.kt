/*
 * Lets the user pick a contact, either from two tabs (organizer and all contacts) or from a flat
 * list that replaces the tabs when a message is being forwarded or the FAB is tapped. The Moxy
 * presenter owns the data: the fragment asks it for contacts, renders what comes back through
 * showContacts, and reports clicks, search text and back presses to it. The tabbed pager is built
 * only once READ_CONTACTS is granted, through the dispatcher extension functions. A denial loops
 * through the rationale dialog, whose OK asks again and Cancel leaves, and a permanent refusal
 * shows an alert whose OK also leaves.
 */
package com.jalverio.organizer.contactsflow.ui

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jalverio.organizer.common.args
import com.jalverio.organizer.common.hideKeyboard
import com.jalverio.organizer.common.di.ComponentDependencies
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.ui.AlertDialogFragment
import com.jalverio.organizer.common.ui.BaseFragment
import com.jalverio.organizer.common.ui.PlaceholderItem
import com.jalverio.organizer.common.ui.RationaleDialog
import com.jalverio.organizer.contactsflow.R
import com.jalverio.organizer.contactsflow.data.Contact
import com.jalverio.organizer.contactsflow.presentation.ContactsFlowPresenter
import com.jalverio.organizer.contactsflow.presentation.ContactsFlowView
import com.jalverio.organizer.taskchatflow.domain.Message
import com.google.android.material.tabs.TabLayout
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale

class ContactsFlowFragment(forwardMsg: Message? = null): BaseFragment(),
        ContactsFlowView,
        HasChildDependencies,
        RationaleDialog.OnClickListener,
        AlertDialogFragment.OnClickListener{

    // Kept in the arguments, so a recreated fragment still forwards it.
    var forwardMsg: Message? by args()

    init {
        // The right-hand side is the constructor parameter, which shadows the property, so the
        // value is stored through the arguments delegate.
        this.forwardMsg = forwardMsg
    }

    override val layoutRes: Int = R.layout.fragment_contacts_flow

    @Inject
    override lateinit var dependencies: Map<Class<out ComponentDependencies>, @JvmSuppressWildcards ComponentDependencies>

    /**
     * Injected by Dagger and also handed to Moxy through providePresenter, so Moxy uses the
     * injected instance.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ContactsFlowPresenter

    @ProvidePresenter
    fun providePresenter(): ContactsFlowPresenter = presenter

    /**
     * Shared by initRecyclerView, which attaches it, and showContacts, which refills it.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The toolbar must inflate its menu before initSearchView looks up action_search, or the
        // lookup fails.
        initToolbar()
        initSearchView()
        initRecyclerView()
        // This may show a rationale or start a permission request instead of building the pager
        // right away.
        initViewPagerWithPermissionCheck()
        // When forwarding a message only the flat contact list is shown
        if(forwardMsg != null){
            // The presenter gets the message after initRecyclerView has already asked it for
            // contacts.
            presenter.forwardMsg = forwardMsg
            view!!.findViewById<TabLayout>(R.id.tabLayout).visibility = View.GONE
            view!!.findViewById<ViewPager>(R.id.viewPager).visibility = View.GONE
            view!!.findViewById<RecyclerView>(R.id.rv).visibility = View.VISIBLE
            view!!.findViewById<ImageView>(R.id.newTaskFAB).visibility = View.INVISIBLE
        }else {
            // Tapping the FAB switches to the same flat-list layout that forwarding uses, inside
            // the current view.
            view!!.findViewById<ImageView>(R.id.newTaskFAB).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    this@ContactsFlowFragment.view!!.findViewById<TabLayout>(R.id.tabLayout).visibility = View.GONE
                    this@ContactsFlowFragment.view!!.findViewById<ViewPager>(R.id.viewPager).visibility = View.GONE
                    this@ContactsFlowFragment.view!!.findViewById<RecyclerView>(R.id.rv).visibility = View.VISIBLE
                    this@ContactsFlowFragment.view!!.findViewById<ImageView>(R.id.newTaskFAB).visibility = View.INVISIBLE
                }
            })
        }
    }

    private fun initRecyclerView() {
        groupAdapter.setOnItemClickListener(object : com.xwray.groupie.OnItemClickListener {
            override fun onItemClick(item: com.xwray.groupie.Item<*>, view: View) {
                // Placeholder rows fall through this check, so tapping "no contacts" does nothing.
                if (item is ContactItemOrg) {
                    presenter.onContactChatClick(item.contact)
                }
            }
        })

        view!!.findViewById<RecyclerView>(R.id.rv).adapter = groupAdapter
        // With no animator, the clear-and-refill in showContacts redraws without item animations.
        view!!.findViewById<RecyclerView>(R.id.rv).itemAnimator = null
        presenter.updateContactsToChat()
    }

    override fun showContacts(contacts: List<Contact>) {
        // Each call replaces the whole list, and an empty result becomes a single placeholder row
        // rather than a blank list.
        groupAdapter.clear()
        if (contacts.isEmpty()) {
            val placeholderItem = PlaceholderItem(R.string.no)
            groupAdapter.addAll(listOf(placeholderItem))
        } else {
            val items = contacts.map { contact ->
                ContactItemOrg(contact)
            }
            groupAdapter.addAll(items)
        }
    }

    private fun initToolbar() {
        view!!.findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener {
                presenter.onBackPressed()
            }
            inflateMenu(R.menu.menu_contacts_flow_toolbar)
        }
    }

    private fun initSearchView() {
        // The cast throws if the menu's action view is not an appcompat SearchView.
        view!!.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView.let { searchView ->
            (searchView as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Returning false leaves submit to the SearchView's default handling, since
                    // filtering already happens on every change.
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Each keystroke is sent to the presenter, and a null text throws instead of
                    // being treated as empty.
                    presenter.onQueryTextChange(newText ?: throw NullPointerException())
                    return true
                }

            })
        }
    }

    /**
     * Reached only when READ_CONTACTS is held, either from the initial check or from a granted
     * request result. The tab titles follow the order of the FragmentAdapter arguments.
     */
    @NeedsPermission(Manifest.permission.READ_CONTACTS)
    internal fun initViewPager() {
        view!!.findViewById<ViewPager>(R.id.viewPager).adapter = FragmentAdapter(
                childFragmentManager,
                getString(R.string.organizer),
                getString(R.string.all_contacts)
        )
        view!!.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(view!!
                .findViewById(R.id.viewPager))

    }

    /**
     * A denial reuses the rationale dialog, so the user can retry with OK or leave with Cancel.
     */
    @OnPermissionDenied(Manifest.permission.READ_CONTACTS)
    fun onReadContactsPermissionDenied() {
        showRationaleForContacts()
    }

    @OnShowRationale(Manifest.permission.READ_CONTACTS)
    fun showRationaleForContacts() {
        RationaleDialog.create(R.string.permission_read_contacts_message)
                .show(childFragmentManager)
    }

    /**
     * Asks for the permission again directly, without repeating the rationale check.
     */
    override fun onOkClick() {
        proceedInitViewPagerPermissionRequest()
    }

    override fun onCancelClick() {
        presenter.onBackPressed()
    }

    /**
     * Reached when a request is refused and the system no longer advises a rationale.
     */
    @OnNeverAskAgain(Manifest.permission.READ_CONTACTS)
    fun onReadContactsNeverAskAgain() {
        AlertDialogFragment.create(R.string.permission_read_contacts_never_ask_again_message, false)
                .show(childFragmentManager)
    }

    /**
     * The permission can't be requested again from here, so the only way out is back.
     */
    override fun onAlertDialogOkClick(messageId: Int) {
        presenter.onBackPressed()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the dispatcher's two-argument extension, which picks the grant or
        // denial path.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onDestroyView() {
        // Hides the keyboard while the view, and any focused search field, still exists.
        hideKeyboard()
        super.onDestroyView()
    }

    override fun onBackPressed() {
        val searchItem = view!!.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search)
        // The first back press closes an open search, and only a later one reaches the presenter.
        if (searchItem.isActionViewExpanded) {
            searchItem.collapseActionView()
        } else {
            presenter.onBackPressed()
        }
    }
}
