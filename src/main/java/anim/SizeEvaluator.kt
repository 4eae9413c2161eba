package anim

import android.animation.TypeEvaluator

/** Steps a size in bytes between two values. */
class SizeEvaluator : TypeEvaluator<Long> {
    override fun evaluate(fraction: Float, startValue: Long, endValue: Long): Long {
        return startValue + ((endValue - startValue) * fraction).toLong()
    }
}
