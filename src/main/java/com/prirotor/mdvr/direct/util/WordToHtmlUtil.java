/*
 * Every step runs in the constructor. The .doc asset is parsed and converted to an HTML DOM, and
 * each embedded picture is written to the folder through the pictures manager during that
 * conversion. A style sized to the width is then added to the head, and the DOM is serialized to
 * the HTML file. Any failure is only logged, so a caller can tell only from the file being missing
 * or left from an earlier run.
 */
package com.prirotor.mdvr.direct.util;

import android.content.Context;
import android.util.Log;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.converter.WordToHtmlConverter;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * Turns a Word (.doc) document from the assets into an HTML page that a WebView can show: writes
 * xiao/my.html, with the document's pictures beside it, under the app's external files folder,
 * laid out for the given width in pixels.
 */
public class WordToHtmlUtil {

    private static final String TAG = "WordToHtmlUtil";
    private static final String FOLDER = "xiao";
    private static final String HTML_NAME = "my.html";

    public WordToHtmlUtil(Context context, String assetName, int width) {
        final File folder = new File(context.getExternalFilesDir(null), FOLDER);
        // The result is not checked; if the folder cannot be made, the later writes fail and are
        // logged.
        folder.mkdirs();
        try (InputStream in = context.getAssets().open(assetName)) {
            HWPFDocument wordDocument = new HWPFDocument(in);
            WordToHtmlConverter converter = new WordToHtmlConverter(
                    DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument());
            // processDocument calls this for each picture, and the returned name becomes the img
            // src, a path relative to the HTML file, so pictures must sit in the same folder.
            converter.setPicturesManager((content, pictureType, suggestedName, widthInches, heightInches) -> {
                savePicture(new File(folder, suggestedName), content);
                return suggestedName;
            });
            converter.processDocument(wordDocument);
            Document htmlDocument = converter.getDocument();
            Element style = htmlDocument.createElement("style");
            // For width 720 this gives body{max-width:720px;} img{max-width:720px;height:auto;},
            // so wide pictures shrink and keep their aspect ratio.
            style.setTextContent("body{max-width:" + width + "px;} img{max-width:" + width + "px;height:auto;}");
            htmlDocument.getElementsByTagName("head").item(0).appendChild(style);

            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // The DOM is written with HTML serialization rather than XML.
            transformer.setOutputProperty(OutputKeys.METHOD, "html");
            try (OutputStream out = new FileOutputStream(new File(folder, HTML_NAME))) {
                transformer.transform(new DOMSource(htmlDocument), new StreamResult(out));
            }
        } catch (Exception e) {
            Log.e(TAG, "convert " + assetName + ": " + e.getMessage());
        }
    }

    /**
     * A failed picture is logged and skipped, so the page is still written; an existing file of
     * the same name is overwritten.
     */
    private static void savePicture(File file, byte[] content) {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content);
        } catch (IOException e) {
            Log.e(TAG, "picture " + file + ": " + e.getMessage());
        }
    }
}
