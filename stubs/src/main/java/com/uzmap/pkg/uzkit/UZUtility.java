// Stand-in for the APICloud engine, which no registry serves: its helpers, of which modules call one.
package com.uzmap.pkg.uzkit;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class UZUtility {

    /** Opens the file at a real path, as made by makeRealPath. */
    public static InputStream guessInputStream(String path) throws IOException {
        return new FileInputStream(path);
    }
}
