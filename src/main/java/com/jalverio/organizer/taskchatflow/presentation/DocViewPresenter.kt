/*
 * Backs the document viewer screen: it downloads an attachment through the chat interactor in a
 * coroutine, hands the resulting local file to the fragment to open, and builds an attachment's
 * server URL. Uncaught coroutine errors go to this presenter's own handler, and back presses exit
 * through the router.
 */
package com.jalverio.organizer.taskchatflow.presentation

import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.taskchatflow.domain.ChatInteractor
import com.jalverio.organizer.taskchatflow.domain.FileAttach
import com.jalverio.organizer.taskchatflow.ui.DocViewFragment
import com.jalverio.organizer.taskchatflow.ui.DocViewView
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@PerFragment
@InjectViewState
class DocViewPresenter @Inject constructor(

    foregroundContext: CoroutineContext,


    private val router: Router,
    private val chatInteractor: ChatInteractor,
    internal val defaultErrorHandler: DefaultErrorHandler

) : BasePresenter<DocViewView>(foregroundContext) {

    /**
     * Must be assigned before openFile or downloadFile runs, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: DocViewFragment

    /**
     * Adding the handler under the CoroutineExceptionHandler key replaces any handler already in
     * foregroundContext.
     */
    override val coroutineContext: CoroutineContext =
        foregroundContext + DocViewPresenterCoroutineExceptionHandler(
            CoroutineExceptionHandler, this
        )

    fun openFile(file: File) {
        view.openFile(file)
    }

    fun downloadFile(file: FileAttach) {
        launch {
            view.requestPermissions()
            val file = chatInteractor.downloadFile(file)
            // If the download throws, this line is skipped and the exception goes to the handler
            // in coroutineContext.
            openFile(file)
        }
    }

    fun getUrlForFile(file: FileAttach): String {
        // Trailing slashes are trimmed from the base before file.url is appended as is, and a
        // built-in base is used when the system property is unset.
        return System.getProperty("organizer.server.url", "http://203.0.113.10").trimEnd('/') + file.url
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBackPressed() {
        router.exit()
    }
}
