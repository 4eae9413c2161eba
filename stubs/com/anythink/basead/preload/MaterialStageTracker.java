// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.preload;

public class MaterialStageTracker extends com.anythink.basead.macro.stage.StageTracker<Void, com.anythink.basead.support.StringPair> {
}
