package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx's Fragment: a screen's part that its host attaches to an activity; onCreate
 * is its create step and onCreateView makes its view.
 */
public class Fragment {
    private Activity activity;
    private Bundle arguments;

    /**
     * The host's part: attaches the fragment to the activity, runs its create step and returns the
     * view that onCreateView makes for the container.
     */
    public final View create(Activity host, ViewGroup container) {
        this.activity = host;
        // onCreate always gets null here, while androidx passes the saved state when the fragment
        // is re-created.
        this.onCreate(null);
        return this.onCreateView(LayoutInflater.from(host), container);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * Takes no saved-state argument, unlike androidx's three-argument onCreateView.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public final void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public final Bundle getArguments() {
        return this.arguments;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final Context getContext() {
        return this.activity;
    }

    public final Activity requireActivity() {
        if (this.activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return this.activity;
    }

    public final Context requireContext() {
        return this.requireActivity();
    }

    public final void startActivity(Intent intent) {
        this.requireActivity().startActivity(intent);
    }
}
