/*
 * Shows one affair with its items and routes user actions. On first attach it collects the
 * interactor's affair-with-items flow, and each emission pushes the affair and a sorted item list
 * to the view. Edit and settings clicks navigate through the flow router, and check toggles are
 * written back through the interactor.
 */
package com.jalverio.organizer.affairflow.presentation

import com.jalverio.organizer.affairflow.domain.AffairInteractor
import com.jalverio.organizer.affairflow.ui.AffairFlowScreens
import com.jalverio.organizer.affairs.domain.AffairItem
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.common.presentation.FlowRouter
import javax.inject.Inject
import kotlin.comparisons.compareBy
import kotlin.comparisons.thenBy
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import moxy.InjectViewState

@PerFragment
@InjectViewState
class AffairPresenter @Inject constructor(
    private var affairId: Long,
    foregroundContext: CoroutineContext,
    private val flowRouter: FlowRouter,
    private val affairInteractor: AffairInteractor
) : BasePresenter<AffairView>(foregroundContext) {

    /**
     * Unchecked items sort before checked ones (false before true), then by orderNumber. For
     * example, (true,1), (false,3), (false,2) become (false,2), (false,3), (true,1).
     */
    private val affairItemComparator = compareBy<AffairItem> { it.checked }.thenBy { it.orderNumber }

    override fun onBackPressed() = flowRouter.exit()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        affairInteractor.getAffairWithItems(affairId)
            .onEach {
                viewState.initAffair(it.affair)
                viewState.initItems(it.items.sortedWith(affairItemComparator))
            }
            .launchIn(this)
    }

    fun onEditClick() = flowRouter.navigateTo(AffairFlowScreens.AffairEdit)

    fun onSettingsClick() = flowRouter.navigateTo(AffairFlowScreens.AffairSettings)

    fun onItemCheckedChanged(affairItemId: Long, checked: Boolean) {
        // This call only writes the change; the view's list is redrawn solely by the flow
        // collected in onFirstViewAttach.
        launch { affairInteractor.updateAffairItem(affairId, affairItemId, checked) }
    }
}
