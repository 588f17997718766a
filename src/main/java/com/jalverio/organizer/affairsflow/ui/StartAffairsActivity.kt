/*
 * Hosts AffairsFlowFragment in the container layout after injecting the activity's dependencies.
 * The fragment is added only on a fresh start, because after recreation the fragment manager
 * restores it and adding it again would stack a duplicate.
 */
package com.jalverio.organizer.affairsflow.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalverio.organizer.affairsflow.R
import com.jalverio.organizer.common.di.ComponentManager

class StartAffairsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        with(ComponentManager) { this@StartAffairsActivity.inject(javaClass.name) }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_container)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.container, AffairsFlowFragment(), "TAG")
            // Putting the transaction on the back stack lets back handling pop this fragment
            // before the activity itself closes.
            addToBackStack(null)
            commit()
        }
    }
}
