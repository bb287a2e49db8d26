// Stand-in for the com.gallelio reader library's ManifestTask, not in this build: fetches a publication's
// manifest (JSON) over HTTP from the reader's local server and reads its table of contents ("toc": entries
// with "href", "title" and "children") into an EpubPublication for the callback.
package com.gallelio.ui.base;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;
import org.readium.r2_streamer.model.publication.EpubPublication;
import org.readium.r2_streamer.model.tableofcontents.TOCLink;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class ManifestTask extends AsyncTask<String, Void, EpubPublication> {

    private final ManifestCallBack callBack;

    public ManifestTask(ManifestCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected EpubPublication doInBackground(String... urls) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                JSONObject manifest = new JSONObject(body.toString(StandardCharsets.UTF_8.name()));
                EpubPublication publication = new EpubPublication();
                // Only the table of contents is read from the manifest in this stub, unlike the
                // library, which maps the whole manifest onto EpubPublication; all other
                // publication fields keep their defaults here.
                readLinks(manifest.optJSONArray("toc"), publication.tableOfContents);
                return publication;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    private static void readLinks(JSONArray array, List<TOCLink> into) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) {
                continue;
            }
            TOCLink link = new TOCLink();
            link.href = item.optString("href", null);
            link.bookTitle = item.optString("title", null);
            readLinks(item.optJSONArray("children"), link.children);
            into.add(link);
        }
    }

    @Override
    protected void onPostExecute(EpubPublication publication) {
        if (publication == null) {
            callBack.onError();
        } else {
            callBack.onReceivePublication(publication);
        }
    }
}
