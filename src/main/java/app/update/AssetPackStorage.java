/*
 * Holds a Context and offers a recursive byte count for a file or directory tree.
 */
package app.update;

import android.content.Context;

import java.io.File;

public final class AssetPackStorage {
    public final Context context;

  /**
   * Return the size of a file or directory.
   */
  public static long getDirectorySize(final File path) {
    // Example: a directory with files of 10 and 20 bytes and an empty subfolder sums to 30,
    // because directory entries themselves add nothing.
    if (!path.isDirectory()) {
        return path.length();
    }
    
    final File[] listFiles = path.listFiles();
    long res = 0L;

    // listFiles gives null when the directory can't be listed, and that directory then counts as
    // 0.
    if (listFiles != null) {
        for (File listFile: listFiles) {
    	    res += getDirectorySize(listFile);
        }
    }
    return res;
  }
    
    public AssetPackStorage(final Context context) {
	  this.context = context;
    }
}
