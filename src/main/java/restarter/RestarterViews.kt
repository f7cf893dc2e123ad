package restarter

import android.view.View
import com.gallavex.mobile.emea.tuki.R

// Stores the owner as a tag on this view
fun View.setRestarter(owner: RestarterOwner?) {
    // Passing null clears a previously stored owner.
    this.setTag(R.id.visible, owner)
}
