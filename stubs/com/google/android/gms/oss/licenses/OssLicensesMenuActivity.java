// Stand-in for Play services' OssLicensesMenuActivity (play-services-oss-licenses, not served by
// the registry): lists the open-source licences the build put in res/raw
// (third_party_license_metadata: "offset:length name" per line, into third_party_licenses) and
// shows the text of the one tapped.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OssLicensesMenuActivity extends Activity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    List<String> names = new ArrayList<>();
    List<int[]> spans = new ArrayList<>();
    for (String line : read("third_party_license_metadata").split("\n")) {
      int space = line.indexOf(' '), colon = line.indexOf(':');
      if (space < 0 || colon < 0 || colon > space) continue;
      try {
        spans.add(new int[] {Integer.parseInt(line.substring(0, colon)), Integer.parseInt(line.substring(colon + 1, space))});
        names.add(line.substring(space + 1));
      } catch (NumberFormatException e) {
        // not a licence line
      }
    }
    String licences = read("third_party_licenses");
    ListView list = new ListView(this);
    list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    list.setOnItemClickListener((parent, view, position, id) -> {
      int[] span = spans.get(position);
      int end = Math.min(licences.length(), span[0] + span[1]);
      // Shown in a dialog here; the library opens a separate activity with the licence text.
      new AlertDialog.Builder(this)
          .setTitle(names.get(position))
          .setMessage(span[0] < end ? licences.substring(span[0], end) : "")
          .show();
    });
    setContentView(list);
  }

  private String read(String rawName) {
    int id = getResources().getIdentifier(rawName, "raw", getPackageName());
    if (id == 0) return "";
    try (InputStream in = getResources().openRawResource(id)) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
      return new String(out.toByteArray(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      return "";
    }
  }
}
