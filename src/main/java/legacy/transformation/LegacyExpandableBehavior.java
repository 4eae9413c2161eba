/*
 * Deprecated empty subclass of RevealOverlayView that adds no members.
 */
package legacy.transformation;

import reveal.RevealOverlayView;

@Deprecated
public final class LegacyExpandableBehavior extends RevealOverlayView
{
}
