/*
 * Shows the header of a community member screen by observing the community held in a view model
 * shared with the host activity and writing its icon, title, category and member count into the
 * views. The view binding exists only between onCreateView and onDestroyView, and the observer is
 * tied to the view lifecycle, so updates only arrive while the binding is set.
 */
package com.abc.kamacho2.presentation.hierarchy.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.abc.kamacho2.databinding.FragmentCommunityMemberTopBinding
import com.abc.kamacho2.domain.model.community.Community
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.common.extension.loadImageUri
import com.abc.kamacho2.presentation.common.extension.toUri
import com.abc.kamacho2.presentation.common.livedata.NonNullObserver
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CommunityMemberTopFragment : Fragment() {

  private var _binding: FragmentCommunityMemberTopBinding? = null
  /**
   * Non-null accessor that throws if it is used before onCreateView or after onDestroyView has
   * cleared _binding.
   */
  private val binding get() = _binding!!
  /**
   * Koin resolves this from the activity scope, so sibling fragments in the same activity read the
   * same community.
   */
  private val viewModel : CommunityMemberListViewModel by sharedViewModel()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentCommunityMemberTopBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // viewLifecycleOwner stops delivery once the view is destroyed, so updateCommunity does not
    // run after _binding is nulled.
    viewModel.community.observe(viewLifecycleOwner, NonNullObserver { community ->
      updateCommunity(community)
    })
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  private fun updateCommunity(commuinty: Community) {
    binding.iconImageView.loadImageUri(commuinty.imageUrl.toUri())
    binding.titleTextView.text = commuinty.title
    binding.categoryTextView.text = getString(R.string.community_member_title_category, commuinty.category.value)
    binding.memberCountTextView.text = getString(R.string.community_member_title_member_count, commuinty.memberCount)
  }

  companion object {
    @JvmStatic
    fun newInstance() = CommunityMemberTopFragment()
  }
}
