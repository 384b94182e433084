/*
 * The main screen with a navigation drawer. onCreate sets the toolbar, installs five bundled
 * databases, and marks eight drawer destinations as top level together with the drawer layout. It
 * then links the navigation controller to the toolbar and the navigation view. navigateUp reads
 * the same top-level configuration. On a top-level screen it opens the drawer. When only one entry
 * is on the back stack, it leaves this activity by launching a new task stack, either toward the
 * parent graph or back along a recorded deep link. Otherwise it pops the back stack, and it falls
 * back to the superclass when none of these succeed.
 */
package com.garrelio.nepaliquran;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import app.appbar.DrawerItemSelectedListener;
import app.appbar.DrawerToggleListener;
import app.appbar.NavControllerListener;
import app.appbar.TopLevelConfig;
import app.bundle.Bundles;
import app.compat.CompatActivity;
import app.navigation.DeepLinkIntentBuilder;
import app.navigation.DeepLinkMatch;
import app.navigation.DeepLinkRequest;
import app.navigation.DeepLinkTarget;
import app.navigation.NavGraphNode;
import app.navigation.NavGraphs;
import app.navigation.NavNode;
import app.navigation.NavigationController;
import app.pair.ValuePair;
import app.util.Preconditions;
import app.widget.DrawerOpenable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.NoSuchElementException;

public class QuranActivity extends CompatActivity {
    /**
     * Set in onCreate and read by navigateUp. It holds the top-level destination ids and the
     * drawer layout that up opens.
     */
    public TopLevelConfig drawerConfig;

