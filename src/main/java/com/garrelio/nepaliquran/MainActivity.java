/*
 * A launcher activity: onCreate sets the main layout and posts a splash task to run one second
 * later. copyDatabase installs a named asset into the app's databases directory. It creates the
 * parent directory when needed and leaves an existing file untouched.
 */
package com.garrelio.nepaliquran;

import android.os.Bundle;
import android.os.Handler;

import app.compat.CompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MainActivity extends CompatActivity {
    // Copies a bundled database from the assets unless it is already installed
    public final void copyDatabase(String input) {
        if (!this.getApplicationContext().getDatabasePath(input).exists()) {
            File file = this.getApplicationContext().getDatabasePath(input).getParentFile();
            if (!file.exists()) {
                file.mkdir();
            }
            // The path is resolved again here, so the stream below writes to the same file that
            // the existence check looked at.
            String path = this.getApplicationContext().getDatabasePath(input).getPath();

            try {
                InputStream is = this.getAssets().open(input);
                OutputStream fos = new FileOutputStream(path);
                // The asset is streamed in 1 KB chunks. A 2500-byte asset is written as 1024, 1024
                // and 452 bytes, and then read returns -1, which ends the loop.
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
                // On any I/O failure the partial file is deleted. The next call then finds no file
                // and tries the copy again, instead of keeping a truncated database.
                new File(path).delete();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        // Runs the splash task once, one second after the layout is set.
        new Handler().postDelayed(new SplashTask(11, this), 1000L);
    }
}
