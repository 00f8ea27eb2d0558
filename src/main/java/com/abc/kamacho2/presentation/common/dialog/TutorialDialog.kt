/*
 * Shows a dialog that pages through drawable resource ids, one image per page, with a page
 * indicator and a close button. newInstance stores the id list in the fragment arguments.
 * imageList reads it back lazily when onCreateDialog builds the view and passes it to
 * ImageAdapter. The adapter inflates one item view per page and uses that view as the page key.
 */
package com.abc.kamacho2.presentation.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.PagerAdapter
import com.abc.kamacho2.presentation.common.extension.StringKey
import com.abc.kamacho2.presentation.common.extension.value
import com.abc.kamacho2.presentation.databinding.DialogTutorialBinding
import com.abc.kamacho2.presentation.databinding.ViewItemDialogTutorialBinding

class TutorialDialog : AbsCallbackDialog<Unit>() {

    companion object {
        @JvmStatic
        fun newInstance(imageIdList: ArrayList<Int>): TutorialDialog =
            TutorialDialog().apply {
                val bundle = Bundle()
                // The key is the enum constant name, so imageList must read it back with the same
                // Key.
                bundle.putSerializable(Key.ImagesIds.value, imageIdList)
                arguments = bundle
            }
    }

    private enum class Key : StringKey {
        ImagesIds
    }

    private lateinit var binding: DialogTutorialBinding
    /**
     * Requires a dialog built by newInstance: if arguments are missing, the cast fails when
     * onCreateDialog first touches this.
     */
    private val imageList: ArrayList<Int> by lazy { arguments?.getSerializable(Key.ImagesIds.value) as ArrayList<Int> }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity!!)
        binding = DialogTutorialBinding.inflate(requireActivity().layoutInflater)

        val imageAdapter = ImageAdapter(requireContext(), imageList)
        binding.viewPager.adapter = imageAdapter
        binding.pageIndicator.setViewPager(binding.viewPager)

        builder.setView(binding.root)
        binding.closeButton.setOnClickListener { dismiss() }

        return builder.create()
    }

    inner class ImageAdapter(
        private val context: Context,
        private val photoList: List<Int>
    ) : PagerAdapter() {

        override fun getCount(): Int = photoList.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val itemBinding = ViewItemDialogTutorialBinding.inflate(requireActivity().layoutInflater)
            container.addView(initView(itemBinding, position))
            // The root view itself is the page key, which isViewFromObject matches by equality and
            // destroyItem removes.
            return itemBinding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

        private fun initView(binding: ViewItemDialogTutorialBinding, position: Int): View = binding.apply {
            imageView.setImageResource(photoList[position])
        }.root
    }
}
