package es.seldatro.android.tui.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import es.seldatro.android.tui.R
import es.seldatro.android.tui.databinding.ActivityHelpBinding
import es.seldatro.android.tui.ui.fragmenthelp.HelpFragment

/**
 * Pantalla de ayuda que abre HelpHelper: extras TITLE (título), FORM (formulario) y HELP
 * (HelpRequest con los datos del usuario).
 */
class HelpActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarTui.title = intent.getStringExtra("TITLE")
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, HelpFragment())
                .commit()
        }
    }
}
