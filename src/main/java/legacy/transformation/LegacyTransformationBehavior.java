/*
 * Deprecated empty subclass of CacheHolder that adds no members.
 */
package legacy.transformation;

import animation.CacheHolder;

@Deprecated
public final class LegacyTransformationBehavior extends CacheHolder
{
}
