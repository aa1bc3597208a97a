/*
 * Stand-in for Android's PDF renderer (android.graphics.pdf.PdfProcessor, which PdfRenderer and
 * PdfRenderer.Page work through on SDK 35): its native pdfium side is not in Robolectric, so this
 * Robolectric shadow reads the document itself. It counts the page objects and takes each page's
 * size in points from its MediaBox (or its parents'); renderPage draws no content, so a page stays
 * as the caller prepared the bitmap. A file without a "%PDF-" header or without a page is refused
 * with an IOException, as the real one refuses a document it can't load. Registered for every
 * Robolectric run in src/test/resources/robolectric.properties.
 */
package standin.pdf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfProcessor;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = PdfProcessor.class, minSdk = 35)
public class ShadowPdfProcessor {
    private static final Pattern OBJECT = Pattern.compile("(\\d+)\\s+\\d+\\s+obj\\b(.*?)\\bendobj", Pattern.DOTALL);
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern PARENT = Pattern.compile("/Parent\\s+(\\d+)\\s+\\d+\\s+R");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*([-+.\\d]+)\\s+([-+.\\d]+)\\s+([-+.\\d]+)\\s+([-+.\\d]+)\\s*\\]");

    /** Each page's width and height in points, in the order of the page objects; null when closed. */
    private List<int[]> pages;

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        ensurePdfDestroyed();
        // read through the descriptor from its start, leaving it open and attached to its owner
        FileInputStream in = new FileInputStream(input.getFileDescriptor());
        in.getChannel().position(0);
        String pdf = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        if (!pdf.startsWith("%PDF-")) {
            throw new IOException("Unable to load the document!");
        }
        Map<String, String> objects = new HashMap<>();
        List<String> pageObjects = new ArrayList<>();
        Matcher m = OBJECT.matcher(pdf);
        while (m.find()) {
            String dictionary = m.group(2).split("\\bstream\\b", 2)[0];
            objects.put(m.group(1), dictionary);
            // Pages are kept in the order their objects appear in the file, while a PDF reader
            // orders them by the page tree's Kids arrays, which can differ.
            if (PAGE.matcher(dictionary).find()) {
                pageObjects.add(dictionary);
            }
        }
        if (pageObjects.isEmpty()) {
            throw new IOException("Unable to load the document!");
        }
        List<int[]> sizes = new ArrayList<>();
        for (String page : pageObjects) {
            sizes.add(size(page, objects));
        }
        pages = sizes;
    }

    /** The page's MediaBox, inherited through its /Parent chain; US Letter when none is given. */
    private static int[] size(String dictionary, Map<String, String> objects) {
        for (int depth = 0; dictionary != null && depth < objects.size(); depth++) {
            Matcher box = MEDIA_BOX.matcher(dictionary);
            if (box.find()) {
                double x1 = Double.parseDouble(box.group(1)), y1 = Double.parseDouble(box.group(2));
                double x2 = Double.parseDouble(box.group(3)), y2 = Double.parseDouble(box.group(4));
                return new int[] {(int) Math.abs(x2 - x1), (int) Math.abs(y2 - y1)};
            }
            Matcher parent = PARENT.matcher(dictionary);
            dictionary = parent.find() ? objects.get(parent.group(1)) : null;
        }
        return new int[] {612, 792};
    }

    private List<int[]> document() {
        return Objects.requireNonNull(pages, "No document is open");
    }

    @Implementation
    protected int getNumPages() {
        return document().size();
    }

    @Implementation
    protected int getPageWidth(int pageNum) {
        return document().get(pageNum)[0];
    }

    @Implementation
    protected int getPageHeight(int pageNum) {
        return document().get(pageNum)[1];
    }

    /**
     * Draws nothing, unlike the platform renderer, which paints the page's content into the
     * bitmap.
     */
    @Implementation
    protected void renderPage(int pageNum, Bitmap bitmap, Rect destClip, Matrix transform, RenderParams params,
            boolean renderFormFields) {
        document();
    }

    @Implementation
    protected void retainPage(int pageNum) {
        document();
    }

    @Implementation
    protected void releasePage(int pageNum) {
        document();
    }

    @Implementation
    protected void ensurePdfDestroyed() {
        pages = null;
    }
}
