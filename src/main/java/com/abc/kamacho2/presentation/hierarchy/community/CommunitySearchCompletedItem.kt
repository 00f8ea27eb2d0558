/*
 * Renders a search box, a remaining-character counter, a not-found message and the matching
 * communities in one Groupie row with its own nested adapter. bind stores the context and two
 * views in lateinit fields, then attaches a SearchTextWatcher whose callbacks run
 * onSearchTextChanged, getCount and showSearchCount against those fields, so bind must run before
 * any text change. Taps on the search button send the trimmed text to onClickSearch, and taps on a
 * child row go to onClick.
 */
package com.abc.kamacho2.presentation.hierarchy.community

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.SimpleItemAnimator
import com.abc.kamacho2.domain.model.community.Community
import com.abc.kamacho2.domain.model.community.CommunityList
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.databinding.ViewCommunitySearchCompletedBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

data class CommunitySearchCompletedItem(
    private val communityList: CommunityList
) : BindableItem<ViewCommunitySearchCompletedBinding>(3L) {

    /**
     * These fields are filled by bind and read by the watcher callbacks; reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var searchCountTextView: TextView
    private lateinit var searchButton: Button
    private val recyclerViewAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()

    var onClick: (Community) -> Unit = {}
    var onClickSearch: (String) -> Unit = {}

    override fun getLayout(): Int {
        return R.layout.view_community_search_completed
    }

    override fun initializeViewBinding(
        view: View
    ): ViewCommunitySearchCompletedBinding {
        return ViewCommunitySearchCompletedBinding.bind(view)
    }

    override fun bind(
        viewBinding: ViewCommunitySearchCompletedBinding,
        position: Int
    ) {
        // Save context
        context = viewBinding.root.context
        // Set searchCountTextView
        searchCountTextView = viewBinding.searchCountTextView
        // Set searchButton
        searchButton = viewBinding.searchButton
        // Recycler view
        viewBinding.recyclerView.adapter = recyclerViewAdapter
        // Disable change animations
        (viewBinding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Search button
        viewBinding.searchButton.setOnClickListener {
            // Trimming happens only here; the counter and the enabled check still measure the
            // untrimmed text.
            val text = viewBinding.searchEditText.text.toString().trim()

            onClickSearch(text)
        }

        // Recycler view
        recyclerViewAdapter.updateAsync(
            communityList.map {
                CommunityTopContentCompletedItem(it).apply {
                    onClick = {
                        this@CommunitySearchCompletedItem.onClick(it)
                    }
                }
            }
        )

        viewBinding.recyclerView.adapter = recyclerViewAdapter

        // Not found text view
        viewBinding.notFoundTextView.visibility =
            if (communityList.isEmpty()) View.VISIBLE else View.GONE

        // Search edit text
        // The row's view is bound again, so the watcher of the last bind is taken off first.
        viewBinding.searchEditText.apply {
            (tag as? TextWatcher)?.let { removeTextChangedListener(it) }
            tag = SearchTextWatcher().also { addTextChangedListener(it) }
        }
    }

    private fun showSearchCount(count: Int) {
        searchCountTextView.text = count.toString()

        // A negative count means the text is over the limit and is shown in red; zero or more uses
        // the hint color.
        if (count < 0) {
            searchCountTextView.setTextColor(ContextCompat.getColor(context, R.color.text_red))
        } else {
            searchCountTextView.setTextColor(ContextCompat.getColor(context, R.color.text_black_hint))
        }
    }

    private fun onSearchTextChanged(s: CharSequence) {
        val count = getCount(s.toString())

        showSearchCount(count)

        // The button is enabled only while the text is within the limit and has a non-space
        // character; for example, three spaces give a count that passes, but isBlank disables the
        // button.
        searchButton.isEnabled = count >= 0 && !s.isBlank()
    }

    private fun getCount(text: String): Int {
        val limit = context.resources.getInteger(R.integer.length_community_name)

        // This counts code points, not chars, so a surrogate-pair emoji uses one slot; if the
        // limit were 20, "abc" would give 17 and 21 letters would give -1.
        return limit - text.codePointCount(0, text.length)
    }

    inner class SearchTextWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Each keystroke updates the counter and the button from the full current text; the
            // before and after callbacks do nothing.
            onSearchTextChanged(s!!)
        }

        override fun afterTextChanged(s: Editable?) {}
    }
}
