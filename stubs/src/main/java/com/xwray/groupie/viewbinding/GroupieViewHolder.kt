// Stands in for groupie's com.xwray.groupie.viewbinding.GroupieViewHolder: holds the binding made
// once for its view.
package com.xwray.groupie.viewbinding

import androidx.viewbinding.ViewBinding

class GroupieViewHolder<T : ViewBinding>(val binding: T) : com.xwray.groupie.GroupieViewHolder(binding.root)
