package adpool;

import java.util.ArrayList;
import java.util.List;

import adconfig.AdConfig;

// The slots of one scene: groups of slots and the weight each group is picked with
public final class AdPool {

    public final List<Integer> weights = new ArrayList<>();

    public final List<List<AdConfig>> groups = new ArrayList<>();
}
