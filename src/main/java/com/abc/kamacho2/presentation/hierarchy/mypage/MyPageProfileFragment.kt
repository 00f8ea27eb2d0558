/*
 * Shows the user's nickname from the activity-scoped MyPageViewModel, re-rendering whenever myData
 * changes. Tapping the edit button only notifies the view model. The view model answers through
 * goEditNicknameView, and only then does the fragment open EditProfileNicknameActivity. The
 * binding lives only from onCreateView to onDestroyView, and both observers use viewLifecycleOwner
 * so they stop with the view.
 */
package com.abc.kamacho2.presentation.hierarchy.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.abc.kamacho2.databinding.FragmentMypageProfileBinding
import com.abc.kamacho2.domain.model.mydata.MyData
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MyPageProfileFragment : Fragment() {

    private var _binding: FragmentMypageProfileBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!
    private val viewModel: MyPageViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMypageProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.myData.observe(viewLifecycleOwner) { myData ->
            updateMyData(myData)
        }

        // The click does not start the activity itself; the view model decides and emits this
        // event, so navigation stays under its control.
        viewModel.goEditNicknameView.observe(viewLifecycleOwner, "") {
            startActivity(EditProfileNicknameActivity.createIntent(requireActivity()))
        }

        binding.nicknameEditButton.setOnClickListener {
            viewModel.onClickEditNickname()
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment, which can outlive its view, does not keep the
        // destroyed view hierarchy.
        _binding = null
    }

    private fun updateMyData(myData: MyData) {
        binding.editNicknameTextView.text = myData.nickname
    }
}
