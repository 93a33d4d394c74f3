package eu.norrodex.app.app.views;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of every screen.
 */
public abstract class LActivity extends AppCompatActivity {
}
