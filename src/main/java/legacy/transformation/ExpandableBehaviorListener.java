/*
 * Clears the behavior's sYMYNjZsjrNBYEcTsvs6 field when the animation this listener is attached to
 * ends, so the behavior no longer holds that value afterwards.
 */
package legacy.transformation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public final class ExpandableBehaviorListener extends AnimatorListenerAdapter
{
    public final ExpandableTransformationBehavior behavior;

    public ExpandableBehaviorListener (ExpandableTransformationBehavior expandableTransformationBehavior) {
        super();
        this.behavior = expandableTransformationBehavior;
    }

    @Override
    public final void onAnimationEnd (Animator animator) {
        this.behavior.sYMYNjZsjrNBYEcTsvs6 = null;
    }
}
