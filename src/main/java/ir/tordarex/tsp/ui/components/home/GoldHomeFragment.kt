/*
 * Fragment set up for Hilt injection that adds no members beyond Hilt_GoldHomeFragment.
 */
package ir.tordarex.tsp.ui.components.home

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoldHomeFragment: Hilt_GoldHomeFragment()
