/*
 * Shows the top part of a profile screen (header image, icon, nickname and tweet) from a
 * ProfileViewModel that Koin's sharedViewModel shares with the host activity. The view binding is
 * made in onCreateView and cleared in onDestroyView. The profile is observed from onViewCreated
 * with the view's lifecycle owner, so updateProfile runs only while the binding exists.
 */
package com.abc.kamacho2.presentation.hierarchy.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.abc.kamacho2.R
import com.abc.kamacho2.databinding.FragmentProfileTopBinding
import com.abc.kamacho2.domain.model.profile.Profile
import com.abc.kamacho2.presentation.common.extension.loadImageUri
import com.abc.kamacho2.presentation.common.extension.toUri
import com.abc.kamacho2.presentation.common.livedata.NonNullObserver
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProfileTopFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance() = ProfileTopFragment()
    }

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws
     * a NullPointerException.
     */
    private var _binding: FragmentProfileTopBinding? = null
    private val binding: FragmentProfileTopBinding
        get() = _binding!!

    private val viewModel by sharedViewModel<ProfileViewModel>()


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        _binding = FragmentProfileTopBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observer to viewLifecycleOwner ends updates when the view is destroyed, so
        // updateProfile never reads the nulled binding.
        viewModel.profile.observe(viewLifecycleOwner, NonNullObserver {
            updateProfile(it)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun updateProfile(profile: Profile) {
        // With an empty header URL the header view keeps whatever image it already shows, while an
        // empty icon URL falls back to the placeholder below.
        if (profile.headerPhotoUrl.isNotEmpty()) {
            binding.headerImageView.loadImageUri(profile.headerPhotoUrl.toUri())
        }
        if (profile.mainPhotoUrl.isNotEmpty()) {
            binding.iconImageView.loadImageUri(profile.mainPhotoUrl.toUri())
        } else {
            binding.iconImageView.setImageResource(R.drawable.common_icon_empty)
        }
        binding.nicknameTextView.text = profile.nickname
        binding.tweetTextView.text = profile.tweet
    }
}
