/*
 * Shows the header of the completed greeting screen: bind fills in the tweet text and wires two
 * buttons to callbacks set by the caller. Tapping the greeting button also starts a timer. The
 * timer shows the empty view, fills the progress bar over about five seconds, then hides the empty
 * view again.
 */
package com.abc.kamacho2.presentation.hierarchy.greeting

import android.os.Handler
import android.view.View
import android.widget.ProgressBar
import com.abc.kamacho2.domain.model.mydata.MyData
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.databinding.ViewGreetingHeaderCompletedBinding
import com.xwray.groupie.viewbinding.BindableItem
import java.util.Timer
import java.util.TimerTask

/**
 * たくさんのおめでとう完了状態画面のヘッダー
 */
data class GreetingHeaderCompletedItem(val myData: MyData) :
    BindableItem<ViewGreetingHeaderCompletedBinding>(0L) {

    private lateinit var emptyView: View
    private lateinit var greetingProgressBar: ProgressBar
    /**
     * Created without a looper argument, so ticks run on the thread that builds the item, not on
     * the Timer thread.
     */
    private val handler = Handler()

    private var greetingTimer: Timer? = null
    private var greetingTimerTask: GreetingTimerTask? = null
    /**
     * Tick count shared across runs and not reset on restart, so a second tap mid-run resumes from
     * the current value.
     */
    private var greetingTime = 0

    override fun getLayout(): Int =
        R.layout.view_greeting_header_completed

    var onClickGreeting = {}
    var onClickEditTweet = {}

    override fun initializeViewBinding(view: View): ViewGreetingHeaderCompletedBinding =
        ViewGreetingHeaderCompletedBinding.bind(view)

    override fun bind(viewBinding: ViewGreetingHeaderCompletedBinding, position: Int) {
        emptyView = viewBinding.emptyView
        greetingProgressBar = viewBinding.greetingProgressBar
        viewBinding.commentTextView.text = myData.tweet
        viewBinding.greetingButton.setOnClickListener {
            onClickGreeting()
            startGreetingTimer()
        }
        viewBinding.commentButton.setOnClickListener {
            onClickEditTweet()
        }
    }

    private fun startGreetingTimer() {
        // Cancels any running timer first so two timers never advance the same counter.
        greetingTimer?.cancel()
        greetingTimer = null

        emptyView.visibility = View.VISIBLE
        greetingTimer = Timer()
        greetingTimerTask = GreetingTimerTask()
        // Delay 0 and a 10 ms period, so 500 ticks take about 5 seconds.
        greetingTimer?.schedule(greetingTimerTask, 0, 10)
    }

    inner class GreetingTimerTask : TimerTask() {
        override fun run() {
            handler.post {
                // Ticks already queued after a cancel see a null timer and are not counted.
                if (greetingTimer != null) {
                    greetingTime++
                }
                // Resets the counter at 500, so the line below sets the bar back to 0.
                if (greetingTime >= 500) {
                    greetingTime = 0
                    greetingTimer?.cancel()
                    greetingTimer = null

                    emptyView.visibility = View.GONE
                }
                greetingProgressBar.progress = greetingTime
            }
        }
    }
}
