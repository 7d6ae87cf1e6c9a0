/*
 * Fetches the update files over HTTP. download and read open a connection and follow 301/302
 * redirects by hand through redirectTarget. Then download streams the body into a local file and
 * read returns it as text. getFileSize asks only for the length with a HEAD request. The two
 * location fields name the jar and the version file that the update window uses.
 */
package UpdateTool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class Download {
    static String ScoreboardJarLocation = "https://github.com/example-user/ScoreBoard/raw/main/out/artifacts/ScoreBoard_jar/ScoreBoard.jar";
    static String VersionFileLocation = "https://github.com/example-user/ScoreBoard/raw/main/out/artifacts/ScoreBoard_jar/VersionFile.txt";
    // SCOREBOARD_UPDATE_URL, when set, names the folder URL (ending in "/") that holds both files.
    static {
        String updateFolder = System.getenv("SCOREBOARD_UPDATE_URL");
        if (updateFolder != null) {
            ScoreboardJarLocation = updateFolder + "ScoreBoard.jar";
            VersionFileLocation = updateFolder + "VersionFile.txt";
        }
    }
    /**
     * The header entry keyed by null is the HTTP status line, such as "HTTP/1.1 302 Found"; a 301
     * or 302 in it counts as a redirect.
     */
    private static boolean isRedirected(Map<String, List<String>> header) {
        for (String hv : header.get(null)) {
            if (   hv.contains("301")
                    || hv.contains("302 ")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses the Location value as an absolute URL and refuses a step from HTTPS to any other
     * protocol. Both redirect loops call this once per hop.
     */
    private static URL redirectTarget(URL current, String location) throws IOException {
        URL next = new URL(location);
        if ("https".equalsIgnoreCase(current.getProtocol())
                && !"https".equalsIgnoreCase(next.getProtocol())) {
            throw new IOException("Redirect from HTTPS to " + next.getProtocol() + " refused: " + location);
        }
        return next;
    }

    public static void download(String URLText) throws Throwable {
        // The name comes from the URL first given, before any redirect. The jar URL therefore
        // saves as ScoreBoard.jar in the working directory, replacing any file already there.
        String fileName = new File(URLText).getName();
        URL url = new URL(URLText);
        HttpURLConnection http = (HttpURLConnection)url.openConnection();
        Map<String, List<String>> header = http.getHeaderFields();
        while (isRedirected(header)) {
            URLText = header.get("Location").getFirst();
            url = redirectTarget(url, URLText);
            http = (HttpURLConnection)url.openConnection();
            header = http.getHeaderFields();
        }
        byte[] buffer = new byte[4096];
        int n;
        try (InputStream input = http.getInputStream(); OutputStream output = new FileOutputStream(fileName)) {
            while ((n = input.read(buffer)) != -1) {
                output.write(buffer, 0, n);
            }
        }
    }

    /**
     * Returns -1 when the server sends no length; an I/O failure comes back as an unchecked
     * exception.
     */
    public static int getFileSize(String url) throws MalformedURLException {
        URL uri = new URL(url);
        try {
            HttpURLConnection conn = (HttpURLConnection) uri.openConnection();
            conn.setRequestMethod("HEAD");
            conn.getInputStream().close();
            return conn.getContentLength();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static String read(String URLText) throws Throwable {
        URL url = new URL(URLText);
        HttpURLConnection http = (HttpURLConnection)url.openConnection();
        Map<String, List<String>> header = http.getHeaderFields();
        while (isRedirected(header)) {
            URLText = header.get("Location").getFirst();
            url = redirectTarget(url, URLText);
            http = (HttpURLConnection)url.openConnection();
            header = http.getHeaderFields();
        }
        InputStream input = http.getInputStream();
        byte[] buffer = new byte[4096];
        int n;
        StringBuilder text = new StringBuilder();
        while ((n = input.read(buffer)) != -1) {
            for(int x = 0; x < n; x++){
                // Each byte becomes one char with no charset decoding, which keeps single-byte
                // text such as a version string unchanged.
                text.append((char)buffer[x]);
            }
        }
        input.close();
        return text.toString();
    }
}
