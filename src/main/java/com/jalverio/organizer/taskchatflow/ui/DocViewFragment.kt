/*
 * Shows an attached document inside a WebView through the embedded Google Docs viewer. The
 * fragment can also hand a downloaded file to an external app. The fragment is built by create
 * with a FileAttach, gets its dependencies in onCreate, attaches itself to the presenter in
 * onStart and loads the viewer in onActivityCreated. The presenter drives the view back through
 * the DocViewView methods: openFile, showLoading and requestPermissions.
 */
package com.jalverio.organizer.taskchatflow.ui

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.webkit.MimeTypeMap
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.jalverio.organizer.common.args
import com.jalverio.organizer.common.data.CurrentFlowInfoHolder
import com.jalverio.organizer.common.di.ComponentManager
import com.jalverio.organizer.common.ui.BaseFragment
import com.jalverio.organizer.common.visible
import com.jalverio.organizer.taskchatflow.R
import com.jalverio.organizer.taskchatflow.domain.FileAttach
import com.jalverio.organizer.taskchatflow.presentation.DocViewPresenter
import java.io.File
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_doc_view.view.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class DocViewFragment : BaseFragment(), DocViewView {

    @Inject lateinit var currentFlowInfoHolder: CurrentFlowInfoHolder

    /**
     * The attachment is read and written through the args() delegate. Every toolbar and URL step
     * below tolerates it being null.
     */
    var file: FileAttach? by args()

    @Inject
    @InjectPresenter
    lateinit var presenter: DocViewPresenter

    /**
     * Returns the Dagger-injected presenter, so Moxy binds that instance instead of creating its
     * own.
     */
    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * Does nothing when the fragment has no context. Otherwise it asks the system for an app to
     * view the file. If no app matches, it shows a toast instead of crashing.
     */
    override fun openFile(file: File) {
        context?.let {
            val extension = file.extension
            // The result is null for an unknown extension. In that case the intent carries the URI
            // with a null type.
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            val intent = Intent(Intent.ACTION_VIEW)
            val fileUri = Uri.fromFile(file)

            try {
                intent.setDataAndType(fileUri, mimeType)

                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // no app can open this file type
                Toast.makeText(it, "No app found to open this file", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun showLoading(show: Boolean) {
        requireView().loadingLayout.visible(show)
    }

    /**
     * Request code 1 identifies this storage permission request when the result comes back.
     */
    override fun requestPermissions() {
        requestPermissions(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            1
        )
    }

    companion object {
        fun create(file: FileAttach): DocViewFragment =
            DocViewFragment().apply {
                this.file = file
            }
    }

    override val layoutRes = R.layout.fragment_doc_view

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(ComponentManager) { this@DocViewFragment.inject() }

        // Replaces the process-wide VM policy with one that has no detections enabled, so file URI
        // exposure is not flagged when openFile starts its intent.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build());
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // The presenter's view reference is set on every start.
        presenter.view = this
    }

    private fun initToolbar() {
        requireView().backBtn.setOnClickListener { presenter.onBackPressed() }
        requireView().fragmentTitleTV.text = file?.name + file?.ext

        // The open button asks the presenter to download the attachment. The presenter later calls
        // openFile with the local copy.
        requireView().openBtn.setOnClickListener { file?.let { presenter.downloadFile(it) } }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initToolbar()

        val url = "${System.getProperty("organizer.server.url", "http://203.0.113.10").trimEnd('/')}${file?.url}"
        // The document URL is inserted into the viewer's query string as is, without encoding.
        val googleDoc = "https://docs.google.com/viewer?url=$url&embedded=true"

        requireView().webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The script is wrapped in try/catch, so a page without the toolbar element raises
                // no script error.
                requireView().webView.evaluateJavascript(
                    "try{document.querySelector(\"div[role='toolbar']\").style.opacity = \"0\"}" +
                            " catch (e){}", null
                ) // hide the viewer toolbar
                showLoading(false)
            }
        }

        // Loading is shown before the load starts and is hidden only in onPageFinished.
        showLoading(true)
        requireView().webView.settings.javaScriptEnabled = true
        requireView().webView.settings.allowFileAccess = false
        requireView().webView.loadUrl(googleDoc)
    }
}
