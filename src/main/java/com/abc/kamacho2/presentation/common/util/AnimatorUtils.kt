package com.abc.kamacho2.presentation.common.util

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

object AnimatorUtils {

    fun of(target: View, vararg values: PropertyValuesHolder): ObjectAnimator =
        ObjectAnimator.ofPropertyValuesHolder(target, *values)

    fun ofAlpha(vararg values: Float): PropertyValuesHolder =
        PropertyValuesHolder.ofFloat(View.ALPHA, *values)
}
