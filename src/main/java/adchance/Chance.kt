package adchance

import adconfig.AdConfig
import app.util.WeightedRandom

/** Whether this ad's chance roll hits: hands on to [WeightedRandom.rollChance]. */
fun AdConfig.rollChance(): Boolean = WeightedRandom.rollChance(this)
