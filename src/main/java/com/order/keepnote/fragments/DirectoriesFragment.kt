/*
 * Shows the user's note directories as a list and lets them open, create, check, delete and rename
 * directories through DirectoriesListAdapter callbacks wired in onCreateView. The list comes from
 * the view model's directories LiveData. Default directory ids are filtered out, a placeholder row
 * with id -1 is appended, and each row is paired with its checked state. Any change to the
 * directories or to the selection resubmits the list. Renames are not sent at once: they collect
 * in edited and go to the view model in onPause.
 */
package com.order.keepnote.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.order.keepnote.R
import com.order.keepnote.adapters.DirectoriesListAdapter
import com.order.keepnote.databinding.FragmentDirectoriesBinding
import com.order.keepnote.model.NotesDirectory
import com.order.keepnote.utils.InjectorUtils
import com.order.keepnote.viewmodels.DirectoriesViewModel

class DirectoriesFragment : Fragment() {
    private val viewModel: DirectoriesViewModel by viewModels {
        InjectorUtils.provideDirectoriesViewModelFactory(requireContext())
    }
    private val navController by lazy { findNavController() }
    private lateinit var adapter: DirectoriesListAdapter
    private lateinit var binding: FragmentDirectoriesBinding
    /**
     * Pending renames, with at most one entry per directory id, read only by onPause.
     */
    private var edited: ArrayList<NotesDirectory> = ArrayList()

    /**
     * Replaces any earlier rename of the same id, so renaming id 5 to "A" and then to "B" leaves
     * the single entry NotesDirectory(5, "B").
     */
    private val folderNameChangedListener: (String, Long) -> Unit = { name, i ->
        val elem = NotesDirectory(i, name)

        val index = edited.indexOfFirst { lastElemm ->
            lastElemm.id == elem.id
        }

        if (index == -1) edited.add(elem)
        else edited[index] = elem
    }

    /**
     * Id -1 is the placeholder row that submitList appends, so selecting it does nothing.
     */
    private val folderSelectedAction: (Long) -> Unit = { id: Long ->
        if (id != -1L) {
            val args = DirectoryFragmentArgs(id)
            val bundle = args.toBundle()

            navController.navigate(R.id.nav_directory, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDirectoriesBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel

            // The adapter must exist before subscribeUI runs, because the observers call
            // submitList, which uses it.
            adapter = DirectoriesListAdapter()
            adapter.directorySelectedAction = folderSelectedAction
            adapter.createDirectoryAction = {
                viewModel.addNewDirectory()
            }
            adapter.selectAction = { id ->
                viewModel.elementChecked(id)
            }
            adapter.nameChangedAction = folderNameChangedListener

            deleteButton.setOnClickListener {
                viewModel.deleteChecked()
            }

            recyclerView.adapter = adapter

            subscribeUI()
        }

        return binding.root
    }

    /**
     * This is the only place buffered renames reach the view model, so a rename counts only once
     * the fragment pauses.
     */
    override fun onPause() {
        super.onPause()

        for (elem in edited) {
            viewModel.editDirectory(elem)
        }
    }

    private fun subscribeUI() {
        viewModel.directories.observe(viewLifecycleOwner) { elements ->
            if (elements != null) {
                submitList(elements)
            }
        }

        // A selection change re-renders the current directories so each row's checked flag is
        // recomputed. The emitted value itself is ignored.
        viewModel.selectedElements.observe(viewLifecycleOwner) { lastDeleted ->
            viewModel.directories.value?.let {
                submitList(it)
            }
        }

        viewModel.hasSelected.observe(viewLifecycleOwner) { _ ->

        }
    }

    /**
     * Builds the rows the adapter shows. For example, directories with ids [0, 3, 7], where 0 is a
     * default id, become [3, 7, -1].
     */
    private fun submitList(original: List<NotesDirectory>) {
        val directories = original.filter {
            !NotesDirectory.defaultDirectoriesIds.contains(it.id)
        }.toMutableList()
        // Append a placeholder entry with id -1 if the list has none
        if (directories.find { it.id == -1L } == null) directories.add(
            NotesDirectory(
                -1,
                " "
            )
        )

        // The checked state is read from the view model each time, so it stays in step with
        // selectedElements.
        val isChecked = directories.map { Pair(it, viewModel.isChecked(it.id)) }
        adapter.submitList(isChecked.toMutableList())
    }
}
