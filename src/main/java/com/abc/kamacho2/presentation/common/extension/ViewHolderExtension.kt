package com.abc.kamacho2.presentation.common.extension

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolderのContextを取得します。
 */
fun RecyclerView.ViewHolder.context(): Context = itemView.context
