/*
 * Picks random outcomes by integer percentage weights; rollChance turns an AdConfig percentage
 * into a two-way draw made with pickWeightedIndex.
 */
package app.util;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.random.Random;

import adconfig.AdConfig;

public final class WeightedRandom {

    /**
     * True when index 0 wins, that is when r <= chancePercent; with 30, r in 0..30 succeeds, which
     * is 31 of 101 values.
     */
    public static final boolean rollChance(AdConfig chance) {
        return pickWeightedIndex(CollectionsKt.listOf(new Integer[]{Integer.valueOf(chance.chancePercent),
                Integer.valueOf(100 - chance.chancePercent)})) == 0;
    }

    /**
     * Returns the index of the first weight whose running sum reaches a random value in 0..100,
     * or 0 if none does.
     */
    public static final int pickWeightedIndex(List listNum) {
        // The upper bound is exclusive, so r spans 0..100.
        int r = Random.Default.nextInt(0, 101);
        int cumulative = 0;
        int index = 0;
        for (Object weight : listNum) {
            int i = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            cumulative += ((Number) weight).intValue();
            if (r <= cumulative) {
                return index;
            }
            index = i;
        }
        return 0;
    }
}
