/*
 * Shows the message box list in a RecyclerView and forwards user and event-bus input to
 * MessageBoxViewModel, which it shares with the host through Koin alongside MainTabViewModel. The
 * view model pushes list data, loading and refreshing flags, errors, toasts, scroll-to-top and
 * delete-confirmation requests through LiveData, and the fragment turns each into a view change.
 * Item clicks open the message or profile screen, while long clicks go back to the view model,
 * which may then ask for a confirmation dialog whose positive button reports back here by tag.
 * Event bus registration follows onStart and onStop, so push and stamina events reach the view
 * model only while the fragment is started.
 */
package com.abc.kamacho2.presentation.hierarchy.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.SimpleItemAnimator

import com.abc.kamacho2.databinding.FragmentMessageBoxBinding
import com.abc.kamacho2.domain.model.message.MessageBox
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.common.dialog.AbsConfirmDialog
import com.abc.kamacho2.presentation.common.dialog.CommonConfirmDialog
import com.abc.kamacho2.presentation.common.dialog.ProgressDialog
import com.abc.kamacho2.presentation.common.helper.ErrorHandlerHelper
import com.abc.kamacho2.presentation.common.livedata.NonNullObserver
import com.abc.kamacho2.presentation.common.model.GcmMessageEvent
import com.abc.kamacho2.presentation.common.model.StaminaMaxEvent
import com.abc.kamacho2.presentation.common.view.BottomNavigationView
import com.abc.kamacho2.presentation.hierarchy.maintab.MainTabViewModel
import com.abc.kamacho2.presentation.hierarchy.profile.ProfileActivity
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MessageBoxFragment : Fragment(), AbsConfirmDialog.DialogCallbackListener {

    private var _binding: FragmentMessageBoxBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    private val topViewModel: MainTabViewModel by sharedViewModel()
    private val viewModel: MessageBoxViewModel by sharedViewModel()

    /**
     * Created once per fragment instance, so it outlives a recreated view and is attached again to
     * each new RecyclerView in onViewCreated.
     */
    private val recyclerViewAdapter = GroupAdapter<GroupieViewHolder>()

    companion object {
        @JvmStatic
        fun newInstance(): MessageBoxFragment {
            return MessageBoxFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMessageBoxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = recyclerViewAdapter
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        viewModel.visibleStaminaMaxView.observe(viewLifecycleOwner, NonNullObserver {
            binding.staminaMaxBarView.root.visibility = if (it) View.VISIBLE else View.GONE
        })

        viewModel.messageBoxList.observe(viewLifecycleOwner, NonNullObserver {
            // updateAsync diffs the new groups against the current ones and then applies them, so
            // every emission replaces the whole list rather than appending to it.
            recyclerViewAdapter.updateAsync(getMessageBoxCompletedItems(it))
        })

        viewModel.showError.observe(viewLifecycleOwner, "", NonNullObserver {
            ErrorHandlerHelper(requireContext()).handleError(parentFragmentManager, it)
        })

        viewModel.showToast.observe(viewLifecycleOwner, "", NonNullObserver {
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
        })

        viewModel.showConfirmDeleteDialog.observe(viewLifecycleOwner, "") {
            showConfirmDeleteDialog()
        }

        viewModel.showScrollTop.observe(viewLifecycleOwner, "") {
            binding.recyclerView.scrollToPosition(0)
        }

        viewModel.isLoading.observe(viewLifecycleOwner, NonNullObserver {
            if (it) {
                ProgressDialog.show(parentFragmentManager)
            } else {
                ProgressDialog.dismiss(parentFragmentManager)
            }
        })

        viewModel.isRefreshing.observe(viewLifecycleOwner, NonNullObserver {
            binding.swipeRefreshLayout.isRefreshing = it
        })

        binding.staminaMaxBarView.root.setOnClickListener {
            // The tab is chosen by the enum ordinal of Greeting, so reordering
            // BottomNavigationView.Tab changes which index is sent.
            topViewModel.onSelectTab(BottomNavigationView.Tab.Greeting.ordinal)
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.onRefresh()
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so subscriber methods are called only between start
        // and stop; registering the same subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Each item gets its own callbacks; they call requireContext only when clicked, so they need
     * the fragment to be attached at that moment.
     */
    private fun getMessageBoxCompletedItems(messageBoxes: List<MessageBox>): List<Group> {
        return messageBoxes.map {
            MessageBoxCompletedItem(it).apply {
                onClick = { messageBox ->
                    startActivity(MessageActivity.createIntent(requireContext(), messageBox))
                }
                onClickIcon = { messageBox ->
                    startActivity(ProfileActivity.createIntent(requireContext(), messageBox.user.id))
                }
                onLongClick = { messageBox ->
                    viewModel.onLongClickItem(messageBox)
                }
            }
        }
    }

    private fun showConfirmDeleteDialog() {
        val dialog = CommonConfirmDialog.newInstance(
            message = getString(R.string.messagebox_dialog_message_confirmation_delete),
            positiveButtonText = getString(R.string.button_delete),
            negativeButtonText = getString(R.string.button_cancel)
        )
        dialog.callbackListener = this
        // The tag "delete" is what onPositiveButtonClicked matches on, so both strings must stay
        // equal.
        dialog.show(parentFragmentManager, "delete")
    }

    override fun onPositiveButtonClicked(tag: String?) {
        // Positive clicks from dialogs with any other tag are ignored.
        when(tag) {
            "delete" -> {
                viewModel.onClickDeleteDialogDoneButton()
            }
        }
    }

    /**
     * ThreadMode.MAIN runs the handler on the main thread whatever thread posted the event, so the
     * view model is called from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onGcmMessageEvent(event: GcmMessageEvent) {
        viewModel.onRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onStaminaMaxEvent(event: StaminaMaxEvent) {
        viewModel.onCheckStaminaMax()
    }
}
