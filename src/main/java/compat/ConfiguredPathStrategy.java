/*
 * Maps content URIs of the form /tag/path back to files under named root directories kept in
 * roots, and refuses any path that resolves outside its root.
 */
package compat;

import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class ConfiguredPathStrategy implements DragTouchListener {
   public final String authority;
   public final HashMap<String, File> roots = new HashMap();

   public ConfiguredPathStrategy(String authority) {
      this.authority = authority;
   }

   /**
    * True when path equals child or lies below it; trailing slashes are ignored and a slash is
    * appended, so /data/filesX does not match the root /data/files.
    */
   public static boolean isChildPath(String path, String child) {
      String slanted1 = FileProvider.removeTrailingSlash(path);
      String slanted2 = FileProvider.removeTrailingSlash(child);

        return slanted1.equals(slanted2) || slanted1.startsWith(slanted2 + '/');
   }

    public final File getFileForUri(Uri uri) {
      String path = uri.getEncodedPath();
      // The second slash splits the tag from the rest; each part is decoded after the split, so an
      // encoded slash stays inside its part.
      int splitIndex = path.indexOf((int)'/', 1);
      String tag = Uri.decode(path.substring(1, splitIndex));
      path = Uri.decode(path.substring(splitIndex + 1));
      File root = this.roots.get(tag);
      if (root != null) {
         File file = new File(root, path);

         try {
            // Canonicalizing resolves .. and symlinks before the root check; e.g. path ../secret
            // under root /data/files becomes /data/secret and is refused.
            file = file.getCanonicalFile();
         } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
         }

         if (isChildPath(file.getPath(), root.getPath())) {
             return file;
         } else {
            throw new SecurityException("Resolved path jumped beyond configured root");
         }
      } else {
         throw new IllegalArgumentException("Unable to find configured root for " + uri);
      }
   }
}
