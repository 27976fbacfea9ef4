package com.belvetix.easypuddingRecipes;

import com.belvetix.easypuddingRecipes.helper.DataBaseHelper;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Host part: points the device's fixed data folder of DataBaseHelper.DATABASE_PATH at the data
 * folder that Robolectric gives the app, so both name the same database file.
 */
public final class DevicePath {

    public static void link() throws IOException {
        // DATABASE_PATH names the databases folder, so its parent is the app's data folder, which
        // becomes the link.
        Path device = Paths.get(DataBaseHelper.DATABASE_PATH).getParent();
        Files.createDirectories(device.getParent());
        // createSymbolicLink fails if the path exists, so a link left by an earlier test is
        // removed first.
        Files.deleteIfExists(device);
        Files.createSymbolicLink(device,
                Paths.get(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir));
    }
}
