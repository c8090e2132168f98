// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (not served by the registry): no
// server is reached, so every value comes from the defaults the app ships (an XML defaults
// resource); a key without a default reads as false, 0 or "".
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FirebaseRemoteConfig {
  private static FirebaseRemoteConfig instance;

  private final Map<String, String> defaults = new HashMap<>();

  private FirebaseRemoteConfig() {}

  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) instance = new FirebaseRemoteConfig();
    return instance;
  }

  /** Reads a defaults resource of &lt;entry&gt;&lt;key/&gt;&lt;value/&gt;&lt;/entry&gt; pairs. */
  public Task<Void> setDefaultsAsync(int resourceId) {
    Map<String, String> read = new HashMap<>();
    try (XmlResourceParser xml =
        FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
      String tag = null, key = null, value = null;
      for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
        if (event == XmlPullParser.START_TAG) {
          tag = xml.getName();
        } else if (event == XmlPullParser.TEXT) {
          if ("key".equals(tag)) key = xml.getText();
          else if ("value".equals(tag)) value = xml.getText();
        } else if (event == XmlPullParser.END_TAG) {
          if ("entry".equals(xml.getName())) {
            if (key != null) read.put(key, value == null ? "" : value);
            key = null;
            value = null;
          }
          tag = null;
        }
      }
    } catch (XmlPullParserException | IOException e) {
      // Here a parse error fails the task and the earlier defaults stay; the real parser logs the
      // error and sets whatever entries it had read.
      return Tasks.forException(e);
    }
    synchronized (this) {
      defaults.clear();
      defaults.putAll(read);
    }
    return Tasks.forResult(null);
  }

  public synchronized FirebaseRemoteConfigValue getValue(String key) {
    return new FirebaseRemoteConfigValue(defaults.get(key));
  }
}
