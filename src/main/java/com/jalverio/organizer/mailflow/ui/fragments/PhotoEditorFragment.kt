package com.jalverio.organizer.mailflow.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalverio.organizer.R
import kotlinx.android.synthetic.main.fragment_photo_editor.*

/**
 * The message card editor that Flows.MessagesFlow and Flows.MessageFlow open: a picture with the
 * message text over it. The first commit holds only the messages' data layer (MessageDao, the
 * message entity and its mapper, PresetsApi), not this flow's presenter or injection, so the
 * screen edits the card in place and keeps nothing.
 */
class PhotoEditorFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_photo_editor, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        backBtn.setOnClickListener { activity?.onBackPressed() }
    }
}
