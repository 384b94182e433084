/*
 * Activity base that installs a Toolbar as the action bar and routes Up through a navigateUp that
 * subclasses can override.
 */
package app.compat;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

/**
 * The app's activity base. Its toolbar is the action bar; the home button goes to
 * onOptionsItemSelected and, when that leaves it, to navigateUp.
 */
public class CompatActivity extends Activity {
    public void setToolbar(Toolbar toolbar) {
        this.setActionBar(toolbar);
    }

    public AppBar getAppBar() {
        ActionBar bar = this.getActionBar();
        // Each call makes a new wrapper; the result is null while no action bar exists.
        return bar == null ? null : new AppBar(this, bar);
    }

    // Goes up to the parent activity that the manifest names; false when it names none
    public boolean navigateUp() {
        // Calls super rather than onNavigateUp, so the two overrides do not recurse into each
        // other. A subclass changes Up by overriding navigateUp.
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return this.navigateUp();
    }
}
