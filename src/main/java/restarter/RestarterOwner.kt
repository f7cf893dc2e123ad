package restarter

import androidx.lifecycle.LifecycleOwner

/**
 * A lifecycle owner whose saved state a Restarter restores and saves.
 */
interface RestarterOwner : LifecycleOwner
