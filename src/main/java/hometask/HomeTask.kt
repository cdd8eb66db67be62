package hometask

import com.text.suvft.conversation.prank.R
import com.torvobex.messagetroll.ui.screen.home.HomeFragment

/** Opens Add conversation from home (posted by ActionClickListener kind 7). */
class HomeTask(val fragment: HomeFragment) : Runnable {
    override fun run() {
        val navController = fragment.mainActivity.navController
        if (navController.currentDestination?.id == R.id.nav_home) navController.navigate(R.id.action_home_to_add_conversation)
    }
}
