/*
 * Hosts the MyPage screen and connects it to the view models shared by its activity. It tells
 * MyPageViewModel when the MyPage tab is selected and when the fragment resumes. It shows errors,
 * toasts and a progress dialog whenever that view model emits them.
 */
package com.abc.kamacho2.presentation.hierarchy.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.abc.kamacho2.R
import com.abc.kamacho2.presentation.common.dialog.ProgressDialog
import com.abc.kamacho2.presentation.common.helper.ErrorHandlerHelper
import com.abc.kamacho2.presentation.common.view.BottomNavigationView
import com.abc.kamacho2.presentation.hierarchy.maintab.MainTabViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class MyPageFragment : Fragment() {
    /**
     * Both view models come from the activity's store, so the tab state and
     * MyPageCommunityFragment's data are shared.
     */
    private val topViewModel by lazy { getSharedViewModel<MainTabViewModel>(from = { activity as ViewModelStoreOwner }) }
    private val viewModel by lazy { getSharedViewModel<MyPageViewModel>(from = { activity as ViewModelStoreOwner }) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mypage, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topViewModel.tab.observe(viewLifecycleOwner) {
            // The tab stream reports every tab, but only MyPage triggers onCurrentTab.
            if (it == BottomNavigationView.Tab.MyPage) {
                viewModel.onCurrentTab()
            }
        }
        viewModel.showError.observe(viewLifecycleOwner, "") {
            // A new helper is built for each error with the current context.
            val helper = ErrorHandlerHelper(requireContext())
            helper.handleError(parentFragmentManager, it)
        }
        viewModel.showToast.observe(viewLifecycleOwner, "") {
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                // Both branches call the fragment's manager with !!, which throws if the fragment
                // is not attached.
                ProgressDialog.show(fragmentManager!!)
            } else {
                ProgressDialog.dismiss(fragmentManager!!)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, separately from the tab signal, so both may reach the view
        // model.
        viewModel.onResume()
    }

    companion object {
        /**
         * This lets Java callers write MyPageFragment.newInstance().
         */
        @JvmStatic
        fun newInstance(): MyPageFragment {
            return MyPageFragment()
        }
    }
}
