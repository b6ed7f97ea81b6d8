/*
 * Swaps whole screens in one container: login first, then home as the base, with any other screen
 * stacked above home.
 */
package ir.tordarex.tsp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import ir.tordarex.tsp.di.ui.ActivityViewsModule
import ir.tordarex.tsp.ui.components.login.LoginFragment

/** The app's only activity: the login screen, then home; other screens open over home with back. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Runs only on a fresh start; after recreation the fragment manager restores the shown
        // screen, and replacing it again would discard that screen.
        if (savedInstanceState == null) supportFragmentManager.commit { replace(R.id.main_container, LoginFragment()) }
    }

    fun showHome() {
        // Not added to the back stack, so back from home does not return to login; the bound
        // object must be a Fragment or the cast throws.
        supportFragmentManager.commit { replace(R.id.main_container, ActivityViewsModule.bindHomeFragmentInterface() as Fragment) }
    }

    fun open(fragment: Fragment) {
        supportFragmentManager.commit {
            replace(R.id.main_container, fragment)
            // Back then returns to the screen this one replaced.
            addToBackStack(null)
        }
    }
}