    // Copies a bundled database from the assets unless it is already installed
    public final void copyDatabase(String input) {
        if (!this.getApplicationContext().getDatabasePath(input).exists()) {
            File file = this.getApplicationContext().getDatabasePath(input).getParentFile();
            if (!file.exists()) {
                file.mkdir();
            }
            String path = this.getApplicationContext().getDatabasePath(input).getPath();

            try {
                InputStream is = this.getAssets().open(input);
                OutputStream fos = new FileOutputStream(path);
                byte[] b = new byte[1024];
                while (true) {
                    int cont = is.read(b);
                    if (cont <= 0) break;
                    fos.write(b, 0, cont);
                }
                fos.flush();
                fos.close();
                is.close();
            } catch (IOException e2) {
                e2.printStackTrace();
                // Removing the partial file lets a later launch retry, because the existence check
                // above would otherwise skip this name for good.
                new File(path).delete();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_quran);
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.setToolbar(toolbar);
        // Each of the five copies is skipped when its file already exists, so data the app has
        // written to these databases survives later launches.
        this.copyDatabase("Qurannepali.db");
        this.copyDatabase("AppSettings.db");
        this.copyDatabase("Bookmarks.db");
        this.copyDatabase("Detailstable.db");
        this.copyDatabase("Surahnames.db");
        DrawerLayout drawerLayout = this.findViewById(R.id.drawer_layout);
        NavigationView navigationView = this.findViewById(R.id.nav_view);
        // On these eight menu destinations, up opens the drawer instead of going back (see
        // navigateUp).
        int[] dest = new int[]{R.id.nav_home, R.id.nav_gallery, R.id.nav_slideshow, R.id.nav_tools, R.id.nav_share, R.id.nav_send, R.id.nav_facebook, R.id.nav_donate};
        HashSet hashSet = new HashSet<>();
        int n = 0;
        int count = 8;
        // Boxes each of the eight ids into the set; a repeated id would collapse into one entry.
        while (n < count) {
            hashSet.add(dest[n]);
            ++n;
        }
        this.drawerConfig = new TopLevelConfig(hashSet, drawerLayout);
        NavigationController navController = Preconditions.navControllerOf(this);
        navController.addDestinationListener(new DrawerToggleListener(this, this.drawerConfig));
        navigationView.setNavigationItemSelectedListener(new DrawerItemSelectedListener(navController, navigationView));
        // The navigation view is held only through a WeakReference, so this listener, registered
        // on the controller, does not on its own keep the view reachable.
        WeakReference weakReference = new WeakReference<>(navigationView);
        navController.addDestinationListener(new NavControllerListener(weakReference, navController));
    }

    // Opens the drawer on top-level destinations, otherwise navigates up through the graph or deep link
    @Override
    public final boolean navigateUp() {
        boolean result = false;
        NavigationController navController = Preconditions.navControllerOf(this);
        TopLevelConfig configuration = this.drawerConfig;
        // This is the drawer layout passed to TopLevelConfig in onCreate; the cast to DrawerLayout
        // below relies on that.
        DrawerOpenable openableLayout = configuration.openable;
        NavNode currentDestination = navController.getCurrentDestination();
        if (openableLayout != null && currentDestination != null && configuration.isTopLevel(currentDestination)) {
            DrawerLayout drawerLayout = (DrawerLayout)openableLayout;
            // Only a drawer at the start edge is opened. With no such drawer, the
            // IllegalArgumentException names the gravity that was searched for.
            View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
            if (drawer != null) {
                drawerLayout.openDrawer(drawer);
                result = true;
            } else {
                String dir = DrawerLayout.gravityToString(Gravity.START);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("No drawer view found with gravity ");
                stringBuilder.append(dir);
                String message = stringBuilder.toString();
                throw new IllegalArgumentException(message);
            }
        } else if (navController.getBackStackDestinationCount() == 1) {
            Intent intent;
            Bundle extras;
            Activity activity = navController.activity;
            if (activity != null && (intent = activity.getIntent()) != null) {
                extras = intent.getExtras();
            } else {
                extras = null;
            }
            // Without the deepLinkIds extra, up targets the nearest enclosing graph. With it, up
            // follows the deep link branch further down.
            if ((extras != null ? extras.getIntArray("android-support-nav:controller:deepLinkIds") : null) == null) {
                NavNode currentDestination2 = navController.getCurrentDestination();
                int destId = currentDestination2.id;
                NavGraphNode parent = currentDestination2.parent;
                // Climbs to the first parent graph whose start destination is not the one we came from
                while (parent != null && parent.startDestinationId == destId) {
                    destId = parent.id;
                    parent = parent.parent;
                }
                if (parent != null) {
                    Bundle deepLinkExtras = new Bundle();
                    // When the activity was opened with a data Uri, the new task receives the
                    // original intent. It also receives any arguments the graph's deep link
                    // matched, merged with that destination's default arguments.
                    if (activity != null && activity.getIntent() != null && activity.getIntent().getData() != null) {
                        deepLinkExtras.putParcelable("android-support-nav:controller:deepLinkIntent", activity.getIntent());
                        DeepLinkMatch match = navController.graph.matchDeepLink(new DeepLinkRequest(activity.getIntent()));
                        if ((match != null ? match.matchingArgs : null) != null) {
                            Bundle matchingArgs = match.destination.mergeDefaultArgs(match.matchingArgs);
                            deepLinkExtras.putAll(matchingArgs);
                        }
                    }
                    DeepLinkIntentBuilder builder = new DeepLinkIntentBuilder(navController);
                    int parentId = parent.id;
                    ArrayList arrayList = builder.destinations;
                    // Clearing the list first makes the new task target only the parent graph.
                    arrayList.clear();
                    DeepLinkTarget request = new DeepLinkTarget(parentId, null);
                    arrayList.add(request);
                    if (builder.graph != null) {
                        builder.updateIntent();
                    }
                    builder.intent.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkExtras);
                    builder.buildTaskStack().launch();
                    // This activity finishes after the launch, so the built task stack takes its
                    // place.
                    if (activity != null) {
                        activity.finish();
                    }
                    result = true;
                }
            } else if (navController.deepLinkHandled) {
                Intent launchIntent = activity.getIntent();
                Bundle launchExtras = launchIntent.getExtras();
                // The check above already proved this array is non-null in this branch.
                int[] deepLink = launchExtras.getIntArray("android-support-nav:controller:deepLinkIds");
                ArrayList array = new ArrayList<>(deepLink.length);
                for (int id : deepLink) {
                    array.add(Integer.valueOf(id));
                }
                ArrayList deepLinkArgs = launchExtras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                if (array.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                int n = Preconditions.lastIndex(array);
                // The last id is the screen the deep link landed on. Example: for ids [10, 20,
                // 30], currentId becomes 30 and [10, 20] remains as the path to rebuild.
                int currentId = ((Number)array.remove(n)).intValue();
                if (deepLinkArgs != null) {
                    if (deepLinkArgs.isEmpty()) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    n = Preconditions.lastIndex(deepLinkArgs);
                    // Dropping the last args entry keeps deepLinkArgs index-aligned with the
                    // remaining ids.
                    Bundle currentArgs = (Bundle)deepLinkArgs.remove(n);
                }
                // With only one id there is nothing above it, so result stays false and the super
                // call handles up.
                if (!array.isEmpty()) {
                    NavNode node = NavigationController.findDestination(navController.requireGraph(), currentId);
                    // When the landed id is a graph, the comparison uses that graph's start
                    // destination, since that is the screen actually shown.
                    if (node instanceof NavGraphNode) {
                        NavNode start = NavGraphs.findStartDestination((NavGraphNode)node);
                        currentId = start.id;
                    }
                    NavNode current = navController.getCurrentDestination();
                    // The task is rebuilt only while the user is still on the deep link's landing
                    // screen; otherwise this branch leaves result false.
                    if (current != null && currentId == current.id) {
                        DeepLinkIntentBuilder builder = new DeepLinkIntentBuilder(navController);
                        Bundle bundle = Bundles.bundleOf(new ValuePair("android-support-nav:controller:deepLinkIntent", launchIntent));
                        // Extras the deep link was launched with are carried over, with the
                        // original intent, into the rebuilt task.
                        Bundle globalArgs = launchExtras.getBundle("android-support-nav:controller:deepLinkExtras");
                        if (globalArgs != null) {
                            bundle.putAll(globalArgs);
                        }
                        builder.intent.putExtra("android-support-nav:controller:deepLinkExtras", bundle);
                        int index = 0;
                        // Pairs each id with the args at the same index. For ids [10, 20] and args
                        // [a, b], the targets added are (10, a) and (20, b). With no args list,
                        // each target gets null.
                        for (Object element : array) {
                            int next = index + 1;
                            int id = ((Number)element).intValue();
                            Bundle args = deepLinkArgs != null ? (Bundle)deepLinkArgs.get(index) : null;
                            ArrayList arrayList3 = builder.destinations;
                            DeepLinkTarget request = new DeepLinkTarget(id, args);
                            arrayList3.add(request);
                            if (builder.graph != null) {
                                builder.updateIntent();
                            }
                            index = next;
                        }
                        builder.buildTaskStack().launch();
                        activity.finish();
                        result = true;
                    }
                }
            }
        } else if (!navController.backStack.isEmpty()) {
            NavNode currentDestination4 = navController.getCurrentDestination();
            int id2 = currentDestination4.id;
            boolean support = navController.popBackStack(id2, true, false);
            if (support && navController.dispatchDestinationChanged()) {
                result = true;
            }
        }

        // Any branch that left result false defers to the superclass's up handling.
        if (result || super.navigateUp()) {
            result = true;
        }
        return result;
    }
}
